package app.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.daldelin.quickdownloader2020.activity.GalleryActivity;

/**
 * Swipe-to-refresh handler that reloads the gallery files and hides the spinner once loadFileList
 * returns.
 */
public final class GalleryRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final GalleryActivity activity;

    @Override
    public final void onRefresh() {
        GalleryActivity activity = this.activity;
        activity.loadFileList();
        activity.swipeRefresh.setRefreshing(false);
    }

    public GalleryRefreshListener(GalleryActivity parent) {
        this.activity = parent;
    }
}
