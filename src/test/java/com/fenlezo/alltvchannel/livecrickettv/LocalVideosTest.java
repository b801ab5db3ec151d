/*
 * Robolectric tests of the local video screens. FakeMediaStore is registered under the media
 * authority and serves rows whose paths point into a TemporaryFolder, which setUp fills with
 * Movies and Trip directories. The screens load in the background, so waitFor alternates real
 * sleeps with looper idles until a condition holds. The hide tests long-press a folder, select it,
 * choose hide from a popup menu, and check that a dot-prefixed directory now exists. Unhiding goes
 * through the other menu and, when a PIN or pattern is saved in shared preferences, through a lock
 * dialog. Other tests cover video counts, opening a folder and playing a video, the hidden flag,
 * and search.
 */
package com.fenlezo.alltvchannel.livecrickettv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.andrognito.patternlockview.PatternLockView;
import com.fenlezo.alltvchannel.livecrickettv.TopTVActivity.TopTvActivityLocalFolderList;
import com.fenlezo.alltvchannel.livecrickettv.TopTVActivity.TopTvActivityLocalVideoList;
import com.fenlezo.alltvchannel.livecrickettv.TopTVActivity.TopTvActivityLocalVideoPlayer;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

/** Local videos: MediaStore folders with counts, their video grid, hiding behind a PIN or pattern, search. */
@RunWith(RobolectricTestRunner.class)
public class LocalVideosTest {

    /** The MediaStore video table: three videos, two in Movies and one in Trip, and any a test adds. */
    public static class FakeMediaStore extends ContentProvider {
        /**
         * Static so that setUp can point the paths at this test's folder, since Robolectric
         * creates the provider instance, not the test.
         */
        static String root;
        /**
         * Extra rows a test adds, each as {id, name, path}. The list is static, so setUp clears it
         * to keep rows from carrying over between tests.
         */
        static List<Object[]> more = new ArrayList<>();

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Columns follow whatever projection the caller asks for, and selection, args and sort
            // are ignored. Each row has nine values in a fixed order, so the projection must have
            // exactly nine columns or addRow throws.
            MatrixCursor cursor = new MatrixCursor(projection);
            List<Object[]> rows = new ArrayList<>(Arrays.asList(new Object[][]{{1, "a.mp4", root + "/Movies/a.mp4"},
                    {2, "b.mkv", root + "/Movies/b.mkv"}, {3, "beach.mp4", root + "/Trip/beach.mp4"}}));
            rows.addAll(more);
            for (Object[] row : rows) {
                // The name fills two columns and the path goes in the eighth; every other value is
                // the same for all rows.
                cursor.addRow(new Object[]{row[0], row[1], row[1], 1600000000, 65000, "1280x720", 1000, row[2], "video/mp4"});
            }
            return cursor;
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri u) { return null; }
        @Override public Uri insert(Uri u, ContentValues v) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    private File root;

    @Before
    public void setUp() throws Exception {
        root = tmp.getRoot();
        new File(root, "Movies").mkdirs();
        new File(root, "Trip").mkdirs();
        FakeMediaStore.root = root.getPath();
        FakeMediaStore.more.clear();
        // Registers the provider under the media authority, so MediaStore queries made by the app
        // reach it.
        Robolectric.setupContentProvider(FakeMediaStore.class, "media");
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 100 rounds of a 20 ms real sleep plus 50 ms of simulated looper time. That gives
        // about two seconds of real time and five of simulated time before the final assertion
        // reports a timeout.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    private TopTvActivityLocalFolderList folderList() throws InterruptedException {
        TopTvActivityLocalFolderList screen = Robolectric.buildActivity(TopTvActivityLocalFolderList.class).setup().get();
        // The list counts as loaded once the adapter exists and every folder has a laid-out row,
        // so later getChildAt calls see every folder.
        waitFor(() -> screen.folderAdapter != null && screen.folderList.getChildCount() == screen.folders.size());
        return screen;
    }

    private static String names(TopTvActivityLocalFolderList screen) {
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < screen.folderList.getChildCount(); i++) {
            names.append(((TextView) screen.folderList.getChildAt(i).findViewById(R.id.tvName)).getText()).append(' ');
        }
        // Names joined by single spaces with the trailing space trimmed, for example Movies Trip.
        return names.toString().trim();
    }

    private static void chooseMenuItem(View button, int id) {
        button.performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // The popup is not clicked through its window. The item goes straight to the listener the
        // app set, so the click on button must have built this popup first.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(id));
    }

    /** Long-press Trip, select it and hide it through the selection bar's menu. */
    private void hideTrip(TopTvActivityLocalFolderList screen) throws InterruptedException {
        // Index 1 is Trip, because the folders are listed as Movies then Trip, as the first test
        // checks.
        View trip = screen.folderList.getChildAt(1);
        // The long press brings up the selection header, and the tap that follows gives the 1/2
        // count.
        trip.performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, screen.headerLayout.getVisibility());
        screen.folderList.getChildAt(1).performClick();
        assertEquals("1/2", screen.totalFolderText.getText().toString());
        chooseMenuItem(screen.menuHideButton, R.id.mehide);
        // Hiding reloads the list in the background, so the test waits until both the data and the
        // laid-out rows drop to one.
        waitFor(() -> screen.folders.size() == 1 && screen.folderList.getChildCount() == 1);
        assertTrue(new File(root, ".Trip").isDirectory());
        assertEquals("Movies", names(screen));
    }

    @Test
    public void foldersShowTheirCountsAndATapOpensTheFolderWhoseVideoPlays() throws Exception {
        TopTvActivityLocalFolderList screen = folderList();
        assertEquals("Movies Trip", names(screen));
        // The provider lists a.mp4 and b.mkv under Movies, hence 2 Videos.
        assertEquals("2 Videos", ((TextView) screen.folderList.getChildAt(0).findViewById(R.id.tvTotalVideo)).getText().toString());

        screen.folderList.getChildAt(0).performClick();
        Intent open = shadowOf(screen).getNextStartedActivity();
        assertEquals(TopTvActivityLocalVideoList.class.getName(), open.getComponent().getClassName());
        assertEquals(new File(root, "Movies").getPath(), open.getStringExtra("path"));

        TopTvActivityLocalVideoList videos = Robolectric.buildActivity(TopTvActivityLocalVideoList.class, open).setup().get();
        // The video grid also loads in the background; it should show two rows for the two files
        // in Movies.
        waitFor(() -> videos.videoList.getChildCount() == 2);
        videos.videoList.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)); // a TopOn interstitial closes after 2 s
        Intent play = shadowOf(videos).getNextStartedActivity();
        assertEquals(TopTvActivityLocalVideoPlayer.class.getName(), play.getComponent().getClassName());
        // Row 1 is b.mkv, the second Movies row in provider order, and the player receives its
        // full path as the url extra.
        assertEquals(root + "/Movies/b.mkv", play.getStringExtra("url"));
    }

    /** Long-press the folder at index, select it and hide it through the selection bar's menu. */
    private static void hide(TopTvActivityLocalFolderList screen, int index) {
        screen.folderList.getChildAt(index).performLongClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        screen.folderList.getChildAt(index).performClick();
        // The count uses the current folder total, so it reads 1/3 before the first hide in the
        // two-Trip test and 1/2 before the second.
        assertEquals("1/" + screen.folders.size(), screen.totalFolderText.getText().toString());
        chooseMenuItem(screen.menuHideButton, R.id.mehide);
    }

    @Test
    public void foldersOfOneNameInTwoPlacesHideAndComeBackEachOnItsOwn() throws Exception {
        new File(root, "Old/Trip").mkdirs();
        FakeMediaStore.more.add(new Object[]{4, "hill.mp4", root + "/Old/Trip/hill.mp4"});
        TopTvActivityLocalFolderList screen = folderList();
        // Two folders both named Trip, under different parents, are listed as separate rows.
        assertEquals("Movies Trip Trip", names(screen));
        // Index 1 is the Trip directly under root, as the .Trip check below shows.
        hide(screen, 1);
        waitFor(() -> screen.folders.size() == 2 && screen.folderList.getChildCount() == 2);
        assertEquals("Movies Trip", names(screen));
        assertTrue(new File(root, ".Trip").isDirectory());
        // After the first hide, the remaining Trip, the one under Old, has moved to index 1.
        hide(screen, 1);
        waitFor(() -> screen.folders.size() == 1 && screen.folderList.getChildCount() == 1);
        assertTrue(new File(root, "Old/.Trip").isDirectory());

        chooseMenuItem(screen.menuButton, R.id.mehide); // no lock saved: shown at once
        // Each folder returns under its own parent: root/Trip and root/Old/Trip.
        assertTrue(new File(root, "Trip").isDirectory());
        assertTrue(new File(root, "Old/Trip").isDirectory());
    }

    @Test
    public void theHiddenFlagShowsTheHiddenFoldersOnceAndTheLoadsStop() throws Exception {
        hideTrip(folderList());
        // The flag is written after Trip is hidden and before a new screen is built, so only that
        // new screen reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("Hidden", 0).edit().putBoolean("hidden", true).commit();
        PausedExecutorService loads = new PausedExecutorService();
        // The new screen's background tasks queue on this executor instead of running, so the test
        // runs each round itself and can check what is left.
        ShadowPausedAsyncTask.overrideExecutor(loads);
        TopTvActivityLocalFolderList screen = Robolectric.buildActivity(TopTvActivityLocalFolderList.class).setup().get();
        // At most five rounds of running the queued tasks and idling, with tasks queued during one
        // round running in the next. The empty queue checked afterwards shows that the loads stop
        // rescheduling each other.
        for (int i = 0; i < 5 && loads.hasQueuedTasks(); i++) {
            loads.runAll();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertFalse(loads.hasQueuedTasks());
        assertTrue(new File(root, "Trip").isDirectory());
        assertEquals("Movies Trip", names(screen));
    }

    @Test
    public void aHiddenFolderComesBackOnlyWithTheSavedPin() throws Exception {
        // Saved before the screen is built, so the unhide menu finds a PIN and asks for it.
        RuntimeEnvironment.getApplication().getSharedPreferences("Pin_folder", 0).edit().putString("Pin", "1234").commit();
        TopTvActivityLocalFolderList screen = folderList();
        hideTrip(screen);

        chooseMenuItem(screen.menuButton, R.id.mehide);
        Dialog pinDialog = ShadowDialog.getLatestDialog();
        ViewGroup pad = pinDialog.findViewById(R.id.pin_lock_view);
        // The fourth digit is wrong, so a toast appears and the dialog stays open for another try.
        for (String key : new String[]{"1", "2", "3", "5"}) key(pad, key).performClick();
        assertEquals("Wrong Pattern Try Again", ShadowToast.getTextOfLatestToast());
        assertTrue(pinDialog.isShowing());

        // Four more digits, this time the saved PIN; the dialog closes and Trip is restored.
        for (String key : new String[]{"1", "2", "3", "4"}) key(pad, key).performClick();
        assertFalse(pinDialog.isShowing());
        assertTrue(new File(root, "Trip").isDirectory());
        waitFor(() -> screen.folderList.getChildCount() == 2);
        assertEquals("Movies Trip", names(screen));
    }

    private static View key(ViewGroup pad, String label) {
        // The pad is treated as rows of TextView keys, and each key is found by its label, so the
        // key order doesn't matter. A missing label fails with AssertionError.
        for (int r = 0; r < pad.getChildCount(); r++) {
            ViewGroup row = (ViewGroup) pad.getChildAt(r);
            for (int k = 0; k < row.getChildCount(); k++) {
                if (label.contentEquals(((TextView) row.getChildAt(k)).getText())) return row.getChildAt(k);
            }
        }
        throw new AssertionError("no key " + label);
    }

    @Test
    public void aHiddenFolderComesBackWhenTheSavedPatternIsDrawn() throws Exception {
        // top row, left to right, then the centre
        RuntimeEnvironment.getApplication().getSharedPreferences("Pattern_folder", 0).edit().putString("Pattern", "0124").commit();
        TopTvActivityLocalFolderList screen = folderList();
        hideTrip(screen);

        chooseMenuItem(screen.menuButton, R.id.mehide);
        Dialog patternDialog = ShadowDialog.getLatestDialog();
        // Idles so the lock view is laid out and has a width and height for draw to aim at.
        shadowOf(Looper.getMainLooper()).idle();
        PatternLockView lock = patternDialog.findViewById(R.id.patter_lock_view);
        // Only three of the four saved dots, so the pattern is wrong.
        draw(lock, 0, 1, 2);
        assertEquals("Wrong Pattern Try Again", ShadowToast.getTextOfLatestToast());
        assertTrue(patternDialog.isShowing());

        draw(lock, 0, 1, 2, 4);
        assertFalse(patternDialog.isShowing());
        waitFor(() -> screen.folderList.getChildCount() == 2);
        assertEquals("Movies Trip", names(screen));
    }

    private static void draw(PatternLockView lock, int... dots) {
        long t = SystemClock.uptimeMillis();
        // Sends dots.length + 1 events: DOWN on the first dot, MOVE for each later dot, and UP on
        // the last dot again because the index is clamped. For example, dots 0, 1, 2 give DOWN at
        // 0, MOVE at 1, MOVE at 2 and UP at 2.
        for (int i = 0; i <= dots.length; i++) {
            int dot = dots[Math.min(i, dots.length - 1)];
            // Aims at the centre of a 3×3 grid cell. Column dot % 3 and row dot / 3 place x and y
            // at 1/6, 3/6 or 5/6 of the view's size, so dot 4 lands at (3/6, 3/6).
            float x = lock.getWidth() * (dot % 3 * 2 + 1) / 6f;
            float y = lock.getHeight() * (dot / 3 * 2 + 1) / 6f;
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == dots.length ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // All events share the same down time, and their event times step 10 ms apart.
            lock.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, action, x, y, 0));
        }
    }

    @Test
    public void searchKeepsTheFoldersWhoseNameMatches() throws Exception {
        TopTvActivityLocalFolderList screen = folderList();
        screen.findViewById(R.id.ivSearch).performClick();
        // Upper-case TRI still matches Trip, so the filter ignores case.
        screen.searchInput.setText("TRI");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Trip", names(screen));
    }
}
