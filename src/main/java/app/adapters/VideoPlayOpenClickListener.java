/*
 * Click handler for a gallery play icon. It keeps the bound file and asks
 * GalleryFileAdapter.openVideo to start VideoPlayActivity for it.
 */
package app.adapters;

import android.view.View;

import java.io.File;

public final class VideoPlayOpenClickListener implements View.OnClickListener{
    public final GalleryFileAdapter adapter;
    public final File file;

    public VideoPlayOpenClickListener(GalleryFileAdapter adapter, File file) {
        this.adapter = adapter;
        this.file = file;
    }
    @Override
    public final void onClick(View view) {
        adapter.openVideo(file);
    }
}
