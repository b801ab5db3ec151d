/*
 * On a card tap, reads the series at the stored position from the adapter's list at that moment
 * and hands its episodes and name to the adapter's callback.
 */
package app.home.adapters;

import android.view.View;

public class EpisodeClickListener implements View.OnClickListener {

    public final WebseriesAdapter adapter;
    public final int position;

    public EpisodeClickListener(WebseriesAdapter adapter, int position) {

        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.callback.onSeriesClick(adapter.seriesList.get(position).getEpisode(), adapter.seriesList.get(position).getName());
    }
}
