/*
 * Opens the movie list for one category after the AdLauncher ad closes. The click only starts the
 * ad flow, and the close callback reads the category at the stored position from the adapter's
 * movies list.
 */
package app.home.adapters;

import android.content.Intent;
import android.view.View;

import app.startup.AdLauncher;
import com.fenlezo.alltvchannel.livecrickettv.TopTVActivity.TopTvActivityMovieVideoList;
import com.fenlezo.alltvchannel.livecrickettv.TopTVUtils.Constant;

public class MovieCategoryClickListener implements View.OnClickListener {
    
    public final MovieCategoryAdapter categoryAdapter;
    /**
     * Bind-time index into categoryAdapter.movies, read only when the ad closes, so the list must
     * still hold an entry there.
     */
    public final int position;
    
    public MovieCategoryClickListener(MovieCategoryAdapter categoryAdapter, int position) {
        this.categoryAdapter = categoryAdapter;
        this.position = position;
    }
    
    @Override
    public void onClick(View v) {
        AdLauncher.getInstance().show(categoryAdapter.activity, new AdLauncher.AdClosedListener() {
            @Override
            public void onClosed() {
                // The category's movies go into the shared Constant before the list screen starts.
                // The title goes as an intent extra.
                Constant.getInstance().selectedMovies = categoryAdapter.movies.get(position).getMovie();
                // Only the title travels as an extra; the movies reach the screen solely through
                // the shared Constant set just above.
                categoryAdapter.activity.startActivity(
                        new Intent(categoryAdapter.activity, TopTvActivityMovieVideoList.class)
                                .putExtra("title", categoryAdapter.movies.get(position).getName())
                );
            }
        });
    }
}
