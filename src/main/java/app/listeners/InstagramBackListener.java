/*
 * Click handler that forwards a click to InstagramActivity's onBackPressed, so the control behaves
 * like the back key.
 */
package app.listeners;

import android.view.View;

import com.daldelin.quickdownloader2020.activity.InstagramActivity;

public final class InstagramBackListener implements View.OnClickListener {
    public final InstagramActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }

    public InstagramBackListener(InstagramActivity parent) {
        this.activity = parent;
    }
}
