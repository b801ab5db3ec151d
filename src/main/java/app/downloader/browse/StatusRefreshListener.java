/*
 * Reloads a StatusFragment on swipe: both lists are cleared, then a fresh LoadStatusTask is
 * started with no arguments.
 */
package app.downloader.browse;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class StatusRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final StatusFragment fragment;

    @Override
    public final void onRefresh() {
        StatusFragment fragment = this.fragment;
        fragment.files.clear();
        fragment.mediaItems.clear();
        // A new task object is made for each refresh, bound to this fragment; the spinner is
        // stopped right after starting it.
        fragment.new LoadStatusTask().execute(new Integer[0]);
        fragment.refreshLayout.setRefreshing(false);
    }

    public StatusRefreshListener(StatusFragment statusFragment) {
        this.fragment = statusFragment;
    }
}
