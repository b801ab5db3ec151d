/*
 * Reads the URL from the activity's mEtText field and rejects it with a toast when
 * AppUtils.isValidUrl fails. Otherwise it hands the trimmed text to DownloadHelper.download.
 */
package app.listeners;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.daldelin.quickdownloader2020.activity.ChingariActivity;

import java.util.Objects;

import app.download.AppUtils;
import app.downloader.DownloadHelper;
import kotlin.text.StringsKt;

public final class ChingariDownloadClickListener implements View.OnClickListener {
    public final ChingariActivity activity;

    public ChingariDownloadClickListener(ChingariActivity chingariActivity) {
        this.activity = chingariActivity;
    }

    @Override
    public final void onClick(View view) {
        ChingariActivity chingariActivity = this.activity;
        EditText editText = chingariActivity.mEtText;
        String url = editText.getText().toString();
        if (!AppUtils.isValidUrl(url)) {
            AppUtils.showSimpleToast(chingariActivity.activity, "Please enter a Valid Url");
        } else {
            Activity hostActivity = chingariActivity.activity;
            // Throws NullPointerException before any download starts if the activity's stored
            // activity reference is null.
            Objects.requireNonNull(hostActivity);
            // Validation above ran on the untrimmed text, and only the copy passed to the download
            // is trimmed.
            DownloadHelper.download(hostActivity, StringsKt.trim(url).toString(), Boolean.FALSE);
        }
    }
}
