/*
 * Click listener that passes the package name com.whatsapp to AppUtils.launchApp, using the
 * activity's stored activity reference as the context.
 */
package app.listeners;

import android.view.View;

import com.daldelin.quickdownloader2020.activity.WhatsappActivity;

import app.download.AppUtils;

public final class WhatsappOpenClickListener implements View.OnClickListener {
    public final WhatsappActivity activity;

    public WhatsappOpenClickListener(WhatsappActivity whatsappActivity) {
        this.activity = whatsappActivity;
    }

    @Override
    public final void onClick(View view) {
        AppUtils.launchApp(this.activity.activity, "com.whatsapp");
    }
}
