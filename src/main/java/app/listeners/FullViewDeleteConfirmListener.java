/*
 * Positive-button handler for the delete confirmation. It deletes the file of the media item at
 * the activity's current position, reading that position when the button is pressed. On success it
 * drops the item from the list and refreshes the pager.
 */
package app.listeners;

import android.content.DialogInterface;

import app.download.AppUtils;

import com.daldelin.quickdownloader2020.activity.FullViewActivity;

import java.io.File;

public final class FullViewDeleteConfirmListener implements DialogInterface.OnClickListener {
    public final FullViewActivity activity;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        FullViewActivity activity = this.activity;
        File file = new File(activity.mediaItems.get(activity.position).path);
        // If the delete fails, the list, the pager and the screen stay as they were, and no
        // message is shown.
        if (file.delete()) {
            int position = activity.position;
            activity.mediaItems.remove(position);
            activity.pagerAdapter.notifyDataSetChanged();
            AppUtils.showToast(activity.activity, "File Deleted.");
            // Deleting the last remaining item leaves nothing to page through, so the screen is
            // closed.
            if (activity.mediaItems.isEmpty()) activity.onBackPressed();
        }
    }

    public FullViewDeleteConfirmListener(FullViewActivity parent) {
        this.activity = parent;
    }
}
