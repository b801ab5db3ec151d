package app.listeners;

import android.view.View;

import com.daldelin.quickdownloader2020.activity.FacebookActivity;

public final class FacebookPasteClickListener implements View.OnClickListener {
    public final FacebookActivity activity;

    public FacebookPasteClickListener(FacebookActivity facebookActivity) {
        this.activity = facebookActivity;
    }

    @Override
    public final void onClick(View view) {
        // All click handling lives in FacebookActivity.pasteClipboard. This listener only forwards
        // to it.
        this.activity.pasteClipboard();
    }
}
