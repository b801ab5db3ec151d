/*
 * Exercises the status-saver screens: MainActivity's gallery button, GalleryActivity's listing of
 * AppUtils.downloadDir, WhatsappActivity's Downloaded tab, and FullViewActivity's delete and save
 * actions. Files are written to real folders on disk, and the content resolver shadow supplies and
 * captures streams for content and file URIs, so a save can be checked byte for byte.
 * FullViewActivity is opened with the same extras the gallery sends. Its isStatus extra picks the
 * mode: 1 for a download that imDelete deletes, 0 for a status that imDelete saves into the Images
 * media folder.
 */
package com.daldelin.quickdownloader2020;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.daldelin.quickdownloader2020.AdManager.GoogleAds;
import com.daldelin.quickdownloader2020.activity.FullViewActivity;
import com.daldelin.quickdownloader2020.activity.GalleryActivity;
import com.daldelin.quickdownloader2020.activity.MainActivity;
import com.daldelin.quickdownloader2020.activity.WhatsappActivity;
import com.fenlezo.alltvchannel.livecrickettv.R;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.UncheckedIOException;
import java.io.IOException;
import java.io.InputStream;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;

import app.StorageDirs;
import app.downloader.browse.FilesFragment;
import app.ads.AdDisplayHelper;
import app.ads.InterstitialAdManager;
import app.download.AppUtils;
import app.model.MediaItem;

import org.apache.commons.io.FileUtils;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Status saver: home, gallery of downloads, status screen, full view save/delete. */
@RunWith(RobolectricTestRunner.class)
public class DownloaderTest {

    @Before
    public void setUp() throws Exception {
        // The ad singletons are cleared so ad state from an earlier test does not carry over.
        GoogleAds.instance = null;
        AdDisplayHelper.instance = null;
        InterstitialAdManager.instance = null;
        // Both storage permissions are granted up front so the screens' permission checks pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The download folder is emptied before each test, and emptyDownloadFolderShowsNoResult
        // relies on that.
        FileUtils.deleteDirectory(AppUtils.downloadDir);
    }

    private static void idle() {
        // Five virtual seconds runs the delayed work these tests wait on, such as the ad shown
        // before the gallery opens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    }

    /** The first started activity of the given class, skipping others (ads). */
    private static Intent started(Activity from, Class<?> target) {
        // Each call takes the next intent off the shadow's queue, so intents passed over here are
        // consumed and a later call cannot see them.
        for (Intent i = shadowOf(from).getNextStartedActivity(); i != null; i = shadowOf(from).getNextStartedActivity()) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(target.getName())) return i;
        }
        return null;
    }

    /**
     * Writes the name itself as the content, which the plain-path save test compares against the
     * copy. It also sets the modification time that the gallery sorts by.
     */
    private static File download(String name, long modified) throws Exception {
        AppUtils.downloadDir.mkdirs();
        File f = new File(AppUtils.downloadDir, name);
        Files.write(f.toPath(), name.getBytes());
        f.setLastModified(modified);
        return f;
    }

    @Test
    public void galleryButtonOpensGalleryAfterTheAd() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.imGallery).performClick();
        idle();
        assertTrue(started(main, GalleryActivity.class) != null);
    }

    @Test
    public void statusScreenDownloadedTabListsSavedStatuses() throws Exception {
        // The folder grant the app stores before it opens the status screen.
        RuntimeEnvironment.getApplication().getSharedPreferences("Permission", 0).edit()
                .putString("path", "content://com.android.externalstorage.documents/tree/primary%3AStatuses").commit();
        // The saved file goes into the same Images folder that saves copy into, and the Downloaded
        // tab is expected to list it.
        File saved = new File(StorageDirs.getMediaDir(RuntimeEnvironment.getApplication(), "Images"), "0123456789absaved.jpg");
        Files.write(saved.toPath(), new byte[]{1});
        WhatsappActivity whatsapp = Robolectric.buildActivity(WhatsappActivity.class).setup().get();
        // Tab 1 is the Downloaded tab; idling lets it load its list before the items are read.
        whatsapp.viewPager.setCurrentItem(1);
        idle();
        assertEquals("Downloaded", whatsapp.tabLayout.getTabAt(1).getText());
        FilesFragment downloaded = (FilesFragment) ((WhatsappActivity.TabPagerAdapter) whatsapp.viewPager.getAdapter()).getItem(1);
        assertEquals(saved.getPath(), downloaded.items.get(0).path);
    }

    @Test
    public void galleryListsDownloadsNewestFirstAndTapOpensFullView() throws Exception {
        // The later modification time, 2,000,000 against 1,000,000, puts the video first, so
        // adapter position 1 is the older picture.
        download("older_download_a.jpg", 1_000_000L);
        download("newer_download_b.mp4", 2_000_000L);
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class).setup().get();
        idle();
        assertEquals(View.GONE, gallery.tvNoResult.getVisibility());
        assertEquals("newer_download_b.mp4", gallery.mediaItems.get(0).name);

        RecyclerView list = gallery.findViewById(R.id.rv_fileList);
        // The list must be measured and laid out before it has view holders; without this,
        // findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rl_main).performClick();
        Intent intent = started(gallery, FullViewActivity.class);
        // The gallery passes the tapped position, isStatus 1 and its whole list, so the full view
        // can page through every download.
        assertEquals(1, intent.getIntExtra("Position", -1));
        assertEquals(1, intent.getIntExtra("isStatus", -1));
        ArrayList<MediaItem> items = intent.getParcelableArrayListExtra("ImageDataFile");
        assertEquals("older_download_a.jpg", items.get(1).name);
    }

    @Test
    public void emptyDownloadFolderShowsNoResult() {
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class).setup().get();
        assertEquals(View.VISIBLE, gallery.tvNoResult.getVisibility());
        assertTrue(gallery.mediaItems.isEmpty());
    }

    /** The full view's list of one file on disk, as the gallery hands it on. */
    private static ArrayList<MediaItem> itemsOf(File file) {
        ArrayList<MediaItem> items = new ArrayList<>();
        items.add(new MediaItem(file.getName(), Uri.fromFile(file), file.getPath(), file.getName()));
        return items;
    }

    private static FullViewActivity fullView(ArrayList<MediaItem> items, int isStatus) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FullViewActivity.class)
                .putParcelableArrayListExtra("ImageDataFile", items)
                .putExtra("Position", 0)
                .putExtra("isStatus", isStatus);
        // setup runs create through resume, so the full view has read these extras by the time it
        // is returned.
        return Robolectric.buildActivity(FullViewActivity.class, intent).setup().get();
    }

    @Test
    public void deletingInFullViewRemovesTheFileAfterConfirmation() throws Exception {
        File f = download("saved_status_c.jpg", 1_000_000L);
        ArrayList<MediaItem> items = itemsOf(f);
        FullViewActivity view = fullView(items, 1);
        // With isStatus 1 the imDelete button deletes, but only after confirmation: the file is
        // removed only through the dialog's positive button.
        view.imDelete.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(f.exists());
        assertEquals("File Deleted.", ShadowToast.getTextOfLatestToast());
        assertTrue(view.isFinishing());
    }

    @Test
    public void aDownloadWithoutExtensionOpensInFullViewWithoutPlayIcon() throws Exception {
        File f = download("downloaded_clip", 1_000_000L);
        ArrayList<MediaItem> items = itemsOf(f);
        FullViewActivity view = fullView(items, 1);
        // The play icon is looked up through the pager, so this reads the icon on the page built
        // for the only item; a name with no extension is not treated as a video.
        assertEquals(View.GONE, view.viewPager.findViewById(R.id.im_vpPlay).getVisibility());
    }

    @Test
    public void savingAStatusCopiesItIntoTheImagesFolder() {
        Uri status = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AStatuses/document/primary%3AStatuses%2F0123456789abstatus.jpg");
        byte[] bytes = {1, 2, 3, 4};
        // The copy keeps the status's name.
        Uri target = Uri.fromFile(new File(StorageDirs.getMediaDir(RuntimeEnvironment.getApplication(), "Images"), "0123456789abstatus.jpg"));
        ByteArrayOutputStream copy = new ByteArrayOutputStream();
        ShadowContentResolver resolver = shadowOf(RuntimeEnvironment.getApplication().getContentResolver());
        resolver.registerInputStreamSupplier(status, () -> new ByteArrayInputStream(bytes)); // the pager's Glide reads it too
        // The copy's bytes land in this stream rather than in a file, so nothing is written to
        // disk.
        resolver.registerOutputStream(target, copy);
        ArrayList<MediaItem> items = new ArrayList<>();
        items.add(new MediaItem("0123456789abstatus.jpg", status, status.toString(), "0123456789abstatus.jpg"));
        // With isStatus 0 the same button saves, and the copy is expected to hold the status's
        // four bytes.
        fullView(items, 0).imDelete.performClick();
        assertArrayEquals(bytes, copy.toByteArray());
        assertEquals("Saved!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void savingAStatusGivenAsAPlainPathCopiesTheFile() throws Exception {
        File status = download("0123456789abplain.jpg", 1_000_000L);
        ArrayList<MediaItem> items = itemsOf(status);
        ByteArrayOutputStream copy = new ByteArrayOutputStream();
        // Capturing output on the file URI of the Images target shows that the save writes through
        // the resolver even when the source is a plain file path.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerOutputStream(
                Uri.fromFile(new File(StorageDirs.getMediaDir(RuntimeEnvironment.getApplication(), "Images"), status.getName())), copy);
        fullView(items, 0).imDelete.performClick();
        assertArrayEquals(status.getName().getBytes(), copy.toByteArray());
        assertEquals("Saved!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aStatusThatCannotBeCopiedIsNotReportedSaved() {
        // From API 29 the status is read through the resolver; here it is gone by the time of the save.
        Uri status = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AStatuses/document/primary%3AStatuses%2F0123456789abgone.jpg");
        // A stream whose first read throws, so the stream opens and the failure comes during the
        // copy.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(status, () -> new InputStream() {
            @Override
            public int read() throws IOException {
                throw new IOException("gone");
            }
        });
        ArrayList<MediaItem> items = new ArrayList<>();
        items.add(new MediaItem("0123456789abgone.jpg", status, status.toString(), "0123456789abgone.jpg"));
        FullViewActivity view = fullView(items, 0);
        view.imDelete.performClick();
        assertEquals("Save Failed", ShadowToast.getTextOfLatestToast());
        // The icon staying ic_download_lib shows the failed copy was not marked as saved.
        assertEquals(R.drawable.ic_download_lib, shadowOf(view.imDelete.getDrawable()).getCreatedFromResId());

        // Before API 29 the status is copied from its file, missing here.
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is changed through reflection to take the pre-29 branch. It is restored in
        // finally so other tests keep Robolectric's level.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
        try {
            ShadowToast.reset();
            // A file URI under a folder that does not exist, so the copy has no source.
            items.set(0, new MediaItem("0123456789abgone.jpg", Uri.fromFile(new File("/gone/0123456789abgone.jpg")), "/gone/0123456789abgone.jpg", "0123456789abgone.jpg"));
            view = fullView(items, 0);
            view.imDelete.performClick();
            assertEquals("Save Failed", ShadowToast.getTextOfLatestToast());
            assertEquals(R.drawable.ic_download_lib, shadowOf(view.imDelete.getDrawable()).getCreatedFromResId());
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void statusSavedAgainShowsAlreadyDownloadedAfterSwipingToIt() throws Exception {
        ShadowContentResolver resolver = shadowOf(RuntimeEnvironment.getApplication().getContentResolver());
        ArrayList<MediaItem> items = new ArrayList<>();
        for (String name : new String[]{"0123456789abstatus_a.jpg", "0123456789abstatus_b.jpg"}) {
            Uri status = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AStatuses/document/primary%3AStatuses%2F" + name);
            resolver.registerInputStreamSupplier(status, () -> new ByteArrayInputStream(new byte[]{1}));
            items.add(new MediaItem(name, status, status.toString(), name));
        }
        File copy = new File(StorageDirs.getMediaDir(RuntimeEnvironment.getApplication(), "Images"), "0123456789abstatus_b.jpg");
        // Unlike a byte buffer, this supplier writes a real file, so the second click finds the
        // copy on disk and toasts Already Downloaded. UncheckedIOException carries the checked
        // exception out of the supplier lambda.
        resolver.registerOutputStreamSupplier(Uri.fromFile(copy), () -> {
            try {
                return new FileOutputStream(copy);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
        FullViewActivity view = fullView(items, 0);
        // Status b is on page 1, so the save and the icon checks apply to it, and page 0 stays
        // unsaved.
        view.viewPager.setCurrentItem(1);
        view.imDelete.performClick();
        assertEquals("Saved!", ShadowToast.getTextOfLatestToast());
        assertTrue(copy.isFile());
        view.imDelete.performClick();
        assertEquals("Already Downloaded", ShadowToast.getTextOfLatestToast());
        // Swiping away and back, and opening it again, show it as saved.
        view.viewPager.setCurrentItem(0);
        assertEquals(R.drawable.ic_download_lib, shadowOf(view.imDelete.getDrawable()).getCreatedFromResId());
        view.viewPager.setCurrentItem(1);
        assertEquals(R.drawable.ic_saved, shadowOf(view.imDelete.getDrawable()).getCreatedFromResId());
        // A new full view holding only status b starts with the saved icon, so that state comes
        // from the file on disk and not from the first view.
        assertEquals(R.drawable.ic_saved, shadowOf(fullView(new ArrayList<>(items.subList(1, 2)), 0).imDelete.getDrawable()).getCreatedFromResId());
    }
}
