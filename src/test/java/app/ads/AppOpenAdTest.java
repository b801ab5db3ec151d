package app.ads;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.daldelin.quickdownloader2020.AdManager.MyApplication;
import com.google.android.gms.ads.appopen.AppOpenAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** App-open ad: coming to the foreground loads one, shows it the next time, then loads the next. */
@RunWith(RobolectricTestRunner.class)
public class AppOpenAdTest {

    @Test
    public void foregroundShowsTheAppOpenAdAndReloadsAfterDismiss() {
        AdDisplayHelper.instance = null;
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(Activity.class).setup();
        MyApplication.AppOpenAdManager manager = app.appOpenManager;

        app.onMoveToForeground();
        shadowOf(Looper.getMainLooper()).idle();
        AppOpenAd first = manager.appOpenAd;
        assertNotNull(first);

        app.onMoveToForeground();
        // shown and dismissed at once: cleared, and the next load under way
        assertNull(manager.appOpenAd);
        assertFalse(manager.isShowing);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(manager.appOpenAd);
        assertNotSame(first, manager.appOpenAd);
    }
}
