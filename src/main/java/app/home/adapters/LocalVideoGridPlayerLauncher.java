/*
 * Runs once an ad closes and starts TopTvActivityLocalVideoPlayer. As "url" it passes the path of
 * the video at the click listener's position in its adapter's videos list, read at that moment.
 */
package app.home.adapters;

import android.content.Intent;

import app.startup.AdLauncher;
import com.fenlezo.alltvchannel.livecrickettv.TopTVActivity.TopTvActivityLocalVideoPlayer;

public class LocalVideoGridPlayerLauncher implements AdLauncher.AdClosedListener {
    public final VideoClickListener clickListener;

    public LocalVideoGridPlayerLauncher(VideoClickListener clickListener) {

        this.clickListener = clickListener;
    }

    @Override
    public void onClosed() {
        Intent intent = new Intent(clickListener.adapter.activity, TopTvActivityLocalVideoPlayer.class);
        intent.putExtra("url", clickListener.adapter.videos.get(clickListener.position).getPath());
        clickListener.adapter.activity.startActivity(intent);
    }
}
