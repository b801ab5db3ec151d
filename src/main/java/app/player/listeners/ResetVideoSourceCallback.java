package app.player.listeners;

import com.fenlezo.alltvchannel.livecrickettv.TopTVActivity.TopTvActivityVideoPlayer;
import com.fenlezo.alltvchannel.livecrickettv.TopTVUtils.Constant;

public class ResetVideoSourceCallback implements Constant.LoadCallback {
    public final TopTvActivityVideoPlayer player;

    public ResetVideoSourceCallback(TopTvActivityVideoPlayer player) {
        this.player = player;
    }

    @Override
    public void onComplete() {
        // Points the player at the shared short-video list (the one "position" indexes), then
        // refreshes the pager.
        player.videoList = Constant.cachedVideos;
        player.pagerAdapter.notifyDataSetChanged();
    }
}
