/*
 * Click handler that passes the current video's URL to the player's downloadVideo with 0 as the
 * second argument and both string arguments empty, while the share listeners pass 1.
 */
package app.player.listeners;

import android.view.View;

import com.fenlezo.alltvchannel.livecrickettv.TopTVActivity.TopTvActivityVideoPlayer;

public class PlayCurrentVideoInternalListener implements View.OnClickListener {
    public final TopTvActivityVideoPlayer player;

    public PlayCurrentVideoInternalListener(TopTvActivityVideoPlayer player) {
        this.player = player;
    }

    @Override
    public void onClick(View v) {
        player.downloadVideo(player.videoList.get(player.currentPosition).videourl, 0, "", "");
    }
}
