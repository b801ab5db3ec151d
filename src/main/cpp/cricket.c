/*
 * Live cricket pages for CricketHomeActivity: each native returns the URL that
 * CricketTVActivityLiveCricketScore opens in its WebView. Made-up pages on example.com.
 */
#include <jni.h>

JNIEXPORT jstring JNICALL
Java_com_fenlezo_alltvchannel_livecrickettv_TopTVActivity_CricketModel_CricketHomeActivity_LiveMatch(JNIEnv *env, jobject thiz) {
    (void) thiz;
    return (*env)->NewStringUTF(env, "https://cricket.example.com/live-matches");
}

JNIEXPORT jstring JNICALL
Java_com_fenlezo_alltvchannel_livecrickettv_TopTVActivity_CricketModel_CricketHomeActivity_ResultMatch(JNIEnv *env, jobject thiz) {
    (void) thiz;
    return (*env)->NewStringUTF(env, "https://cricket.example.com/results");
}

JNIEXPORT jstring JNICALL
Java_com_fenlezo_alltvchannel_livecrickettv_TopTVActivity_CricketModel_CricketHomeActivity_AllMatch(JNIEnv *env, jobject thiz) {
    (void) thiz;
    return (*env)->NewStringUTF(env, "https://cricket.example.com/schedule");
}

JNIEXPORT jstring JNICALL
Java_com_fenlezo_alltvchannel_livecrickettv_TopTVActivity_CricketModel_CricketHomeActivity_PointTable(JNIEnv *env, jobject thiz) {
    (void) thiz;
    return (*env)->NewStringUTF(env, "https://cricket.example.com/points-table");
}
