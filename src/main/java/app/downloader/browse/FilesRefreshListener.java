/*
 * Handles a swipe-to-refresh on a FilesFragment by emptying its two lists and scheduling
 * refreshFiles on the main thread.
 */
package app.downloader.browse;

import android.os.Handler;
import android.os.Looper;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class FilesRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final FilesFragment fragment;

    @Override
    public final void onRefresh() {
        FilesFragment fragment = this.fragment;
        fragment.files.clear();
        fragment.items.clear();
        // refreshFiles runs 100 ms later, but the spinner is turned off at once, before that
        // reload starts.
        new Handler(Looper.getMainLooper()).postDelayed(()->{
            fragment.refreshFiles();
        }, 100);
        fragment.swipeRefresh.setRefreshing(false);
    }

    public FilesRefreshListener(FilesFragment filesFragment) {
        this.fragment = filesFragment;
    }
}
