/*
 * Robolectric tests of the cricket section. openLiveMatch taps the live-match card on
 * CricketHomeActivity, lets the main looper run for three simulated seconds, and checks that the
 * started intent carries the score page class and URL before building that screen. The tests then
 * check the URL the WebView loaded and fire the WebViewClient's finished and error callbacks by
 * hand to check the progress layout and the error dialog. They also press back to check the stay
 * or leave dialog.
 */
package com.fenlezo.alltvchannel.livecrickettv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebViewClient;

import com.fenlezo.alltvchannel.livecrickettv.TopTVActivity.CricketModel.CricketHomeActivity;
import com.fenlezo.alltvchannel.livecrickettv.TopTVActivity.CricketModel.CricketTVActivityLiveCricketScore;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Live cricket: the hub's cards open the score page, which shows the native page URL. */
@RunWith(RobolectricTestRunner.class)
public class CricketTest {

    private static CricketTVActivityLiveCricketScore openLiveMatch() {
        CricketHomeActivity home = Robolectric.buildActivity(CricketHomeActivity.class).setup().get();
        home.findViewById(R.id.cvLiveMatch).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)); // a TopOn interstitial closes after 2 s
        // getNextStartedActivity removes the recorded intent and returns null if nothing started.
        // In that case the next line throws NullPointerException instead of failing an assertion.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(CricketTVActivityLiveCricketScore.class.getName(), next.getComponent().getClassName());
        assertEquals("https://cricket.example.com/live-matches", next.getStringExtra("url"));
        return Robolectric.buildActivity(CricketTVActivityLiveCricketScore.class, next).setup().get();
    }

    @Test
    public void liveMatchCardOpensTheLiveScorePage() {
        CricketTVActivityLiveCricketScore score = openLiveMatch();
        assertEquals("https://cricket.example.com/live-matches", shadowOf(score.webView).getLastLoadedUrl());
    }

    @Test
    public void scorePageHidesProgressFourSecondsAfterLoadAndReportsErrors() {
        CricketTVActivityLiveCricketScore score = openLiveMatch();
        // The shadow gives back the client the activity installed, so page events can be fired
        // synchronously without a real load.
        WebViewClient client = shadowOf(score.webView).getWebViewClient();
        View progress = score.findViewById(R.id.Llprogress1);
        client.onPageFinished(score.webView, "https://cricket.example.com/live-matches");
        // Exactly four simulated seconds, which pins the delay after onPageFinished before the
        // progress view must be gone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(View.GONE, progress.getVisibility());

        // Error code -2 is sent with a description, and the dialog's message must be that
        // description unchanged.
        client.onReceivedError(score.webView, -2, "net down", "https://cricket.example.com/live-matches");
        AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(error.isShowing());
        assertEquals("net down", shadowOf(error).getMessage().toString());
    }

    @Test
    public void backWithNoHistoryAsksBeforeLeaving() {
        CricketTVActivityLiveCricketScore score = openLiveMatch();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // onKeyDown must report back as handled, so the default back handling, which would finish
        // the screen, does not run.
        assertTrue(score.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        score.exitDialog.findViewById(R.id.btnstay).performClick();
        assertFalse(score.exitDialog.isShowing());
        assertFalse(score.isFinishing());

        // A second back press shows the dialog again, and this time btnback must finish the
        // activity.
        score.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        score.exitDialog.findViewById(R.id.btnback).performClick();
        assertTrue(score.isFinishing());
    }
}
