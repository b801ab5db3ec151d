/*
 * Opens the current media item through StorageDirs.openMedia. It passes true as the video flag
 * when the item's name contains ".mp4", and false otherwise.
 */
package app.listeners;

import android.view.View;

import app.StorageDirs;

import com.daldelin.quickdownloader2020.activity.FullViewActivity;

public final class FullViewPlayListener implements View.OnClickListener {
    public final FullViewActivity activity;

    @Override
    public final void onClick(View view) {
        FullViewActivity activity = this.activity;
        // This is a substring test, so a name such as a.mp4.jpg also takes the video branch.
        if (activity.mediaItems.get(activity.position).name.contains(".mp4")) {
            StorageDirs.openMedia(activity.activity, true, activity.mediaItems.get(activity.position).path);
        } else {
            StorageDirs.openMedia(activity.activity, false, activity.mediaItems.get(activity.position).path);
        }
    }

    public FullViewPlayListener(FullViewActivity parent) {
        this.activity = parent;
    }
}
