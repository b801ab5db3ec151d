/*
 * Click handler that asks AppUtils.launchApp to open the Instagram app by its package name, using
 * the Instagram screen's context.
 */
package app.listeners;

import android.view.View;

import app.download.AppUtils;

import com.daldelin.quickdownloader2020.activity.InstagramActivity;

public final class InstagramOpenAppListener implements View.OnClickListener {
    public final InstagramActivity activity;

    @Override
    public final void onClick(View view) {
        AppUtils.launchApp(activity.context, "com.instagram.android");
    }

    public InstagramOpenAppListener(InstagramActivity parent) {
        this.activity = parent;
    }
}
