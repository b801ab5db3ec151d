/*
 * Splash (TopTvActivitySplashScreen): zipfile() names the asset archive "<name>.zip" and the
 * folder under the files dir it is unpacked into (AppUtils reads appdata/MovieDB.json);
 * pass() is the archive's password.
 */
#include <jni.h>

JNIEXPORT jstring JNICALL
Java_com_fenlezo_alltvchannel_livecrickettv_TopTVActivity_TopTvActivitySplashScreen_zipfile(JNIEnv *env, jobject thiz) {
    (void) thiz;
    return (*env)->NewStringUTF(env, "appdata");
}

JNIEXPORT jstring JNICALL
Java_com_fenlezo_alltvchannel_livecrickettv_TopTVActivity_TopTvActivitySplashScreen_pass(JNIEnv *env, jobject thiz) {
    (void) thiz;
    return (*env)->NewStringUTF(env, "Tv7-Cricket#Data24");
}
