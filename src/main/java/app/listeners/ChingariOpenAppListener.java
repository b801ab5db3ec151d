/*
 * On a tap, opens the Chingari app through AppUtils.launchApp, passing the activity field of the
 * ChingariActivity given to the constructor.
 */
package app.listeners;

import android.view.View;

import com.daldelin.quickdownloader2020.activity.ChingariActivity;

import app.download.AppUtils;

public final class ChingariOpenAppListener implements View.OnClickListener {
    /**
     * Host screen. Its activity field is read on each click and used as the context for the
     * launch.
     */
    public final ChingariActivity activity;

    public ChingariOpenAppListener(ChingariActivity chingariActivity) {
        this.activity = chingariActivity;
    }

    @Override
    public final void onClick(View view) {
        ChingariActivity chingariActivity = this.activity;
        // Opens the app with package io.chingari.app through AppUtils.launchApp, using the host
        // activity.
        AppUtils.launchApp(chingariActivity.activity, "io.chingari.app");
    }
}
