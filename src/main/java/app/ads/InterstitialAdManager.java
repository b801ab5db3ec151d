/*
 * Shows full-screen interstitials through the AnyThink ATInterstitial SDK, and falls back to
 * GoogleAds or Unity Ads when no AnyThink ad is ready. loadAd must run first, because until then
 * interstitialAd is null and showAd goes straight to showAdFallback. Each loadAd call moves on to
 * the next of three placement ids, and closing an ad starts the next load. The caller's
 * AdClosedCallback is kept in closeCallback, and the path that completes calls it and then clears
 * it. Close and load-fail events also clear GoogleAds.retryOnFail and post a 30 second
 * ReadyFlagRunnable.
 */
package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;

import androidx.appcompat.app.AlertDialog;

import com.daldelin.quickdownloader2020.AdManager.GoogleAds;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.fenlezo.alltvchannel.livecrickettv.R;
import com.unity3d.ads.UnityAds;

public class InterstitialAdManager {

    /**
     * Created lazily by getInstance on first use and reused afterwards.
     */
    public static InterstitialAdManager instance;
    /**
     * Null until loadAd first runs, after which every loadAd call replaces it with a new object
     * for the next placement.
     */
    public ATInterstitial interstitialAd;
    /**
     * Set by each showAd call, so a second showAd before the first ad closes overwrites it. Each
     * completion path calls it and then nulls it, so it fires at most once.
     */
    public AdClosedCallback closeCallback;
    /**
     * Set true by showAd right after it requests a load, and by onInterstitialAdLoaded. Cleared by
     * loadAd itself and by a load failure.
     */
    public boolean adLoaded = false;
    public int showCount = 0;
    /**
     * Selects the placement for the next loadAd: 0 gives topon_Inter1, 1 gives topon_Inter2, and
     * any other value gives topon_Inter3.
     */
    public int adIndex = 0;

    public static InterstitialAdManager getInstance() {
        if (instance == null) instance = new InterstitialAdManager();
        return instance;
    }

    /**
     * If the ad is ready it shows it. Otherwise it starts a load when none is pending and shows
     * the fallback at once, so the caller is not kept waiting for the load.
     */
    public void showAd(Activity activity, AdClosedCallback callback) {
        closeCallback = callback;
        if (interstitialAd != null) {
            if (interstitialAd.isAdReady()) {
                // show a loading dialog, then the ad two seconds later
                AdDisplayHelper displayHelper = AdDisplayHelper.getInstance();
                // With a null or finishing activity no loader dialog appears, but the delayed show
                // below is still posted.
                if (activity != null) {
                    try {
                        if (!activity.isFinishing()) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                            builder.setView(((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                                    .inflate(R.layout.adloader_main, null));
                            // The loader is stored on AdDisplayHelper so the delayed runnable can
                            // find it and dismiss it.
                            displayHelper.interstitialAd = builder.create();
                            displayHelper.interstitialAd.setCanceledOnTouchOutside(false);
                            displayHelper.interstitialAd.setCancelable(false);
                            displayHelper.interstitialAd.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            displayHelper.interstitialAd.show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // new Handler() binds to the calling thread's Looper, so showAd needs a Looper
                // thread, normally the main thread. The loader stays on screen for 2000 ms before
                // the ad.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        AdDisplayHelper helper = AdDisplayHelper.getInstance();
                        try {
                            Dialog loader = helper.interstitialAd;
                            if (loader != null && loader.isShowing()) {
                                helper.interstitialAd.dismiss();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Reads the field when the runnable runs, so if loadAd replaced it during
                        // the delay, the newer object is shown.
                        interstitialAd.show(activity);
                    }
                }, 2000);
            } else {
                if (!adLoaded) {
                    loadAd(activity);
                    // While this load is pending, later showAd calls skip loadAd and go to the
                    // fallback. A load failure clears the flag, so the next showAd retries with
                    // the next placement.
                    adLoaded = true;
                    showAdFallback(activity);
                } else {
                    showAdFallback(activity);
                }
            }
        } else {
            showAdFallback(activity);

        }

    }

    public void loadAd(Activity activity) {
        adLoaded = false;
        // Example: starting from 0, three calls load Inter1, Inter2 and Inter3 in turn and leave
        // adIndex back at 0.
        if (adIndex == 0) {
            adIndex = 1;
            interstitialAd = new ATInterstitial(activity, activity.getString(R.string.topon_Inter1));
        } else if (adIndex == 1) {
            adIndex = 2;
            interstitialAd = new ATInterstitial(activity, activity.getString(R.string.topon_Inter2));
        } else {
            adIndex = 0;
            interstitialAd = new ATInterstitial(activity, activity.getString(R.string.topon_Inter3));
        }
        // The listener captures the activity passed to loadAd and uses it again for the reload
        // after a close.
        interstitialAd.setAdListener(new ATInterstitialListener() {
            @Override
            public void onInterstitialAdLoaded() {
                adLoaded = true;
            }

            @Override
            public void onInterstitialAdLoadFail(AdError adError) {
                adLoaded = false;
                GoogleAds.getInstance().retryOnFail = false;
                // GoogleAds.retryOnFail is set true again only after a 30000 ms delay.
                new Handler().postDelayed(new ReadyFlagRunnable(GoogleAds.getInstance()), 30000);
                Log.e("ErrorTop", "onInterstitialAdLoadFail:" + adError.getFullErrorInfo());
            }

            @Override
            public void onInterstitialAdClicked(ATAdInfo atAdInfo) {
            }

            @Override
            public void onInterstitialAdShow(ATAdInfo atAdInfo) {
            }

            @Override
            public void onInterstitialAdClose(ATAdInfo atAdInfo) {
                // Gives GoogleAds the same 30 second pause as a load failure does.
                GoogleAds.getInstance().retryOnFail = false;
                new Handler().postDelayed(new ReadyFlagRunnable(GoogleAds.getInstance()), 30000);
                try {
                    // The callback runs before the reload. If it throws, the catch also skips
                    // loadAd.
                    if (closeCallback != null) {
                        closeCallback.onAdClosed();
                        closeCallback = null;
                    }
                    loadAd(activity);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onInterstitialAdVideoStart(ATAdInfo atAdInfo) {
            }

            @Override
            public void onInterstitialAdVideoEnd(ATAdInfo atAdInfo) {
            }

            @Override
            public void onInterstitialAdVideoError(AdError adError) {
            }
        });
        interstitialAd.load();
    }

    /**
     * When adEnabled is false it tries Unity Ads. Otherwise it delegates to
     * GoogleAds.showInterstitial, with a callback that forwards to closeCallback.
     */
    public final void showAdFallback(Activity activity) {
        if (!AdDisplayHelper.getInstance().adEnabled) {
            GoogleAds googleAds = GoogleAds.getInstance();
            googleAds.listener = new GoogleAds.AdCloseCallback() {
                @Override
                public void onClosed() {
                    if (closeCallback != null) {
                        closeCallback.onAdClosed();
                        closeCallback = null;
                    }
                }
            };
            if (UnityAds.isReady()) {
                UnityAds.show(activity);
            } else if (googleAds.listener != null) {
                googleAds.listener.onClosed();
                googleAds.listener = null;
            }
        } else {
            GoogleAds.getInstance().showInterstitial(activity, new GoogleAds.AdCloseCallback() {
                @Override
                public void onClosed() {
                    if (closeCallback != null) {
                        closeCallback.onAdClosed();
                        closeCallback = null;
                    }
                }
            });
        }
    }

    /**
     * One-shot completion hook that fires whether an ad was shown or skipped.
     */
    public interface AdClosedCallback {
        void onAdClosed();
    }
}
