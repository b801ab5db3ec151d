/*
 * Shared ad controller reached through getInstance, holding rotation indexes and state for native,
 * banner and interstitial ads, with every ad unit ID taken from native methods. show picks a
 * Google native ad when AdDisplayHelper.adEnabled is true and otherwise a NativeAdLoader view.
 * Interstitials are preloaded by loadInterstitial, which records progress in adState, and
 * showInterstitial shows one only on every maxCount-th call, running the caller's AdCloseCallback
 * at once whenever it shows nothing. The stored listener field carries that callback to whatever
 * handles a displayed ad's close.
 */
package com.daldelin.quickdownloader2020.AdManager;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import app.ads.AdDisplayHelper;
import app.ads.core.helpers.AdmobNativeListener;
import app.ads.FullScreenContentListener;
import app.ads.NativeAdLoader;
import app.ads.core.helpers.UnityListenerKey;

public class GoogleAds
{

    public native String Native1();

    public native String Native2();

    public native String Native3();

    static {
        // Loads the JNI library before any native method of this class is used.
        System.loadLibrary("native-lib");
    }

    public native String interstial_ggl1();

    public native String interstial_ggl2();

    public native String interstial_ggl3();

    /**
     * Each index holds the next slot, 0 to 2, of its three-way rotation; bannerIndex is advanced
     * by ActivityAppBase, not here.
     */
    public int interstitialIndex = 0;
    public int nativeIndex = 0;
    public int bannerIndex = 0;

    /**
     * With 3, calls one and two are skipped and call three attempts a show and resets counter to
     * 0.
     */
    public int maxCount = 3;

    public void show(Activity context, LinearLayout layout) {
        // While adLoading is set the target layout is hidden and no request is made.
        if (AdDisplayHelper.getInstance().adLoading == true) {
            layout.setVisibility(View.GONE);
            return;
        }

        if (AdDisplayHelper.getInstance().adEnabled == true) {
            loadNativeAd(context, layout);
        } else {
            showFallbackBanner(context, layout);
        }
    }

    // full screen ad
    public boolean retryOnFail = true;
    /**
     * adState as used here: 0 initial, 1 loading, 2 loaded and ready, 3 failed.
     */
    public int adState = 0;
    /**
     * Number of showInterstitial calls since the last show attempt.
     */
    public int counter = 0;

    public class UnityAdsListener implements IUnityAdsListener
    {

        public UnityAdsListener(UnityListenerKey key) {
        }

        @Override
        public void onUnityAdsReady(String placementId) {

        }

        @Override
        public void onUnityAdsStart(String placementId) {

        }

        @Override
        public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {

            // The pending close callback runs once and is cleared so it cannot fire a second time.
            if (listener != null) {
                listener.onClosed();
                listener = null;
            }
        }

        @Override
        public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String message) {

        }
    }


    public static GoogleAds instance;

    /**
     * Creates the shared instance on first use.
     */
    public static GoogleAds getInstance() {
        if (instance==null)
            instance = new GoogleAds();
        return instance;
    }

    public InterstitialAd interstitialAd;

    public void showInterstitial(Activity context, AdCloseCallback callback) {
        // Stored in a field so listeners of a displayed ad can run it later; a later call replaces
        // a callback not yet run.
        listener = callback;
        if (AdDisplayHelper.getInstance().adEnabled == true) {
            try {
                counter++;
                if (counter < maxCount) {
                    // On skipped calls a failed load is retried when retryOnFail is set, so an ad
                    // may be ready by the next showing call.
                    if (this.retryOnFail == true && this.adState == 3) {
                        this.loadInterstitial(context);
                    }

                    if (listener != null) {
                        listener.onClosed();
                        listener = null;
                    }
                } else {
                    counter = 0;
                    if (this.adState == 2) {
                        // The callback is not run here and stays stored while the ad is on screen.
                        interstitialAd.show(context);
                    } else {
                        if (this.adState == 3) {
                            // After a failed Google load Unity Ads is tried instead, and a new
                            // Google load starts either way.
                            if (UnityAds.isReady() && AdDisplayHelper.getInstance().adEnabled == true) {
                                UnityAds.show(context);
                            } else {
                                if (listener != null) {
                                    listener.onClosed();
                                    listener = null;
                                }
                            }

                            this.loadInterstitial(context);
                        } else {
                            if (listener != null) {
                                listener.onClosed();
                                listener = null;
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // Exceptions are printed and swallowed; the callback is not run in that case.
                e.printStackTrace();
            }
        } else {
            if (listener != null) {
                listener.onClosed();
                listener = null;
            }
        }
    }

    public interface AdCloseCallback {
        void onClosed();
    }
    public AdCloseCallback listener;

    /**
     * Loads a NativeAdLoader view into layout; on failure it tries a Google native ad when
     * adEnabled is set and otherwise hides the layout.
     */
    public void showFallbackBanner(final Activity activity, final LinearLayout layout) {
        if (AdDisplayHelper.getInstance().adLoading == true) {
            layout.setVisibility(View.GONE);
            return;
        }

        if (NativeAdLoader.instance == null) {
            NativeAdLoader.instance = new NativeAdLoader();
        }

        NativeAdLoader.instance.loadNativeAd(activity, new NativeAdLoader.NativeAdCallback() {
            @Override
            public void onAdViewReady(View adView) {
                layout.setVisibility(View.VISIBLE);
                layout.removeAllViews();
                layout.addView(adView);
            }

            @Override
            public void onLoadFailed(String errorMsg) {
                if (AdDisplayHelper.getInstance().adEnabled == true) {
                    loadNativeAd(activity, layout);
                } else {
                    layout.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Advances nativeIndex before reading the ID (0 gives Native1 and stores 1, 1 gives Native2
     * and stores 2, other values give Native3 and store 0), then builds a loader sending the
     * loaded ad to AdmobNativeListener and failures to AdFailedListener.
     */
    public void loadNativeAd(Activity activity, LinearLayout layout) {
        String adId = "";

        if (nativeIndex == 0) {
            nativeIndex = 1;
            adId = Native1();
        } else if (nativeIndex == 1) {
            nativeIndex = 2;
            adId= Native2();
        } else {
            nativeIndex = 0;
            adId = Native3();
        }

        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        requestBuilder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
        AdRequest adRequest = requestBuilder.build();

        AdLoader.Builder loaderBuilder = new AdLoader.Builder(activity, adId);

        AdmobNativeListener nativeListener = new AdmobNativeListener(this, activity, layout);
        loaderBuilder.forNativeAd(nativeListener);

        // A failure here goes to NativeAdLoader with BannerLoadListener, whose failure callback
        // does nothing, so at most one fallback follows.
        AdFailedListener failedListener = new AdFailedListener(this, activity, layout);
        loaderBuilder.withAdListener(failedListener);

        AdLoader adLoader = loaderBuilder.build();

        adLoader.loadAd(adRequest);

    }

    /**
     * The adState 1 check keeps a second request from starting while one is in flight; states 0, 2
     * and 3 proceed, so calling with an ad already loaded replaces it.
     */
    public void loadInterstitial(Activity context) {
        if (this.adState == 1) {
            return;
        }

        Log.d("ADSTATUS", "Ad Loading now");

        // Set before the asynchronous call so the guard holds until a callback changes it.
        this.adState = 1;

        String interstitialId = "";

        // Same three-way rotation as nativeIndex, over interstial_ggl1 to interstial_ggl3.
        if (interstitialIndex == 0) {
            interstitialIndex = 1;
            interstitialId = interstial_ggl1();
        } else if (interstitialIndex == 1) {
            interstitialIndex = 2;
            interstitialId = interstial_ggl2();
        } else {
            interstitialIndex = 0;
            interstitialId = interstial_ggl3();
        }

        // The callback sets adState to 3 on failure, and to 2 with the loaded ad on success.
        InterstitialAd.load(context, interstitialId, new AdRequest.Builder().build(), new AdLoadCallback(this, context) {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);

                Log.d("ADSTATUS", "Ad Failed");
                adState = 3;
            }

            @Override
            public void onAdLoaded(InterstitialAd ad) {
                Log.d("ADSTATUS", "Ad Loaded");

                adState = 2;
                interstitialAd = ad;
                // The callback object itself is passed, so FullScreenContentListener reaches the
                // ads and activity through AdLoadCallback's fields.
                interstitialAd.setFullScreenContentCallback(new FullScreenContentListener(this));
            }
        });
    }

    /**
     * The interstitial load callback; FullScreenContentListener reaches the ads and the activity
     * of the load through it.
     */
    public static class AdLoadCallback extends InterstitialAdLoadCallback {
        public final GoogleAds ads;
        public final Activity activity;

        public AdLoadCallback(GoogleAds ads, Activity activity) {
            this.ads = ads;
            this.activity = activity;
        }
    }
}
