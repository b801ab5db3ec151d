package app.home.adapters;

import android.view.View;

/**
 * Reads holder.channel at tap time, not at construction, so it opens whichever channel the adapter
 * holds at that moment.
 */
public class ChannelClickListener implements View.OnClickListener {

    public final ChannelListAdapter holder;

    public ChannelClickListener(ChannelListAdapter holder) {

        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        ((ChannelListAdapter.ChannelListListener)holder.listener).openLoclaVideo(holder.channel.videourl);
    }
}
