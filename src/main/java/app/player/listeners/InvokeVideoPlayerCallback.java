/*
 * Ad-closed callback that sets up the video player's views only after the ad is dismissed. It
 * reaches the player through the PlaybackViewController it holds.
 */
package app.player.listeners;

import com.fenlezo.alltvchannel.livecrickettv.TopTVActivity.TopTvActivityVideoPlayer;

import app.startup.AdLauncher;

public class InvokeVideoPlayerCallback implements AdLauncher.AdClosedListener {
    public final PlaybackViewController holder;

    public InvokeVideoPlayerCallback(PlaybackViewController holder) {
        this.holder = holder;
    }

    @Override
    public void onClosed() {
        TopTvActivityVideoPlayer player = holder.player;
        player.initPlayerViews();
    }
}
