/*
 * AdLauncher calls this back once the ad closes, and it then starts the local video player with
 * the tapped video's file path.
 */
package app.home.adapters;

import android.content.Intent;

import com.fenlezo.alltvchannel.livecrickettv.TopTVActivity.TopTvActivityLocalVideoPlayer;

import app.startup.AdLauncher;

/**
 * Launches the Local Video Player
 */
public class LocalVideoPlayerLauncher implements AdLauncher.AdClosedListener {

    public final LocalVideoClickListener listener;

    public LocalVideoPlayerLauncher(LocalVideoClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClosed() {
        Intent intent = new Intent(listener.adapter.activity, TopTvActivityLocalVideoPlayer.class);
        // The path is looked up when the callback runs, in the videos list as it stands at that
        // moment.
        intent.putExtra("url", listener.adapter.videos.get(listener.position).getPath());
        listener.adapter.activity.startActivity(intent);
    }
}
