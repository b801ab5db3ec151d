/*
 * Handles the view-more tap on a short-film row. It shows an ad through AdLauncher and, once the
 * ad closes, opens TopTvActivityMovieVideoList with the row's name as its title.
 */
package app.home.adapters;

import android.content.Intent;
import android.view.View;

import app.startup.AdLauncher;
import com.fenlezo.alltvchannel.livecrickettv.TopTVActivity.TopTvActivityMovieVideoList;
import com.fenlezo.alltvchannel.livecrickettv.TopTVUtils.Constant;

public class ShortFilmClickListener implements View.OnClickListener {

    public final ShortFilmsAdapter adapter;
    public final int position;

    public ShortFilmClickListener(ShortFilmsAdapter adapter, int position) {

        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        AdLauncher.getInstance().show(adapter.activity, new AdLauncher.AdClosedListener() {
            @Override
            public void onClosed() {
                // The row's films go into the shared Constant instance, not the intent, and are
                // set before the activity starts. position is looked up only now, after the ad.
                Constant.getInstance().selectedMovies = adapter.shortFilms.get(position).getShort_films();
                adapter.activity.startActivity(new Intent(adapter.activity, TopTvActivityMovieVideoList.class).putExtra("title",adapter.shortFilms.get(position).getName()));
            }
        });
    }
}
