/*
 * Click handler that makes a tap act like the back key by calling onBackPressed on the
 * WhatsappActivity it holds.
 */
package app.listeners;

import android.view.View;

import com.daldelin.quickdownloader2020.activity.WhatsappActivity;

public final class WhatsappBackClickListener implements View.OnClickListener {
    public final WhatsappActivity activity;

    public WhatsappBackClickListener(WhatsappActivity whatsappActivity) {
        this.activity = whatsappActivity;
    }
    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
