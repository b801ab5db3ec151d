/*
 * Fills a caller-supplied LinearLayout with one ad, loaded asynchronously. When AdDisplayHelper's
 * adEnabled flag is set it requests a Google native ad, rotating through three unit IDs from
 * native methods on the shared AdNativeGD; otherwise it loads an AnyThink banner, alternating
 * between two placement string resources, and on that banner's failure may load a Google adaptive
 * banner whose unit ID rotates through Banner1 to Banner3. The rotation counters live in shared
 * objects (AdNativeGD.instance, InterstitialAdManager, GoogleAds), so every subclass and call
 * shares one position in each cycle.
 */
package com.daldelin.quickdownloader2020.AdManager;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.anythink.banner.api.ATBannerListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.fenlezo.alltvchannel.livecrickettv.R;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.AdDisplayHelper;
import app.ads.core.helpers.AdmobBannerListener;
import app.ads.InterstitialAdManager;
import app.ads.AdmobNativeBannerListener;
import app.ads.core.helpers.NativeGDLoadedListener;

public abstract class

ActivityAppBase extends AppCompatActivity {


    static {
        // Loads the JNI library behind the native methods below; it runs once, when the class is
        // initialised, before any of them can be called.
        System.loadLibrary("native-lib");
    }

    /**
     * Returns a Google banner unit ID from native code; the banner-failure path picks Banner1 to
     * Banner3 in turn using GoogleAds.bannerIndex.
     */
    public native String Banner1();

    public native String Banner2();

    public native String Banner3();

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Returns before anything is shown; the listeners put the ad into layout once it has loaded.
     */
    public void showAd(final Activity activity, final LinearLayout layout) {

        if (AdDisplayHelper.getInstance().adEnabled == true) {
            // Created lazily and kept in a static field, so adIndex persists across calls and
            // activities.
            if (AdNativeGD.instance == null) {
                AdNativeGD.instance = new AdNativeGD();
            }
            AdNativeGD nativeAd = AdNativeGD.instance;
            // The index is advanced before the ID is read: 0 uses Native1 and stores 1, 1 uses
            // Native2 and stores 2, and any other value uses Native3 and restarts the cycle at 0.
            int adIndex = nativeAd.adIndex;
            String adId;

            // Rotate between the three native ad units.
            if (adIndex == 0) {
                nativeAd.adIndex = 1;
                adId = nativeAd.Native1();
            } else if (adIndex == 1) {
                nativeAd.adIndex = 2;
                adId = nativeAd.Native2();
            } else {
                nativeAd.adIndex = 0;
                adId = nativeAd.Native3();
            }

            AdLoader.Builder loaderBuilder = new AdLoader.Builder(activity, adId);

            // NativeGDLoadedListener receives the loaded native ad and AdmobNativeBannerListener
            // the load events; both get the same activity and layout to act on.
            NativeGDLoadedListener loadedListener = new NativeGDLoadedListener(nativeAd, activity, layout);
            loaderBuilder.forNativeAd(loadedListener);

            VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
            VideoOptions videoOptions = videoOptionsBuilder.build();
            loaderBuilder.withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(videoOptions).build());

            AdmobNativeBannerListener adListener = new AdmobNativeBannerListener(nativeAd, activity, layout);
            loaderBuilder.withAdListener(adListener);

            AdLoader adLoader = loaderBuilder.build();

            AdRequest.Builder requestBuilder = new AdRequest.Builder();
            // Registers a test device for this request only, since a new builder is made on each
            // call.
            requestBuilder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
            adLoader.loadAd(requestBuilder.build());

        } else {
            final ATBannerView banner = new ATBannerView(activity);

            // showCount works as a two-state toggle here: 0 selects topon_Banner and stores 1, any
            // other value selects topon_Banner2 and stores 0, so successive calls alternate
            // placements.
            if (InterstitialAdManager.getInstance().showCount == 0){
                InterstitialAdManager.getInstance().showCount = 1;
                banner.setPlacementId(activity.getString(R.string.topon_Banner));
            } else {
                InterstitialAdManager.getInstance().showCount = 0;
                banner.setPlacementId(activity.getString(R.string.topon_Banner2));
            }

            // Full screen width in pixels, height left to the content.
            int width = getResources().getDisplayMetrics().widthPixels;
            banner.setLayoutParams(new FrameLayout.LayoutParams(width, FrameLayout.LayoutParams.WRAP_CONTENT));
            banner.setBannerAdListener(new ATBannerListener() {
                @Override
                public void onBannerLoaded() {
                    // The banner is attached only after it loads and replaces what the layout
                    // held, so a failed load leaves the previous content in place.
                    layout.removeAllViews();
                    layout.addView(banner);
                }

                @Override
                public void onBannerFailed(AdError adError) {
                    Log.e("BannerFail","onBannerFailed:"+adError.getFullErrorInfo());

                    // The Google fallback is attempted only if adEnabled is true when the failure
                    // arrives; otherwise the layout stays unchanged.
                    if (AdDisplayHelper.getInstance().adEnabled == true) {
                        AdView adView = new AdView(activity);

                        // Calculate the width of the ad in density-independent pixels.
                        Display display = activity.getWindowManager().getDefaultDisplay();
                        DisplayMetrics outMetrics = new DisplayMetrics();
                        display.getMetrics(outMetrics);
                        float density = outMetrics.density;
                        float adWidthPixels = outMetrics.widthPixels;
                        // The adaptive size API takes a width in dp, so pixels are divided by
                        // density: 1080 px at density 2.75 gives 392 dp after truncation.
                        int adWidth = (int) (adWidthPixels / density);

                        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth));


                        // Same three-step rotation as the native IDs: 0 uses Banner1, 1 uses
                        // Banner2, anything else uses Banner3 and wraps to 0.
                        if (GoogleAds.getInstance().bannerIndex == 0) {
                            GoogleAds.getInstance().bannerIndex = 1;
                            adView.setAdUnitId(Banner1());
                        } else {
                            if (GoogleAds.getInstance().bannerIndex == 1) {
                                GoogleAds.getInstance().bannerIndex = 2;
                                adView.setAdUnitId(Banner2());
                            } else {
                                GoogleAds.getInstance().bannerIndex = 0;
                                adView.setAdUnitId(Banner3());
                            }
                        }

                        // Start loading the ad in the background.
                        AdRequest.Builder requestBuilder = new AdRequest.Builder();
                        requestBuilder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
                        AdRequest request = requestBuilder.build();

                        adView.loadAd(request);

                        // AdmobBannerListener is given this activity, the layout and the view so
                        // it can place the banner when events arrive.
                        adView.setAdListener(new AdmobBannerListener(ActivityAppBase.this, layout, adView));
                    }
                }

                @Override
                public void onBannerShow(ATAdInfo atAdInfo) {

                }

                @Override
                public void onBannerClicked(ATAdInfo atAdInfo) {

                }

                @Override
                public void onBannerAutoRefreshed(ATAdInfo entity) {

                }

                @Override
                public void onBannerAutoRefreshFail(AdError adError) {
                    // Refresh failures are only logged; the banner already shown stays.
                    Log.e("Fial","onBannerAutoRefreshFail:"+adError.getFullErrorInfo());

                }

                @Override
                public void onBannerClose(ATAdInfo atAdInfo) {

                }
            });

            banner.loadAd();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();


    }


}
