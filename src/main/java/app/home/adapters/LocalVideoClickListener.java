package app.home.adapters;

import android.view.View;

import app.startup.AdLauncher;

/**
 * Video Item Click Listener
 */
public class LocalVideoClickListener implements View.OnClickListener {

    public final int position;
    public final VideoAdapter adapter;

    /**
     * @param adapter A scope for Video Player Adapter.
     * @param position Position on which click occurred.
     */
    public LocalVideoClickListener(VideoAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // This only starts the ad flow. LocalVideoPlayerLauncher opens the player after the ad
        // closes.
        AdLauncher.getInstance().show(adapter.activity, new LocalVideoPlayerLauncher(this));
    }
}
