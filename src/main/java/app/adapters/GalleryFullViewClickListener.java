/*
 * Click handler for a gallery row. It keeps the position and file captured at bind time and hands
 * both to GalleryFileAdapter.openFullView, which opens the full-screen viewer.
 */
package app.adapters;

import android.view.View;

import java.io.File;

public final class GalleryFullViewClickListener implements View.OnClickListener{
    public final GalleryFileAdapter adapter;
    public final int position;
    public final File file;

    public GalleryFullViewClickListener(GalleryFileAdapter adapter, int position, File file) {
        this.adapter = adapter;
        this.position = position;
        this.file = file;
    }
    @Override
    public final void onClick(View view) {
        adapter.openFullView(position, file);
    }
}
