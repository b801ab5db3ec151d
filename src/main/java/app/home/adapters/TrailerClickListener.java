/*
 * Handles the view-more tap on a movie category row. It shows an ad through AdLauncher and, once
 * the ad closes, opens TopTvActivityMovieVideoList with the category name as its title.
 */
package app.home.adapters;

import android.content.Intent;
import android.view.View;

import app.startup.AdLauncher;
import com.fenlezo.alltvchannel.livecrickettv.TopTVActivity.TopTvActivityMovieVideoList;
import com.fenlezo.alltvchannel.livecrickettv.TopTVUtils.Constant;

public class TrailerClickListener implements View.OnClickListener {

    public final MovieAdapter adapter;
    public final int position;

    public TrailerClickListener(MovieAdapter adapter, int position) {

        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        AdLauncher.getInstance().show(adapter.activity, new AdLauncher.AdClosedListener() {
            @Override
            public void onClosed() {
                // The trailers go into the shared Constant instance before the activity starts.
                // The row is read by position only after the ad closes.
                Constant.getInstance().selectedMovies = adapter.movies.get(position).getTrailers();
                adapter.activity.startActivity(new Intent(adapter.activity, TopTvActivityMovieVideoList.class).putExtra("title", adapter.movies.get(position).getName()));
            }
        });
    }
}
