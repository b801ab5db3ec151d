/*
 * Keeps one lazily created holder of the private "QuickDownloader" preferences file; the context
 * from the first getInstance call is used and later contexts are ignored.
 */
package app.download;

import android.content.Context;
import android.content.SharedPreferences;

public class DownloaderPrefs {
    public static DownloaderPrefs instance;
    public SharedPreferences prefs;

    public DownloaderPrefs(Context context) {
        this.prefs = context.getSharedPreferences("QuickDownloader", Context.MODE_PRIVATE);
    }

    public static DownloaderPrefs getInstance(Context context) {
        if (instance == null) {
            instance = new DownloaderPrefs(context);
        }
        return instance;
    }
}
