/*
 * MediaPlayer info callback that records the reporting player, turns on looping, fades the
 * thumbnail out over 200 ms and hides the progress bar.
 */
package app.player.listeners;

import android.media.MediaPlayer;
import android.view.View;

import com.fenlezo.alltvchannel.livecrickettv.TopTVActivity.TopTvActivityVideoPlayer;

public class PlayerInfoListener implements MediaPlayer.OnInfoListener {
    
    public final TopTvActivityVideoPlayer player;
    public final MediaPlayer[] playerHolder;
    
    public PlayerInfoListener(TopTvActivityVideoPlayer player, MediaPlayer[] playerHolder) {
        this.player = player;
        this.playerHolder = playerHolder;
    }
    
    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        // playerHolder is a one-element array shared with the caller, so the caller can read this
        // MediaPlayer from slot 0.
        playerHolder[0] = mp;
        mp.setLooping(true);
        
        player.thumbView.animate().alpha(0f).setDuration(200).start();
        
        try {
            player.progressBar.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returning false reports the info event as not handled.
        return false;
    }
}
