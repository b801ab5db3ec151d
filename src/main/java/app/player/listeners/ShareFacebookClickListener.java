/*
 * Click handler that shares the current video to Facebook: if the app is installed, the video URL
 * goes to downloadVideo with 1 plus the app's package and display name; otherwise a short toast
 * asks the user to install it.
 */
package app.player.listeners;

import android.view.View;
import android.widget.Toast;

import com.fenlezo.alltvchannel.livecrickettv.TopTVActivity.TopTvActivityVideoPlayer;

public class ShareFacebookClickListener implements View.OnClickListener {
    public final TopTvActivityVideoPlayer player;

    public ShareFacebookClickListener(TopTvActivityVideoPlayer player) {
        this.player = player;
    }

    @Override
    public void onClick(View v) {
        // The package name checked here is the same string later passed to downloadVideo.
        if (TopTvActivityVideoPlayer.isAppInstalled(player, "com.facebook.katana", player.activity)) {
            player.downloadVideo(player.videoList.get(player.currentPosition).videourl, 1, "com.facebook.katana", "Facebook");
        } else {
            Toast.makeText(player.getApplicationContext(), "Please Install Facebook", Toast.LENGTH_SHORT).show();
        }
    }
}
