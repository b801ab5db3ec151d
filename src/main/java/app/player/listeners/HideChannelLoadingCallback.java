/*
 * Load-completion callback for the channel list screen. It hides the screen's progress layout and
 * tells its adapter the data changed, so newly loaded channels show up.
 */
package app.player.listeners;

import android.view.View;

import com.fenlezo.alltvchannel.livecrickettv.TopTVActivity.TopTvActivitychannellist;
import com.fenlezo.alltvchannel.livecrickettv.TopTVUtils.Constant;

public class HideChannelLoadingCallback implements Constant.LoadCallback {
    public final TopTvActivitychannellist channelListActivity;

    public HideChannelLoadingCallback(TopTvActivitychannellist channelListActivity) {
        this.channelListActivity = channelListActivity;
    }

    @Override
    public void onComplete() {
        // Runs on load completion: hides the progress layout first, then refreshes the grid.
        channelListActivity.progressLayout.setVisibility(View.GONE);
        // notifyDataSetChanged rebinds every item because the callback carries no detail about
        // which entries changed.
        channelListActivity.adapter.notifyDataSetChanged();
    }
}
