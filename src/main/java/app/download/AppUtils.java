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
     * This appends "/Download/QuickDownloader" to the public Downloads folder, which gives a
     * nested Download/Download/QuickDownloader path.
     */
    public static final File downloadDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/Download/QuickDownloader");
    public static Context appContext = null;
    public static Dialog progressDialog = null;

    /**
     * This sets the static context that isNetworkConnected reads, so construct one before checking
     * the network.
     */
    public AppUtils(Context context) {
        appContext = context;
    }

    /**
     * Null or empty input is rejected. Otherwise the input passes if it matches WEB_URL, or if it
     * has an http/https scheme and java.net.URL accepts it.
     */
    public static boolean isValidUrl(CharSequence charSequence) {
        boolean z = false;
        if (TextUtils.isEmpty(charSequence)) {
            return false;
        }
        if (Patterns.WEB_URL.matcher(charSequence).matches()) {
            return true;
        }
        String str = "" + charSequence;
        if (!URLUtil.isNetworkUrl(str)) {
            return false;
        }
        try {
            new URL(str);
            z = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return z;
    }

    /**
     * mkdirs also creates any missing parent folders.
     */
    public static void createDownloadDir() {
        File file = downloadDir;
        if (!file.exists()) {
            file.mkdirs();
        }
    }

    public static void showToast(Context context, String str) {
        Toast toast = Toast.makeText(context, str, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * Only this activity's resources get the new locale; views already inflated keep their text.
     */
    public static void setLocale(String str, Activity activity) {
        Locale locale = new Locale(str);
        Resources resources = activity.getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        resources.updateConfiguration(configuration, displayMetrics);
    }

    public boolean isNetworkConnected() {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    public static void showSimpleToast(Context context, String str) {
        Toast.makeText(context, "" + str, Toast.LENGTH_SHORT).show();
    }

    /**
     * The file is saved to Downloads/str2+str3, so str2 needs a trailing "/" to act as a
     * subfolder.
     */
    public static void startDownload(String str, String str2, Context context, String str3) {
        showToast(context, "Download Started");
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(str));
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
        // The notification stays visible during the download and after it completes.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setTitle("" + str3);
        request.setVisibleInDownloadsUi(true);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, str2 + str3);
        ((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
        try {
            // A scan failure is printed and does not undo the queued download.
            MediaScannerConnection.scanFile(context, new String[]{new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), str2 + str3).getAbsolutePath()}, null, MediaScanListener.instance);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The pattern needs at least one capture group. With no match, this returns "".
     */
    public static String extractFirstMatch(String str, String str2) {
        Matcher matcher = Pattern.compile(str2).matcher(str);
        return matcher.find() ? matcher.group(1) : "";
    }

    public static void launchApp(Context context, String str) {
        Intent launchIntentForPackage = context.getPackageManager().getLaunchIntentForPackage(str);
        if (launchIntentForPackage != null) {
            context.startActivity(launchIntentForPackage);
        } else {
            showToast(context, "App Not Available.");
        }
    }


    public static void setupStaggeredGrid(RecyclerView recyclerView) {
        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // Set the gap strategy to 2 and request a new layout if it changed
        gridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setItemAnimator(new GridItemAnimator());
    }

    /**
     * Any earlier dialog is dismissed first, so only one exists at a time.
     */
    public static void showProgressDialog(Activity activity) {
        Dialog dialog = progressDialog;
        if (dialog != null) {
            dialog.dismiss();
            progressDialog = null;
        }
        progressDialog = new Dialog(activity);
        View inflate = LayoutInflater.from(activity).inflate(R.layout.item_progress_dialog, null);
        progressDialog.setCancelable(false);
        progressDialog.setContentView(inflate);
        // The dialog is not shown if the activity is finishing.
        if (!progressDialog.isShowing() && !activity.isFinishing()) {
            progressDialog.show();
        }
    }

    public static void hideProgressDialog() {
        System.out.println("Hide");
        Dialog dialog = progressDialog;
        if (dialog != null && dialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
