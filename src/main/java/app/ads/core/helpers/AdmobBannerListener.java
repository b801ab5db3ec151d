/*
 * Ties one AdView's load result to the LinearLayout that holds it; the activity argument is taken
 * but not kept.
 */
package app.ads.core.helpers;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.daldelin.quickdownloader2020.AdManager.ActivityAppBase;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

/**
 * Puts the AdMob banner in container when it loads and hides container if the load fails.
 */
public class AdmobBannerListener extends AdListener {

    public final LinearLayout container;
    public final AdView adView;

    public AdmobBannerListener(ActivityAppBase activity, LinearLayout container, AdView adView) {
        this.container = container;
        this.adView = adView;
    }

    @Override
    public void onAdLoaded() {
        // Clearing first means a later load replaces the earlier banner instead of stacking beside
        // it.
        container.removeAllViews();
        container.addView(adView);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // Only the error code is logged, and nothing here retries the load.
        Log.e("Admob Banner", "Failed to load banner Code : " + error.getCode());
        container.setVisibility(View.GONE);
    }
}
