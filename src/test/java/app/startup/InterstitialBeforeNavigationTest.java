/*
 * Drives AdLauncher and AdDisplayHelper with the real ad singletons, checking when an interstitial
 * is shown and when the caller's continuation runs. Each test resets the four singletons and
 * builds a fresh activity. The runs array counts continuation calls, and the main looper is
 * advanced in virtual seconds so delayed closes and timers fire. GoogleAds fields such as adState,
 * counter and retryOnFail are set directly to put it into the case under test.
 */
package app.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.daldelin.quickdownloader2020.AdManager.GoogleAds;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.unity3d.ads.UnityAds;

import java.time.Duration;

import app.ads.AdDisplayHelper;
import app.ads.FullScreenContentListener;
import app.ads.InterstitialAdManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** An interstitial shows before each navigation; the caller's continuation runs once, after close. */
@RunWith(RobolectricTestRunner.class)
public class InterstitialBeforeNavigationTest {

    private AppCompatActivity activity;
    /**
     * A one-element array, so the lambdas passed as continuations can increment it.
     */
    private final int[] runs = {0};

    @Before
    public void freshAdState() {
        GoogleAds.instance = null;
        AdDisplayHelper.instance = null;
        InterstitialAdManager.instance = null;
        AdLauncher.instance = null;
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    private void idleFor(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void topOnAdShowsAfterTheLoaderThenAdMobHasItsTurnFor30s() {
        InterstitialAdManager.getInstance().loadAd(activity);
        // A zero-length idle runs only the work already due, such as what loadAd posted.
        idleFor(0);

        AdLauncher.getInstance().show(activity, () -> runs[0]++);
        assertTrue(AdDisplayHelper.getInstance().interstitialAd.isShowing());
        assertEquals(0, runs[0]);
        // The shown ad closes within two virtual seconds, and only then does the continuation run,
        // once.
        idleFor(2);
        assertEquals(1, runs[0]);
        assertFalse(AdDisplayHelper.getInstance().interstitialAd.isShowing());
        assertFalse(GoogleAds.getInstance().retryOnFail);
        // retryOnFail is off right after the close and is expected back on only after 30 more
        // seconds.
        idleFor(30);
        assertTrue(GoogleAds.getInstance().retryOnFail);
        assertEquals(1, runs[0]);
    }

    @Test
    public void adMobShowsEveryMaxCountthCallAndUnityStandsInForAFailedLoad() {
        GoogleAds ads = GoogleAds.getInstance();
        ads.retryOnFail = false;
        ads.loadInterstitial(activity);
        idleFor(0);
        // Every call runs the continuation at once, whether or not it showed the ad; the
        // maxCount-th call is the one that shows it.
        for (int call = 1; call <= ads.maxCount; call++) {
            AdLauncher.getInstance().show(activity, () -> runs[0]++);
            assertEquals(call, runs[0]);
        }
        assertEquals(1, ads.adState); // the third call showed the ad, and the next one is loading

        int[] unityShows = {0};
        // Both listeners are registered before initialize, so the counting one sees the Unity ad
        // start.
        UnityAds.addListener(ads.new UnityAdsListener(null));
        UnityAds.addListener(new CountingUnityListener(unityShows));
        UnityAds.initialize(activity, "1", false);
        idleFor(0);
        // adState 3 with counter one short of maxCount makes the next call the showing one while
        // the AdMob load has failed, so the Unity ad is expected instead and the continuation
        // still runs.
        ads.adState = 3;
        ads.counter = ads.maxCount - 1;
        AdLauncher.getInstance().show(activity, () -> runs[0]++);
        assertEquals(1, unityShows[0]);
        assertEquals(ads.maxCount + 1, runs[0]);
    }

    @Test
    public void aFailedAdMobShowStillRunsTheContinuation() {
        GoogleAds ads = GoogleAds.getInstance();
        ads.retryOnFail = false;
        FullScreenContentListener callback = new FullScreenContentListener(new GoogleAds.AdLoadCallback(ads, activity));
        // An ad whose show reports a failure to the callback at once, without displaying anything.
        ads.interstitialAd = new InterstitialAd() {
            @Override
            public void show(Activity shownOn) {
                callback.onAdFailedToShowFullScreenContent(new AdError(0, "show failed", "test"));
            }
        };
        // adState 2 with counter one short of maxCount makes the next show call try this ad.
        ads.adState = 2;
        ads.counter = ads.maxCount - 1;
        AdLauncher.getInstance().show(activity, () -> runs[0]++);
        assertEquals(1, runs[0]);
        assertEquals(1, ads.adState); // the failed ad is dropped and the next one is loading
    }

    @Test
    public void displayHelperStepsAdMobThenTopOnThenAdMob() {
        InterstitialAdManager.getInstance().loadAd(activity);
        idleFor(0);
        AdDisplayHelper helper = AdDisplayHelper.getInstance();

        // The first call only counts towards maxCount and runs the continuation at once. The
        // second moves flowState to 2 and waits for the TopOn ad to close. The third stays in
        // state 2 and counts again.
        helper.showAd(activity, () -> runs[0]++);
        assertEquals(1, helper.flowState);
        assertEquals(1, GoogleAds.getInstance().counter);
        assertEquals(1, runs[0]);

        helper.showAd(activity, () -> runs[0]++);
        assertEquals(2, helper.flowState);
        assertEquals(1, runs[0]);
        idleFor(2);
        assertEquals(2, runs[0]);

        helper.showAd(activity, () -> runs[0]++);
        assertEquals(2, helper.flowState);
        assertEquals(2, GoogleAds.getInstance().counter);
        assertEquals(3, runs[0]);
    }

    static class CountingUnityListener implements com.unity3d.ads.IUnityAdsListener {
        final int[] shows;

        CountingUnityListener(int[] shows) {
            this.shows = shows;
        }

        @Override
        public void onUnityAdsReady(String placementId) {
        }

        @Override
        public void onUnityAdsStart(String placementId) {
            shows[0]++;
        }

        @Override
        public void onUnityAdsFinish(String placementId, UnityAds.FinishState state) {
        }

        @Override
        public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
        }
    }
}
