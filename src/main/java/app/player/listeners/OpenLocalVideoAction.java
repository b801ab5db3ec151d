/*
 * Ad-closed callback that opens the local video player for one URL once the ad is gone. The URL
 * goes in the "url" extra, and the selection listener's screen supplies the activity that both
 * builds and starts the intent, so nothing opens until onClosed is called.
 */
package app.player.listeners;

import android.content.Intent;

import app.startup.AdLauncher;

import com.fenlezo.alltvchannel.livecrickettv.TopTVActivity.TopTvActivityLocalVideoPlayer;
import com.fenlezo.alltvchannel.livecrickettv.TopTVActivity.TopTvActivitychannellist.ChannelSelectionListener;

public class OpenLocalVideoAction implements AdLauncher.AdClosedListener {
    public final ChannelSelectionListener adapter;
    public final String url;

    public OpenLocalVideoAction(ChannelSelectionListener adapter, String url) {
        this.adapter = adapter;
        this.url = url;
    }

    @Override
    public void onClosed() {
        Intent intent = new Intent(adapter.screen.activity, TopTvActivityLocalVideoPlayer.class);
        intent.putExtra("url", url);
        adapter.screen.activity.startActivity(intent);
    }
}
