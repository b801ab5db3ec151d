/*
 * Routes interstitial requests through a small state machine kept on the singleton. flowState
 * starts at 0, and the first enabled showAd call moves it to 1 and uses GoogleAds. The next call
 * moves it to 2 and picks GoogleAds or InterstitialAdManager by GoogleAds.retryOnFail, and later
 * calls in state 2 use GoogleAds. Whichever network shows the ad, its close handler fires the
 * caller's AdCallback.
 */
package app.ads;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.daldelin.quickdownloader2020.AdManager.GoogleAds;

public class AdDisplayHelper {

    public boolean adEnabled = true;
    public AlertDialog interstitialAd;
    public boolean adLoading = false;
    /**
     * Holds only the latest caller: a second showAd before the first ad closes replaces it, and
     * each close handler fires it once, then clears it.
     */
    public AdCallback pendingCallback;

    /**
     * Rotated through 0, 1 and 2 by NativeAdLoader to pick a native placement.
     */
    public int nativeSlot = 0;

    public int flowState = 0;
    public static AdDisplayHelper instance;

    public static AdDisplayHelper getInstance() {
        if (instance == null) {
            instance = new AdDisplayHelper();
        }
        return instance;
    }

    public interface AdCallback {
        void onDismissed();
    }

    public void showAd(Activity activity, AdCallback callback) {
        this.pendingCallback = callback;

        // With ads enabled, state 1 lands here and becomes 2, while state 0 or 2 takes the else
        // branch; with the singleton's adEnabled false, every call lands here.
        if (!getInstance().adEnabled || (flowState != 0 && flowState != 2)) {
            flowState = 2;
            if (!GoogleAds.getInstance().retryOnFail) {
                GoogleAds.getInstance().showInterstitial(activity, new GoogleAds.AdCloseCallback() {
                    @Override
                    public void onClosed() {
                        if (pendingCallback != null) {
                            pendingCallback.onDismissed();
                            pendingCallback = null;
                        }
                    }
                });
            }
            else {
                InterstitialAdManager.getInstance().showAd(activity, new InterstitialAdManager.AdClosedCallback() {
                    @Override
                    public void onAdClosed() {
                        if (pendingCallback != null) {
                            pendingCallback.onDismissed();
                            pendingCallback = null;
                        }
                    }
                });
            }
        }
        else {
            if(flowState == 0){
                flowState = 1;
            }
            GoogleAds.getInstance().showInterstitial(activity, new GoogleAds.AdCloseCallback() {
                @Override
                public void onClosed() {
                    if (pendingCallback != null) {
                        pendingCallback.onDismissed();
                        pendingCallback = null;
                    }
                }
            });
        }
    }
}
