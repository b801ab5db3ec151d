/*
 * Click handler for a MediaAdapter row: inside the ad helper's dismissal callback it opens the
 * full-screen viewer with the adapter's whole item list and the row's position.
 */
package app.downloader.browse;

import android.content.Intent;
import android.view.View;

import com.daldelin.quickdownloader2020.activity.FullViewActivity;

import app.ads.AdDisplayHelper;

public class ImageClickListener implements View.OnClickListener {

    /**
     * Read at dismissal time, so the viewer gets the adapter's current list and activity.
     */
    public final MediaAdapter adapter;
    public final int position;

    public ImageClickListener(MediaAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        AdDisplayHelper.getInstance().showAd(this.adapter.activity, new AdDisplayHelper.AdCallback() {
            @Override
            public void onDismissed() {

                Intent intent = new Intent(adapter.activity, FullViewActivity.class);
                intent.putExtra("ImageDataFile",adapter.mediaItems);
                // 0 sets these items apart from FilesFragment's, which send 1.
                intent.putExtra("isStatus", 0);
                intent.putExtra("Position", position);
                adapter.activity.startActivity(intent);

            }
        });

    }
}
