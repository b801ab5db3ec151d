/*
 * Click handler that asks AppUtils.launchApp to open a fixed package name, using the context of
 * MxTakatakActivity.
 */
package app.listeners;

import android.view.View;

import app.download.AppUtils;

import com.daldelin.quickdownloader2020.activity.MxTakatakActivity;

public final class MxTakatakOpenAppListener implements View.OnClickListener {
    public final MxTakatakActivity activity;

    @Override
    public final void onClick(View view) {
        AppUtils.launchApp(this.activity.context, "com.next.innovation.takatak");
    }

    public MxTakatakOpenAppListener(MxTakatakActivity parent) {
        this.activity = parent;
    }
}
