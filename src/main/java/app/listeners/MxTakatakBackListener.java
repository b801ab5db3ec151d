/*
 * Click handler that forwards a click to MxTakatakActivity's onBackPressed, so the control behaves
 * like the back key.
 */
package app.listeners;

import android.view.View;

import com.daldelin.quickdownloader2020.activity.MxTakatakActivity;

public final class MxTakatakBackListener implements View.OnClickListener {
    public final MxTakatakActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }

    public MxTakatakBackListener(MxTakatakActivity parent) {
        this.activity = parent;
    }
}
