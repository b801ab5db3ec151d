/*
 * Logout confirmation handler. It resets the stored Instagram session preferences to false and
 * empty strings, then syncs the screen's login switch and closes the dialog.
 */
package app.listeners;

import android.content.DialogInterface;

import app.download.DownloaderPrefs;

import com.daldelin.quickdownloader2020.activity.InstagramActivity;

public final class InstagramLogoutListener implements DialogInterface.OnClickListener {
    public final InstagramActivity activity;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        InstagramActivity activity = this.activity;
        // Each key is written with its own apply(). apply updates the in-memory preferences at
        // once, so the getBoolean read below already sees false.
        DownloaderPrefs.getInstance(activity.context).prefs.edit().putBoolean("IsInstaLogin", false).apply();
        DownloaderPrefs.getInstance(activity.context).prefs.edit().putString("Cookies", "").apply();
        DownloaderPrefs.getInstance(activity.context).prefs.edit().putString("csrf", "").apply();
        DownloaderPrefs.getInstance(activity.context).prefs.edit().putString("session_id", "").apply();
        DownloaderPrefs.getInstance(activity.context).prefs.edit().putString("user_id", "").apply();
        // Reading the flag back, rather than passing false directly, keeps the switch equal to
        // whatever is stored.
        activity.loginSwitch.setChecked(DownloaderPrefs.getInstance(activity.context).prefs.getBoolean("IsInstaLogin", false));
        dialogInterface.cancel();
    }

    public InstagramLogoutListener(InstagramActivity parent) {
        this.activity = parent;
    }
}
