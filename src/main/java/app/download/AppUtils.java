/*
 * Static helpers for a download screen: URL checks, toasts, locale switching, a network check,
 * queuing files with the system DownloadManager, launching other apps, grid setup and one shared
 * progress dialog. Two static fields carry state between calls: appContext, set by the constructor
 * and read by isNetworkConnected, and progressDialog, shared by showProgressDialog and
 * hideProgressDialog. An AppUtils must be constructed before isNetworkConnected runs, or
 * appContext is still null and the call throws.
 */
package app.download;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Patterns;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.fenlezo.alltvchannel.livecrickettv.R;

import app.recycler.anim.GridItemAnimator;

import java.io.File;
import java.net.URL;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AppUtils {
    /**
     * Computed once at class load as the public Downloads folder plus "/Download/QuickDownloader".
     * startDownload does not use it and writes under its own folder argument.
     */
    public static final File downloadDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/Download/QuickDownloader");
    /**
     * Static, so each new AppUtils overwrites the context seen by every caller.
     */
    public static Context appContext = null;
    /**
     * Tracks at most one dialog; a new show replaces it, and hide dismisses it but keeps the
     * reference.
     */
    public static Dialog progressDialog = null;

    public AppUtils(Context context) {
        appContext = context;
    }

    /**
     * Checks in three stages: empty is false, a match with the platform WEB_URL pattern is true
     * even without a scheme (e.g. "example.com"), and anything else must be an http or https URL
     * that java.net.URL can parse.
     */
    public static boolean isValidUrl(CharSequence text) {
        boolean valid = false;
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        if (Patterns.WEB_URL.matcher(text).matches()) {
            return true;
        }
        // Turns the CharSequence into a String; it cannot be null here because of the emptiness
        // check.
        String url = "" + text;
        if (!URLUtil.isNetworkUrl(url)) {
            return false;
        }
        try {
            new URL(url);
            valid = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return valid;
    }

    public static void createDownloadDir() {
        File file = downloadDir;
        if (!file.exists()) {
            // mkdirs also creates any missing parent folders.
            file.mkdirs();
        }
    }

    public static void showToast(Context context, String message) {
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static void setLocale(String language, Activity activity) {
        Locale locale = new Locale(language);
        Resources resources = activity.getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        // Only resources loaded after this update use the new language; views already inflated
        // keep their text.
        configuration.locale = locale;
        resources.updateConfiguration(configuration, displayMetrics);
    }

    public boolean isNetworkConnected() {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // A null active network means no connection at all, so it is checked before isConnected.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    public static void showSimpleToast(Context context, String message) {
        // Concatenation turns a null message into the text "null" instead of failing.
        Toast.makeText(context, "" + message, Toast.LENGTH_SHORT).show();
    }

    /**
     * The file is saved to Downloads/folder+fileName, so folder needs a trailing "/" to act as a
     * subfolder.
     */
    public static void startDownload(String url, String folder, Context context, String fileName) {
        showToast(context, "Download Started");
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        // Restricts the transfer to mobile and Wi-Fi networks.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
        // The notification stays visible during the download and after it completes.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setTitle("" + fileName);
        request.setVisibleInDownloadsUi(true);
        // For example, folder "QuickDownloader/" and fileName "a.mp4" give
        // Downloads/QuickDownloader/a.mp4.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, folder + fileName);
        ((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
        try {
            // Scans the same path that was just queued; any exception is printed and swallowed, so
            // the queued download stays in place.
            MediaScannerConnection.scanFile(context, new String[]{new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), folder + fileName).getAbsolutePath()}, null, MediaScanListener.instance);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns capture group 1 of the first match, or "" when nothing matches; e.g. text "id=42;"
     * with regex "id=(\\d+)" gives "42". The regex needs at least one group, otherwise group(1)
     * throws.
     */
    public static String extractFirstMatch(String text, String regex) {
        Matcher matcher = Pattern.compile(regex).matcher(text);
        return matcher.find() ? matcher.group(1) : "";
    }

    public static void launchApp(Context context, String packageName) {
        // This is null when the package is not installed or has no launcher activity, which leads
        // to the toast branch.
        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (launchIntent != null) {
            context.startActivity(launchIntent);
        } else {
            showToast(context, "App Not Available.");
        }
    }


    public static void setupStaggeredGrid(RecyclerView recyclerView) {
        // Two vertical columns.
        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // Set the gap strategy to 2 and request a new layout if it changed
        gridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setItemAnimator(new GridItemAnimator());
    }

    public static void showProgressDialog(Activity activity) {
        Dialog dialog = progressDialog;
        // Any earlier dialog is dismissed first, so only one progress dialog is ever tracked.
        if (dialog != null) {
            dialog.dismiss();
            progressDialog = null;
        }
        progressDialog = new Dialog(activity);
        View content = LayoutInflater.from(activity).inflate(R.layout.item_progress_dialog, null);
        // Not cancelable, so the back button cannot close it; only hideProgressDialog can.
        progressDialog.setCancelable(false);
        progressDialog.setContentView(content);
        // Skips showing while the activity is finishing, since a dialog needs a live window.
        if (!progressDialog.isShowing() && !activity.isFinishing()) {
            progressDialog.show();
        }
    }

    public static void hideProgressDialog() {
        System.out.println("Hide");
        Dialog dialog = progressDialog;
        // Dismisses only a dialog that is on screen.
        if (dialog != null && dialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
