/*
 * Click handler that forwards a click to GalleryActivity's onBackPressed, so the control behaves
 * like the back key.
 */
package app.listeners;

import android.view.View;

import com.daldelin.quickdownloader2020.activity.GalleryActivity;

public final class GalleryBackListener implements View.OnClickListener {
    public final GalleryActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }

    public GalleryBackListener(GalleryActivity parent) {
        this.activity = parent;
    }
}
