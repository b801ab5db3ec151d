/*
 * Click handler bound to one adapter position; a click hands the adapter's activity and a
 * VideoPlayAction for that position to the shared AdDisplayHelper.
 */
package app.downloader.browse;

import android.view.View;

import app.ads.AdDisplayHelper;

import java.util.Objects;

public final class PlayClickListener implements View.OnClickListener {
    public final MediaAdapter adapter;
    public final int position;

    @Override
    public final void onClick(View view) {
        MediaAdapter adapter = this.adapter;
        int p = this.position;
        // Throws NullPointerException here if built with a null adapter, before activity is read.
        Objects.requireNonNull(adapter);
        AdDisplayHelper.getInstance().showAd(adapter.activity, new VideoPlayAction(adapter,p));
    }

    public PlayClickListener(MediaAdapter mediaAdapter, int position) {
        this.adapter = mediaAdapter;
        this.position = position;
    }
}
