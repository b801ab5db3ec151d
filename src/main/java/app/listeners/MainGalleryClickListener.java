/*
 * On click, asks AdDisplayHelper to show an ad and starts GalleryActivity only from the
 * onDismissed callback. The gallery therefore opens after the ad flow ends, and not at all if
 * onDismissed is never called.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.daldelin.quickdownloader2020.activity.GalleryActivity;
import com.daldelin.quickdownloader2020.activity.MainActivity;

import app.ads.AdDisplayHelper;

public class MainGalleryClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public MainGalleryClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AdDisplayHelper.getInstance().showAd(activity, new AdDisplayHelper.AdCallback() {
            @Override
            public void onDismissed() {
                activity.startActivity(new Intent(activity, GalleryActivity.class));
            }
        });
    }
}
