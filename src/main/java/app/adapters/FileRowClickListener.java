/*
 * Click handler for one file row. It keeps the position and file captured when the row was bound
 * and forwards them unchanged to the owning adapter's FileClickListener.
 */
package app.adapters;

import android.view.View;

import java.io.File;

public final class FileRowClickListener implements View.OnClickListener {
    public final FileListAdapter owner;
    public final int position;
    public final File file;

    public FileRowClickListener(FileListAdapter adapter, int position, File file) {
        this.owner = adapter;
        this.position = position;
        this.file = file;
    }

    @Override
    public final void onClick(View view) {
        owner.callback.onItemAction(position, file);
    }
}
