/*
 * Ad dismissal callback that opens the video player for one MediaAdapter item, passing its path
 * and name as extras.
 */
package app.downloader.browse;

import android.content.Intent;

import com.daldelin.quickdownloader2020.activity.VideoPlayActivity;

import app.ads.AdDisplayHelper;

public class VideoPlayAction implements AdDisplayHelper.AdCallback {

    public final MediaAdapter adapter;
    public final int position;

    public VideoPlayAction(MediaAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onDismissed() {
        Intent intent = new Intent(adapter.activity, VideoPlayActivity.class);
        // The item is looked up when the ad is dismissed, so position must still be within
        // mediaItems then.
        intent.putExtra("path", adapter.mediaItems.get(position).path);
        intent.putExtra("name", adapter.mediaItems.get(position).name);
        adapter.activity.startActivity(intent);

    }
}
