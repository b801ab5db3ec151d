/*
 * Callback that puts a view produced by NativeAdLoader into the layout held by its
 * AdFailedListener.
 */
package com.daldelin.quickdownloader2020.AdManager;

import android.view.View;

import app.ads.NativeAdLoader;

public class BannerLoadListener implements NativeAdLoader.NativeAdCallback {

        public final AdFailedListener parent;

        public BannerLoadListener(AdFailedListener parent) {
            this.parent = parent;
        }

        @Override
        public void onAdViewReady(View adView) {
            // Clears the old content and makes the layout visible before adding, since other paths
            // may have set it to GONE.
            parent.layout.removeAllViews();
            parent.layout.setVisibility(View.VISIBLE);
            parent.layout.addView(adView);
        }

        @Override
        public void onLoadFailed(String errorMsg) {


        }
    }
