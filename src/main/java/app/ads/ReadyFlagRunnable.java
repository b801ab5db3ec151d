/*
 * When run, sets GoogleAds.retryOnFail, which AdDisplayHelper reads to choose
 * InterstitialAdManager for its second-stage show.
 */
package app.ads;

import com.daldelin.quickdownloader2020.AdManager.GoogleAds;

public class ReadyFlagRunnable implements Runnable {
    public final GoogleAds ads;

    public ReadyFlagRunnable(GoogleAds ads) {
        this.ads = ads;
    }

    @Override
    public void run() {
        ads.retryOnFail = true;
    }
}
