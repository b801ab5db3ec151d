// Stand-in for TopOn/AnyThink's com.anythink.nativead.api.NativeAd (one loaded native ad).
package com.anythink.nativead.api;

import android.view.View;
import android.widget.FrameLayout;

import com.anythink.nativead.unitgroup.api.CustomNativeAd;

import java.util.List;

public class NativeAd {

    private final CustomNativeAd ad = new CustomNativeAd();

    /** The renderer makes the ad's view and fills it; the view becomes the frame's only child. */
    @SuppressWarnings("unchecked")
    public void renderAdView(ATNativeAdView adView, ATNativeAdRenderer renderer) {
        View view = renderer.createView(adView.getContext(), 0);
        renderer.renderAdView(view, ad);
        adView.removeAllViews();
        adView.addView(view);
    }

    /** The SDK tracks impressions and clicks on these views; the stand-in tracks nothing. */
    public void prepare(ATNativeAdView adView, List<View> clickViews, FrameLayout.LayoutParams layoutParams) {
    }
}
