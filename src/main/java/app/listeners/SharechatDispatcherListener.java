package app.listeners;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.daldelin.quickdownloader2020.activity.SharechatActivity;

/**
 * Reaches v_2 through the ComponentActivity type, so that field is declared on the base class.
 */
public final class SharechatDispatcherListener implements View.OnClickListener {
    public final SharechatActivity activity;

    @Override
    public final void onClick(View view) {
        ComponentActivity activity = this.activity;
        activity.getOnBackPressedDispatcher().onBackPressed();
    }

    public SharechatDispatcherListener(SharechatActivity parent) {
        this.activity = parent;
    }
}
