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
        // Points the player at the shared Constant.videoList, then calls the adapter's a_4.b().
        player.videoList = Constant.videoList;
        player.adapter.a_4.b();
    }
}
