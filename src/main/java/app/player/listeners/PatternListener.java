package app.player.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.andrognito.patternlockview.PatternLockView;
import com.andrognito.patternlockview.listener.PatternLockViewListener;
import com.andrognito.patternlockview.utils.PatternLockUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fenlezo.alltvchannel.livecrickettv.TopTVActivity.TopTvActivityLocalFolderList;
import com.fenlezo.alltvchannel.livecrickettv.TopTVModel.Folder;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Listener for the pattern view. Only onComplete() acts; the other callbacks are empty.
 */
public class PatternListener implements PatternLockViewListener {
    public final TopTvActivityLocalFolderList folderList;
    public final PatternLockView patternView;
    public final Dialog dialog;

    public PatternListener(TopTvActivityLocalFolderList folderList, PatternLockView patternView, Dialog dialog) {
        this.folderList = folderList;
        this.patternView = patternView;
        this.dialog = dialog;
    }

    @Override
    public void onStarted() {
    }

    @Override
    public void onProgress(List<PatternLockView.Dot> list) {
    }

    @Override
    public void onComplete(List<PatternLockView.Dot> list) {
        // patternToString turns the drawn cells into a string that must equal the saved pattern
        // (folderList.pattern) exactly. pattern must be non-null, or this throws.
        if (folderList.pattern.equals(PatternLockUtils.patternToString(patternView, list))) {
            patternView.clearPattern();
            dialog.dismiss();

            SharedPreferences prefs = folderList.getSharedPreferences("folder", Context.MODE_PRIVATE);
            Gson gson = new Gson();
            // A missing entry yields an empty string. Gson returns null for it, which is replaced
            // below by an empty list.
            String json = prefs.getString("hildeFolder", "");
            Type type = new TypeToken<List<Folder>>() {
            }.getType();
            folderList.hiddenFolders = gson.fromJson(json, type);

            if (folderList.hiddenFolders == null) {
                folderList.hiddenFolders = new ArrayList<>();
            }

            // restore hidden folders by removing the leading dot from their names
            for (int i = 0; i < folderList.hiddenFolders.size(); i++) {
                // Each hidden folder sits beside its recorded path under its name with a leading
                // dot. Renaming restores the plain name.
                File file = new File(folderList.hiddenFolders.get(i).getPath());
                String parentPath = file.getParent();
                File hiddenFile = new File(parentPath, "." + folderList.hiddenFolders.get(i).getName());
                // A failed rename is only logged, and the remaining folders are still processed.
                boolean ok = hiddenFile.renameTo(new File(parentPath, folderList.hiddenFolders.get(i).getName()));
                Log.e("ss", "show" + ok);
            }

            // The flag is set before the reload task starts.
            folderList.hiddenShown = true;
            folderList.new FolderLoadTask(folderList, folderList.activity).execute();
        } else {
            Toast.makeText(folderList.activity, "Wrong Pattern Try Again", Toast.LENGTH_LONG).show();
            // On a mismatch the view is reset so the pattern can be drawn again.
            patternView.clearPattern();
        }
    }

    @Override
    public void onCleared() {
    }
}
