/*
 * Exercises the home screen, MainActivity, and the screens it leads to under Robolectric. Each
 * test builds a fresh home after clearing the static ad singletons. click presses a view and then
 * idles the looper for three seconds, and next skips started intents that have no component, lie
 * outside this package or whose class does not start with com.daldelin, so ad screens and implicit
 * intents don't disturb the checks. The WhatsApp tests follow the grant path: a folder-picker
 * result is stored in the "Permission" preferences under "path", and StatusesProvider answers
 * document queries for that tree from a temp folder so the status list can load. Other tests cover
 * the source tiles, Dexter's permission rationale, the paste box, and the settings screen's cache
 * and language controls.
 */
package com.daldelin.quickdownloader2020;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.os.storage.StorageManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.daldelin.quickdownloader2020.AdManager.GoogleAds;
import com.daldelin.quickdownloader2020.activity.FacebookActivity;
import com.daldelin.quickdownloader2020.activity.FullViewActivity;
import com.daldelin.quickdownloader2020.activity.InstagramActivity;
import com.daldelin.quickdownloader2020.activity.JoshActivity;
import com.daldelin.quickdownloader2020.activity.MainActivity;
import com.daldelin.quickdownloader2020.activity.MojActivity;
import com.daldelin.quickdownloader2020.activity.MxTakatakActivity;
import com.daldelin.quickdownloader2020.activity.RoposoActivity;
import com.daldelin.quickdownloader2020.activity.SettingActivity;
import com.daldelin.quickdownloader2020.activity.SharechatActivity;
import com.daldelin.quickdownloader2020.activity.TikTokActivity;
import com.daldelin.quickdownloader2020.activity.TwitterActivity;
import com.daldelin.quickdownloader2020.activity.WhatsappActivity;
import com.fenlezo.alltvchannel.livecrickettv.R;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.DexterActivity;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import app.ads.AdDisplayHelper;
import app.ads.InterstitialAdManager;
import app.downloader.browse.StatusFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.StorageVolumeBuilder;
import org.robolectric.util.ReflectionHelpers;

/** Status saver home: source tiles, WhatsApp way in, paste box, settings. */
@RunWith(RobolectricTestRunner.class)
public class StatusSaverHomeTest {

    private MainActivity home;

    @Before
    public void setUp() {
        // These singletons are static and outlive a test, so they are cleared before the home
        // screen is built and each test starts with fresh ad state.
        GoogleAds.instance = null;
        AdDisplayHelper.instance = null;
        InterstitialAdManager.instance = null;
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static void idle() {
        // Advances the main looper by 3 s of virtual time, so posted and delayed work queued by a
        // click, such as the ad step the tile test waits through, runs before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    /** The next started activity that is not an ad's. */
    private static Intent next(Activity from) {
        // Drains the queue, so skipped intents are consumed; null comes back once the queue is
        // empty, which the tests use to assert that no screen opened.
        for (Intent i = shadowOf(from).getNextStartedActivity(); i != null; i = shadowOf(from).getNextStartedActivity()) {
            if (i.getComponent() != null && i.getComponent().getPackageName().equals(from.getPackageName())
                    && i.getComponent().getClassName().startsWith("com.daldelin")) {
                return i;
            }
        }
        return null;
    }

    private void click(int id) {
        home.findViewById(id).performClick();
        idle();
    }

    @Test
    public void homeShowsTheSourceTilesAndEachOpensItsScreenAfterTheAd() {
        // The Llnative container must hold exactly one child once the home screen is set up.
        assertEquals(1, ((LinearLayout) home.findViewById(R.id.Llnative)).getChildCount());
        // tiles and screens are parallel arrays: the tile at index i must open the screen at the
        // same index, for example R.id.fb at index 4 opens FacebookActivity.
        int[] tiles = {R.id.tiktok, R.id.roposo, R.id.josh, R.id.sharechat, R.id.fb, R.id.instagram, R.id.twitter, R.id.moj, R.id.takatak};
        Class<?>[] screens = {TikTokActivity.class, RoposoActivity.class, JoshActivity.class, SharechatActivity.class,
                FacebookActivity.class, InstagramActivity.class, TwitterActivity.class, MojActivity.class, MxTakatakActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            click(tiles[i]);
            assertEquals(screens[i].getName(), next(home).getComponent().getClassName());
        }
    }

    @Test
    public void permissionRationaleToastsAndAsksAgain() {
        // Dexter keeps a static instance; clearing it lets the new MainActivity start a fresh
        // permission request instead of finding one already pending.
        ReflectionHelpers.setStaticField(Dexter.class, "instance", null); // no request left open by earlier screens
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Skips any other started intents, such as ad screens, until Dexter's permission activity
        // is reached.
        Intent ask = shadowOf(main).getNextStartedActivity();
        while (!DexterActivity.class.getName().equals(ask.getComponent().getClassName())) ask = shadowOf(main).getNextStartedActivity();
        // Denied once before: Android wants the reason shown first.
        shadowOf(main.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE, true);
        // Building DexterActivity from that intent replays the request, which now sees the
        // rationale flag and shows the rationale toast.
        DexterActivity dexter = Robolectric.buildActivity(DexterActivity.class, ask).setup().get();
        idle();
        assertEquals("Permission not Granted. Please Give us the Permission.", ShadowToast.getTextOfLatestToast());
        // A permission is requested again after the rationale toast.
        assertNotNull(shadowOf(dexter).getLastRequestedPermission());
    }

    @Test
    public void whatsappTileOpensStatusesOnceTheFolderIsGranted() {
        // No WhatsApp: nothing to grant.
        click(R.id.wp);
        // Without the package installed, the tile toasts and opens nothing.
        assertEquals("Please install app", ShadowToast.getTextOfLatestToast());
        assertNull(next(home));

        // WhatsApp installed: the folder picker, whose grant is stored and opens the statuses.
        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        whatsapp.applicationInfo = new ApplicationInfo();
        whatsapp.applicationInfo.packageName = "com.whatsapp";
        shadowOf(home.getPackageManager()).installPackage(whatsapp);
        // Registers a mounted, primary, emulated volume so the app can build the picker's initial
        // URI from the primary storage volume.
        shadowOf(home.getSystemService(StorageManager.class)).addStorageVolume(new StorageVolumeBuilder("primary",
                Environment.getExternalStorageDirectory(), "Internal", Process.myUserHandle(), Environment.MEDIA_MOUNTED)
                .setIsPrimary(true).setIsEmulated(true).build());
        click(R.id.wp);
        // The picker is started for a result; Dexter's request started on entry may come first in
        // this queue.
        Intent picker = shadowOf(home).getNextStartedActivityForResult().intent;
        // Dexter's intent names its component, while the folder picker is implicit with a null
        // component, so a non-null component means the picker is the next one.
        if (picker.getComponent() != null) { // Dexter's permission screen, started on entry
            picker = shadowOf(home).getNextStartedActivityForResult().intent;
        }
        // The picker must open on the WhatsApp statuses folder of the primary volume, given as the
        // percent-encoded document id checked here.
        assertTrue(picker.getParcelableExtra("android.provider.extra.INITIAL_URI").toString()
                .endsWith("/document/primary%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses"));
        Uri granted = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AStatuses");
        // Delivering RESULT_OK with the tree URI is what makes the screen store the grant and go
        // on to the statuses.
        shadowOf(home).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(granted));
        assertEquals(granted.toString(), home.getSharedPreferences("Permission", 0).getString("path", ""));
        assertEquals(WhatsappActivity.class.getName(), next(home).getComponent().getClassName());

        // Granted before: straight to the statuses.
        click(R.id.wp);
        assertEquals(WhatsappActivity.class.getName(), next(home).getComponent().getClassName());
    }

    /** The documents provider that holds the granted statuses folder: a folder of files here. */
    public static class StatusesProvider extends ContentProvider {
        /**
         * Static because Robolectric creates the provider itself; the test sets this before the
         * provider is queried.
         */
        static File folder;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(projection);
            String id = DocumentsContract.getDocumentId(uri);
            boolean children = uri.getPath().endsWith("/children");
            String[] ids = children ? folder.list() : new String[]{id};
            for (String doc : ids) {
                // Only a single-document query whose id equals the tree's root id is reported as a
                // directory; every child row is reported as a file.
                boolean dir = !children && id.equals(DocumentsContract.getTreeDocumentId(uri));
                Object[] row = new Object[projection.length];
                for (int c = 0; c < projection.length; c++) {
                    switch (projection[c]) {
                        case DocumentsContract.Document.COLUMN_DOCUMENT_ID: row[c] = children ? id + "/" + doc : doc; break;
                        // The display name is the text after the last '/', so "root/abc.jpg"
                        // becomes "abc.jpg", and an id without '/' is kept whole.
                        case DocumentsContract.Document.COLUMN_DISPLAY_NAME: row[c] = doc.substring(doc.lastIndexOf('/') + 1); break;
                        case DocumentsContract.Document.COLUMN_MIME_TYPE: row[c] = dir ? DocumentsContract.Document.MIME_TYPE_DIR : "image/jpeg"; break;
                        case DocumentsContract.Document.COLUMN_FLAGS: row[c] = dir ? DocumentsContract.Document.FLAG_DIR_SUPPORTS_CREATE : 0; break;
                        // Columns this code does not fill are returned as null.
                        default: row[c] = null;
                    }
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // The write and type methods do nothing; only query returns data.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void statusesScreenListsTheGrantedFolderAndAStatusOpensTheFullView() throws Exception {
        StatusesProvider.folder = Files.createTempDirectory("statuses").toFile();
        Files.write(new File(StatusesProvider.folder, "abc.jpg").toPath(), new byte[]{1});
        // An empty .nomedia beside a one-byte abc.jpg: the screen must list only abc.jpg, so the
        // size check below is 1.
        Files.write(new File(StatusesProvider.folder, ".nomedia").toPath(), new byte[0]);
        // Registering the provider under the external-storage documents authority routes the
        // granted tree URI's queries to StatusesProvider.
        Robolectric.setupContentProvider(StatusesProvider.class, "com.android.externalstorage.documents");
        Uri granted = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AStatuses");
        // commit rather than apply, so the stored grant is written before WhatsappActivity reads
        // it.
        home.getSharedPreferences("Permission", 0).edit().putString("path", granted.toString()).commit();
        // Gives the app a read and write grant on the tree, matching what a real picker result
        // would leave behind.
        home.grantUriPermission(home.getPackageName(), granted, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

        WhatsappActivity statuses = Robolectric.buildActivity(WhatsappActivity.class).setup().get();
        StatusFragment fragment = (StatusFragment) ((WhatsappActivity.TabPagerAdapter) statuses.viewPager.getAdapter()).getItem(0);
        // Waits up to 100 passes of 20 ms, about 2 s, for the list adapter to be set, idling the
        // looper each time so the load's result can be delivered.
        for (int i = 0; i < 100 && fragment.recyclerView.getAdapter() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, fragment.mediaItems.size());
        assertEquals("abc.jpg", fragment.mediaItems.get(0).name);

        RecyclerView list = fragment.recyclerView;
        // A RecyclerView creates view holders only after measure and layout; without these,
        // findViewHolderForAdapterPosition(0) would return null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_main).performClick();
        idle();
        Intent full = next(statuses);
        assertEquals(FullViewActivity.class.getName(), full.getComponent().getClassName());
        // The default of -1 tells a missing extra apart from the expected 0.
        assertEquals(0, full.getIntExtra("isStatus", -1));
    }

    @Test
    public void pasteBoxOpensTheScreenOfTheLinksServiceWithTheLink() {
        EditText box = home.findViewById(R.id.et_text);
        // Each row pairs an input with its expected toast; the input is also the assertion
        // message. A link on a host with no matching service is refused like text that is not a
        // link.
        String[][] refused = {{"", "Enter Url"}, {"not a link", "Enter Valid Url"}, {"http://example.org/v/1", "Enter Valid Url"}};
        for (String[] r : refused) {
            box.setText(r[0]);
            click(R.id.downloadBtn);
            assertEquals(r[0], r[1], ShadowToast.getTextOfLatestToast());
            assertNull(next(home));
        }
        box.setText("http://www.tiktok.com/@asha/video/101");
        click(R.id.downloadBtn);
        Intent screen = next(home);
        assertEquals(TikTokActivity.class.getName(), screen.getComponent().getClassName());
        // The chosen screen receives the link unchanged in "CopyIntent".
        assertEquals("http://www.tiktok.com/@asha/video/101", screen.getStringExtra("CopyIntent"));
    }

    @Test
    public void settingsClearTheCacheAndStoreTheLanguage() throws Exception {
        click(R.id.imSetting);
        Intent intent = next(home);
        assertEquals(SettingActivity.class.getName(), intent.getComponent().getClassName());
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, intent).setup().get();

        File cached = new File(settings.getCacheDir(), "thumb.jpg");
        // A one-byte file in the cache directory shows whether clearing really deletes files.
        Files.write(cached.toPath(), new byte[]{1});
        settings.findViewById(R.id.clearCache).performClick();
        // The progress dialog is up at once; the loop below idles up to 100 × 20 ms, about 2 s,
        // until it is dismissed.
        assertTrue(settings.progressDialog.isShowing());
        for (int i = 0; i < 100 && settings.progressDialog.isShowing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(settings.progressDialog.isShowing());
        assertFalse(cached.exists());
        assertEquals("Cache cleared", ShadowToast.getTextOfLatestToast());

        settings.findViewById(R.id.language).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.lang_cancel).performClick();
        // Cancel only closes the dialog; the language is checked after the second opening.
        assertFalse(dialog.isShowing());
        settings.findViewById(R.id.language).performClick();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.lang_hi).performClick();
        assertFalse(dialog.isShowing());
        // The choice is stored in "AppLangPref" under the key "en", with the code "hi" as its
        // value.
        assertEquals("hi", settings.getSharedPreferences("AppLangPref", 0).getString("en", ""));
    }
}
