/*
 * Startup helpers: a connectivity check, a dialog that ends the activity, and reading a file as
 * text, plus a lazily created singleton whose instance method loads MovieDB.json from the app's
 * files directory. loadMovieDatabase turns any read failure into null instead of an exception.
 */
package app.startup;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;

import androidx.appcompat.app.AlertDialog;

import com.google.common.base.Charsets;
import com.google.common.base.Joiner;
import com.google.common.io.Files;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.List;

public class AppUtils {

    public static AppUtils instance;

    public AppUtils() {
    }

    public static AppUtils getInstance() {
        if (instance == null) {
            instance = new AppUtils();
        }
        return instance;
    }

    public static boolean isNetworkConnected(Activity activity) {
        ConnectivityManager connectivityManager=(ConnectivityManager)activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network, or one that is not connected, both count as offline.
        if(connectivityManager.getActiveNetworkInfo()==null || !connectivityManager.getActiveNetworkInfo().isConnected()){
            return  false;
            }
        return  true;
    }
    public static void showNoInternetDialog(final Activity activity)
    {    AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
        alertDialog.setTitle("No internet Connection");
        alertDialog.setMessage("Please turn on internet connection to continue!");
        // Tapping ok finishes the passed activity; dismissing the dialog another way leaves it
        // open.
        alertDialog.setPositiveButton("ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
             activity.finish();
            }
        });
 alertDialog.create().show();
    }
    // Reads all lines of the file and joins them with the platform line separator.
    public static String readFileText(String path, Charset encoding) throws IOException {
        File file = new File(path);
        // Any failure while reading leaves as an IOException, after the reader is closed.
        List<String> lines = Files.readLines(file, encoding);
        String lineSeparator = System.lineSeparator();
        // Line endings are normalized: "a\r\nb\n" becomes "a", the platform separator, then "b",
        // with no trailing separator.
        return Joiner.on(lineSeparator).join(lines);
    }

    public String loadMovieDatabase(Activity activity) throws Exception {
        try {

            // The path is filesDir/appdata/MovieDB.json; wrapping it in File again yields the same
            // absolute path.
            return readFileText(new File(activity.getFilesDir().getAbsolutePath() + "/appdata/MovieDB.json").getAbsolutePath(), Charsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

}
