/*
 * Click handler that passes the current video's URL to downloadVideo with 1 as the second argument
 * and both strings empty, so no target app package is named.
 */
package app.player.listeners;

import android.view.View;

import com.fenlezo.alltvchannel.livecrickettv.TopTVActivity.TopTvActivityVideoPlayer;

public class PlayCurrentVideoListener implements View.OnClickListener {
    public final TopTvActivityVideoPlayer player;

    public PlayCurrentVideoListener(TopTvActivityVideoPlayer player) {
        this.player = player;
    }

    @Override
    public void onClick(View v) {
        player.downloadVideo(player.videoList.get(player.currentPosition).videourl, 1, "", "");
    }
}
