/*
 * Validates the link typed into MojActivity in three stages: non-empty, a Patterns.WEB_URL match,
 * and containing "moj". It then shows a progress dialog and, if the network is up, passes the
 * trimmed link and the activity's observer to InstagramRequests.fetchUrl. Each failed check shows
 * a toast instead, and exceptions are only logged.
 */
package app.listeners;

import android.util.Patterns;
import android.view.View;

import com.daldelin.quickdownloader2020.activity.MojActivity;
import com.fenlezo.alltvchannel.livecrickettv.R;

import app.download.AppUtils;
import app.network.InstagramRequests;

public final class MojDownloadClickListener implements View.OnClickListener {
    public final MojActivity activity;

    public MojDownloadClickListener(MojActivity mojActivity) {
        this.activity = mojActivity;
    }

    @Override
    public final void onClick(View view) {
        final MojActivity mojActivity = this.activity;
        String input = mojActivity.editText.getText().toString();
        if (input.equals("")) {
            AppUtils.showToast(mojActivity.activity, mojActivity.getResources().getString(R.string.enter_url));
        } else if (!Patterns.WEB_URL.matcher(input).matches()) {
            AppUtils.showToast(mojActivity.activity, mojActivity.getResources().getString(R.string.enter_valid_url));
        } else {
            try {
                // Runs before the "moj" check, so the download directory is created even for a
                // link rejected below.
                AppUtils.createDownloadDir();
                String link = mojActivity.editText.getText().toString();
                if (link.contains("moj")) {
                    AppUtils.showProgressDialog(mojActivity.activity);
                    String trim = link.trim();
                    try {
                        // With no connection, the progress closes and a toast is shown instead. If
                        // requests is null, the click returns without fetching.
                        if (new AppUtils(mojActivity.activity).isNetworkConnected()) {
                            InstagramRequests instagramRequests = mojActivity.requests;
                            if (instagramRequests != null) {
                                // The observer receives the fetch result, and this listener does
                                // nothing further.
                                instagramRequests.fetchUrl(mojActivity.observer, trim);
                                return;
                            }
                            return;
                        }
                        // Closes the progress dialog opened above before reporting that there is
                        // no connection.
                        AppUtils.hideProgressDialog();
                        AppUtils.showToast(mojActivity.activity, "No Internet Connection");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    AppUtils.showToast(mojActivity.activity, mojActivity.getResources().getString(R.string.enter_valid_url));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
