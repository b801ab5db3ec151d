/*
 * Builds the native ad view once AdMob delivers an ad: it inflates the layout against container,
 * copies the headline, body and call-to-action text into their views, registers those views with
 * the NativeAdView, and then swaps it into container. The GoogleAds argument is not stored.
 */
package app.ads.core.helpers;

import android.app.Activity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daldelin.quickdownloader2020.AdManager.GoogleAds;
import com.fenlezo.alltvchannel.livecrickettv.R;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Puts a loaded AdMob native ad in container: R.layout.admob_native_ad filled from the ad, in
 * place of what container held. Serves the GoogleAds native loads, and through NativeGDLoadedListener
 * the ActivityAppBase ones.
 */
public class AdmobNativeListener implements NativeAd.OnNativeAdLoadedListener {

    public final Activity activity;
    public final LinearLayout container;

    public AdmobNativeListener(GoogleAds ads, Activity activity, LinearLayout container) {
        this.activity = activity;
        this.container = container;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        // Inflating with container as parent but without attaching gives the view container's
        // layout params before addView places it.
        NativeAdView adView = (NativeAdView) activity.getLayoutInflater()
                .inflate(R.layout.admob_native_ad, container, false);
        TextView headline = adView.findViewById(R.id.admob_native_headline);
        TextView body = adView.findViewById(R.id.admob_native_body);
        Button action = adView.findViewById(R.id.admob_native_action);
        headline.setText(nativeAd.getHeadline());
        body.setText(nativeAd.getBody());
        action.setText(nativeAd.getCallToAction());
        // The asset views are registered before setNativeAd, so every view is set when the ad is
        // bound to the view last.
        adView.setHeadlineView(headline);
        adView.setBodyView(body);
        adView.setCallToActionView(action);
        adView.setNativeAd(nativeAd);

        // Whatever container held before, such as a placeholder or an earlier ad, is removed
        // first.
        container.removeAllViews();
        container.addView(adView);
    }
}
