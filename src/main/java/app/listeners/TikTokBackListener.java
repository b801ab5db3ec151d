/*
 * Click handler that forwards a click to TikTokActivity's onBackPressed, so the control behaves
 * like the back key.
 */
package app.listeners;

import android.view.View;

import com.daldelin.quickdownloader2020.activity.TikTokActivity;

public final class TikTokBackListener implements View.OnClickListener {
    public final TikTokActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }

    public TikTokBackListener(TikTokActivity parent) {
        this.activity = parent;
    }
}
