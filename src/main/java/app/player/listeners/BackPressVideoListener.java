/*
 * Click handler that routes a tap on a view into the video player screen's back-press handling, so
 * a button acts like the Back key.
 */
package app.player.listeners;

import android.view.View;

import com.fenlezo.alltvchannel.livecrickettv.TopTVActivity.TopTvActivityVideoPlayer;

public class BackPressVideoListener implements View.OnClickListener {
    public final TopTvActivityVideoPlayer player;

    public BackPressVideoListener(TopTvActivityVideoPlayer player) {
        this.player = player;
    }

    @Override
    public void onClick(View v) {
        player.onBackPressed();
    }
}
