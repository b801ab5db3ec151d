package app.listeners;

import android.app.Activity;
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
                String substring = url.substring(StringsKt.indexOf(url, "http", 0, false));
                String str = substring;
                // The link runs from the share host prefix to the trailing promo line, or to the
                // end of the text when there is none, trimmed.
                int end = StringsKt.indexOf(str, "Download Josh for more videos like this!", 0, false);
                String substring2 = str.substring(StringsKt.indexOf(str, "http://share.myjosh.in/", 0, false), end < 0 ? str.length() : end);
                DownloadHelper.download(joshActivity.activity, StringsKt.trim(substring2).toString(), Boolean.FALSE);
                return;
            }
            Activity activity2 = joshActivity.activity;
            AppUtils.showSimpleToast(activity2, "Please enter a Valid Url");
            return;
        }
        // Reached only when mEtText was never set; it throws instead of returning.
        Intrinsics.throwUninitializedPropertyAccessException("mEtText");
        throw null;
    }
}
