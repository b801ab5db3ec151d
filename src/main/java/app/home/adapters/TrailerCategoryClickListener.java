/*
 * After AdLauncher reports that its ad has closed, stores the tapped category's trailers as
 * Constant's selectedMovies and opens the video list screen, titled with the category name. The
 * same screen serves short films through a parallel listener.
 */
package app.home.adapters;

import android.content.Intent;
import android.view.View;

import app.startup.AdLauncher;
import com.fenlezo.alltvchannel.livecrickettv.TopTVActivity.TopTvActivityMovieVideoList;
import com.fenlezo.alltvchannel.livecrickettv.TopTVUtils.Constant;

public class TrailerCategoryClickListener implements View.OnClickListener {
    
    public final TrailerCategoryAdapter adapter;
    public final int position;
    
    public TrailerCategoryClickListener(TrailerCategoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
    
    @Override
    public void onClick(View v) {
        AdLauncher.getInstance().show(adapter.activity, new AdLauncher.AdClosedListener() {
            @Override
            public void onClosed() {
                // position is read only once the ad has closed, so at that point it must still
                // index the same category in adapter.movies.
                Constant.getInstance().selectedMovies = adapter.movies.get(position).getTrailers();
                adapter.activity.startActivity(
                        new Intent(adapter.activity, TopTvActivityMovieVideoList.class)
                                .putExtra("title", adapter.movies.get(position).getName())
                );
            }
        });
    }
}
