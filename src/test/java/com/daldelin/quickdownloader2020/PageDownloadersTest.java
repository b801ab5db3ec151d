/*
 * Drives the link-download screens under Robolectric. launch opens a screen with an optional
 * shared link in the "CopyIntent" extra, and a click on the download button starts the work.
 * waitFor then pumps the main looper while StandInServer answers on another thread, and
 * assertDownloads checks the single DownloadManager request: its URI, an .mp4 file in the gallery
 * folder, and the "Download Started" toast. Other tests pin the toasts for empty, malformed,
 * foreign-host or unknown links, and check the paste button and the open-app and back controls on
 * six screens. AppUtils.progressDialog is static and StandInServer is started and stopped around
 * every test, so both begin fresh each time.
 */
package com.daldelin.quickdownloader2020;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.daldelin.quickdownloader2020.activity.ChingariActivity;
import com.daldelin.quickdownloader2020.activity.FacebookActivity;
import com.daldelin.quickdownloader2020.activity.JoshActivity;
import com.daldelin.quickdownloader2020.activity.MxTakatakActivity;
import com.daldelin.quickdownloader2020.activity.SharechatActivity;
import com.daldelin.quickdownloader2020.activity.TwitterActivity;
import com.fenlezo.alltvchannel.livecrickettv.R;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.download.AppUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** The downloaders that find the video on the post's page (Facebook, MX TakaTak, Chingari, Josh) or ask for it by tweet id (Twitter); ShareChat's screen. */
@RunWith(RobolectricTestRunner.class)
public class PageDownloadersTest {

    @Before
    public void setUp() throws Exception {
        // The dialog field is static and outlives a test, so it is cleared first; otherwise the
        // assertNull in tweetLinkWithoutIdEndsTheClickAndUnknownTweetToasts would see an earlier
        // test's dialog, and the isShowing checks could read a stale one.
        AppUtils.progressDialog = null;
        StandInServer.start(0);
    }

    @After
    public void tearDown() {
        // Stops the server started in setUp, so the next test's start(0) does not meet one that is
        // still running.
        StandInServer.stop();
    }

    /**
     * Drives the activity through setup() to a resumed, visible state. The link is put in
     * "CopyIntent" only when it is non-null, so passing null opens the screen with an empty link
     * box, as the empty-input tests need.
     */
    private static <T extends Activity> T launch(Class<T> type, String link) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        if (link != null) intent.putExtra("CopyIntent", link);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static ShadowDownloadManager downloads() {
        return shadowOf((DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE));
    }

    /** Runs the main looper while the stand-in server answers on another thread. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Each pass sleeps 30 ms of real time so the server thread can answer, then advances the
        // main looper by 50 ms so posted callbacks run. At most 100 passes gives about 3 s of real
        // waiting and 5 s of looper time before the final assert fails with "timed out".
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** Waits for the one download request and checks it fetches the video into the gallery's folder. */
    private static void assertDownloads(String video) throws InterruptedException {
        // Exactly one request is expected; a second download from the same click would keep the
        // count at 2 and time out here.
        waitFor(() -> downloads().getRequestCount() == 1);
        ShadowDownloadManager.ShadowRequest request = shadowOf(downloads().getRequest(0));
        assertEquals(video, request.getUri().toString());
        File target = new File(request.getDestination().getPath());
        // AppUtils.downloadDir's folder under this test's storage (the static keeps the first test's).
        File galleryDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Download/QuickDownloader");
        // Only the parent folder is compared, because the file name is chosen by the screen; the
        // name only has to end in .mp4.
        assertEquals(galleryDir.getAbsolutePath(), target.getParentFile().getAbsolutePath());
        assertTrue(target.getName().endsWith(".mp4"));
        assertEquals("Download Started", ShadowToast.getTextOfLatestToast());
    }

    private static void waitForToast(String text) throws InterruptedException {
        // Passes as soon as the latest toast matches, so a matching toast left over from earlier
        // in the same test has to be cleared with ShadowToast.reset first.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void facebookLinkDownloadsThePagesVideo() throws Exception {
        FacebookActivity facebook = launch(FacebookActivity.class, "http://www.facebook.com/watch/123");
        facebook.findViewById(R.id.downloadBtn).performClick();
        // The dialog must be up right after the click, before any looper time passes, and hidden
        // again once the download is queued.
        assertTrue(AppUtils.progressDialog.isShowing());
        // Post id 123 from the watch link must come back as the video URI with facebook_123.mp4.
        assertDownloads("http://www.facebook.com/v/facebook_123.mp4");
        assertTrue(!AppUtils.progressDialog.isShowing());
    }

    @Test
    public void mxTakatakLinkDownloadsThePagesVideo() throws Exception {
        MxTakatakActivity takatak = launch(MxTakatakActivity.class, "http://www.mxtakatak.com/video/m42");
        takatak.findViewById(R.id.downloadBtn).performClick();
        assertDownloads("http://www.mxtakatak.com/v/mxtakatak_m42.mp4");
    }

    @Test
    public void chingariLinkDownloadsThePagesVideo() throws Exception {
        ChingariActivity chingari = launch(ChingariActivity.class, "http://chingari.io/post/c7");
        chingari.findViewById(R.id.downloadBtn).performClick();
        assertDownloads("http://chingari.io/v/chingari_c7.mp4");
    }

    @Test
    public void joshShareTextDownloadsTheLinkedPagesVideo() throws Exception {
        JoshActivity josh = launch(JoshActivity.class,
                "http://share.myjosh.in/video/j9 \nDownload Josh for more videos like this! http://josh.example/app");
        josh.findViewById(R.id.downloadBtn).performClick();
        assertDownloads("http://share.myjosh.in/v/josh_j9.mp4");
    }

    @Test
    public void joshLinkWithoutPromoLineDownloadsAndOtherTextToasts() throws Exception {
        JoshActivity josh = launch(JoshActivity.class, null);
        // Both forms are refused: one has no scheme, and the other has a scheme but a host other
        // than share.myjosh.in.
        for (String text : new String[]{"www.example.com/video/j9", "http://www.example.com/video/j9"}) {
            ((EditText) josh.findViewById(R.id.et_text)).setText(text);
            josh.findViewById(R.id.downloadBtn).performClick();
            // The input text is the assertion message, so a failure shows which of the two was
            // accepted.
            assertEquals(text, "Please enter a Valid Url", ShadowToast.getTextOfLatestToast());
        }
        ((EditText) josh.findViewById(R.id.et_text)).setText("http://share.myjosh.in/video/j9");
        josh.findViewById(R.id.downloadBtn).performClick();
        assertDownloads("http://share.myjosh.in/v/josh_j9.mp4");
    }

    @Test
    public void tweetLinkDownloadsTheTweetsVideo() throws Exception {
        TwitterActivity twitter = launch(TwitterActivity.class, "http://twitter.com/someone/status/1234567890?s=20");
        twitter.findViewById(R.id.downloadBtn).performClick();
        // The ?s=20 query is dropped; only the numeric id after /status/ reaches the URI and,
        // below, the request title twitter_1234567890.mp4.
        assertDownloads("http://twitter.com/v/twitter_1234567890.mp4");
        assertEquals("twitter_1234567890.mp4", String.valueOf(shadowOf(downloads().getRequest(0)).getTitle()));
    }

    @Test
    public void tweetLinkWithoutIdEndsTheClickAndUnknownTweetToasts() throws Exception {
        TwitterActivity twitter = launch(TwitterActivity.class, "http://twitter.com/someone");
        twitter.findViewById(R.id.downloadBtn).performClick();
        // With no /status/ id the click returns silently: no toast and no progress dialog, which
        // is why setUp clears the static dialog.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertNull(AppUtils.progressDialog);
        twitter.urlInput.setText("http://www.example.com/someone/status/1234567890");
        twitter.findViewById(R.id.downloadBtn).performClick();
        // The id is present but the host is not twitter.com, so the link is refused before any
        // request.
        assertEquals("Enter Valid Url", ShadowToast.getTextOfLatestToast());
        twitter.urlInput.setText("http://twitter.com/someone/status/555");
        twitter.findViewById(R.id.downloadBtn).performClick();
        // Id 555 gets through validation, but the answer has no video, so the toast arrives
        // asynchronously and no download is queued.
        waitForToast("No video found in this link");
        assertEquals(0, downloads().getRequestCount());
    }

    @Test
    public void pageWithoutVideoOrUnknownPostToasts() throws Exception {
        FacebookActivity facebook = launch(FacebookActivity.class, "http://www.facebook.com/watch/999");
        facebook.findViewById(R.id.downloadBtn).performClick();
        waitForToast("No video found in this link");
        MxTakatakActivity takatak = launch(MxTakatakActivity.class, "http://www.mxtakatak.com/video/unknown");
        takatak.findViewById(R.id.downloadBtn).performClick();
        // The Facebook toast above has the same text, so without this reset waitForToast would
        // pass at once without waiting for MxTakatak's answer.
        ShadowToast.reset();
        waitForToast("No video found in this link");
        assertEquals(0, downloads().getRequestCount());
    }

    @Test
    public void emptyOrBadLinksToast() {
        FacebookActivity facebook = launch(FacebookActivity.class, null);
        facebook.findViewById(R.id.downloadBtn).performClick();
        // With no link extra the box is empty, which gets "Enter Url"; text that is not a link and
        // a link on the wrong host both get "Enter Valid Url".
        assertEquals("Enter Url", ShadowToast.getTextOfLatestToast());
        facebook.editText.setText("not a link");
        facebook.findViewById(R.id.downloadBtn).performClick();
        assertEquals("Enter Valid Url", ShadowToast.getTextOfLatestToast());
        facebook.editText.setText("http://www.example.com/watch/123");
        facebook.findViewById(R.id.downloadBtn).performClick();
        assertEquals("Enter Valid Url", ShadowToast.getTextOfLatestToast());

        MxTakatakActivity takatak = launch(MxTakatakActivity.class, "http://www.example.com/video/m42");
        takatak.findViewById(R.id.downloadBtn).performClick();
        assertEquals("Enter Valid Url", ShadowToast.getTextOfLatestToast());

        // Chingari and Josh use a different message, "Please enter a Valid Url", for an empty box.
        for (Activity screen : new Activity[]{launch(ChingariActivity.class, null), launch(JoshActivity.class, null)}) {
            // Reset for each screen so the assert sees this screen's own toast, not the same text
            // left by the previous one.
            ShadowToast.reset();
            screen.findViewById(R.id.downloadBtn).performClick();
            assertEquals("Please enter a Valid Url", ShadowToast.getTextOfLatestToast());
        }
        // Text without a scheme or host, passed as a shared link, is refused the same way as an
        // empty box.
        ChingariActivity chingari = launch(ChingariActivity.class, "chingari post c7");
        chingari.findViewById(R.id.downloadBtn).performClick();
        assertEquals("Please enter a Valid Url", ShadowToast.getTextOfLatestToast());
        assertEquals(0, downloads().getRequestCount());
    }

    @Test
    public void pasteFillsTheLinkBoxFromTheClipboard() {
        FacebookActivity facebook = launch(FacebookActivity.class, null);
        ((ClipboardManager) facebook.getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("link", "http://www.facebook.com/watch/123"));
        facebook.findViewById(R.id.paste).performClick();
        assertEquals("http://www.facebook.com/watch/123", ((EditText) facebook.findViewById(R.id.et_text)).getText().toString());
    }

    @Test
    public void openAppAndBackOnEveryScreen() {
        Class<?>[] screens = {FacebookActivity.class, TwitterActivity.class, MxTakatakActivity.class,
                ChingariActivity.class, JoshActivity.class, SharechatActivity.class};
        for (Class<?> type : screens) {
            // launch needs a Class of an Activity subtype; the elements are Class<?>, so each is
            // cast unchecked.
            @SuppressWarnings("unchecked")
            Activity screen = launch((Class<Activity>) type, null);
            // Only Facebook's screen shows the paste button; on the other five it must be GONE.
            assertEquals(type.getSimpleName(), type == FacebookActivity.class ? View.VISIBLE : View.GONE,
                    screen.findViewById(R.id.paste).getVisibility());
            ShadowToast.reset();
            screen.findViewById(R.id.LLOpenApp).performClick();
            // No target app is installed here, so every open-app click must fall back to this
            // toast.
            assertEquals(type.getSimpleName(), "App Not Available.", ShadowToast.getTextOfLatestToast());
            screen.findViewById(R.id.imBack).performClick();
            // The back button finishes the screen instead of starting another one.
            assertTrue(type.getSimpleName(), screen.isFinishing());
        }
        // None of the open-app or back clicks may have started an activity.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
