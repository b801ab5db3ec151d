/*
 * Checks the TikTokActivity, MojActivity and InstagramActivity screens, from a pasted or passed
 * link to a DownloadManager request in AppUtils.downloadDir. It also covers their error toasts,
 * the Instagram login and logout switch, and the Retrofit client's OkHttp settings. StandInServer
 * is started before each test and stopped after it. Work behind a download click finishes
 * asynchronously, so waitFor polls in real time while idling the main looper. setUp clears the
 * static singletons and the shared progress dialog so each test starts fresh.
 */
package com.daldelin.quickdownloader2020;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.EditText;

import com.daldelin.quickdownloader2020.activity.InstagramActivity;
import com.daldelin.quickdownloader2020.activity.LoginActivity;
import com.daldelin.quickdownloader2020.activity.MojActivity;
import com.daldelin.quickdownloader2020.activity.TikTokActivity;
import com.fenlezo.alltvchannel.livecrickettv.R;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.download.AppUtils;
import app.download.DownloaderPrefs;
import app.network.InstagramRequests;
import app.network.RetrofitClient;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.apache.commons.io.FileUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** TikTok, Moj and Instagram screens: a pasted link becomes a download request; Instagram login and logout. */
@RunWith(RobolectricTestRunner.class)
public class MediaDownloadersTest {

    /**
     * The Robolectric application, used for intents, system services and the QuickDownloader
     * preferences.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        DownloaderPrefs.instance = null;
        InstagramRequests.instance = null;
        // Cleared so that the progressDialog checks later read the dialog created during this
        // test.
        AppUtils.progressDialog = null;
        // AppUtils.downloadDir (<Downloads>/Download/QuickDownloader) was fixed under the first test's storage: keep that storage.
        ShadowEnvironment.setExternalStoragePublicDirectory(AppUtils.downloadDir.getParentFile().getParentFile().getParentFile().toPath());
        // Empties the download folder so each test starts with no files in it.
        FileUtils.deleteDirectory(AppUtils.downloadDir);
        StandInServer.start(0);
    }

    @After
    public void tearDown() {
        StandInServer.stop();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 100 rounds, each sleeping 30 ms of real time for background work and then running
        // 50 ms of main-looper time for its posted callbacks. That is about three seconds of real
        // waiting before the final assertion fails with timed out.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    private <T extends Activity> T open(Class<T> screen, String copied) {
        Intent intent = new Intent(app, screen);
        // A null link leaves the extra out, so the screen opens with an empty input.
        if (copied != null) {
            intent.putExtra("CopyIntent", copied);
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private ShadowDownloadManager downloads() {
        return shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE));
    }

    /** Clicks Download and waits for the download request; asserts its media URL and its place in the gallery's folder. */
    private void downloads(Activity screen, String mediaUrl, String fileName) throws Exception {
        screen.findViewById(R.id.downloadBtn).performClick();
        // Waits for exactly one request, so this helper suits only the first download of a test;
        // later ones are checked by count directly.
        waitFor(() -> downloads().getRequestCount() == 1);
        ShadowDownloadManager.ShadowRequest request = shadowOf(downloads().getRequest(0));
        assertEquals(mediaUrl, request.getUri().toString());
        // The destination must be the gallery's folder, with the media file's name.
        assertEquals(new File(AppUtils.downloadDir, fileName), new File(request.getDestination().getPath()));
        assertEquals(fileName, request.getTitle());
        // The progress dialog must be closed by the time the request is made.
        assertFalse(AppUtils.progressDialog.isShowing());
        assertEquals("Download Started", ShadowToast.getTextOfLatestToast());
    }

    private void toasts(Activity screen, String link, String toast) {
        ((EditText) screen.findViewById(R.id.et_text)).setText(link);
        screen.findViewById(R.id.downloadBtn).performClick();
        assertEquals(link, toast, ShadowToast.getTextOfLatestToast());
    }

    private SharedPreferences prefs() {
        return app.getSharedPreferences("QuickDownloader", 0);
    }

    @Test
    public void tiktokLinkFromTheClipboardIntentDownloadsItsVideo() throws Exception {
        TikTokActivity tiktok = open(TikTokActivity.class, "http://www.tiktok.com/@dancer/video/7001");
        downloads(tiktok, "http://media-api.example/tiktok/7001.mp4", "7001.mp4");
    }

    @Test
    public void mojLinkDownloadsItsVideo() throws Exception {
        MojActivity moj = open(MojActivity.class, null);
        moj.editText.setText("http://www.moj.example/@creator/video/5001");
        downloads(moj, "http://media-api.example/moj/5001.mp4", "5001.mp4");
    }

    @Test
    public void instagramPostDownloadsItsPictureAndAReelItsVideo() throws Exception {
        InstagramActivity instagram = open(InstagramActivity.class, "http://www.instagram.com/p/abc/");
        downloads(instagram, "http://www.instagram.com/instagram/abc.jpg", "abc.jpg");

        // The share query is expected to be dropped, so the reel's request ends in xyz.mp4.
        instagram.urlInput.setText("http://www.instagram.com/reel/xyz/?igsh=share");
        instagram.findViewById(R.id.downloadBtn).performClick();
        // The count is 2 because the post's request from above is still recorded.
        waitFor(() -> downloads().getRequestCount() == 2);
        assertEquals("http://www.instagram.com/instagram/xyz.mp4", shadowOf(downloads().getRequest(1)).getUri().toString());
    }

    @Test
    public void emptyMalformedAndForeignLinksToast() {
        TikTokActivity tiktok = open(TikTokActivity.class, null);
        toasts(tiktok, "", "Enter Url");
        toasts(tiktok, "not a link", "Enter Valid Url");
        toasts(tiktok, "http://www.example.com/@dancer/video/7001", "Enter Valid Url");
        MojActivity moj = open(MojActivity.class, null);
        toasts(moj, "", "Enter Url");
        toasts(moj, "http://www.example.com/video/5001", "Enter Valid Url");
        InstagramActivity instagram = open(InstagramActivity.class, null);
        toasts(instagram, "", "Enter Url");
        toasts(instagram, "http://instagram.com/p/abc/", "Enter Valid Url");
        // No rejected link may reach the download manager.
        assertEquals(0, downloads().getRequestCount());
    }

    @Test
    public void offlineTiktokAndMojLinksCloseTheProgressAndToastNoInternet() {
        // A null active network makes the screens see no connection.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        toasts(open(TikTokActivity.class, null), "http://www.tiktok.com/@dancer/video/7001", "No Internet Connection");
        assertFalse(AppUtils.progressDialog.isShowing());
        toasts(open(MojActivity.class, null), "http://www.moj.example/@creator/video/5001", "No Internet Connection");
        assertFalse(AppUtils.progressDialog.isShowing());
    }

    @Test
    public void unknownLinkAndPrivatePostWithoutLoginCloseTheProgressWithAToast() throws Exception {
        TikTokActivity tiktok = open(TikTokActivity.class, "http://vm.tiktok.com/unknown/");
        tiktok.findViewById(R.id.downloadBtn).performClick();
        // The failure toast arrives asynchronously, so the test waits for it rather than asserting
        // at once.
        waitFor(() -> "Download Failed".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(AppUtils.progressDialog.isShowing());

        // Reset so the wait below cannot match the toast the TikTok screen left behind.
        ShadowToast.reset();
        InstagramActivity instagram = open(InstagramActivity.class, "http://www.instagram.com/p/secret/");
        instagram.findViewById(R.id.downloadBtn).performClick();
        waitFor(() -> "Download Failed".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(AppUtils.progressDialog.isShowing());
        assertEquals(0, downloads().getRequestCount());
    }

    @Test
    public void loginThroughTheSignInPageChecksTheSwitchAndOpensPrivatePosts() throws Exception {
        InstagramActivity instagram = open(InstagramActivity.class, "http://www.instagram.com/p/secret/");
        assertFalse(instagram.loginSwitch.isChecked());
        instagram.loginSwitch.performClick();
        ShadowActivity.IntentForResult forLogin = shadowOf(instagram).getNextStartedActivityForResult();
        assertEquals(100, forLogin.requestCode);
        assertEquals(LoginActivity.class.getName(), forLogin.intent.getComponent().getClassName());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, forLogin.intent).setup().get();
        // The sign-in page URL that the login screen loaded into its web view.
        String page = shadowOf(login.webView).getLastLoadedUrl();
        // The web view's part, which Robolectric does not do: submit the sign-in form, keep its cookies, finish the page.
        HttpURLConnection form = (HttpURLConnection) new URL(page.replace("https://", "http://")).openConnection();
        form.setDoOutput(true);
        try (OutputStream out = form.getOutputStream()) {
            out.write("username=reader&password=open-sesame".getBytes(StandardCharsets.UTF_8));
        }
        // HttpURLConnection reports index 0, the status line, with a null key, so the loop starts
        // at 1 and stops at the first index with no header.
        for (int i = 1; form.getHeaderFieldKey(i) != null; i++) {
            if (form.getHeaderFieldKey(i).equalsIgnoreCase("Set-Cookie")) {
                // Every Set-Cookie header is stored under the page URL, and the login screen reads
                // cookies from there when the page finishes.
                CookieManager.getInstance().setCookie(page, form.getHeaderField(i));
            }
        }
        shadowOf(login.webView).getWebViewClient().onPageFinished(login.webView, page);

        assertTrue(login.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertTrue(prefs().getBoolean("IsInstaLogin", false));
        assertEquals("5e5510nreader", prefs().getString("session_id", ""));
        assertEquals("c5rfreader", prefs().getString("csrf", ""));
        assertEquals("1001", prefs().getString("user_id", ""));

        // Delivers LoginActivity's result to InstagramActivity, which then turns the switch on.
        shadowOf(instagram).receiveResult(forLogin.intent, Activity.RESULT_OK, null);
        assertTrue(instagram.loginSwitch.isChecked());
        downloads(instagram, "http://www.instagram.com/instagram/secret.jpg", "secret.jpg");
    }

    @Test
    public void logoutClearsTheSessionAndTheSwitch() {
        // Written before the screen opens, so it starts in the logged-in state.
        prefs().edit().putBoolean("IsInstaLogin", true).putString("Cookies", "sessionid=5e5510nreader")
                .putString("csrf", "c5rfreader").putString("session_id", "5e5510nreader").putString("user_id", "1001").commit();
        InstagramActivity instagram = open(InstagramActivity.class, null);
        assertTrue(instagram.loginSwitch.isChecked());
        instagram.loginSwitch.performClick();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs pending main-looper work so the confirmed logout completes before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(instagram.loginSwitch.isChecked());
        assertFalse(prefs().getBoolean("IsInstaLogin", true));
        // A null default proves the key holds an empty string rather than having been removed.
        assertEquals("", prefs().getString("Cookies", null));
        assertEquals("", prefs().getString("session_id", null));
    }

    @Test
    public void apiClientHandsOnAPageThatIsNotJsonAndATimeout() throws Exception {
        // The Retrofit call factory is cast to reach the OkHttpClient and its settings.
        OkHttpClient client = (OkHttpClient) RetrofitClient.retrofit.callFactory();
        // A request for the HTML login page must return the page body as-is, with no JSON parsing
        // in the way.
        String page = client.newCall(new Request.Builder().url("http://www.instagram.com/accounts/login/").build()).execute().body().string();
        assertTrue(page, page.contains("<form"));
        // A loopback socket with backlog 1 that never accepts: the connection sits in the backlog,
        // no reply comes, and the 200 ms read timeout fires.
        try (ServerSocket silent = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            Call call = client.newBuilder().readTimeout(200, TimeUnit.MILLISECONDS).build()
                    .newCall(new Request.Builder().url("http://127.0.0.1:" + silent.getLocalPort() + "/").build());
            assertThrows(SocketTimeoutException.class, call::execute);
        }
    }

    @Test
    public void pasteOpenAppAndBack() {
        InstagramActivity instagram = open(InstagramActivity.class, null);
        ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("link", "http://www.instagram.com/p/abc/"));
        instagram.findViewById(R.id.paste).performClick();
        assertEquals("http://www.instagram.com/p/abc/", instagram.urlInput.getText().toString());

        assertEquals(View.VISIBLE, instagram.findViewById(R.id.paste).getVisibility());
        for (Activity screen : new Activity[]{instagram, open(TikTokActivity.class, null), open(MojActivity.class, null)}) {
            // The paste button is shown only on InstagramActivity.
            if (screen != instagram) assertEquals(View.GONE, screen.findViewById(R.id.paste).getVisibility());
            ShadowToast.reset();
            // No app for this button is installed under Robolectric, so each screen toasts instead
            // of opening one.
            screen.findViewById(R.id.LLOpenApp).performClick();
            assertEquals("App Not Available.", ShadowToast.getTextOfLatestToast());
            screen.findViewById(R.id.imBack).performClick();
            assertTrue(screen.isFinishing());
        }
    }
}
