/*
 * Click handler that forwards a click to the full-view activity's onBackPressed, so the control
 * behaves like the back key.
 */
package app.listeners;

import android.view.View;

import com.daldelin.quickdownloader2020.activity.FullViewActivity;

public final class FullViewBackListener implements View.OnClickListener {
    public final FullViewActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }

    public FullViewBackListener(FullViewActivity parent) {
        this.activity = parent;
    }
}
