// Stand-in for Google Mobile Ads (FullScreenContentCallback), which is not served.
package com.google.android.gms.ads;

/** Events of a shown full-screen ad; every method does nothing unless overridden. */
public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
