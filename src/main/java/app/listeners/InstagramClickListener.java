package app.listeners;

import android.view.View;

import com.daldelin.quickdownloader2020.activity.InstagramActivity;

/**
 * Forwards every click to the activity's handleClick; the clicked view is not used.
 */
public final class InstagramClickListener implements View.OnClickListener{
    public final InstagramActivity activity;

    public InstagramClickListener(InstagramActivity instagramActivity) {
        this.activity = instagramActivity;
    }
    @Override
    public final void onClick(View view) {
        this.activity.handleClick();
    }
}
