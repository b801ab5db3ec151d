/*
 * Ad-closed callback that opens the video details screen for one entry of the webseries screen's
 * videoList, copying that entry's fields into intent extras.
 */
package app.player.listeners;

import android.content.Intent;

import app.startup.AdLauncher;

import com.fenlezo.alltvchannel.livecrickettv.TopTVActivity.TopTvActivityVideoDetails;
import com.fenlezo.alltvchannel.livecrickettv.TopTVActivity.TopTvActivityWebseriesVideoList.WebseriesSelectionListener;

public class OpenVideoDetailsAction implements AdLauncher.AdClosedListener {
    public final WebseriesSelectionListener adapter;
    public final int position;

    public OpenVideoDetailsAction(WebseriesSelectionListener adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClosed() {
        // The entry is looked up by position only when the ad closes, so position must still be
        // inside videoList then, or get throws IndexOutOfBoundsException. Both "imghori" and "img"
        // receive the landscape image, and "videoid" carries getVideo().
        adapter.screen.startActivity(new Intent(adapter.screen, TopTvActivityVideoDetails.class)
                .putExtra("title", adapter.screen.videoList.get(position).getName())
                .putExtra("description", adapter.screen.videoList.get(position).getDescription())
                .putExtra("videoid", adapter.screen.videoList.get(position).getVideo())
                .putExtra("imghori", adapter.screen.videoList.get(position).getlandscape_image())
                .putExtra("img", adapter.screen.videoList.get(position).getlandscape_image()));
    }
}
