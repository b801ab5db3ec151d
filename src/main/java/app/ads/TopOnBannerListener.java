/*
 * Places a loaded TopOn banner into its container, replacing whatever was there, and hides the
 * container if a load fails. Auto-refresh failures are only logged and leave the current banner in
 * place. The ad data argument is accepted but not stored.
 */
package app.ads;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.daldelin.quickdownloader2020.AdManager.AdNativeGD;
import com.anythink.banner.api.ATBannerListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

public class TopOnBannerListener implements ATBannerListener {

    public final LinearLayout container;
    public final ATBannerView bannerView;

    public TopOnBannerListener(AdNativeGD adData, LinearLayout container, ATBannerView bannerView) {
        this.container = container;
        this.bannerView = bannerView;
    }

    @Override
    public void onBannerLoaded() {
        container.removeAllViews();
        container.addView(bannerView);
    }

    @Override
    public void onBannerFailed(AdError error) {
        Log.e("BannerFail", "onBannerFailed:" + error.getFullErrorInfo());
        // GONE also removes the container's space from the layout, not just its content.
        container.setVisibility(View.GONE);
    }

    @Override
    public void onBannerAutoRefreshed(ATAdInfo adInfo) {
    }

    @Override
    public void onBannerAutoRefreshFail(AdError adError) {
        Log.e("Fial", "onBannerAutoRefreshFail:" + adError.getFullErrorInfo());
    }

    @Override
    public void onBannerClicked(ATAdInfo adInfo) {
    }

    @Override
    public void onBannerShow(ATAdInfo adInfo) {
    }

    @Override
    public void onBannerClose(ATAdInfo adInfo) {
    }
}
