package app.listeners;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.daldelin.quickdownloader2020.activity.SharechatActivity;

/**
 * Back button on the Sharechat screen: goes back through the activity's back-pressed dispatcher.
 */
public final class SharechatBackListener implements View.OnClickListener {
    public final SharechatActivity activity;

    @Override
    public final void onClick(View view) {
        ComponentActivity activity = this.activity;
        activity.getOnBackPressedDispatcher().onBackPressed();
    }

    public SharechatBackListener(SharechatActivity parent) {
        this.activity = parent;
    }
}
