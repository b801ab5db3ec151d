package app.listeners;

import android.util.Log;
import android.util.Patterns;
import android.view.View;

import app.download.AppUtils;

import com.daldelin.quickdownloader2020.activity.InstagramActivity;

import java.net.URL;

public final class InstagramDownloadListener implements View.OnClickListener {
    public final InstagramActivity activity;

    @Override
    public final void onClick(View view) {
        InstagramActivity activity = this.activity;
        String input = activity.urlInput.getText().toString();
        // The checks run in order: empty text, then Android's WEB_URL pattern, then parsing and
        // the host test.
        if (input.equals("")) {
            AppUtils.showToast(activity.context, "Enter Url");
        } else if (!Patterns.WEB_URL.matcher(input).matches()) {
            AppUtils.showToast(activity.context, "Enter Valid Url");
        } else {
            try {
                // createDownloadDir runs before the host check, so it is also called for links
                // that are rejected below.
                AppUtils.createDownloadDir();
                // A link without a scheme can pass the pattern but makes new URL throw. The catch
                // below logs it and shows the invalid link toast.
                URL url = new URL(activity.urlInput.getText().toString());
                String host = url.getHost();
                Log.e("initViews: ", host);
                // This is an exact match, so instagram.com without www, or m.instagram.com, is
                // rejected.
                if (host.equals("www.instagram.com")) {
                    activity.downloadMedia(activity.urlInput.getText().toString());
                } else {
                    AppUtils.showToast(activity.context, "Enter Valid Url");
                }
            } catch (Exception e) {
                e.printStackTrace();
                AppUtils.showToast(activity.context, "Enter Valid Url");
            }
        }
    }

    public InstagramDownloadListener(InstagramActivity parent) {
        this.activity = parent;
    }
}
