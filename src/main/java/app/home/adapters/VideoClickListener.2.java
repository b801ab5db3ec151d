package app.home.adapters;

import android.view.View;

import app.startup.AdLauncher;

/**
 * Shows an ad first; VideoPlayAction starts playback once the ad closes.
 */
public class VideoClickListener implements View.OnClickListener {

    public final VideoAdapter2 adapter;
    public final int position;

    public VideoClickListener(VideoAdapter2 adapter, int position) {

        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        AdLauncher.getInstance().show(adapter.activity, new VideoPlayAction(this));
    }
}
