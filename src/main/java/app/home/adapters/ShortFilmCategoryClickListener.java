/*
 * Opens the video list screen for one short-film category after AdLauncher reports that its ad has
 * closed. The category's short films are stored in Constant's selectedMovies, and only the
 * category name goes in the intent, under "title".
 */
package app.home.adapters;

import android.content.Intent;
import android.view.View;

import app.startup.AdLauncher;
import com.fenlezo.alltvchannel.livecrickettv.TopTVActivity.TopTvActivityMovieVideoList;
import com.fenlezo.alltvchannel.livecrickettv.TopTVUtils.Constant;

public class ShortFilmCategoryClickListener implements View.OnClickListener {
    
    public final ShortFilmCategoryAdapter categoryAdapter;
    public final int position;
    
    public ShortFilmCategoryClickListener(ShortFilmCategoryAdapter categoryAdapter, int position) {
        this.categoryAdapter = categoryAdapter;
        this.position = position;
    }
    
    @Override
    public void onClick(View v) {
        AdLauncher.getInstance().show(categoryAdapter.activity, new AdLauncher.AdClosedListener() {
            @Override
            public void onClosed() {
                // This is set before startActivity, so the list is already in place when the new
                // screen is created.
                Constant.getInstance().selectedMovies = categoryAdapter.movies.get(position).getShort_films();
                categoryAdapter.activity.startActivity(
                        new Intent(categoryAdapter.activity, TopTvActivityMovieVideoList.class)
                                .putExtra("title", categoryAdapter.movies.get(position).getName())
                );
            }
        });
    }
}
