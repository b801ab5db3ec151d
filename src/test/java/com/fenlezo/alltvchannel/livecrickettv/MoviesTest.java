package com.fenlezo.alltvchannel.livecrickettv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlezo.alltvchannel.livecrickettv.TopTVActivity.TopTvActivityHome;
import com.fenlezo.alltvchannel.livecrickettv.TopTVActivity.TopTvActivityMovieVideoList;
import com.fenlezo.alltvchannel.livecrickettv.TopTVActivity.TopTvActivitySearch;
import com.fenlezo.alltvchannel.livecrickettv.TopTVActivity.TopTvActivityShortMovieList;
import com.fenlezo.alltvchannel.livecrickettv.TopTVActivity.TopTvActivityVideoDetails;
import com.fenlezo.alltvchannel.livecrickettv.TopTVActivity.TopTvActivityWebseries;
import com.fenlezo.alltvchannel.livecrickettv.TopTVActivity.TopTvActivityWebseriesVideoList;
import com.fenlezo.alltvchannel.livecrickettv.TopTVActivity.TopTvBasicPlayerActivity;
import com.fenlezo.alltvchannel.livecrickettv.TopTVModel.Movie;
import com.fenlezo.alltvchannel.livecrickettv.TopTVUtils.Constant;
import com.google.android.youtube.player.YouTubePlayerView;
import com.google.gson.Gson;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Movies, web series, short films and trailers: lists, details and the YouTube player. */
@RunWith(RobolectricTestRunner.class)
public class MoviesTest {

    /** A movie (or series, or episode) as MovieDB.json holds it. */
    private static String movie(String name, String video, String extra) {
        return "{\"name\":\"" + name + "\",\"description\":\"About " + name + "\",\"video\":\"" + video
                + "\",\"image\":\"\",\"landscape_image\":\"https://img.example.com/" + video + ".jpg\",\"type\":\"1\"" + extra + "}";
    }

    /** Category c named "<kind> c" whose array <key> holds n items "<kind> c-i"; a series has 2 episodes. */
    private static String category(String kind, String key, int c, int n) {
        StringBuilder items = new StringBuilder();
        for (int i = 0; i < n; i++) {
            String episodes = key.equals("webseries") ? ",\"episode\":[" + movie("Ep " + c + i + "-1", "ep" + c + i + "1", "")
                    + "," + movie("Ep " + c + i + "-2", "ep" + c + i + "2", "") + "]" : "";
            items.append(i > 0 ? "," : "").append(movie(kind + " " + c + "-" + i, "vid" + c + i, episodes));
        }
        return "{\"id\":" + c + ",\"name\":\"" + kind + " " + c + "\",\"" + key + "\":[" + items + "]}";
    }

    private static String array(String kind, String key, int count) {
        StringBuilder s = new StringBuilder("[");
        for (int c = 0; c < count; c++) {
            s.append(c > 0 ? "," : "").append(category(kind, key, c, 5));
        }
        return s.append("]").toString();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T extends Activity> T launch(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    private static Intent started(Activity from, Class<?> expected) {
        idle();
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Robolectric does not draw, so run the settling step a frame would run once the slide is over. */
    private static void settle(DrawerLayout drawer) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        drawer.computeScroll();
        idle();
    }

    private static View item(Activity activity, int listId, int position) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        RecyclerView list = activity.findViewById(listId);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Before
    public void movieDatabase() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        File db = new File(RuntimeEnvironment.getApplication().getFilesDir(), "appdata/MovieDB.json");
        db.getParentFile().mkdirs();
        Files.write(db.toPath(), ("{\"banner\":" + array("Banner", "movie", 4)
                + ",\"webseries\":" + array("Series", "webseries", 9)
                + ",\"short_films\":" + array("Short", "short_films", 9)
                + ",\"trailers\":" + array("Trailer", "trailers", 9) + "}").getBytes(StandardCharsets.UTF_8));
        Constant constant = Constant.getInstance();
        constant.movieList.clear();
        for (int c = 0; c < 12; c++) {
            constant.movieList.add(new Gson().fromJson(category("Movie", "movie", c, 5), Movie.class));
        }
        for (java.util.List<?> list : new java.util.List<?>[]{constant.bannerList, constant.movies,
                constant.shortFilms, constant.trailers, constant.selectedMovies}) {
            list.clear();
        }
        RuntimeEnvironment.getApplication().getSharedPreferences("MY_PREFS_NAME", 0).edit()
                .putBoolean("isagreement", true).commit();
    }

    @Test
    public void homeListsCategoriesAndCardTapOpensDetails() {
        TopTvActivityHome home = launch(TopTvActivityHome.class, null);
        assertEquals(9, ((RecyclerView) home.findViewById(R.id.rvcategory)).getAdapter().getItemCount());
        assertEquals("Movie 0", ((TextView) item(home, R.id.rvcategory, 0).findViewById(R.id.tvtitle)).getText());
        // rows start at category 9; the first card of that row opens its details
        View row = item(home, R.id.rvAllMovieList, 0);
        assertEquals("Movie 9", ((TextView) row.findViewById(R.id.tvtitle)).getText());
        ((RecyclerView) row.findViewById(R.id.rvMovie)).getChildAt(0).findViewById(R.id.card_view).performClick();
        Intent details = started(home, TopTvActivityVideoDetails.class);
        assertEquals("Movie 9-0", details.getStringExtra("title"));
        assertEquals("vid90", details.getStringExtra("videoid"));

        // "view more" opens the category's full list under its name
        row.findViewById(R.id.tvviewmore).performClick();
        Intent list = started(home, TopTvActivityMovieVideoList.class);
        assertEquals("Movie 9", list.getStringExtra("title"));
        TopTvActivityMovieVideoList screen = launch(TopTvActivityMovieVideoList.class, list);
        assertEquals(5, ((RecyclerView) screen.findViewById(R.id.RvVideoList)).getAdapter().getItemCount());
        item(screen, R.id.RvVideoList, 4).findViewById(R.id.card_view).performClick();
        assertEquals("vid94", started(screen, TopTvActivityVideoDetails.class).getStringExtra("videoid"));
    }

    @Test
    public void webSeriesEpisodeDetailsThenPlayerShowsVideoId() {
        TopTvActivityWebseries series = launch(TopTvActivityWebseries.class, null);
        item(series, R.id.rvcategory, 3).findViewById(R.id.tvtitle).performClick();
        View card = item(series, R.id.rvAllWebSeriesList, 1);
        assertEquals("Series 3-1", ((TextView) card.findViewById(R.id.tvmovietitle)).getText());
        card.findViewById(R.id.card_view).performClick();
        Intent episodes = started(series, TopTvActivityWebseriesVideoList.class);
        assertEquals("Series 3-1", episodes.getStringExtra("title"));

        TopTvActivityWebseriesVideoList list = launch(TopTvActivityWebseriesVideoList.class, episodes);
        item(list, R.id.RvVideoList, 1).findViewById(R.id.card_view).performClick();
        Intent details = started(list, TopTvActivityVideoDetails.class);
        assertEquals("Ep 31-2", details.getStringExtra("title"));

        TopTvActivityVideoDetails screen = launch(TopTvActivityVideoDetails.class, details);
        screen.findViewById(R.id.imgplay).performClick();
        Intent play = started(screen, TopTvBasicPlayerActivity.class);
        assertEquals("ep312", play.getStringExtra("id"));

        YouTubePlayerView view = launch(TopTvBasicPlayerActivity.class, play).findViewById(R.id.youtube_player_view);
        assertEquals("ep312", ((TextView) view.getChildAt(0)).getText().toString());
    }

    @Test
    public void shortMovieSearchFiltersShortFilmsByName() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TopTvActivityShortMovieList.class)
                .putExtra("title", "Short Movie List").putExtra("shortmovie", true);
        TopTvActivityShortMovieList shorts = launch(TopTvActivityShortMovieList.class, intent);
        assertEquals("Short Movie List", ((TextView) shorts.findViewById(R.id.tvtitle)).getText());
        assertEquals(9, Constant.getInstance().shortFilms.size());
        shorts.findViewById(R.id.imgsearch).performClick();
        Intent search = started(shorts, TopTvActivitySearch.class);
        assertEquals(3, search.getIntExtra("type", 0));

        TopTvActivitySearch screen = launch(TopTvActivitySearch.class, search);
        ((EditText) screen.findViewById(R.id.edtsearch)).setText("SHORT 7-");
        idle();
        assertEquals(5, ((RecyclerView) screen.findViewById(R.id.RvVideoList)).getAdapter().getItemCount());
        item(screen, R.id.RvVideoList, 2).findViewById(R.id.card_view).performClick();
        assertEquals("Short 7-2", started(screen, TopTvActivityVideoDetails.class).getStringExtra("title"));
    }

    @Test
    public void agreementDialogStoresAgreementOnSecondAgree() {
        RuntimeEnvironment.getApplication().getSharedPreferences("MY_PREFS_NAME", 0).edit().clear().commit();
        TopTvActivityHome home = launch(TopTvActivityHome.class, null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btnAgree).performClick();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.Lldesclaimer2).getVisibility());
        assertFalse(home.prefs.getBoolean("isagreement", false));
        dialog.findViewById(R.id.btnAgree).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(home.prefs.getBoolean("isagreement", false));
        assertFalse(home.isFinishing());
    }

    @Test
    public void agreementExitFinishesHome() {
        RuntimeEnvironment.getApplication().getSharedPreferences("MY_PREFS_NAME", 0).edit().clear().commit();
        TopTvActivityHome home = launch(TopTvActivityHome.class, null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnExit).performClick();
        assertTrue(home.isFinishing());
        assertFalse(home.prefs.getBoolean("isagreement", false));
    }

    @Test
    public void menuIconTogglesTheDrawerAndDrawerItemsOpenTheirLists() {
        TopTvActivityHome home = launch(TopTvActivityHome.class, null);
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        home.findViewById(R.id.imgmenu).performClick();
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(Gravity.LEFT));
        home.findViewById(R.id.imgmenu).performClick();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(Gravity.LEFT));

        home.findViewById(R.id.LlMenuTrailer).performClick();
        Intent trailers = started(home, TopTvActivityShortMovieList.class);
        assertFalse(trailers.getBooleanExtra("shortmovie", true));
        assertEquals("Trailer List", trailers.getStringExtra("title"));
    }
}
