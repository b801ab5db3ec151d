/*
 * Checks which views the category screen puts into its two ad slots, banner and Llnative, for each
 * setting of the shared ad flags. Each test resets the ad singletons and may set a flag on the
 * fresh AdDisplayHelper. It then builds the screen and runs pending main-looper work before
 * reading the slots, so any flag must be set before openCategories.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.anythink.banner.api.ATBannerView;
import com.anythink.nativead.api.ATNativeAdView;
import com.daldelin.quickdownloader2020.AdManager.GoogleAds;
import com.fenlezo.alltvchannel.livecrickettv.R;
import com.fenlezo.alltvchannel.livecrickettv.TopTVActivity.TopTvActivityCategory;
import com.google.android.gms.ads.nativead.NativeAdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Ad slots: ActivityAppBase.showAd (banner) and GoogleAds.show (Llnative) on the game categories. */
@RunWith(RobolectricTestRunner.class)
public class AdSlotTest {

    @Before
    public void freshAdState() {
        // Clearing both singletons makes getInstance build fresh ones, so a flag set by one test
        // does not carry into the next.
        AdDisplayHelper.instance = null;
        GoogleAds.instance = null;
    }

    private static TopTvActivityCategory openCategories() {
        TopTvActivityCategory screen = Robolectric.buildActivity(TopTvActivityCategory.class).setup().get();
        // Runs the work the screen posted to the main looper during setup, so whatever it adds to
        // the slots afterwards is in place before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    private static View onlyChild(TopTvActivityCategory screen, int id) {
        LinearLayout slot = screen.findViewById(id);
        // Exactly one child is required, so a slot filled twice or not at all fails here.
        assertEquals(1, slot.getChildCount());
        return slot.getChildAt(0);
    }

    @Test
    public void bothSlotsShowAnAdMobNativeAd() {
        TopTvActivityCategory screen = openCategories();
        for (int id : new int[]{R.id.banner, R.id.Llnative}) {
            NativeAdView ad = (NativeAdView) onlyChild(screen, id);
            assertEquals("Ad", ((TextView) ad.findViewById(R.id.admob_native_headline)).getText().toString());
        }
    }

    @Test
    public void adLoadingHidesTheNativeSlot() {
        // The flag is set before the screen is built so that its setup sees it.
        AdDisplayHelper.getInstance().adLoading = true;
        TopTvActivityCategory screen = openCategories();
        LinearLayout slot = screen.findViewById(R.id.Llnative);
        assertEquals(View.GONE, slot.getVisibility());
        assertEquals(0, slot.getChildCount());
    }

    @Test
    public void adsDisabledTakesTheTopOnPath() {
        AdDisplayHelper.getInstance().adEnabled = false;
        TopTvActivityCategory screen = openCategories();
        assertTrue(onlyChild(screen, R.id.banner) instanceof ATBannerView);
        assertTrue(onlyChild(screen, R.id.Llnative) instanceof ATNativeAdView);
    }
}
