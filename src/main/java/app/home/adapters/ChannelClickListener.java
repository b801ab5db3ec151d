package app.home.adapters;

import android.view.View;

/**
 * Reads the channel at its position at tap time, so it opens whichever channel the adapter holds
 * there at that moment.
 */
public class ChannelClickListener implements View.OnClickListener {

    public final ChannelListAdapter adapter;

    public final int position;

    public ChannelClickListener(ChannelListAdapter adapter, int position) {

        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        ((ChannelListAdapter.ChannelListListener)adapter.listener).openLocalVideo(adapter.channels.get(position).videourl);
    }
}
