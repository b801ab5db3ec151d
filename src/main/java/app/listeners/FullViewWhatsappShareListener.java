/*
 * On a tap, takes the media item at the activity's current position, builds a share intent for its
 * path with StorageDirs.shareIntent, and limits that intent to the WhatsApp package.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;

import com.daldelin.quickdownloader2020.activity.FullViewActivity;

import app.StorageDirs;
import app.download.AppUtils;
import app.model.MediaItem;

/**
 * Shares the media item on screen straight to WhatsApp.
 */
public final class FullViewWhatsappShareListener implements View.OnClickListener {
    public final FullViewActivity activity;

    @Override
    public final void onClick(View view) {
        FullViewActivity activity = this.activity;
        MediaItem item = activity.mediaItems.get(activity.position);
        // A name containing ".mp4" anywhere counts as video. For example, "clip.mp4" gives true
        // and "photo.jpg" gives false.
        Intent intent = StorageDirs.shareIntent(activity.activity, item.name.contains(".mp4"), item.path);
        // With the package set, only WhatsApp can take the intent. If it is not installed,
        // startActivity throws ActivityNotFoundException, and the catch below shows a toast.
        intent.setPackage("com.whatsapp");
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            AppUtils.showToast(activity.activity, "App Not Available.");
        }
    }

    public FullViewWhatsappShareListener(FullViewActivity parent) {
        this.activity = parent;
    }
}
