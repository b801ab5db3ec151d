package app.player.listeners;

import android.view.View;

import com.fenlezo.alltvchannel.livecrickettv.TopTVActivity.TopTvActivityShortVideoList;
import com.fenlezo.alltvchannel.livecrickettv.TopTVUtils.Constant;

public class HideShortVideoLoadingCallback implements Constant.LoadCallback {
    public final TopTvActivityShortVideoList shortVideoList;

    public HideShortVideoLoadingCallback(TopTvActivityShortVideoList shortVideoList) {
        this.shortVideoList = shortVideoList;
    }

    @Override
    public void onComplete() {
        // Runs on load completion: hides the progress bar first, then calls the adapter's a_4.b().
        shortVideoList.progressBar.setVisibility(View.GONE);
        shortVideoList.adapter.a_4.b();
    }
}
