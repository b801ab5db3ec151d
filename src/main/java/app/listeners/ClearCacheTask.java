/*
 * AsyncTask that shows the settings screen's progress dialog and deletes the app's internal and
 * external cache directories on a background thread. It then dismisses the dialog and shows a
 * toast on the main thread.
 */
package app.listeners;

import android.os.AsyncTask;
import android.widget.Toast;

import com.daldelin.quickdownloader2020.activity.SettingActivity;
import com.fenlezo.alltvchannel.livecrickettv.R;

import org.apache.commons.io.FileUtils;

public class ClearCacheTask extends AsyncTask<String, Void, String> {

    public final SettingActivity activity;

    public ClearCacheTask(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public String doInBackground(String... params) {
        // deleteQuietly ignores null and swallows errors, so a null getExternalCacheDir, which
        // happens when external storage is unavailable, does not stop the task.
        FileUtils.deleteQuietly(activity.getCacheDir());
        FileUtils.deleteQuietly(activity.getExternalCacheDir());
        return null;
    }

    @Override
    public void onPostExecute(String result) {
        activity.progressDialog.dismiss();
        Toast.makeText(activity, activity.getString(R.string.cache_cleared), Toast.LENGTH_SHORT).show();
        super.onPostExecute(result);
    }

    @Override
    public void onPreExecute() {
        activity.progressDialog.show();
        super.onPreExecute();
    }
}
