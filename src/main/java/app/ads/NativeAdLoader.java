/*
 * Loads one TopOn native ad per call, rotating among three placements through
 * AdDisplayHelper.nativeSlot, and either delivers a ready ATNativeAdView to the caller or reports
 * failure. The view is handed over before rendering, then filled by NativeAdBinder and prepared
 * for clicks with the binder's click views.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import com.anythink.core.api.AdError;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.anythink.nativead.api.NativeAd;
import com.fenlezo.alltvchannel.livecrickettv.R;

public class NativeAdLoader {
    public ATNative nativeLoader;
    /**
     * Replaced on each loadNativeAd call, so the results of an earlier request still pending go to
     * the newest callback.
     */
    public NativeAdCallback callback;

    public static NativeAdLoader instance;

    public interface NativeAdCallback {
        void onAdViewReady(View view);
        void onLoadFailed(String error);
    }


    public void loadNativeAd(Activity activity, NativeAdCallback cb) {
        this.callback = cb;

        String placementId;

        // nativeSlot cycles 0 to 1 to 2 to 0, so three calls use topon_Native, topon_Native2 and
        // topon_Native3 in turn.
        if (AdDisplayHelper.getInstance().nativeSlot == 0) {
            AdDisplayHelper.getInstance().nativeSlot = 1;
            placementId = activity.getString(R.string.topon_Native);
        } else if (AdDisplayHelper.getInstance().nativeSlot == 1) {
            AdDisplayHelper.getInstance().nativeSlot = 2;
            placementId=activity.getString(R.string.topon_Native2);
        } else {
            AdDisplayHelper.getInstance().nativeSlot = 0;
            placementId=activity.getString(R.string.topon_Native3);
        }


        ATNativeAdView adView = new ATNativeAdView(activity);
        nativeLoader = null;
        NativeAdBinder binder = new NativeAdBinder(activity);

        nativeLoader = new ATNative(activity, placementId, new ATNativeNetworkListener() {
            @Override
            public void onNativeAdLoaded() {

                // Reads the field rather than a local, so it asks whichever loader was assigned
                // last.
                NativeAd nativeAd = nativeLoader.getNativeAd();
                if (nativeAd != null) {
                    adView.removeAllViews();
                    if (callback != null) {
                        callback.onAdViewReady(adView);
                    }

                    try {
                        // A render failure is only printed; the view is still shown and prepared.
                        nativeAd.renderAdView(adView, binder);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    adView.setVisibility(View.VISIBLE);
                    nativeAd.prepare(adView, binder.clickViews, null);

                }
            }

            @Override
            public void onNativeAdLoadFail(AdError adError) {
                Log.e("NativeFails",adError.getDesc());

                if (callback != null) {
                    // The error text is not passed on; callers get an empty string.
                    callback.onLoadFailed("");
                }
            }
        });



        nativeLoader.makeAdRequest();



    }


}
