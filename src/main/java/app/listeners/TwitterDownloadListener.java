/*
 * Validates the link on the Twitter screen. For a host containing twitter.com it extracts the
 * tweet id through the activity and passes it, as a string, to downloadTweet.
 */
package app.listeners;

import android.util.Patterns;
import android.view.View;

import app.download.AppUtils;

import com.daldelin.quickdownloader2020.activity.TwitterActivity;

import java.net.URL;

public final class TwitterDownloadListener implements View.OnClickListener {
    public final TwitterActivity activity;

    @Override
    public final void onClick(View view) {
        TwitterActivity activity = this.activity;
        String input = activity.urlInput.getText().toString();
        if (input.equals("")) {
            AppUtils.showToast(activity.context, "Enter Url");
        } else if (!Patterns.WEB_URL.matcher(input).matches()) {
            AppUtils.showToast(activity.context, "Enter Valid Url");
        } else {
            try {
                AppUtils.createDownloadDir();
                // new URL throws for scheme-less links that still pass the pattern, and the catch
                // below turns that into the invalid-link toast.
                URL url = new URL(activity.urlInput.getText().toString());
                // This is a substring test. For example, mobile.twitter.com passes, while a host
                // without twitter.com in it gets the toast.
                if (url.getHost().contains("twitter.com")) {
                    Long tweetId = activity.getTweetId(activity.urlInput.getText().toString());
                    // When no id can be extracted, the click ends silently, with no toast.
                    if (tweetId != null) {
                        String id = String.valueOf(tweetId);
                        activity.downloadTweet(id);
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

    public TwitterDownloadListener(TwitterActivity parent) {
        this.activity = parent;
    }
}
