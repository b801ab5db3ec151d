/*
 * Google AdListener attached by GoogleAds.loadNativeAd; when that native request fails it asks the
 * shared NativeAdLoader for a replacement view, which BannerLoadListener puts into the stored
 * layout.
 */
package com.daldelin.quickdownloader2020.AdManager;

import android.app.Activity;
import android.widget.LinearLayout;

import app.ads.NativeAdLoader;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public class AdFailedListener extends AdListener {

        public final Activity activity;
        public final LinearLayout layout;

        public AdFailedListener(final GoogleAds parent, Activity activity, LinearLayout layout) {
            this.activity = activity;
            this.layout = layout;
        }

        @Override
        public void onAdFailedToLoad(LoadAdError loadAdError) {
            // The Google native ad failed to load, so fall back to the custom native ad.
            if (NativeAdLoader.instance == null) {
                // The shared loader is created lazily on the first failure.
                NativeAdLoader.instance = new NativeAdLoader();
            }
            // BannerLoadListener reads layout back through this listener's public field.
            NativeAdLoader.instance.loadNativeAd(activity, new BannerLoadListener(this));
        }

    }
