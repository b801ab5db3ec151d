/*
 * Passes the tapped row's position to the adapter's listener, cast to
 * WebseriesListAdapter.WebseriesListListener, and its openWebseriesVideos acts on it.
 */
package app.home.adapters;

import android.view.View;

public class WebseriesVideoClickListener implements View.OnClickListener {

    public final WebseriesListAdapter adapter;
    public final int position;

    public WebseriesVideoClickListener(WebseriesListAdapter adapter, int position) {

        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        ((WebseriesListAdapter.WebseriesListListener)adapter.listener).openWebseriesVideos(position);
    }
}
