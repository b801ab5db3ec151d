/*
 * Renders only the ad's title: createView inflates the layout, and renderAdView fills its title
 * view and adds that view to clickViews, the list later handed on for click handling.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.anythink.nativead.api.ATNativeAdRenderer;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;
import com.fenlezo.alltvchannel.livecrickettv.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Renders a TopOn native ad into R.layout.topon_native_ad and collects the views that take its
 * clicks, which NativeAdLoader passes to NativeAd.prepare.
 */
public class NativeAdBinder implements ATNativeAdRenderer<CustomNativeAd> {

    public final Activity activity;
    /**
     * Grows by one title view on each renderAdView call, and nothing in this class clears it, so
     * repeated renders keep earlier views.
     */
    public List<View> clickViews = new ArrayList<>();

    public NativeAdBinder(Activity activity) {
        this.activity = activity;
    }

    @Override
    public View createView(Context context, int networkFirmId) {
        // Inflated with no parent, so the view comes back unattached for the caller to place.
        return LayoutInflater.from(context).inflate(R.layout.topon_native_ad, null);
    }

    @Override
    public void renderAdView(View view, CustomNativeAd ad) {
        TextView title = view.findViewById(R.id.topon_native_title);
        title.setText(ad.getTitle());
        clickViews.add(title);
    }
}
