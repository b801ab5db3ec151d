/*
 * Handles a tap on a movie row by showing an ad through AdLauncher. When the ad closes, it
 * publishes the adapter's movie list to the shared Constant instance and opens the video details
 * screen with the tapped movie's fields as extras.
 */
package app.home.adapters;

import android.content.Intent;
import android.view.View;

import com.fenlezo.alltvchannel.livecrickettv.TopTVActivity.TopTvActivityVideoDetails;
import com.fenlezo.alltvchannel.livecrickettv.TopTVUtils.Constant;

import app.startup.AdLauncher;

/**
 * Movie Item Click Listener
 */
public class MovieDetailsClickListener implements View.OnClickListener {

    public final MovieListAdapter adapter;
    /**
     * Which position was clicked
     */
    public final int position;

    public MovieDetailsClickListener(MovieListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        AdLauncher.getInstance().show(adapter.activity, new AdLauncher.AdClosedListener() {
            @Override
            public void onClosed() {
                // The whole list is stored, not only the tapped movie. It is assigned before
                // startActivity, so it is already set when the new screen starts.
                Constant.getInstance().selectedMovies = adapter.movies;
                adapter.activity.startActivity(
                        new Intent(adapter.activity, TopTvActivityVideoDetails.class)
                                .putExtra("title", adapter.movies.get(position).getName())
                                .putExtra("description", adapter.movies.get(position).getDescription())
                                .putExtra("videoid", adapter.movies.get(position).getVideo())
                                .putExtra("imghori", adapter.movies.get(position).getImage())
                                .putExtra("img", adapter.movies.get(position).getlandscape_image()));
            }
        });
    }
}
