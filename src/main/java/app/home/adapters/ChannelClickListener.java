package app.home.adapters;

import android.view.View;

/**
 * Reads the channel at its position at tap time, so it opens whichever channel the adapter holds
 * there at that moment.
 */
public class ChannelClickListener implements View.OnClickListener {

    public final ChannelListAdapter holder;

    public final int position;

    public ChannelClickListener(ChannelListAdapter holder, int position) {

        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        ((ChannelListAdapter.ChannelListListener)holder.listener).openLoclaVideo(holder.channels.get(position).videourl);
    }
}
