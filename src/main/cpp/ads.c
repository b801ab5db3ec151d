/* Ad unit ids of the Google Mobile Ads classes (made-up ids; the stand-in SDK accepts any). */
#include "native-lib.h"

#define UNIT(cls, name, id) NATIVE_STRING(com_daldelin_quickdownloader2020_AdManager_##cls, name, id)

/* ActivityAppBase: adaptive banners */
UNIT(ActivityAppBase, Banner1, "ca-app-pub-0000000000000000/1000000001")
UNIT(ActivityAppBase, Banner2, "ca-app-pub-0000000000000000/1000000002")
UNIT(ActivityAppBase, Banner3, "ca-app-pub-0000000000000000/1000000003")

/* AdNativeGD: native ads of ActivityAppBase.showAd */
UNIT(AdNativeGD, Native1, "ca-app-pub-0000000000000000/2000000001")
UNIT(AdNativeGD, Native2, "ca-app-pub-0000000000000000/2000000002")
UNIT(AdNativeGD, Native3, "ca-app-pub-0000000000000000/2000000003")

/* GoogleAds: native ads of GoogleAds.show, and interstitials (JNI writes "_" in a name as "_1") */
UNIT(GoogleAds, Native1, "ca-app-pub-0000000000000000/2000000011")
UNIT(GoogleAds, Native2, "ca-app-pub-0000000000000000/2000000012")
UNIT(GoogleAds, Native3, "ca-app-pub-0000000000000000/2000000013")
UNIT(GoogleAds, interstial_1ggl1, "ca-app-pub-0000000000000000/3000000001")
UNIT(GoogleAds, interstial_1ggl2, "ca-app-pub-0000000000000000/3000000002")
UNIT(GoogleAds, interstial_1ggl3, "ca-app-pub-0000000000000000/3000000003")

/* MyApplication: app-open ad */
UNIT(MyApplication, openads, "ca-app-pub-0000000000000000/4000000001")
