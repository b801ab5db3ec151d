/*
 * Click handler that toggles playback in the player's video view and fades an indicator: pausing
 * fades it to full opacity, and resuming fades it out.
 */
package app.player.listeners;

import android.view.View;
import android.widget.ImageView;

import com.fenlezo.alltvchannel.livecrickettv.TopTVActivity.TopTvActivityVideoPlayer;

public class PlayPauseClickListener implements View.OnClickListener {
    public final TopTvActivityVideoPlayer player;
    public final ImageView indicator;

    public PlayPauseClickListener(TopTvActivityVideoPlayer player, ImageView indicator) {
        this.player = player;
        this.indicator = indicator;
    }

    @Override
    public void onClick(View v) {
        // The branch follows the view's live isPlaying state, so taps alternate correctly even if
        // playback was changed somewhere else.
        if (player.videoView.isPlaying()) {
            indicator.animate().alpha(1.0f).start();
            player.videoView.pause();
        } else {
            indicator.animate().alpha(0.0f).start();
            player.videoView.start();
        }
    }
}
