/*
 * Click handler that asks AppUtils.launchApp to open the Twitter app by its package name, using
 * the Twitter screen's context.
 */
package app.listeners;

import android.view.View;

import app.download.AppUtils;

import com.daldelin.quickdownloader2020.activity.TwitterActivity;

public final class TwitterOpenAppListener implements View.OnClickListener {
    public final TwitterActivity activity;

    @Override
    public final void onClick(View view) {
        AppUtils.launchApp(activity.context, "com.twitter.android");
    }

    public TwitterOpenAppListener(TwitterActivity parent) {
        this.activity = parent;
    }
}
