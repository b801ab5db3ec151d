/*
 * Receives fingerprint results for a FingerprintHelper and passes them to the helper's listener,
 * which every callback here casts to TopTvActivityLocalFolderList. Errors, help hints and failed
 * reads each become a showFingerprintError call, with codes 566, 843 and 456. A success dismisses
 * the activity's dialog. If the "finger" preference is set, it also loads the hidden-folder list
 * from JSON, renames each folder from its dot-prefixed name back to its plain name, marks hidden
 * folders as shown and starts a FolderLoadTask.
 */
package app.fingerprint;

import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.fingerprint.FingerprintManager;
import android.util.Log;

import com.google.gson.Gson;
import com.fenlezo.alltvchannel.livecrickettv.TopTVActivity.TopTvActivityLocalFolderList;

import app.player.listeners.HiddenFolderTypeToken;

import java.io.File;
import java.util.ArrayList;

public class FingerprintCallback extends FingerprintManager.AuthenticationCallback {
    /**
     * Gives access to the listener; the constructor stores it and nothing here replaces it.
     */
    public final FingerprintHelper helper;

    public FingerprintCallback(FingerprintHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onAuthenticationError(int errMsgId, CharSequence errString) {
        ((TopTvActivityLocalFolderList) helper.listener).showFingerprintError(566, errString.toString());
    }

    @Override
    public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
        ((TopTvActivityLocalFolderList) helper.listener).showFingerprintError(843, helpString.toString());
    }

    @Override
    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
        TopTvActivityLocalFolderList listActivity = (TopTvActivityLocalFolderList) helper.listener;

        // The returned CryptoObject is not used; success alone unlocks the folders.
        result.getCryptoObject();

        if (listActivity.dialog != null) {
            listActivity.dialog.dismiss();
        }


        SharedPreferences preferences = listActivity.getSharedPreferences(
                "finger_folder", Context.MODE_PRIVATE);
        String success = preferences.getString(
                "finger", "");

        // An empty or missing "finger" value means the feature is off, so a successful read only
        // closes the dialog.
        if (!success.equalsIgnoreCase(""))
        {
            SharedPreferences folderPreferences = listActivity.getSharedPreferences(
                    "folder", Context.MODE_PRIVATE);
            String hildeFolder = folderPreferences.getString(
                    "hildeFolder", "");


            // An empty stored string makes Gson return null, which the next check turns into an
            // empty list, so the loop below does nothing.
            listActivity.hiddenFolders = new Gson().fromJson(hildeFolder, new HiddenFolderTypeToken(listActivity).getType());

            if (listActivity.hiddenFolders == null) {
                listActivity.hiddenFolders = new ArrayList<>();
            }

            // Hidden folders carry a leading dot; rename them back to their visible name
            for (int i = 0; i < listActivity.hiddenFolders.size(); i++)
            {
                // Only the parent directory is taken from the stored path; the name comes from
                // getName(), so each entry must hold both.
                File folder = new File(listActivity.hiddenFolders.get(i).getPath());
                String dir = folder.getParent();
                // The rename is from dir/.name to dir/name, and its boolean result is only logged,
                // so a failed rename does not stop the loop or the reload.
                Log.e("ss", "show" + new File(dir, "." + listActivity.hiddenFolders.get(i).getName()).renameTo(new File(dir, listActivity.hiddenFolders.get(i).getName())));
            }


            // Set before the reload is started, so the task sees hidden folders as shown.
            listActivity.hiddenShown = true;

            // FolderLoadTask is an inner class, so it needs the activity instance as its enclosing
            // object.
            listActivity.new FolderLoadTask(listActivity, listActivity.activity)
                    .execute();
        }
    }

    @Override
    public void onAuthenticationFailed() {
        ((TopTvActivityLocalFolderList) helper.listener).showFingerprintError(456, null);
    }
}
