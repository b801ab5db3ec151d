package com.daldelin.quickdownloader2020.AdManager;

import android.app.Activity;
import android.widget.LinearLayout;

import app.ads.NativeAdLoader;
import e.h.b.c.a.c_2;
import e.h.b.c.a.m_2;

public class AdFailedListener extends c_2 {

        /**
         * Held so BannerLoadListener can reach the layout that the fallback ad fills.
         */
        public final Activity activity;
        public final LinearLayout layout;

        public AdFailedListener(final GoogleAds parent, Activity activity, LinearLayout layout) {
            this.activity = activity;
            this.layout = layout;
        }

        @Override
        public void onAdFailedToLoad(m_2 loadAdError) {
            // The Google native ad failed to load, so fall back to the custom native ad.
            if (NativeAdLoader.instance == null) {
                // Created on first use; later calls reuse the shared loader.
                NativeAdLoader.instance = new NativeAdLoader();
            }
            NativeAdLoader.instance.loadNativeAd(activity, new BannerLoadListener(this));
        }

    }
