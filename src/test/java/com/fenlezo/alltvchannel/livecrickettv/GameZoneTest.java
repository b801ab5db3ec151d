/*
 * Robolectric tests of the game zone, launching screens and reading started intents through the
 * Screens helpers launch and started. The paths checked lead from the main screen's new-games
 * list, its slider or its category buttons to the details screen and on to TopTvActivityGameBoard.
 * The url and islan extras must survive each hop. One test installs its own GameAdapter with three
 * games to check that a short list is shown in full. The board tests cover orientation from islan,
 * the exit dialog on back, and when the progress layout hides after the page finishes or fails.
 */
package com.fenlezo.alltvchannel.livecrickettv;

import static com.fenlezo.alltvchannel.livecrickettv.Screens.idle;
import static com.fenlezo.alltvchannel.livecrickettv.Screens.launch;
import static com.fenlezo.alltvchannel.livecrickettv.Screens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlezo.alltvchannel.livecrickettv.TopTVActivity.TopTvActivityCategory;
import com.fenlezo.alltvchannel.livecrickettv.TopTVActivity.TopTvActivityGameBoard;
import com.fenlezo.alltvchannel.livecrickettv.TopTVActivity.TopTvActivityGameDetails;
import com.fenlezo.alltvchannel.livecrickettv.TopTVActivity.TopTvActivityGameList;
import com.fenlezo.alltvchannel.livecrickettv.TopTVActivity.TopTvMainActivity;
import com.fenlezo.alltvchannel.livecrickettv.TopTVModel.ModelSlider;
import com.fenlezo.alltvchannel.livecrickettv.TopTVModel.TopGame;

import java.time.Duration;
import java.util.ArrayList;

import app.home.adapters.GameAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Game zone: native game lists, categories, details and the HTML5 game board. */
@RunWith(RobolectricTestRunner.class)
public class GameZoneTest {

    /**
     * Used only by board(), so the board tests need no list data.
     */
    private static final String GAME_URL = "https://games.example.com/play/ninja-run/";




    /**
     * islan chooses the requested orientation: in the tests below, 0 gives portrait and 1 gives
     * landscape.
     */
    private static TopTvActivityGameBoard board(int islan) {
        return launch(TopTvActivityGameBoard.class, new Intent(RuntimeEnvironment.getApplication(),
                TopTvActivityGameBoard.class).putExtra("url", GAME_URL).putExtra("islan", islan));
    }

    @Test
    public void newGameTapOpensDetailsThenPlayOpensBoardWithTheGameUrl() {
        TopTvMainActivity main = launch(TopTvMainActivity.class, null);
        RecyclerView list = main.findViewById(R.id.recyclerviewNew);
        // getChildAt reads rows that have been laid out, so this relies on launch leaving the list
        // laid out. Index 0 is the first visible row.
        View row = list.getChildAt(0);
        String name = ((TextView) row.findViewById(R.id.tvtitle)).getText().toString();

        row.performClick();
        Intent details = started(main, TopTvActivityGameDetails.class);
        assertEquals(name, details.getStringExtra("name"));
        // Only the prefix is checked, because which game comes first depends on the data the
        // screen loaded.
        assertTrue(details.getStringExtra("url").startsWith("https://games.example.com/play/"));

        TopTvActivityGameDetails screen = launch(TopTvActivityGameDetails.class, details);
        assertEquals(name, ((TextView) screen.findViewById(R.id.tvtitle)).getText().toString());
        screen.findViewById(R.id.imgplay).performClick();
        Intent board = started(screen, TopTvActivityGameBoard.class);
        assertEquals(details.getStringExtra("url"), board.getStringExtra("url"));
        // Different defaults (-1 and -2) make the check fail when either intent lacks islan,
        // instead of two defaults matching each other.
        assertEquals(details.getIntExtra("islan", -1), board.getIntExtra("islan", -2));
    }

    @Test
    public void newGamesListShowsFewerThanTenGames() {
        TopTvMainActivity main = launch(TopTvMainActivity.class, null);
        ArrayList<TopGame> games = new ArrayList<>();
        for (String name : new String[]{"Jungle Jump", "Bubble Pop", "Desert Drift"}) {
            TopGame game = new TopGame();
            game.setName(name);
            games.add(game);
        }
        RecyclerView list = main.findViewById(R.id.recyclerviewNew);
        list.setAdapter(new GameAdapter(main, games));
        // A short idle lets the RecyclerView lay out the new adapter's rows before the children
        // are counted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // With three games, all three rows appear, so a list with fewer than ten games is shown
        // whole.
        assertEquals(3, list.getChildCount());
        assertEquals("Desert Drift", ((TextView) list.getChildAt(2).findViewById(R.id.tvtitle)).getText().toString());
    }

    @Test
    public void sliderTapOpensBoardDirectly() {
        TopTvMainActivity main = launch(TopTvMainActivity.class, null);
        ModelSlider first = main.sliders.get(0);
        ViewGroup pager = main.findViewById(R.id.viewpagerGameSlider);
        // The pager can hold several pages whose order need not match sliders, so the page is
        // found by its title rather than by its index.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (first.getName().contentEquals(((TextView) page.findViewById(R.id.tvtitle)).getText())) {
                page.findViewById(R.id.Rlview).performClick();
                break;
            }
        }
        Intent board = started(main, TopTvActivityGameBoard.class);
        assertEquals(first.getLink(), board.getStringExtra("url"));
        // The expected extra folds the orientation to 0 or 1: orientation 0 expects 0, and any
        // other value expects 1.
        assertEquals(first.getOrientation() == 0 ? 0 : 1, board.getIntExtra("islan", -1));
    }

    @Test
    public void categoryButtonOpensThatGameList() {
        TopTvMainActivity main = launch(TopTvMainActivity.class, null);
        main.findViewById(R.id.LlAction).performClick();
        Intent intent = started(main, TopTvActivityGameList.class);
        // The type extra is the category's plain name, and the list screen turns it into the title
        // Action Game checked below.
        assertEquals("Action", intent.getStringExtra("type"));

        TopTvActivityGameList list = launch(TopTvActivityGameList.class, intent);
        assertEquals("Action Game", ((TextView) list.findViewById(R.id.title)).getText().toString());
        RecyclerView rows = list.findViewById(R.id.recyclerviewPopular);
        assertEquals(3, rows.getAdapter().getItemCount());
        rows.getChildAt(0).performClick();
        Intent details = started(list, TopTvActivityGameDetails.class);
        assertTrue(details.getStringExtra("url").startsWith("https://games.example.com/play/"));
    }

    @Test
    public void typesWithoutTheirOwnListShowTheDressUpGames() {
        TopTvMainActivity main = launch(TopTvMainActivity.class, null);
        main.findViewById(R.id.LlCategory).performClick();
        TopTvActivityCategory categories = launch(TopTvActivityCategory.class, started(main, TopTvActivityCategory.class));
        categories.findViewById(R.id.LlCasino).performClick();
        Intent intent = started(categories, TopTvActivityGameList.class);
        assertEquals("Casino", intent.getStringExtra("type"));

        TopTvActivityGameList list = launch(TopTvActivityGameList.class, intent);
        // Casino has no list of its own, so the dress-up games are shown instead. Their links
        // share that host, and their orientation is 1.
        assertEquals(3, list.games.size());
        assertTrue(list.games.get(0).getLink().startsWith("https://dressup.example.org/"));
        assertEquals(1, list.games.get(0).getOrientation());
    }

    @Test
    public void boardLoadsTheUrlAndBackWithNoHistoryAsksBeforeLeaving() {
        TopTvActivityGameBoard board = board(0);
        assertEquals(GAME_URL, shadowOf(board.webView).getLastLoadedUrl());
        // islan 0 requests portrait.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, board.getRequestedOrientation());

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        assertTrue(board.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertTrue(board.exitDialog.isShowing());
        board.exitDialog.findViewById(R.id.btnstay).performClick();
        assertFalse(board.exitDialog.isShowing());
        assertFalse(board.isFinishing());

        board.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        board.exitDialog.findViewById(R.id.btnback).performClick();
        // Finishing after btnback may be posted to the looper, so the looper is drained before the
        // check.
        idle();
        assertTrue(board.isFinishing());
    }

    @Test
    public void landscapeBoardHidesAdAndProgressWaitsTenSecondsAfterPageOrGoesOnError() {
        TopTvActivityGameBoard board = board(1);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, board.getRequestedOrientation());
        // In landscape the ad container is GONE from the start.
        assertEquals(View.GONE, board.adContainer.getVisibility());

        WebViewClient client = shadowOf(board.webView).getWebViewClient();
        View progress = board.findViewById(R.id.Llprogress);
        client.onPageFinished(board.webView, GAME_URL);
        // After nine simulated seconds the progress view must still be visible, and after the
        // tenth it must be gone, which pins the delay at ten seconds after onPageFinished.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertEquals(View.VISIBLE, progress.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, progress.getVisibility());

        // A fresh board, so timers pending on the first board cannot affect the error case.
        TopTvActivityGameBoard failing = board(1);
        View failingProgress = failing.findViewById(R.id.Llprogress);
        shadowOf(failing.webView).getWebViewClient().onReceivedError(failing.webView, -2, "offline", GAME_URL);
        // No idle is run, because the error callback must hide the progress view at once rather
        // than after a delay.
        assertEquals(View.GONE, failingProgress.getVisibility());
    }
}
