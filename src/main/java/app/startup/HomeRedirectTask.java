/*
 * Runnable that shows an interstitial through AdLauncher and, only after the close callback
 * arrives, starts HomeActivity and finishes the held activity; without a close, the activity
 * stays.
 */
package app.startup;

import android.app.Activity;
import android.content.Intent;

import com.fenlezo.alltvchannel.livecrickettv.TopTVActivity.HomeActivity;

public class HomeRedirectTask implements Runnable {

    public final Activity activity;

    public HomeRedirectTask(AppUtils appUtils, Activity activity) {
        this.activity = activity;
    }

    public void run() {
        AdLauncher.getInstance().show(activity, new AdLauncher.AdClosedListener() {
            @Override
            public void onClosed() {
                activity.startActivity(new Intent(activity, HomeActivity.class));
                activity.finish();
            }
        });
    }

}
