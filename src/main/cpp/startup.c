/*
 * Splash (TopTvActivitySplashScreen): zipfile() names the asset archive "<name>.zip" and the
 * folder under the files dir it is unpacked into (AppUtils reads appdata/MovieDB.json);
 * pass() is the archive's password.
 */
#include "native-lib.h"

#define SPLASH com_fenlezo_alltvchannel_livecrickettv_TopTVActivity_TopTvActivitySplashScreen

NATIVE_STRING(SPLASH, zipfile, "appdata")

NATIVE_STRING(SPLASH, pass, "Tv7-Cricket#Data24")
