/*
 * Hides the player's progress bar once the MediaPlayer has finished preparing; any exception from
 * doing so is caught and printed.
 */
package app.player.listeners;

import android.media.MediaPlayer;
import android.view.View;

import com.fenlezo.alltvchannel.livecrickettv.TopTVActivity.TopTvActivityVideoPlayer;

public class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {
    
    public final TopTvActivityVideoPlayer player;
    
    public PlayerPreparedListener(TopTvActivityVideoPlayer player) {
        this.player = player;
    }
    
    @Override
    public void onPrepared(MediaPlayer mp) {
        try {
            player.progressBar.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
