/*
 * Splash-screen step that, when the network is up, rebuilds the shared movie list from the movie
 * database JSON and schedules HomeRedirectTask five seconds later. With no network it shows a
 * no-internet dialog and schedules nothing.
 */
package app.player.listeners;

import android.os.Handler;

import app.startup.AppUtils;
import app.startup.HomeRedirectTask;

import com.google.gson.Gson;
import com.fenlezo.alltvchannel.livecrickettv.TopTVActivity.TopTvActivitySplashScreen;
import com.fenlezo.alltvchannel.livecrickettv.TopTVModel.Movie;
import com.fenlezo.alltvchannel.livecrickettv.TopTVUtils.Constant;

import org.json.JSONArray;
import org.json.JSONObject;

public class SplashLoadMoviesRunnable implements Runnable {
    public final TopTvActivitySplashScreen splashScreen;

    public SplashLoadMoviesRunnable(TopTvActivitySplashScreen splashScreen) {
        this.splashScreen = splashScreen;
    }

    @Override
    public void run() {
        if (AppUtils.isNetworkConnected(splashScreen)) {
            AppUtils appUtils = AppUtils.getInstance();
            try {
                // Clearing first means a repeated run replaces the list instead of adding to it.
                Constant.getInstance().movieList.clear();
                // Expects a top-level object holding a "movie" array, and Gson maps each element
                // to a Movie. A parse failure stops adding entries but keeps the ones already
                // added, and the redirect is still scheduled.
                JSONArray jsonArray = new JSONObject(appUtils.loadMovieDatabase(splashScreen)).getJSONArray("movie");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    Movie movie = new Gson().fromJson(jsonObject.toString(), Movie.class);
                    Constant.getInstance().movieList.add(movie);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // move on from the splash screen after a short delay
            new Handler().postDelayed(new HomeRedirectTask(appUtils, splashScreen), 5000L);
        } else {
            AppUtils.showNoInternetDialog(splashScreen);
        }
    }
}
