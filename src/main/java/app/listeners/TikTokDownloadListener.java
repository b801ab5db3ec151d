/*
 * Validates the link on the TikTok screen. For a host containing tiktok.com it shows a progress
 * dialog and, when the device is online, asks the activity's InstagramRequests to fetch the link,
 * with the results going to the activity's observer.
 */
package app.listeners;

import android.util.Patterns;
import android.view.View;

import app.download.AppUtils;
import app.network.InstagramRequests;

import com.daldelin.quickdownloader2020.activity.TikTokActivity;

import java.net.URL;

public final class TikTokDownloadListener implements View.OnClickListener {
    public final TikTokActivity activity;

    @Override
    public final void onClick(View view) {
        TikTokActivity activity = this.activity;
        String input = activity.urlInput.getText().toString();
        if (input.equals("")) {
            AppUtils.showToast(activity.context, "Enter Url");
        } else if (!Patterns.WEB_URL.matcher(input).matches()) {
            AppUtils.showToast(activity.context, "Enter Valid Url");
        } else {
            try {
                AppUtils.createDownloadDir();
                // The pattern also accepts links without a scheme, such as "tiktok.com/x". new URL
                // throws for those, and the outer catch logs it and shows the invalid link toast.
                URL url = new URL(activity.urlInput.getText().toString());
                if (url.getHost().contains("tiktok.com")) {
                    // The dialog opens before the network check. Only the offline branch below
                    // closes it; nothing in this method closes it after fetchUrl is called.
                    AppUtils.showProgressDialog(activity.context);
                    String videoUrl = activity.urlInput.getText().toString();
                    // This inner try catches errors from the connectivity check and the fetch, and
                    // only logs them, without the invalid-link toast of the outer catch.
                    try {
                        // When offline, the progress closes with a toast. When requests is null,
                        // the click does nothing further.
                        if (new AppUtils(activity.context).isNetworkConnected()) {
                            // requests is read once into a local, so the null check and the call
                            // use the same reference.
                            InstagramRequests instagramRequests = activity.requests;
                            if (instagramRequests != null) {
                                instagramRequests.fetchUrl(activity.observer, videoUrl);
                            }
                        } else {
                            AppUtils.hideProgressDialog();
                            AppUtils.showToast(activity.context, "No Internet Connection");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    AppUtils.showToast(activity.context, "Enter Valid Url");
                }
            } catch (Exception e) {
                e.printStackTrace();
                AppUtils.showToast(activity.context, "Enter Valid Url");
            }
        }
    }

    public TikTokDownloadListener(TikTokActivity parent) {
        this.activity = parent;
    }
}
