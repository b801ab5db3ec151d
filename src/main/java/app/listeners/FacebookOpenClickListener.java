/*
 * Click listener that passes the package name com.facebook.katana to AppUtils.launchApp, using the
 * activity's stored activity reference as the context.
 */
package app.listeners;

import android.view.View;

import com.daldelin.quickdownloader2020.activity.FacebookActivity;

import app.download.AppUtils;

public final class FacebookOpenClickListener implements View.OnClickListener {
    public final FacebookActivity activity;

    public FacebookOpenClickListener(FacebookActivity facebookActivity) {
        this.activity = facebookActivity;
    }

    @Override
    public final void onClick(View view) {
        AppUtils.launchApp(this.activity.activity, "com.facebook.katana");
    }
}
