/*
 * Shared no-op callback that startDownload hands to the media scanner; the scan result is ignored.
 */
package app.download;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public static final MediaScanListener instance = new MediaScanListener();

    @Override
    public final void onScanCompleted(String path, Uri uri) {
    }
}
