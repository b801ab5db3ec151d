// Stand-in for Google Mobile Ads (AdLoadCallback), which is not served.
package com.google.android.gms.ads;

/** Result of loading a full-screen ad of type T. */
public abstract class AdLoadCallback<T> {
    public void onAdLoaded(T ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
