/*
 * Opens TikTok. It tries the lite package first and then the full one, and shows a toast when
 * neither has a launch intent.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import app.download.AppUtils;

import com.daldelin.quickdownloader2020.activity.TikTokActivity;

public final class TikTokOpenAppListener implements View.OnClickListener {
    public final TikTokActivity activity;

    @Override
    public final void onClick(View view) {
        TikTokActivity activity = this.activity;
        // getLaunchIntentForPackage returns null when the package is not installed or has no
        // launcher activity, and those nulls decide the fallback order below.
        Intent liteAppIntent = activity.context.getPackageManager().getLaunchIntentForPackage("com.zhiliaoapp.musically.go");
        Intent appIntent = activity.context.getPackageManager().getLaunchIntentForPackage("com.zhiliaoapp.musically");
        if (liteAppIntent != null) {
            activity.context.startActivity(liteAppIntent);
        } else if (appIntent != null) {
            activity.context.startActivity(appIntent);
        } else {
            AppUtils.showToast(activity.context, "App Not Available.");
        }
    }

    public TikTokOpenAppListener(TikTokActivity parent) {
        this.activity = parent;
    }
}
