package app.listeners;

import android.view.View;

import com.daldelin.quickdownloader2020.activity.InstagramActivity;

/**
 * Forwards every click to the activity's pasteClipboard; the clicked view is not used.
 */
public final class InstagramPasteListener implements View.OnClickListener{
    public final InstagramActivity activity;

    public InstagramPasteListener(InstagramActivity instagramActivity) {
        this.activity = instagramActivity;
    }
    @Override
    public final void onClick(View view) {
        this.activity.pasteClipboard();
    }
}
