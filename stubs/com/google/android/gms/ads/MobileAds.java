// Stand-in for Google Mobile Ads (com.google.android.gms.ads.MobileAds), which is not served.
// Written from the callers: MyApplication initialises the SDK once.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/** Initialising always succeeds; the listener hears so on the main thread. */
public class MobileAds {

    private MobileAds() {
    }

    public static void initialize(Context context, final OnInitializationCompleteListener listener) {
        if (listener == null) {
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                listener.onInitializationComplete(new InitializationStatus() {
                });
            }
        });
    }

    /** Reports reach the callers on the main thread after the call returns, as the SDK's do. */
    static void post(Runnable report) {
        new Handler(Looper.getMainLooper()).post(report);
    }
}
