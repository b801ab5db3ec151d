package app.startup;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;

import androidx.appcompat.app.AlertController;

import d.b.c.g_2;

import e.h.c.a.j_2;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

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

    /**
     * Returns false when there is no active network or it is not connected; the activity only
     * supplies the system service.
     */
    public static boolean isNetworkConnected(Activity activity) {
        ConnectivityManager connectivityManager=(ConnectivityManager)activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        if(connectivityManager.getActiveNetworkInfo()==null || !connectivityManager.getActiveNetworkInfo().isConnected()){
            return  false;
            }
        return  true;
    }
    /**
     * Tapping the button finishes the given activity, so this dialog ends the screen that raised
     * it.
     */
    public static void showNoInternetDialog(final Activity activity)
    {    g_2.a alertDialog = new g_2.a(activity);
        alertDialog.setTitle("No internet Connection");
        AlertController.b params = alertDialog.a;
        params.g = "Please turn on internet connection to continue!";
        params.h = "ok";
        params.i = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
             activity.finish();
            }
        };
 alertDialog.create().show();

        alertDialog.create().show();
    }
    // Reads all lines of the file and joins them with the platform line separator.
    public static String readFileText(String path, Charset encoding) throws IOException {
        File file = new File(path);
        Objects.requireNonNull(encoding);
        e.h.c.c.c_2 lineCollector = new e.h.c.c.c_2();
        e.h.c.c.b closer = new e.h.c.c.b(e.h.c.c.b.t);
        Object lines;
        try {
            InputStreamReader inputStreamReader = new InputStreamReader(new FileInputStream(file), encoding);
            closer.r.addFirst(inputStreamReader);
            lines = e.h.b.d.a.Q(inputStreamReader, lineCollector);
        } catch (Throwable th) {
            // Any failure while reading is recorded on the closer, and the reader is closed in the
            // finally block before the error leaves. Anything not rethrown first ends up wrapped
            // in a RuntimeException.
            try {
                closer.s = th;
                j_2.c(th, IOException.class);
                throw new RuntimeException(th);
            } finally {
                closer.close();
            }
        }
        // The success path closes the reader registered above as well.
        closer.close();
        List list = (List) lines;
        String lineSeparator = System.lineSeparator();
        Objects.requireNonNull(lineSeparator);
        Iterator it = list.iterator();
        StringBuilder sb = new StringBuilder();
        try {
            // The first element goes in without a separator and each later one is preceded by it:
            // lines a, b, c with "\n" give "a\nb\nc".
            if (it.hasNext()) {
                Object next = it.next();
                // A null element throws NullPointerException instead of appending "null".
                Objects.requireNonNull(next);
                ((Appendable) sb).append(next instanceof CharSequence ? (CharSequence) next : next.toString());
                while (it.hasNext()) {
                    ((Appendable) sb).append(lineSeparator);
                    Object nextLine = it.next();
                    Objects.requireNonNull(nextLine);
                    ((Appendable) sb).append(nextLine instanceof CharSequence ? (CharSequence) nextLine : nextLine.toString());
                }
            }
            return sb.toString();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Reads appdata/MovieDB.json under the app's internal files directory. It returns null when
     * reading fails, because every exception is caught here, so callers must handle null.
     */
    public String loadMovieDatabase(Activity activity) throws Exception {
        try {

            String json = readFileText(new File(activity.getFilesDir().getAbsolutePath() + "/appdata/MovieDB.json").getAbsolutePath().toString(), e.h.c.a.c_2.c);
            return json;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

}
