/*
 * Handles the view-more tap wired up by MovieHomeAdapter. It shows an ad through AdLauncher, and
 * once the ad closes it stores that row's movie list in the shared Constant instance. It then
 * opens TopTvActivityMovieVideoList with the row's name as the "title" extra.
 */
package app.home.adapters;

import android.content.Intent;
import android.view.View;

import app.startup.AdLauncher;

import com.fenlezo.alltvchannel.livecrickettv.TopTVActivity.TopTvActivityMovieVideoList;
import com.fenlezo.alltvchannel.livecrickettv.TopTVUtils.Constant;

public class MovieClickListener implements View.OnClickListener {

    public final int position;

    public final MovieHomeAdapter owner;

    public MovieClickListener(MovieHomeAdapter adapter, int position) {
        this.owner = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        AdLauncher.getInstance().show(owner.activity, new AdLauncher.AdClosedListener(){
            @Override
            public void onClosed(){
                // Both the list and the title are read from owner.movies when the ad closes, so
                // they reflect the list at that moment, not the list at bind time.
                Constant.getInstance().selectedMovies = owner.movies.get(position).getMovie();
                owner.activity.startActivity(new Intent(owner.activity, TopTvActivityMovieVideoList.class).putExtra("title", owner.movies.get(position).getName()));
            }
        });
    }
}
