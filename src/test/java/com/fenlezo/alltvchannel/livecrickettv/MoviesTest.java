/*
 * Robolectric tests that drive the catalogue screens: the home feed, the category lists, web
 * series, short films and trailers, search, details and the player, along with promo and app
 * links, the agreement dialog and the drawer. Before each test, the archive is unpacked and its
 * "movie" array is parsed into the movieList of the Constant singleton. The movies, shortFilms and
 * trailers lists on that singleton are emptied so that screens fill them again. Tests launch
 * screens with Screens.launch, click views reached through item, and follow the resulting intents
 * with Screens.started. All screens read the same singleton lists, so a test shapes what the next
 * launch shows by shortening those lists in place.
 */
package com.fenlezo.alltvchannel.livecrickettv;

import static com.fenlezo.alltvchannel.livecrickettv.Screens.idle;
import static com.fenlezo.alltvchannel.livecrickettv.Screens.launch;
import static com.fenlezo.alltvchannel.livecrickettv.Screens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlezo.alltvchannel.livecrickettv.TopTVActivity.TopTvActivityHome;
import com.fenlezo.alltvchannel.livecrickettv.TopTVActivity.TopTvActivityMovieVideoList;
import com.fenlezo.alltvchannel.livecrickettv.TopTVActivity.TopTvActivitySearch;
import com.fenlezo.alltvchannel.livecrickettv.TopTVActivity.TopTvActivityShortMovieList;
import com.fenlezo.alltvchannel.livecrickettv.TopTVActivity.TopTvActivitySplashScreen;
import com.fenlezo.alltvchannel.livecrickettv.TopTVActivity.TopTvActivityVideoDetails;
import com.fenlezo.alltvchannel.livecrickettv.TopTVActivity.TopTvActivityWebseries;
import com.fenlezo.alltvchannel.livecrickettv.TopTVActivity.TopTvActivityWebseriesVideoList;
import com.fenlezo.alltvchannel.livecrickettv.TopTVActivity.TopTvBasicPlayerActivity;
import com.fenlezo.alltvchannel.livecrickettv.TopTVModel.MoreAppModel;
import com.fenlezo.alltvchannel.livecrickettv.TopTVModel.Movie;
import com.fenlezo.alltvchannel.livecrickettv.TopTVModel.ProModel;
import com.fenlezo.alltvchannel.livecrickettv.TopTVUtils.Constant;
import com.google.android.youtube.player.YouTubePlayerView;
import com.google.gson.Gson;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.home.adapters.AppAdapter;
import app.home.adapters.PromoAdapter;
import app.player.listeners.ZipAssetCopier;
import app.startup.AppUtils;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Movies, web series, short films and trailers on the catalogue the app ships (assets/appdata.zip). */
@RunWith(RobolectricTestRunner.class)
public class MoviesTest {




    /**
     * Runs the main looper for 100 ms so pending layout and adapter work completes, then returns
     * the item view of the holder at the given adapter position. findViewHolderForAdapterPosition
     * returns null for a position that is not laid out, so asking for an off-screen row ends the
     * test with a NullPointerException.
     */
    private static View item(Activity activity, int listId, int position) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        RecyclerView list = activity.findViewById(listId);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Casts without checking, so it also serves for a plain child view such as the player's first
     * child, provided that child is a TextView.
     */
    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** The splash's unpacking of the shipped archive, then its reading of the "movie" categories. */
    @Before
    public void catalogue() throws Exception {
        // Storage permissions are granted up front, and isagreement is saved as true, so screens
        // launched in tests start as though the user has already agreed. The agreement test clears
        // this flag to bring the dialog back.
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        app.getSharedPreferences("MY_PREFS_NAME", 0).edit().putBoolean("isagreement", true).commit();
        // The splash is built but never set up, so none of its lifecycle runs. It serves only as
        // the Context for unpacking and reading the database.
        TopTvActivitySplashScreen splash = Robolectric.buildActivity(TopTvActivitySplashScreen.class).get();
        // run is called on the test thread, so the archive is fully unpacked before the next line
        // reads from it.
        new ZipAssetCopier(splash).run();
        JSONArray categories = new JSONObject(AppUtils.getInstance().loadMovieDatabase(splash)).getJSONArray("movie");
        // The list belongs to a shared singleton. Clearing it before filling means each test sees
        // exactly the archive's categories and no leftovers.
        Constant.getInstance().movieList.clear();
        for (int i = 0; i < categories.length(); i++) {
            // Each category object is turned back into JSON text and mapped onto Movie by Gson,
            // keeping the category's own list of movies.
            Constant.getInstance().movieList.add(new Gson().fromJson(categories.getJSONObject(i).toString(), Movie.class));
        }
        // the other screens read their lists again (tests below shorten them)
        Constant.getInstance().movies.clear();
        Constant.getInstance().shortFilms.clear();
        Constant.getInstance().trailers.clear();
    }

    /**
     * Returns the adapter's item count rather than the number of child views, so rows that have
     * not been laid out still count.
     */
    private static int count(Activity activity, int listId) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return ((RecyclerView) activity.findViewById(listId)).getAdapter().getItemCount();
    }

    /**
     * Covers both the category strip and the feed rows below it. Either route must carry the
     * category or movie through intent extras.
     */
    @Test
    public void homeCategoryCardAndViewMoreOpenTheirMovies() {
        TopTvActivityHome home = launch(TopTvActivityHome.class, null);
        // Tapping the first card of the category strip opens the movie list for the first category
        // of the catalogue.
        item(home, R.id.rvcategory, 0).findViewById(R.id.tvtitle).performClick();
        assertEquals("Action", started(home, TopTvActivityMovieVideoList.class).getStringExtra("title"));
        // the rows start at category 9
        View row = item(home, R.id.rvAllMovieList, 0);
        assertEquals("Animation", text(row.findViewById(R.id.tvtitle)));
        ((RecyclerView) row.findViewById(R.id.rvMovie)).getChildAt(0).findViewById(R.id.card_view).performClick();
        Intent details = started(home, TopTvActivityVideoDetails.class);
        assertEquals("Second Bridge", details.getStringExtra("title"));
        assertEquals("1f6rs-_svdr", details.getStringExtra("videoid"));

        row.findViewById(R.id.tvviewmore).performClick();
        // The list is launched with the exact intent that home started, so it reads the title and
        // category that the row's "view more" put there.
        TopTvActivityMovieVideoList list = launch(TopTvActivityMovieVideoList.class, started(home, TopTvActivityMovieVideoList.class));
        assertEquals("Animation", text(list.findViewById(R.id.title)));
        // The Animation category holds six movies, and the list shows all of them. The fifth of
        // these (position 4) carries the asserted video id.
        assertEquals(6, ((RecyclerView) list.findViewById(R.id.RvVideoList)).getAdapter().getItemCount());
        item(list, R.id.RvVideoList, 4).findViewById(R.id.card_view).performClick();
        assertEquals("WvNVyCXmDN7", started(list, TopTvActivityVideoDetails.class).getStringExtra("videoid"));
    }

    /**
     * The screens must show exactly the items the shortened lists hold, without padding a row or
     * repeating a category to fill the space.
     */
    @Test
    public void homeWithFewCategoriesAndMoviesShowsEachOnce() {
        Constant c = Constant.getInstance();
        // Clearing a subList removes items from the backing list. This leaves the first feed row's
        // category with only its first two movies.
        c.movieList.get(9).getMovie().subList(2, c.movieList.get(9).getMovie().size()).clear();
        View row = item(launch(TopTvActivityHome.class, null), R.id.rvAllMovieList, 0);
        // With two movies left, the row's inner adapter reports 2.
        assertEquals(2, ((RecyclerView) row.findViewById(R.id.rvMovie)).getAdapter().getItemCount());

        // Trims the catalogue itself to three categories before launching home again.
        c.movieList.subList(3, c.movieList.size()).clear();
        TopTvActivityHome home = launch(TopTvActivityHome.class, null);
        assertEquals(3, count(home, R.id.rvcategory));
        // The last card of the strip (position 2) must be the third category, read by its name
        // from the list.
        assertEquals(c.movieList.get(2).getName(), text(item(home, R.id.rvcategory, 2).findViewById(R.id.tvtitle)));
    }

    /**
     * Short films, trailers and web series share the same strip-and-rows layout, and each must
     * show every category of a list that is shorter than usual.
     */
    @Test
    public void categoryStripsListEveryCategoryOfAShortList() {
        Constant c = Constant.getInstance();
        // With shortmovie set to true, the short-list screen shows short films. Without the extra
        // it shows trailers.
        Intent shortFilms = new Intent(RuntimeEnvironment.getApplication(), TopTvActivityShortMovieList.class).putExtra("shortmovie", true);
        Intent trailers = new Intent(RuntimeEnvironment.getApplication(), TopTvActivityShortMovieList.class);
        // These first launches fill shortFilms, trailers and movies, which the @Before emptied, so
        // that they can be shortened afterwards.
        launch(TopTvActivityShortMovieList.class, shortFilms);
        launch(TopTvActivityShortMovieList.class, trailers);
        launch(TopTvActivityWebseries.class, null);
        // Each list is cut to three categories. The counts of 3 below hold only if a later launch
        // reuses a non-empty list instead of reading the catalogue again.
        for (List<Movie> list : List.of(c.shortFilms, c.trailers, c.movies)) {
            list.subList(3, list.size()).clear();
        }
        // The first short-film category is left with two films, so the first row of the short-film
        // screen must show 2.
        c.shortFilms.get(0).getShort_films().subList(2, c.shortFilms.get(0).getShort_films().size()).clear();

        TopTvActivityShortMovieList shorts = launch(TopTvActivityShortMovieList.class, shortFilms);
        assertEquals(3, count(shorts, R.id.rvcategory));
        assertEquals(2, ((RecyclerView) item(shorts, R.id.rvAllWebSeriesList, 0).findViewById(R.id.rvMovie)).getAdapter().getItemCount());
        assertEquals(3, count(launch(TopTvActivityShortMovieList.class, trailers), R.id.rvcategory));
        assertEquals(3, count(launch(TopTvActivityWebseries.class, null), R.id.rvcategory));
    }

    @Test
    public void webSeriesEpisodeOpensDetailsAndPlayerShowsItsVideo() {
        TopTvActivityWebseries series = launch(TopTvActivityWebseries.class, null);
        // Picks the fourth entry of the category strip. The second series card in the list below
        // it then opens the episode list of "Crimson Signal".
        item(series, R.id.rvcategory, 3).findViewById(R.id.tvtitle).performClick();
        item(series, R.id.rvAllWebSeriesList, 1).findViewById(R.id.card_view).performClick();
        Intent episodes = started(series, TopTvActivityWebseriesVideoList.class);
        assertEquals("Crimson Signal", episodes.getStringExtra("title"));

        TopTvActivityWebseriesVideoList list = launch(TopTvActivityWebseriesVideoList.class, episodes);
        // Tapping the second episode opens its details. The title shown there combines the series
        // name with the episode number.
        item(list, R.id.RvVideoList, 1).findViewById(R.id.card_view).performClick();
        TopTvActivityVideoDetails details = launch(TopTvActivityVideoDetails.class, started(list, TopTvActivityVideoDetails.class));
        assertEquals("Crimson Signal - Episode 2", text(details.findViewById(R.id.tvtitle)));
        // the row below holds the episodes the one shown was picked from
        assertEquals(3, ((RecyclerView) details.findViewById(R.id.RvVideoList)).getAdapter().getItemCount());

        // The play button passes the episode's video id to the player under the "id" extra.
        details.findViewById(R.id.imgplay).performClick();
        Intent play = started(details, TopTvBasicPlayerActivity.class);
        assertEquals("mZIbUJV2QmH", play.getStringExtra("id"));
        YouTubePlayerView player = launch(TopTvBasicPlayerActivity.class, play).findViewById(R.id.youtube_player_view);
        // The player view's first child is read as text, and it must show the same id that the
        // intent passed.
        assertEquals("mZIbUJV2QmH", text(player.getChildAt(0)));
    }

    @Test
    public void shortFilmSearchMatchesNamesIgnoringCase() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TopTvActivityShortMovieList.class)
                .putExtra("shortmovie", true);
        TopTvActivityShortMovieList shorts = launch(TopTvActivityShortMovieList.class, intent);
        // Opening the short-film screen loaded nine categories into the shared shortFilms list.
        assertEquals(9, Constant.getInstance().shortFilms.size());
        shorts.findViewById(R.id.imgsearch).performClick();
        Intent search = started(shorts, TopTvActivitySearch.class);
        // The search screen is told what it is searching through an int extra. Because getIntExtra
        // defaults to 0 here, a missing extra would fail the check for 3.
        assertEquals(3, search.getIntExtra("type", 0));

        TopTvActivitySearch screen = launch(TopTvActivitySearch.class, search);
        ((EditText) screen.findViewById(R.id.edtsearch)).setText("SIGNAL");
        idle();
        // An all-capitals query still finds five films, so the name match ignores case.
        assertEquals(5, ((RecyclerView) screen.findViewById(R.id.RvVideoList)).getAdapter().getItemCount());
        // Tapping the third result opens the details for "Second Signal". The row under it lists
        // the same five results.
        item(screen, R.id.RvVideoList, 2).findViewById(R.id.card_view).performClick();
        TopTvActivityVideoDetails details = launch(TopTvActivityVideoDetails.class, started(screen, TopTvActivityVideoDetails.class));
        assertEquals("Second Signal", text(details.findViewById(R.id.tvtitle)));
        // the row below holds the search results the film was picked from
        assertEquals(5, ((RecyclerView) details.findViewById(R.id.RvVideoList)).getAdapter().getItemCount());
    }

    /**
     * Covers two things: a row card passes its whole row to the details screen, and a recycled row
     * holder goes back to showing a category.
     */
    @Test
    public void shortFilmRowCardOpensDetailsWithThatRowAndRowsStayFilledWhenReused() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TopTvActivityShortMovieList.class)
                .putExtra("shortmovie", true);
        TopTvActivityShortMovieList shorts = launch(TopTvActivityShortMovieList.class, intent);
        View row = item(shorts, R.id.rvAllWebSeriesList, 0);
        ((RecyclerView) row.findViewById(R.id.rvMovie)).getChildAt(0).findViewById(R.id.card_view).performClick();
        TopTvActivityVideoDetails details = launch(TopTvActivityVideoDetails.class, started(shorts, TopTvActivityVideoDetails.class));
        // The details list must hold every film of the first category, which is the row the tapped
        // card sat in.
        assertEquals(Constant.getInstance().shortFilms.get(0).getShort_films().size(),
                ((RecyclerView) details.findViewById(R.id.RvVideoList)).getAdapter().getItemCount());

        // a row that showed the ad slot (position 2) and is reused for a category shows the category again
        RecyclerView rows = shorts.findViewById(R.id.rvAllWebSeriesList);
        // Creates a holder of view type 0 directly and binds it first to the ad slot and then to a
        // category. This mirrors what RecyclerView does when it recycles a row while scrolling.
        RecyclerView.ViewHolder holder = rows.getAdapter().createViewHolder(rows, 0);
        rows.getAdapter().bindViewHolder(holder, 2);
        rows.getAdapter().bindViewHolder(holder, 0);
        // The category bind must undo what the ad bind changed: the movie view becomes visible
        // again and the ad view is hidden.
        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.Llmovieview).getVisibility());
        assertEquals(View.GONE, holder.itemView.findViewById(R.id.adview).getVisibility());
    }

    /** Rows reused by scrolling: an ad slot bound again holds one banner, a category row after it shows its movies. */
    @Test
    public void reboundAdRowsHoldOneBannerAndCategoryRowsShowAgain() {
        // a 13th category gives the home feed a banner slot at 5, as the other two lists have
        Constant.getInstance().movieList.add(Constant.getInstance().movieList.get(0));
        // Checks the same rebinding on the home feed, the trailer list and the short-film list, in
        // that order.
        rebind(launch(TopTvActivityHome.class, null).findViewById(R.id.rvAllMovieList));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TopTvActivityShortMovieList.class);
        rebind(launch(TopTvActivityShortMovieList.class, intent).findViewById(R.id.rvAllWebSeriesList));
        // putExtra changes the same intent used on the line above. This is why the trailer launch
        // has to come first, while the intent still lacks shortmovie.
        rebind(launch(TopTvActivityShortMovieList.class, intent.putExtra("shortmovie", true)).findViewById(R.id.rvAllWebSeriesList));
    }

    /**
     * Binds position 5, an ad slot in every list checked here, twice on the same holder. The ad
     * container must still hold a single child, so a second bind must not stack another banner on
     * top of the first.
     */
    private static void rebind(RecyclerView rows) {
        RecyclerView.ViewHolder holder = rows.getAdapter().createViewHolder(rows, 0);
        rows.getAdapter().bindViewHolder(holder, 5);
        rows.getAdapter().bindViewHolder(holder, 5);
        assertEquals(1, ((ViewGroup) holder.itemView.findViewById(R.id.adview)).getChildCount());
        // Rebinding the holder to category 0 must bring the movie view back and hide the ad view.
        rows.getAdapter().bindViewHolder(holder, 0);
        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.Llmovieview).getVisibility());
        assertEquals(View.GONE, holder.itemView.findViewById(R.id.adview).getVisibility());
    }

    /** A promo's video or a listed app's link that no installed app opens: a notice, not a crash. */
    @Test
    public void linksThatNoAppOpensShowANotice() {
        TopTvActivityHome home = launch(TopTvActivityHome.class, null);
        // With checkActivities on, Robolectric makes startActivity throw ActivityNotFoundException
        // when no activity resolves the intent. The adapters must catch this and show a toast
        // instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // A bare RecyclerView supplies the parent that the adapters need to inflate their rows.
        RecyclerView parent = new RecyclerView(home);
        ProModel promo = new ProModel();
        promo.setUrl("1f6rs-_svdr");
        PromoAdapter promos = new PromoAdapter(home, new ArrayList<>(List.of(promo)));
        PromoAdapter.PromoHolder promoRow = (PromoAdapter.PromoHolder) promos.createViewHolder(parent, 0);
        promos.bindViewHolder(promoRow, 0);
        // Tapping the promo opens a dialog. Its play button then tries to open the promo's video,
        // and the 3 s idle lets any interstitial delay pass first.
        promoRow.container.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnplay).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("App Not Available.", ShadowToast.getTextOfLatestToast());

        // Clears the first toast, so the app-link check below cannot pass on a leftover.
        ShadowToast.reset();
        // A store link that no installed app can open in this test environment must also end in
        // the same toast.
        AppAdapter apps = new AppAdapter(home, new ArrayList<>(List.of(new Gson().fromJson(
                "{\"name\":\"App\",\"url\":\"https://play.google.com/store/apps/details?id=app.example\"}", MoreAppModel.class))));
        AppAdapter.AppViewHolder appRow = (AppAdapter.AppViewHolder) apps.createViewHolder(parent, 0);
        apps.bindViewHolder(appRow, 0);
        appRow.cardView.performClick();
        assertEquals("App Not Available.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void agreementIsSavedOnTheSecondAgreeAndExitClosesHome() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("MY_PREFS_NAME", 0);
        // With the preferences cleared, isagreement is absent, so launching home shows the
        // agreement dialog.
        prefs.edit().clear().commit();
        launch(TopTvActivityHome.class, null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The first agree only reveals the second disclaimer panel and saves nothing. The second
        // agree closes the dialog and saves isagreement as true.
        dialog.findViewById(R.id.btnAgree).performClick();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.Lldesclaimer2).getVisibility());
        assertFalse(prefs.getBoolean("isagreement", false));
        dialog.findViewById(R.id.btnAgree).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(prefs.getBoolean("isagreement", false));

        prefs.edit().clear().commit();
        TopTvActivityHome home = launch(TopTvActivityHome.class, null);
        // Choosing exit finishes home and leaves the flag unsaved.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnExit).performClick();
        assertTrue(home.isFinishing());
        assertFalse(prefs.getBoolean("isagreement", false));
    }

    @Test
    public void menuIconTogglesTheDrawerAndItsTrailerItemOpensTrailers() {
        TopTvActivityHome home = launch(TopTvActivityHome.class, null);
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        // The first click on the menu icon must open the drawer and the second must close it.
        for (boolean open : new boolean[]{true, false}) {
            home.findViewById(R.id.imgmenu).performClick();
            // Robolectric does not draw: run the settling step a frame would run once the slide is over
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            // computeScroll advances the drawer's drag settling. The idle that follows runs the
            // callbacks this step posts, before the open state is read.
            drawer.computeScroll();
            idle();
            assertEquals(open, drawer.isDrawerOpen(Gravity.LEFT));
        }

        home.findViewById(R.id.LlMenuTrailer).performClick();
        Intent trailers = started(home, TopTvActivityShortMovieList.class);
        // The default passed to getBooleanExtra is true, so this check passes only if the trailer
        // item sets shortmovie to false explicitly.
        assertFalse(trailers.getBooleanExtra("shortmovie", true));
        assertEquals("Trailer List", trailers.getStringExtra("title"));
    }
}
