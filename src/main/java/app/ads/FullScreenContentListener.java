package app.ads;

import android.util.Log;

import com.daldelin.quickdownloader2020.AdManager.GoogleAds.AdLoadCallback;

public class FullScreenContentListener extends e.h.b.c.a.l_2 {

    public final AdLoadCallback callbacks;

    public FullScreenContentListener(AdLoadCallback callbacks) {
        this.callbacks = callbacks;
    }

    /**
     * Fires the close listener once and clears it, then starts loading the next interstitial.
     */
    @Override
    public void onAdDismissedFullScreenContent() {
        if (callbacks.ads.listener != null) {
            callbacks.ads.listener.onClosed();
            callbacks.ads.listener = null;
        }
        callbacks.ads.loadInterstitial(callbacks.activity);
    }

    /**
     * Only records state 3; unlike dismissal, no new load starts here.
     */
    @Override
    public void onAdFailedToShowFullScreenContent(e.h.b.c.a.a adError) {
        Log.d("ADSTATUS", "Ad Failed");
        callbacks.ads.adState = 3;
    }

    @Override
    public void onAdShowedFullScreenContent() {
    }
}
