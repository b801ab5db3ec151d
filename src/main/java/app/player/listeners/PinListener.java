/*
 * Checks an entered PIN against an expected one; on a match it reveals hidden folders and reloads
 * the folder list. The folders come from JSON stored in the "folder" preferences under
 * "hildeFolder", and each one is renamed from its dot-prefixed name back to its plain name in the
 * same parent directory. A mismatch shows a toast and clears the entry.
 */
package app.player.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.andrognito.pinlockview.PinLockListener;
import com.andrognito.pinlockview.PinLockView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fenlezo.alltvchannel.livecrickettv.TopTVActivity.TopTvActivityLocalFolderList;
import com.fenlezo.alltvchannel.livecrickettv.TopTVModel.Folder;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class PinListener implements PinLockListener {
    public final TopTvActivityLocalFolderList folderList;
    /**
     * Expected PIN, compared with equals against the whole entry in onComplete; a null value here
     * would throw there.
     */
    public final String pin;
    public final PinLockView pinView;
    public final Dialog dialog;

    public PinListener(TopTvActivityLocalFolderList folderList, String pin, PinLockView pinView, Dialog dialog) {
        this.folderList = folderList;
        this.pin = pin;
        this.pinView = pinView;
        this.dialog = dialog;
    }

    @Override
    public void onComplete(String entered) {
        if (pin.equals(entered)) {
            // Clears the entered digits before the dialog closes, so they are not left in the
            // view.
            pinView.resetPinLockView();
            dialog.dismiss();

            SharedPreferences prefs = folderList.getSharedPreferences("folder", Context.MODE_PRIVATE);
            Gson gson = new Gson();
            String json = prefs.getString("hildeFolder", "");
            Type type = new TypeToken<List<Folder>>() {
            }.getType();
            // Gson returns null for an empty string, which is the default when nothing was saved;
            // the null check below then uses an empty list, so the loop runs zero times.
            folderList.hiddenFolders = gson.fromJson(json, type);

            if (folderList.hiddenFolders == null) {
                folderList.hiddenFolders = new ArrayList<>();
            }
            // restore hidden folders by removing the leading dot from their names
            for (int i = 0; i < folderList.hiddenFolders.size(); i++) {
                File file = new File(folderList.hiddenFolders.get(i).getPath());
                String parentPath = file.getParent();
                // Example: a saved folder with path /x/Movies has parent /x, and /x/.Movies is
                // renamed to /x/Movies. A failed rename only logs false, and the loop goes on to
                // the next folder.
                File hiddenFile = new File(parentPath, "." + folderList.hiddenFolders.get(i).getName());
                boolean ok = hiddenFile.renameTo(new File(parentPath, folderList.hiddenFolders.get(i).getName()));
                Log.e("ss", "show" + ok);
            }

            // Marks the hidden folders as shown, then starts a new FolderLoadTask so the list is
            // rebuilt with the renamed folders.
            folderList.hiddenShown = true;
            folderList.new FolderLoadTask(folderList, folderList.activity).execute();
        } else {
            // On a mismatch the view is reset for another try.
            Toast.makeText(folderList.activity, "Wrong Pattern Try Again", Toast.LENGTH_LONG).show();
            pinView.resetPinLockView();
        }
    }

    @Override
    public void onEmpty() {
    }

    @Override
    public void onPinChange(int pinLength, String intermediatePin) {
    }
}
