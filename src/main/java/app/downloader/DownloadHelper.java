package app.downloader;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenlezo.alltvchannel.livecrickettv.R;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import app.download.AppUtils;

/**
 * Downloads the video a post's page links: reads the page, takes the link of its og:video tag and
 * hands it to the download service.
 */
public class DownloadHelper {

    /** Where startDownload puts the file inside the public Downloads folder: AppUtils.downloadDir, which the gallery lists. */
    public static final String FOLDER = "/Download/QuickDownloader/";
    /** The video link in a page, as its og:video meta tag carries it. */
    public static final String VIDEO_PATTERN = "<meta property=\"og:video\" content=\"([^\"]+)\"";

    /**
     * Shows the shared link screen (activity_all_other_apps) with the service's title and logo, and
     * returns its link box, filled with the link handed on as extra CopyIntent when there is one.
     */
    public static EditText showLinkScreen(Activity screen, String title, int logo) {
        screen.setContentView(R.layout.activity_all_other_apps);
        ((TextView) screen.findViewById(R.id.tv_toolbar_text)).setText(title);
        ((ImageView) screen.findViewById(R.id.app_logo)).setImageResource(logo);
        EditText linkBox = screen.findViewById(R.id.et_text);
        String link = screen.getIntent().getStringExtra("CopyIntent");
        if (link != null && !link.trim().isEmpty()) {
            linkBox.setText(link);
        }
        return linkBox;
    }

    /**
     * Reads the page off the main thread, then downloads its video or toasts that it has none.
     * The callers pass FALSE as the third argument; nothing here reads it.
     */
    public static void download(final Activity activity, final String url, Boolean share) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String page = readPage(url);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        downloadFromPage(activity, page);
                    }
                });
            }
        }).start();
    }

    /** Downloads the video the page links (null page: none); on the main thread. */
    public static void downloadFromPage(Activity activity, String page) {
        AppUtils.hideProgressDialog();
        String video = page == null ? "" : AppUtils.extractFirstMatch(page, VIDEO_PATTERN);
        if (video.isEmpty()) {
            AppUtils.showToast(activity, activity.getString(R.string.dl_no_video));
            return;
        }
        AppUtils.startDownload(video, FOLDER, activity, System.currentTimeMillis() + ".mp4");
    }

    /** The page's text, or null when it can't be read (no answer, not found). */
    public static String readPage(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            if (connection.getResponseCode() != 200) {
                return null;
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                return out.toString("UTF-8");
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
