/*
 * Ad-closed callback that opens the video player once the ad is dismissed. It passes only the
 * chosen list index, not the item itself.
 */
package app.player.listeners;

import android.content.Intent;

import app.startup.AdLauncher;

import com.fenlezo.alltvchannel.livecrickettv.TopTVActivity.TopTvActivityShortVideoList.ShortVideoSelectionListener;
import com.fenlezo.alltvchannel.livecrickettv.TopTVActivity.TopTvActivityVideoPlayer;

public class OpenShortVideoAction implements AdLauncher.AdClosedListener {
    public final ShortVideoSelectionListener adapter;
    public final int position;

    public OpenShortVideoAction(ShortVideoSelectionListener adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClosed() {
        Intent intent = new Intent(adapter.screen, TopTvActivityVideoPlayer.class);
        // The index travels as the int extra "position"; the receiving player has to read that key
        // to know which video was picked.
        intent.putExtra("position", position);
        adapter.screen.startActivity(intent);
    }
}
