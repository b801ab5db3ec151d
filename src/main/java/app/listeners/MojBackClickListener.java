/*
 * Click listener that forwards a view click to MojActivity.onBackPressed, so the screen's back
 * button acts like the system back key.
 */
package app.listeners;

import android.view.View;

import com.daldelin.quickdownloader2020.activity.MojActivity;

public final class MojBackClickListener implements View.OnClickListener {
    public final MojActivity activity;

    public MojBackClickListener(MojActivity mojActivity) {
        this.activity = mojActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
