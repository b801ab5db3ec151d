package app.downloader.browse;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.daldelin.quickdownloader2020.activity.ChingariActivity;
import com.daldelin.quickdownloader2020.activity.FacebookActivity;
import com.daldelin.quickdownloader2020.activity.InstagramActivity;
import com.daldelin.quickdownloader2020.activity.JoshActivity;
import com.daldelin.quickdownloader2020.activity.MojActivity;
import com.daldelin.quickdownloader2020.activity.MxTakatakActivity;
import com.daldelin.quickdownloader2020.activity.TikTokActivity;
import com.daldelin.quickdownloader2020.activity.TwitterActivity;
import com.fenlezo.alltvchannel.livecrickettv.R;

import java.util.Locale;

import app.download.AppUtils;

/**
 * The paste box's download button: opens the downloader screen of the service the link names,
 * with the link in extra "CopyIntent", where that screen puts it in its own link box.
 */
public final class DownloadClickListener implements View.OnClickListener {
    public final AppsFragment fragment;

    /** Each service's mark in its links, in the order they are tried, and its screen. */
    static final String[] MARKS = {"instagram", "tiktok", "facebook", "twitter", "mxtakatak", "chingari", "josh", "moj"};
    static final Class<?>[] SCREENS = {InstagramActivity.class, TikTokActivity.class, FacebookActivity.class,
            TwitterActivity.class, MxTakatakActivity.class, ChingariActivity.class, JoshActivity.class, MojActivity.class};

    public DownloadClickListener(AppsFragment appsFragment) {
        this.fragment = appsFragment;
    }

    @Override
    public final void onClick(View view) {
        Activity activity = fragment.getActivity();
        String link = fragment.urlInput.getText().toString().trim();
        if (link.isEmpty()) {
            AppUtils.showToast(activity, activity.getString(R.string.enter_url));
            return;
        }
        if (AppUtils.isValidUrl(link)) {
            String lower = link.toLowerCase(Locale.ROOT);
            for (int i = 0; i < MARKS.length; i++) {
                if (lower.contains(MARKS[i])) {
                    activity.startActivity(new Intent(activity, SCREENS[i]).putExtra("CopyIntent", link));
                    return;
                }
            }
        }
        AppUtils.showToast(activity, activity.getString(R.string.enter_valid_url));
    }
}
