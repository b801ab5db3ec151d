/*
 * Listens to an AdMob native banner request and, when it fails to load, falls back to a TopOn
 * banner in the same container. The fallback alternates between two banner placements, using
 * InterstitialAdManager.showCount as a shared toggle. It then hands the view to
 * TopOnBannerListener, which inserts it once it loads. The other callbacks only log or defer to
 * the base class.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.daldelin.quickdownloader2020.AdManager.AdNativeGD;
import com.anythink.banner.api.ATBannerView;
import com.fenlezo.alltvchannel.livecrickettv.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import java.util.Objects;

public class AdmobNativeBannerListener extends AdListener {

    public final AdNativeGD adData;
    public final Activity activity;
    public final LinearLayout container;

    public AdmobNativeBannerListener(AdNativeGD adData, Activity activity, LinearLayout container) {
        this.adData = adData;
        this.activity = activity;
        this.container = container;
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        Log.e("Admob Native", "native click : ");
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        Log.e("Admob Native", "native closed : ");
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        super.onAdFailedToLoad(error);
        Log.e("Admob Native Banner", "Failed to load native Msg : " + error.getMessage());
        Log.e("Admob Native Banner", "Failed to load native Code : " + error.getCode());

        // Falls back on every failure; the AdMob request is not retried here.
        loadTopBanner(adData, container, activity);
    }

    private void loadTopBanner(AdNativeGD ad, LinearLayout container, Activity activity) {
        // Throws NullPointerException before any view is built if no ad data was given.
        Objects.requireNonNull(ad);
        ATBannerView bannerView = new ATBannerView(activity);
        // showCount flips between 0 and 1, so successive fallbacks use topon_Banner, then
        // topon_Banner2, then topon_Banner again.
        if (InterstitialAdManager.getInstance().showCount==0) {

            InterstitialAdManager.getInstance().showCount = 1;
            bannerView.setPlacementId(activity.getString(R.string.topon_Banner));
        }
        else {
            InterstitialAdManager.getInstance().showCount=0;
            bannerView.setPlacementId(activity.getString(R.string.topon_Banner2));
        }
        // Uses the full screen width in pixels with wrapped height, e.g. 1080 px wide on a display
        // 1080 pixels wide.
        int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
        bannerView.setLayoutParams(new FrameLayout.LayoutParams(
                screenWidth, FrameLayout.LayoutParams.WRAP_CONTENT));

        bannerView.setBannerAdListener(new TopOnBannerListener(ad, container, bannerView));
        bannerView.loadAd();
    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
    }

    @Override
    public void onAdOpened() {
        super.onAdOpened();
    }
}
