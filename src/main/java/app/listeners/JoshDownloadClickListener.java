package app.listeners;

import android.view.View;
import android.widget.EditText;

import app.download.AppUtils;
import app.downloader.DownloadHelper;

import com.daldelin.quickdownloader2020.activity.JoshActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Reads the pasted share text, cuts the Josh link out of it and starts a download.
 */
public final class JoshDownloadClickListener implements View.OnClickListener{
    public final JoshActivity activity;

    public JoshDownloadClickListener(JoshActivity joshActivity) {
        this.activity = joshActivity;
    }
    @Override
    public final void onClick(View view) {
        JoshActivity joshActivity = this.activity;
        EditText editText = joshActivity.mEtText;
        if (editText != null) {
            String url = editText.getText().toString();
            if (AppUtils.isValidUrl(url) && url.contains("http://share.myjosh.in/")) {
                // Cut the share link out of the shared text
                String shared = url.substring(StringsKt.indexOf(url, "http", 0, false));
                // The link runs from the share host prefix to the trailing promo line, or to the
                // end of the text when there is none, trimmed.
                int end = StringsKt.indexOf(shared, "Download Josh for more videos like this!", 0, false);
                String link = shared.substring(StringsKt.indexOf(shared, "http://share.myjosh.in/", 0, false), end < 0 ? shared.length() : end);
                DownloadHelper.download(joshActivity.activity, StringsKt.trim(link).toString(), Boolean.FALSE);
                return;
            }
            AppUtils.showSimpleToast(joshActivity.activity, "Please enter a Valid Url");
            return;
        }
        // Reached only when mEtText was never set; it throws instead of returning.
        Intrinsics.throwUninitializedPropertyAccessException("mEtText");
        throw null;
    }
}
