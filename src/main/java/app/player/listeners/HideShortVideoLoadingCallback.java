/*
 * Load-completion callback for the short-video list screen. It hides the screen's progress bar and
 * tells its adapter the data changed, so loaded videos appear.
 */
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
        // Runs on load completion: hides the progress bar first, then refreshes the grid.
        shortVideoList.progressBar.setVisibility(View.GONE);
        // The whole adapter is refreshed because the callback does not say which entries were
        // added or changed.
        shortVideoList.shortVideoAdapter.notifyDataSetChanged();
    }
}
