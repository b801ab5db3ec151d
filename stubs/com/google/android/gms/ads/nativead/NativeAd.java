// Stand-in for Google Mobile Ads (nativead.NativeAd), which is not served.
package com.google.android.gms.ads.nativead;

/** The assets of one loaded native ad. */
public abstract class NativeAd {

    public abstract String getHeadline();

    public abstract String getBody();

    public abstract String getCallToAction();

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
