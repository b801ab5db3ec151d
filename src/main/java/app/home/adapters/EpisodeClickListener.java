package app.home.adapters;

import android.view.View;

/**
 * Hands the episodes and name of the series at the captured position to the adapter's callback,
 * which must not be null.
 */
public class EpisodeClickListener implements View.OnClickListener {

    public final WebseriesAdapter holder;
    public final int position;

    public EpisodeClickListener(WebseriesAdapter holder, int position) {

        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        holder.callback.onSeriesClick(holder.seriesList.get(position).getEpisode(), holder.seriesList.get(position).getName());
    }
}
