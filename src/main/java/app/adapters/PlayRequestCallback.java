/*
 * Ad callback that opens VideoPlayActivity for one file once the ad is dismissed. It passes the
 * file's absolute path and name as extras and starts the activity from the owning
 * FileListAdapter's activity.
 */
package app.adapters;

import android.content.Intent;

import com.daldelin.quickdownloader2020.activity.VideoPlayActivity;

import app.ads.AdDisplayHelper;

import java.io.File;

public class PlayRequestCallback implements AdDisplayHelper.AdCallback {
    public final FileListAdapter owner;
    public final File file;

    public PlayRequestCallback(FileListAdapter adapter, File file) {
        this.owner = adapter;
        this.file = file;
    }

    @Override
    public void onDismissed() {

        Intent intent = new Intent(this.owner.context, VideoPlayActivity.class);
        intent.putExtra("path", this.file.getAbsolutePath());
        intent.putExtra("name", this.file.getName());
        this.owner.context.startActivity(intent);
    }
}
