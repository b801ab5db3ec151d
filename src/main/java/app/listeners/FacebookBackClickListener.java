/*
 * Click listener that calls FacebookActivity.onBackPressed directly, so the screen's back button
 * behaves like the system back key.
 */
package app.listeners;

import android.view.View;

import com.daldelin.quickdownloader2020.activity.FacebookActivity;

public final class FacebookBackClickListener implements View.OnClickListener {
    public final FacebookActivity activity;

    public FacebookBackClickListener(FacebookActivity facebookActivity) {
        this.activity = facebookActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
