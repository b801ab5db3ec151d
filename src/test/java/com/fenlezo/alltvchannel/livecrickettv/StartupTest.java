/*
 * Robolectric tests for startup. The splash unpacks the shipped archive, reads remote config
 * values, and then hands over to the HomeActivity hub. Before each test, the ad singletons' static
 * instance fields are set to null, movieList is cleared, and remote config is reset to no values
 * and no failure. This way each test observes the flags its own splash derives. launchSplash polls
 * the file system, because unpacking runs off the main thread. Tests then move the main looper's
 * clock forward with idleFor to step through the splash's timers.
 */
package com.fenlezo.alltvchannel.livecrickettv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.daldelin.quickdownloader2020.AdManager.GoogleAds;
import com.fenlezo.alltvchannel.livecrickettv.TopTVActivity.CricketModel.CricketHomeActivity;
import com.fenlezo.alltvchannel.livecrickettv.TopTVActivity.HomeActivity;
import com.fenlezo.alltvchannel.livecrickettv.TopTVActivity.TopTvActivityHome;
import com.fenlezo.alltvchannel.livecrickettv.TopTVActivity.TopTvActivityPrivacypPolicy;
import com.fenlezo.alltvchannel.livecrickettv.TopTVActivity.TopTvActivitySplashScreen;
import com.fenlezo.alltvchannel.livecrickettv.TopTVUtils.Constant;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import app.ads.AdDisplayHelper;
import app.ads.InterstitialAdManager;
import app.startup.AdLauncher;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

/** Start: the splash unpacks the movie archive, reads remote config and hands over to the hub. */
@RunWith(RobolectricTestRunner.class)
public class StartupTest {

    @Before
    public void freshState() {
        // Tests read the ad flags through getInstance. Setting these fields to null keeps a value
        // left by an earlier test from being returned.
        GoogleAds.instance = null;
        AdDisplayHelper.instance = null;
        InterstitialAdManager.instance = null;
        AdLauncher.instance = null;
        Constant.getInstance().movieList.clear();
        // An empty map and a null failure mean the splash sees a fetch that succeeds with no
        // values, unless a test sets its own.
        FirebaseRemoteConfig.getInstance().setFetchedValues(Collections.<String, String>emptyMap());
        FirebaseRemoteConfig.getInstance().setFetchFailure(null);
    }

    private static void idleFor(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Launches the splash and waits until its unpack thread has written the whole movie database. */
    private static TopTvActivitySplashScreen launchSplash() throws Exception {
        TopTvActivitySplashScreen splash = Robolectric.buildActivity(TopTvActivitySplashScreen.class).setup().get();
        File json = new File(splash.getFilesDir(), "appdata/MovieDB.json");
        for (int i = 0; ; i++) {
            try {
                new JSONObject(new String(Files.readAllBytes(json.toPath()), StandardCharsets.UTF_8));
                return splash;
            } catch (IOException | JSONException notYet) {
                if (i == 200) {
                    fail("the archive was not unpacked");
                }
                Thread.sleep(50);
            }
        }
    }

    @Test
    public void splashUnpacksTheMoviesAndOpensTheHubAfterFiveSecondsAndAnAd() throws Exception {
        TopTvActivitySplashScreen splash = launchSplash();
        idleFor(200);
        // The archive holds 12 categories. The first is "Action", with six movies.
        assertEquals(12, Constant.getInstance().movieList.size());
        assertEquals("Action", Constant.getInstance().movieList.get(0).getName());
        assertEquals(6, Constant.getInstance().movieList.get(0).getMovie().size());
        assertTrue(new File(splash.getFilesDir(), "appdata/MovieDB.json").isFile());
        // 200 ms plus 4700 ms gives 4900 ms, just under five seconds, and nothing has started yet.
        idleFor(4700);
        assertNull(shadowOf(splash).getNextStartedActivity());

        // By 7900 ms, the five-second wait and the 3 s ad interval have passed, so the hub has
        // started and the splash is finishing.
        idleFor(3000);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void anArchiveThatFailsToUnpackIsUnpackedAgainAtTheNextStart() throws Exception {
        // Zeroes 64 bytes in the middle of a copy of the archive and writes it where the splash
        // keeps its own copy. extractArchive is then run on that copy.
        TopTvActivitySplashScreen first = Robolectric.buildActivity(TopTvActivitySplashScreen.class).get();
        byte[] damaged = Files.readAllBytes(new File("src/main/assets/appdata.zip").toPath());
        Arrays.fill(damaged, damaged.length / 2, damaged.length / 2 + 64, (byte) 0);
        Files.write(new File(first.getFilesDir(), "appdata.zip").toPath(), damaged);
        first.extractArchive();
        // launchSplash must still produce a complete database. So a fresh start unpacks again
        // instead of trusting the earlier failed attempt.
        launchSplash();
    }

    @Test
    public void aFailedConfigFetchStillOpensTheHubWithTheDefaultFlags() throws Exception {
        // Even when the fetch fails, the hub opens, and the ad flags keep their defaults: maxCount
        // 3, ads enabled, not loading.
        FirebaseRemoteConfig.getInstance().setFetchFailure(new Exception("throttled"));
        TopTvActivitySplashScreen splash = launchSplash();
        idleFor(8000);
        assertEquals(HomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertEquals(3, GoogleAds.getInstance().maxCount);
        assertTrue(AdDisplayHelper.getInstance().adEnabled);
        assertFalse(AdDisplayHelper.getInstance().adLoading);
    }

    @Test
    public void hubTilesOpenTheirScreensAfterTheAdAndBackAsksFirst() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertEquals(View.VISIBLE, home.findViewById(R.id.cvHome).getVisibility());
        // The home tile waits for the ad: after 3 s the native banner shows the headline "Ad" and
        // the catalogue home has been started.
        home.findViewById(R.id.cvHome).performClick();
        idleFor(3000);
        assertEquals("Ad", ((TextView) home.findViewById(R.id.banner).findViewById(R.id.admob_native_headline)).getText().toString());
        assertEquals(TopTvActivityHome.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.cvLiveMatch).performClick();
        idleFor(3000);
        assertEquals(CricketHomeActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // The privacy icon starts its screen with no idle in between, so it does not wait for an
        // ad.
        home.findViewById(R.id.ivPrivacy).performClick();
        assertEquals(TopTvActivityPrivacypPolicy.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // Back opens the exit dialog instead of leaving. "Stay" only dismisses it. "Back"
        // dismisses it and moves the task to the back without finishing the hub.
        home.onBackPressed();
        home.exitDialog.findViewById(R.id.btnstay).performClick();
        assertFalse(home.exitDialog.isShowing());
        home.onBackPressed();
        home.exitDialog.findViewById(R.id.btnback).performClick();
        assertFalse(home.exitDialog.isShowing());
        assertTrue(shadowOf(home).isTaskMovedToBack());
    }

    @Test
    public void offlineSplashShowsTheNoInternetDialogWhoseOkCloses() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Reports a disconnected Wi-Fi network as the active one, so the splash sees that there is
        // no connection.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        TopTvActivitySplashScreen splash = launchSplash();
        idleFor(200);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Please turn on internet connection to continue!",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The dialog's OK finishes the splash. Even after six more seconds no hub is started and
        // no categories are read, although launchSplash saw the archive unpacked.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleFor(0);
        assertTrue(splash.isFinishing());
        idleFor(6000);
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertTrue(Constant.getInstance().movieList.isEmpty());
    }

    @Test
    public void remoteConfigSetsTheAdFlagsAndANonNumberFallsBackToTheDefaults() throws Exception {
        // With these three values, maxCount becomes 5, ads are disabled and marked as loading. The
        // hub hides its home and short-video tiles and keeps the game zone.
        Map<String, String> fetched = new HashMap<>();
        fetched.put("module_type", "5");
        fetched.put("hidewebseries", "1");
        fetched.put("version_code", "1");
        FirebaseRemoteConfig.getInstance().setFetchedValues(fetched);
        launchSplash();
        assertEquals(5, GoogleAds.getInstance().maxCount);
        assertFalse(AdDisplayHelper.getInstance().adEnabled);
        assertTrue(AdDisplayHelper.getInstance().adLoading);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertEquals(View.GONE, home.findViewById(R.id.cvHome).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.cvShortVideo).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.cvGameZone).getVisibility());

        // Only module_type is changed, to a non-number. Yet all three flags go back to their
        // defaults, even though the other two keys still hold "1".
        fetched.put("module_type", "five");
        FirebaseRemoteConfig.getInstance().setFetchedValues(fetched);
        launchSplash();
        assertEquals(3, GoogleAds.getInstance().maxCount);
        assertTrue(AdDisplayHelper.getInstance().adEnabled);
        assertFalse(AdDisplayHelper.getInstance().adLoading);
    }
}
