// Stand-in for TopOn/AnyThink's com.anythink.nativead.api.ATNative.
// makeAdRequest() reports loaded on the main looper; getNativeAd() hands the ad out once.
package com.anythink.nativead.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class ATNative {

    private final String placementId;
    private final ATNativeNetworkListener listener;
    private NativeAd loaded;

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    /**
     * Every request succeeds here on the main looper; the real SDK can report onNativeAdLoadFail,
     * which this stub never calls.
     */
    public void makeAdRequest() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loaded = new NativeAd();
                listener.onNativeAdLoaded();
            }
        });
    }

    public NativeAd getNativeAd() {
        NativeAd ad = loaded;
        loaded = null;
        return ad;
    }
}
