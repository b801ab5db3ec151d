package app.player.listeners;

import android.content.Intent;

import app.startup.AdLauncher;

import com.fenlezo.alltvchannel.livecrickettv.TopTVActivity.TopTvActivityVideoDetails;
import com.fenlezo.alltvchannel.livecrickettv.TopTVActivity.TopTvActivityWebseriesVideoList.WebseriesSelectionListener;

/**
 * Runs after the ad closes and opens the details screen for the video at position.
 */
public class OpenVideoDetailsAction implements AdLauncher.AdClosedListener {
    public final WebseriesSelectionListener adapter;
    public final int position;

    public OpenVideoDetailsAction(WebseriesSelectionListener adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClosed() {
        // position is read only now, so videoList must still hold that index when the ad closes.
        // Both "imghori" and "img" carry the landscape image.
        adapter.outer.startActivity(new Intent(adapter.outer, TopTvActivityVideoDetails.class)
                .putExtra("title", adapter.outer.videoList.get(position).getName())
                .putExtra("description", adapter.outer.videoList.get(position).getDescription())
                .putExtra("videoid", adapter.outer.videoList.get(position).getVideo())
                .putExtra("imghori", adapter.outer.videoList.get(position).getlandscape_image())
                .putExtra("img", adapter.outer.videoList.get(position).getlandscape_image()));
    }
}
