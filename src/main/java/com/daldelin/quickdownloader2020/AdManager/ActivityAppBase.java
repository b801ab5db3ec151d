package com.daldelin.quickdownloader2020.AdManager;

import android.app.Activity;
import android.os.Bundle;
import android.os.RemoteException;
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

import d.b.c.j_2;

import app.ads.AdDisplayHelper;
import app.ads.core.helpers.AdmobBannerListener;
import app.ads.InterstitialAdManager;
import app.ads.core.helpers.NativeGDAdListener;
import app.ads.core.helpers.NativeGDLoadedListener;
import e.h.b.c.a.a0.b.h1;
import e.h.b.c.a.g_2;
import e.h.b.c.a.i_2;
import e.h.b.c.a.t;
import e.h.b.c.d.l_2;
import e.h.b.c.g.a.bt;
import e.h.b.c.g.a.c70;
import e.h.b.c.g.a.cs;
import e.h.b.c.g.a.fa0;
import e.h.b.c.g.a.hr;
import e.h.b.c.g.a.is;
import e.h.b.c.g.a.iv;
import e.h.b.c.g.a.jv;
import e.h.b.c.g.a.ks;
import e.h.b.c.g.a.vu;
import e.h.b.c.g.a.wu;
import e.h.b.c.g.a.xv;
import e.h.b.c.g.a.yq;
import e.h.b.c.g.a.zy;

/**
 * Base activity that fills a layout with an ad. It uses a rotating native ad unit when ads are
 * enabled; otherwise it uses a banner that has its own fallback on failure.
 */
public abstract class

ActivityAppBase extends j_2 {


    static {
        // Must load before any native Banner method is called, or those calls throw
        // UnsatisfiedLinkError.
        System.loadLibrary("native-lib");
    }

    public native String Banner1();

    public native String Banner2();

    public native String Banner3();

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void showAd(final Activity activity, final LinearLayout layout) {

        if (AdDisplayHelper.getInstance().adEnabled == true) {
            // The rotation state lives on a shared static instance, so it carries over between
            // activities.
            if (AdNativeGD.instance == null) {
                AdNativeGD.instance = new AdNativeGD();
            }
            AdNativeGD nativeAd = AdNativeGD.instance;
            // adIndex cycles 0, 1, 2 and back to 0, so the fourth call uses Native1 again. Any
            // other value is treated like 2 and resets to 0.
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

            l_2.k(activity, "context cannot be null");
            is adClient = ks.f.b;
            c70 adapterCreator = new c70();
            bt loaderBuilder = (bt) new cs(adClient, activity, adId, adapterCreator).d(activity, false);

            NativeGDLoadedListener loadedListener = new NativeGDLoadedListener(nativeAd, activity, layout);
            // Each registration fails independently. A RemoteException is logged and the remaining
            // steps still run.
            try {
                loaderBuilder.O1(new fa0(loadedListener));
            } catch (RemoteException ex) {
                h1.k("Failed to add google native ad listener", ex);
            }

            t.a videoOptionsBuilder = new t.a();
            t videoOptions = new t(videoOptionsBuilder);
            try {
                loaderBuilder.D1(new zy(4, false, -1, false, 1, new xv(videoOptions), false, 0));
            } catch (RemoteException ex) {
                h1.k("Failed to specify native ad options", ex);
            }

            NativeGDAdListener adListener = new NativeGDAdListener(nativeAd, activity, layout);
            try {
                loaderBuilder.U3(new yq(adListener));
            } catch (RemoteException ex) {
                h1.k("Failed to set AdListener.", ex);
            }

            e.h.b.c.a.e_2 adLoader;
            // On failure the loader is still built around a new jv, so adLoader is never null when
            // the request is sent.
            try {
                adLoader = new e.h.b.c.a.e_2(activity, loaderBuilder.b0(), hr.a);
            } catch (RemoteException ex) {
                h1.h("Failed to build AdLoader.", ex);
                jv emptyLoader = new jv();
                adLoader = new e.h.b.c.a.e_2(activity, new iv(emptyLoader), hr.a);
            }

            vu requestBuilder = new vu();
            requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
            adLoader.b(new wu(requestBuilder));

        } else {
            final ATBannerView banner = new ATBannerView(activity);

            // showCount toggles between 0 and 1, so successive banners alternate between the two
            // placements. Any nonzero value picks the second placement and resets to 0.
            if (InterstitialAdManager.getInstance().showCount == 0){
                InterstitialAdManager.getInstance().showCount = 1;
                banner.setPlacementId(activity.getString(R.string.topon_Banner));
            } else {
                InterstitialAdManager.getInstance().showCount = 0;
                banner.setPlacementId(activity.getString(R.string.topon_Banner2));
            }

            // Full screen width in pixels; the height wraps the banner content.
            int width = getResources().getDisplayMetrics().widthPixels;
            banner.setLayoutParams(new FrameLayout.LayoutParams(width, FrameLayout.LayoutParams.WRAP_CONTENT));
            banner.setBannerAdListener(new ATBannerListener() {
                @Override
                public void onBannerLoaded() {
                    // Cleared first so the layout holds only this banner.
                    layout.removeAllViews();
                    layout.addView(banner);
                }

                @Override
                public void onBannerFailed(AdError adError) {
                    Log.e("BannerFail","onBannerFailed:"+adError.getFullErrorInfo());

                    // Read again at failure time, so a flag change after the request still takes
                    // effect.
                    if (AdDisplayHelper.getInstance().adEnabled == true) {
                        i_2 adView = new i_2(activity);

                        // Calculate the width of the ad in density-independent pixels.
                        Display display = activity.getWindowManager().getDefaultDisplay();
                        DisplayMetrics outMetrics = new DisplayMetrics();
                        display.getMetrics(outMetrics);
                        float density = outMetrics.density;
                        float adWidthPixels = outMetrics.widthPixels;
                        // Truncates to whole dp. For example, 1080 px at density 2.75 gives 392.
                        int adWidth = (int) (adWidthPixels / density);

                        adView.setAdSize(g_2.a(activity, adWidth));


                        // bannerIndex on the GoogleAds singleton cycles 0, 1, 2 like the native
                        // rotation, so it persists across activities.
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
                        vu requestBuilder = new vu();
                        requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
                        wu request = new wu(requestBuilder);

                        adView.q.d(request);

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
                    Log.e("Fial","onBannerAutoRefreshFail:"+adError.getFullErrorInfo());

                }

                @Override
                public void onBannerClose(ATAdInfo atAdInfo) {

                }
            });

            // The result arrives only through the listener above. Nothing is added to the layout
            // until onBannerLoaded runs.
            banner.loadAd();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();


    }


}
