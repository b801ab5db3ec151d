/*
 * Click handler that forwards a click to TwitterActivity's onBackPressed, so the control behaves
 * like the back key.
 */
package app.listeners;

import android.view.View;

import com.daldelin.quickdownloader2020.activity.TwitterActivity;

public final class TwitterBackListener implements View.OnClickListener {
    public final TwitterActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }

    public TwitterBackListener(TwitterActivity parent) {
        this.activity = parent;
    }
}
