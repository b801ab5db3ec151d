/*
 * On a tap, opens the Josh app through AppUtils.launchApp, passing the activity field of the
 * JoshActivity given to the constructor.
 */
package app.listeners;

import android.view.View;

import com.daldelin.quickdownloader2020.activity.JoshActivity;

import app.download.AppUtils;

public final class JoshOpenAppListener implements View.OnClickListener {
    /**
     * Host screen. Its activity field is read on every click, not at construction.
     */
    public final JoshActivity activity;

    public JoshOpenAppListener(JoshActivity joshActivity) {
        this.activity = joshActivity;
    }

    @Override
    public final void onClick(View view) {
        JoshActivity joshActivity = this.activity;
        // Opens the app with package com.eterno.shortvideos through AppUtils.launchApp, using the
        // host activity.
        AppUtils.launchApp(joshActivity.activity, "com.eterno.shortvideos");
    }
}
