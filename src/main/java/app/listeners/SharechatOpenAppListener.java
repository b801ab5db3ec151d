/*
 * Click handler that asks AppUtils.launchApp to open a fixed package name, using
 * SharechatActivity's context, which is read when the click happens.
 */
package app.listeners;

import android.view.View;

import app.download.AppUtils;

import com.daldelin.quickdownloader2020.activity.SharechatActivity;

public final class SharechatOpenAppListener implements View.OnClickListener {
    public final SharechatActivity activity;

    @Override
    public final void onClick(View view) {
        SharechatActivity activity = this.activity;
        AppUtils.launchApp(activity.context, "in.mohalla.sharechat");
    }

    public SharechatOpenAppListener(SharechatActivity parent) {
        this.activity = parent;
    }
}
