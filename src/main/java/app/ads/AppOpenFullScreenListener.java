/*
 * Resets the app-open ad manager's state after its ad is dismissed or fails to show, then starts
 * loading the next ad with the stored activity; both paths take the same steps.
 */
package app.ads;

import android.app.Activity;

import com.daldelin.quickdownloader2020.AdManager.MyApplication;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import java.util.Objects;

public class AppOpenFullScreenListener extends FullScreenContentCallback {

    public final MyApplication.AppOpenAdManager appState;
    public final MyApplication.ShowCompleteListener callback;
    public final Activity activity;

    public AppOpenFullScreenListener(MyApplication.AppOpenAdManager appState, MyApplication.ShowCompleteListener callback, Activity activity) {
        this.appState = appState;
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        appState.appOpenAd = null;
        appState.isShowing = false;
        // The cast requires callback to be an AppAdCallbackAdapter, else it throws
        // ClassCastException; a null callback passes the cast and then fails requireNonNull.
        Objects.requireNonNull((AppAdCallbackAdapter) callback);
        appState.loadAd(activity);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        appState.appOpenAd = null;
        appState.isShowing = false;
        Objects.requireNonNull((AppAdCallbackAdapter) callback);
        appState.loadAd(activity);
    }

    @Override
    public void onAdShowedFullScreenContent() {
    }
}
