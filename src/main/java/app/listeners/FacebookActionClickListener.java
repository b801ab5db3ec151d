package app.listeners;

import android.view.View;

import com.daldelin.quickdownloader2020.activity.FacebookActivity;

public final class FacebookActionClickListener implements View.OnClickListener {
    public final FacebookActivity activity;

    public FacebookActionClickListener(FacebookActivity facebookActivity) {
        this.activity = facebookActivity;
    }

    @Override
    public final void onClick(View view) {
        // All click handling lives in FacebookActivity.performAction. This listener only forwards
        // to it.
        this.activity.performAction();
    }
}
