package app.startup;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.LinearLayout;

import com.daldelin.quickdownloader2020.AdManager.GoogleAds;
import com.fenlezo.alltvchannel.livecrickettv.R;

/**
 * Shared helper for the list and slider ad slots: fills ad containers through GoogleAds.show and
 * opens the promo page for taps on the qureka banners and slider items of types "2" and "3".
 */
public class AppActionHelper {

    public static AppActionHelper instance;
    /**
     * Alternates the promo banner image between qureka and qureka1 across binds.
     */
    public boolean qurekaToggle;

    public static AppActionHelper getInstance() {
        if (instance == null) {
            instance = new AppActionHelper();
        }
        return instance;
    }

    public void showBanner(Activity activity, LinearLayout layout) {
        GoogleAds.getInstance().show(activity, layout);
    }

    public void showAd(Activity activity, LinearLayout layout) {
        GoogleAds.getInstance().show(activity, layout);
    }

    public void showNativeAd(Activity activity, LinearLayout layout) {
        GoogleAds.getInstance().show(activity, layout);
    }

    public void launch(Activity activity) {
        openPromo(activity);
    }

    public void launchAction(Activity activity) {
        openPromo(activity);
    }

    public void handleTypeTwo(Activity activity) {
        openPromo(activity);
    }

    public void handleTypeThree(Activity activity) {
        openPromo(activity);
    }

    /**
     * Opens the promo page in any app that can view it; if none can, nothing opens.
     */
    private void openPromo(Activity activity) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.promo_url))));
        } catch (Exception ignored) {
        }
    }
}
