/*
 * On a tap, opens the Moj app by its package name through AppUtils.launchApp, using the
 * MojActivity's activity field as the context.
 */
package app.listeners;

import android.view.View;

import com.daldelin.quickdownloader2020.activity.MojActivity;

import app.download.AppUtils;

public final class MojOpenAppListener implements View.OnClickListener {
    /**
     * Host screen, read each time the listener fires.
     */
    public final MojActivity activity;

    public MojOpenAppListener(MojActivity mojActivity) {
        this.activity = mojActivity;
    }

    @Override
    public final void onClick(View view) {
        // Opens the app with package in.mohalla.video through AppUtils.launchApp.
        AppUtils.launchApp(this.activity.activity, "in.mohalla.video");
    }
}
