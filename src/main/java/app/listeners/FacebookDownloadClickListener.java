/*
 * Validates the pasted link in three stages: the text must be non-empty, must match
 * Patterns.WEB_URL, and must parse to a URL whose host contains facebook.com. Each failed stage
 * shows a toast. A link that passes all three shows the progress dialog and starts the activity's
 * FetchVideoTask with the field's text.
 */
package app.listeners;

import android.util.Log;
import android.util.Patterns;
import android.view.View;

import com.daldelin.quickdownloader2020.activity.FacebookActivity;
import com.fenlezo.alltvchannel.livecrickettv.R;

import java.net.URL;

import app.download.AppUtils;

public final class FacebookDownloadClickListener implements View.OnClickListener {
    public final FacebookActivity activity;

    public FacebookDownloadClickListener(FacebookActivity facebookActivity) {
        this.activity = facebookActivity;
    }

    @Override
    public final void onClick(View view) {
        final FacebookActivity facebookActivity = this.activity;
        String input = facebookActivity.editText.getText().toString();
        if (input.equals("")) {
            AppUtils.showToast(facebookActivity.activity, facebookActivity.getString(R.string.enter_url));
        } else if (!Patterns.WEB_URL.matcher(input).matches()) {
            AppUtils.showToast(facebookActivity.activity, facebookActivity.getString(R.string.enter_valid_url));
        } else {
            try {
                // Runs before the host check, so the download directory is created even when the
                // link is rejected afterwards.
                AppUtils.createDownloadDir();
                // new URL rejects text without a scheme, such as "facebook.com/x", although WEB_URL
                // accepted it. The catch logs that and shows the "Enter Valid Url" toast.
                URL url = new URL(facebookActivity.editText.getText().toString());
                String host = url.getHost();
                Log.e("initViews: ", host);
                if (host.contains("facebook.com")) {
                    AppUtils.showProgressDialog(facebookActivity.activity);
                    // Reads the field again instead of reusing input. FetchVideoTask is an inner
                    // class of the activity, which is why the qualified new is used.
                    facebookActivity.new FetchVideoTask().execute(new String[]{facebookActivity.editText.getText().toString()});
                    return;
                }
                AppUtils.showToast(facebookActivity.activity, "Enter Valid Url");
            } catch (Exception e) {
                e.printStackTrace();
                AppUtils.showToast(facebookActivity.activity, facebookActivity.getString(R.string.enter_valid_url));
            }
        }
    }
}
