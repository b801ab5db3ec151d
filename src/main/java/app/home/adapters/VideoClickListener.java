package app.home.adapters;

import android.view.View;

import app.player.listeners.OpenShortVideoAction;
import app.startup.AdLauncher;

import com.fenlezo.alltvchannel.livecrickettv.TopTVActivity.TopTvActivityShortVideoList;

/**
 * Keeps the adapter rather than its listener, so a tap uses the adapter's listener as it is at
 * click time, not at bind time.
 * Made by ShortVideoAdapter (owner) or by LocalVideoGridAdapter (adapter); the other field stays null.
 */
public class VideoClickListener implements View.OnClickListener {

    public final ShortVideoAdapter owner;

    public final LocalVideoGridAdapter adapter;

    public final int position;

    public VideoClickListener(ShortVideoAdapter adapter, int position) {
        this.owner = adapter;
        this.adapter = null;
        this.position = position;
    }

    public VideoClickListener(LocalVideoGridAdapter adapter, int position) {

        this.owner = null;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (owner == null) {
            // Shows an ad first; LocalVideoGridPlayerLauncher starts playback once the ad closes.
            AdLauncher.getInstance().show(adapter.activity, new LocalVideoGridPlayerLauncher(this));
            return;
        }
        // Shows an ad first, then opens the selected short video
        AdLauncher.getInstance().show(owner.activity,
                new OpenShortVideoAction((TopTvActivityShortVideoList.ShortVideoSelectionListener) owner.listener, position));

    }

}
