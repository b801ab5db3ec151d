/*
 * Stops the video in one child of the player's RecyclerView, restores that child's thumbnail and
 * fades its play icon out. isAdShown chooses the child: true targets child 0 and also shows the
 * progress bar, while false targets child 1.
 */
package app.player.listeners;

import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import app.marker.Marker;
import com.fenlezo.alltvchannel.livecrickettv.R;
import com.fenlezo.alltvchannel.livecrickettv.TopTVActivity.TopTvActivityVideoPlayer;

public class PlaybackViewController implements Marker {
    
    public final TopTvActivityVideoPlayer player;
    
    public PlaybackViewController(TopTvActivityVideoPlayer player) {
        this.player = player;
    }
    
    public void setPlaybackState(boolean isAdShown, int playbackState) {
        int visibleChild = isAdShown ? 0 : 1;
        
        if (visibleChild == 0) {
            player.progressBar.setVisibility(View.VISIBLE);
        }
        
        // Stop the child's video and bring its thumbnail back
        try {
            // getChildAt indexes the attached child views, not adapter positions; if that child is
            // absent, the resulting exception is caught and printed.
            View viewItem = player.recyclerView.getChildAt(visibleChild);
            VideoView videoView = viewItem.findViewById(R.id.video_view);
            ImageView thumb = viewItem.findViewById(R.id.img_thumb);
            ImageView play = viewItem.findViewById(R.id.img_play);
            
            videoView.stopPlayback();
            thumb.animate().alpha(1f).start();
            play.animate().alpha(0f).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
