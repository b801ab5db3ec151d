/*
 * MediaScannerConnection client whose connect and scan-complete callbacks take no action. The
 * FullViewActivity passed to the constructor is not stored.
 */
package app.listeners;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.daldelin.quickdownloader2020.activity.FullViewActivity;

public class MediaScanListener implements MediaScannerConnection.MediaScannerConnectionClient {

    public MediaScanListener(FullViewActivity activity) {

    }

    @Override
    public void onMediaScannerConnected() {
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
    }
}
