/*
 * Callback for when the media scanner finishes; its onScanCompleted body is empty, so a finished
 * scan leads to no further action here.
 */
package app.player.listeners;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.fenlezo.alltvchannel.livecrickettv.TopTVActivity.TopTvActivityVideoPlayer;

public class MediaScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    public MediaScanCompletedListener(TopTvActivityVideoPlayer.DownloadVideoTask downloadVideoTask) {
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
    }
}
