/*
 * Login control on the Instagram screen. While the stored IsInstaLogin flag is false it opens
 * LoginActivity for a result; otherwise it asks the user whether to log out.
 */
package app.listeners;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import app.download.DownloaderPrefs;

import com.daldelin.quickdownloader2020.activity.InstagramActivity;
import com.daldelin.quickdownloader2020.activity.LoginActivity;

public final class InstagramLoginListener implements View.OnClickListener {
    public final InstagramActivity activity;

    @Override
    public final void onClick(View view) {
        InstagramActivity activity = this.activity;
        boolean isLoggedIn = DownloaderPrefs.getInstance(activity.context).prefs.getBoolean("IsInstaLogin", false);
        if (!isLoggedIn) {
            // Request code 100 identifies this launch when the result comes back to the activity.
            activity.startActivityForResult(new Intent(activity.context, LoginActivity.class), 100);
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity.context);
        // Yes runs InstagramLogoutListener, which clears the stored session; Cancel only closes
        // the dialog.
        builder.setPositiveButton("Yes", new InstagramLogoutListener(activity));
        builder.setNegativeButton("Cancel", InstagramCancelListener.INSTANCE);
        AlertDialog dialog = builder.create();
        dialog.setTitle("Don't Want to Download Media from Private Account?");
        dialog.show();
    }

    public InstagramLoginListener(InstagramActivity parent) {
        this.activity = parent;
    }
}
