/*
 * Robolectric tests for the short-video grid and the vertical player. Each test runs against the
 * local server that StandInServer starts before the test and stops after it. The grid and the
 * player share static lists and counters on Constant, which setUp resets. The grid fills these
 * lists from the records API on another thread, so tests poll with Screens.waitFor while the main
 * looper runs. The player is opened with only a "position" extra and reads its videos from the
 * list the grid filled. For this reason every player test opens the grid first.
 */
package com.fenlezo.alltvchannel.livecrickettv;

import static com.fenlezo.alltvchannel.livecrickettv.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import com.fenlezo.alltvchannel.livecrickettv.TopTVActivity.TopTvActivityShortVideoList;
import com.fenlezo.alltvchannel.livecrickettv.TopTVActivity.TopTvActivityVideoPlayer;
import com.fenlezo.alltvchannel.livecrickettv.TopTVUtils.Constant;

import java.io.File;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;
import standin.StandInServer;

/** Short videos: grid loaded from the records API (stand-in server) → vertical player at the tapped one, which saves and shares the video the stand-in serves. */
@RunWith(RobolectricTestRunner.class)
public class ShortVideoTest {


    /**
     * The lists, the pending callback, the page counter and requestBlocked are all static and are
     * read by both the grid and the player. Resetting them means each test starts at page 0, with
     * no videos or callback left from an earlier test.
     */
    @Before
    public void setUp() throws Exception {
        StandInServer.start(0);
        Constant.videoList.clear();
        Constant.shortVideos.clear();
        Constant.videoListCallback = null;
        Constant.shortVideoPage = 0;
        Constant.getInstance().requestBlocked = false;
    }

    @After
    public void tearDown() {
        StandInServer.stop();
    }

    /**
     * The grid counts as loaded once its progress bar is hidden and its adapter holds at least one
     * video, meaning the first batch has arrived and been bound.
     */
    private static TopTvActivityShortVideoList openGrid() throws InterruptedException {
        TopTvActivityShortVideoList grid = Robolectric.buildActivity(TopTvActivityShortVideoList.class).setup().get();
        waitFor(() -> grid.progressBar.getVisibility() == View.GONE && grid.shortVideoAdapter.getItemCount() > 0);
        return grid;
    }

    @Test
    public void tappedShortVideoOpensThePlayerAtThatVideo() throws Exception {
        TopTvActivityShortVideoList grid = openGrid();
        // The first batch holds six videos, and the first one's user is "@asha".
        assertEquals(6, grid.shortVideoAdapter.getItemCount());
        assertEquals("@asha", Constant.shortVideos.get(0).user);
        // The holder for position 2 exists only after a layout pass, so the test waits for it
        // instead of reading it right away.
        waitFor(() -> grid.recyclerView.findViewHolderForAdapterPosition(2) != null);
        grid.recyclerView.findViewHolderForAdapterPosition(2).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)); // a TopOn interstitial closes after 2 s
        Intent toPlayer = shadowOf(grid).getNextStartedActivity();
        // The intent to the player carries the tapped index, which is 2.
        assertEquals(2, toPlayer.getIntExtra("position", -1));

        TopTvActivityVideoPlayer player = Robolectric.buildActivity(TopTvActivityVideoPlayer.class, toPlayer).setup().get();
        // The wait ends only when the player has created its video view, given that view a URI,
        // and laid out at least one page.
        waitFor(() -> player.videoView != null && shadowOf(player.videoView).getVideoURIString() != null
                && player.recyclerView.getChildCount() > 0);
        assertEquals(2, player.currentPosition);
        // Position 2 is the third video, so the player starts on clip03.
        assertEquals(Uri.parse("http://media.example.com/shorts/clip03.mp4").toString(), shadowOf(player.videoView).getVideoURIString());
    }

    @Test
    public void reachingTheLastVideoLoadsTheNextBatch() throws Exception {
        TopTvActivityShortVideoList grid = openGrid();
        // Scrolling to position 5, the last of the six, makes the grid request the next batch.
        grid.recyclerView.scrollToPosition(5);
        waitFor(() -> grid.shortVideoAdapter.getItemCount() == 12 && grid.progressBar.getVisibility() == View.GONE);
        assertEquals("@asha", Constant.shortVideos.get(0).user);
        // The second batch is appended after the first, so index 6 holds the first video of that
        // batch.
        assertEquals("@gopal", Constant.shortVideos.get(6).user);
        // The sleep and idle let the page counter settle. Starting from 0 in setUp, it reads 2
        // after two batches, one step for each batch.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(2, Constant.shortVideoPage);
    }

    /**
     * The grid is opened first so that the shared list is filled. The player is then started at
     * position 0 without any intent from the grid.
     */
    private static TopTvActivityVideoPlayer openPlayer() throws Exception {
        openGrid();
        TopTvActivityVideoPlayer player = Robolectric.buildActivity(TopTvActivityVideoPlayer.class,
                new Intent().putExtra("position", 0)).setup().get();
        waitFor(() -> player.recyclerView.getChildCount() > 0);
        return player;
    }

    @Test
    public void savingAShortVideoWritesScansAndToastsTheFile() throws Exception {
        TopTvActivityVideoPlayer player = openPlayer();
        player.downloadButton.performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // The toast shows the full path of the saved file, and the file is also handed to the
        // media scanner.
        assertEquals("Video save at:" + player.savedFile.getAbsolutePath(), ShadowToast.getTextOfLatestToast());
        // The saved name adds ".mp4" to the clip's file name, which already ends in ".mp4".
        assertTrue(player.savedFile.getName().endsWith("clip01.mp4.mp4"));
        // The saved file must be exactly as long as the file the server serves from its stubs
        // directory.
        assertEquals(new File("stubs/standin/media/shorts/clip01.mp4").length(), player.savedFile.length());
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(player.savedFile.getAbsolutePath()));
    }

    @Test
    public void aFailedDownloadSaysSoInsteadOfAnnouncingTheLastSavedFile() throws Exception {
        TopTvActivityVideoPlayer player = openPlayer();
        player.downloadButton.performClick();
        waitFor(() -> ShadowToast.shownToastCount() == 1);
        // Points the first video at a URL whose download fails, after a first save has already
        // succeeded.
        player.videoList.get(0).videourl = "http://media.example.com/shorts/gone.mp4";
        player.downloadButton.performClick();
        waitFor(() -> ShadowToast.shownToastCount() == 2);
        assertEquals("Download failed", ShadowToast.getTextOfLatestToast());
        // The failed download must show its own toast and must not be passed to the media scanner,
        // so only the first path is recorded.
        assertEquals(1, ShadowMediaScannerConnection.getSavedPaths().size());
    }

    @Test
    public void sharingSendsTheSavedVideoToAChooserOrTheGivenApp() throws Exception {
        // On a device Movies/ lies under the external storage root the FileProvider shares; here too.
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).getParentFile().toPath());
        TopTvActivityVideoPlayer player = openPlayer();
        while (shadowOf(player).getNextStartedActivity() != null) ; // the storage permission request
        player.shareButton.performClick();
        // peekNextStartedActivity leaves the intent in the queue, and the next line then takes it
        // off.
        waitFor(() -> shadowOf(player).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(player).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("video/mp4", send.getType());
        assertTrue(send.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith("clip01.mp4.mp4"));
        // The plain share button sets no package, so the chooser can offer any app that accepts
        // video/mp4.
        assertEquals(null, send.getPackage());

        // Adding a package named com.whatsapp makes the whatsapp button's installed-app check
        // pass. That button then aims its send intent at this package.
        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        shadowOf(player.getPackageManager()).installPackage(whatsapp);
        player.whatsappButton.performClick();
        waitFor(() -> shadowOf(player).peekNextStartedActivity() != null);
        send = shadowOf(player).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.whatsapp", send.getPackage());
    }

    @Test
    public void sharingToAMissingAppAsksToInstallIt() throws Exception {
        // No package named com.whatsapp is installed in this test, so the whatsapp button shows an
        // install toast and shares nothing.
        openGrid();
        TopTvActivityVideoPlayer player = Robolectric.buildActivity(TopTvActivityVideoPlayer.class,
                new Intent().putExtra("position", 0)).setup().get();
        waitFor(() -> player.recyclerView.getChildCount() > 0);
        player.whatsappButton.performClick();
        assertEquals("Please Install Whatsapp", ShadowToast.getTextOfLatestToast());
    }
}
