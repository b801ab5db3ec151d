/*
 * Handles full-screen events of a GoogleAds interstitial. On dismissal it fires the stored close
 * listener once and clears it. It then starts loading the next interstitial for the activity held
 * by the AdLoadCallback.
 */
package app.ads;

import android.util.Log;

import com.daldelin.quickdownloader2020.AdManager.GoogleAds.AdLoadCallback;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class FullScreenContentListener extends FullScreenContentCallback {

    public final AdLoadCallback callbacks;

    public FullScreenContentListener(AdLoadCallback callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        if (callbacks.ads.listener != null) {
            callbacks.ads.listener.onClosed();
            // Clearing it keeps a later dismissal or failure from firing the same listener twice.
            callbacks.ads.listener = null;
        }
        callbacks.ads.loadInterstitial(callbacks.activity);
    }

    /**
     * Records state 3 and still fires the close listener once, so the caller moves on; as after
     * dismissal, the next interstitial starts loading.
     */
    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.d("ADSTATUS", "Ad Failed");
        callbacks.ads.adState = 3;
        if (callbacks.ads.listener != null) {
            callbacks.ads.listener.onClosed();
            callbacks.ads.listener = null;
        }
        callbacks.ads.loadInterstitial(callbacks.activity);
    }

    @Override
    public void onAdShowedFullScreenContent() {
    }
}
