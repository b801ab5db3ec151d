/*
 * Lazily created singleton that shows an interstitial through one of two ad managers, chosen by
 * GoogleAds' retryOnFail flag, and passes the close on to a caller's listener. The listener is
 * stored on the shared instance, so a second show before the first ad closes replaces it. Only the
 * later listener is then called.
 */
package app.startup;

import android.app.Activity;

import app.ads.InterstitialAdManager;

import com.daldelin.quickdownloader2020.AdManager.GoogleAds;

public class AdLauncher {

    public static AdLauncher instance;
    public AdClosedListener listener;

    public static AdLauncher getInstance() {
        if (instance == null) {
            instance = new AdLauncher();
        }
        return instance;
    }

    public void show(Activity activity, AdClosedListener closedListener) {
        this.listener = closedListener;
        if (!GoogleAds.getInstance().retryOnFail) {
            GoogleAds.getInstance().showInterstitial(activity, new GoogleAds.AdCloseCallback() {
                @Override
                public void onClosed() {
                    // Clearing after the call means repeated close callbacks run the listener only
                    // once.
                    if (listener != null) {
                        listener.onClosed();
                        listener = null;
                    }
                }
            });

        } else {
            InterstitialAdManager.getInstance().showAd(activity, new InterstitialAdManager.AdClosedCallback() {
                @Override
                public void onAdClosed() {
                    if (listener != null) {
                        listener.onClosed();
                        listener = null;
                    }
                }
            });
        }
    }

    public interface AdClosedListener {
        void onClosed();
    }

}
