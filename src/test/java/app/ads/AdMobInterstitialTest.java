package app.ads;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.daldelin.quickdownloader2020.AdManager.GoogleAds;
import com.google.android.gms.ads.AdError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** AdMob interstitial: the caller's continuation runs once whether the show ends or fails. */
@RunWith(RobolectricTestRunner.class)
public class AdMobInterstitialTest {

    @Test
    public void continuationRunsOnceAfterCloseAndAfterAFailedShow() {
        AdDisplayHelper.instance = null;
        GoogleAds ads = GoogleAds.instance = new GoogleAds();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        int[] closed = {0};

        ads.loadInterstitial(activity);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, ads.adState);
        ads.maxCount = 1;
        ads.showInterstitial(activity, () -> closed[0]++);
        assertEquals(1, closed[0]);
        assertEquals(1, ads.adState); // the next ad is loading

        ads.listener = () -> closed[0]++;
        new FullScreenContentListener(new GoogleAds.AdLoadCallback(ads, activity))
                .onAdFailedToShowFullScreenContent(new AdError(0, "show failed", "test"));
        assertEquals(2, closed[0]);
        assertEquals(3, ads.adState);
    }
}
