/*
 * Validates the link on the MxTakatakActivity screen. For a link containing "mxtakatak" it shows a
 * progress dialog and passes the trimmed link to the activity's downloadVideo.
 */
package app.listeners;

import android.util.Patterns;
import android.view.View;

import app.download.AppUtils;

import com.daldelin.quickdownloader2020.activity.MxTakatakActivity;
import com.fenlezo.alltvchannel.livecrickettv.R;

public final class MxTakatakDownloadListener implements View.OnClickListener {
    public final MxTakatakActivity activity;


    @Override
    public final void onClick(View view) {
        MxTakatakActivity activity = this.activity;
        String input = activity.urlInput.getText().toString();
        if (input.equals("")) {
            AppUtils.showToast(activity.context, activity.getResources().getString(R.string.enter_url));
        } else if (!Patterns.WEB_URL.matcher(input).matches()) {
            AppUtils.showToast(activity.context, activity.getResources().getString(R.string.enter_valid_url));
        } else {
            try {
                AppUtils.createDownloadDir();
                // The host is not parsed here: any URL whose text contains "mxtakatak" anywhere
                // passes, even when it appears only in the path or query.
                String url = activity.urlInput.getText().toString().trim();
                if (url.contains("mxtakatak")) {
                    AppUtils.showProgressDialog(activity.context);
                    activity.downloadVideo(url.trim());
                } else {
                    AppUtils.showToast(activity.context, activity.getResources().getString(R.string.enter_valid_url));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public MxTakatakDownloadListener(MxTakatakActivity parent) {
        this.activity = parent;
    }
}
