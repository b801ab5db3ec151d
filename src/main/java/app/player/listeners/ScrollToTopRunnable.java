/*
 * Runnable that, when run, scrolls the given nested scroll view to offset (0, 0), its top-left
 * corner; it keeps a reference only to the view.
 */
package app.player.listeners;

import androidx.core.widget.NestedScrollView;

import com.fenlezo.alltvchannel.livecrickettv.TopTVActivity.TopTvMainActivity;

public class ScrollToTopRunnable implements Runnable {
    public final NestedScrollView scrollView;

    public ScrollToTopRunnable(TopTvMainActivity activity, NestedScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public void run() {
        scrollView.scrollTo(0, 0);
    }
}
