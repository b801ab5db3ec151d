/*
 * Click handler that makes a tap act like the back key by calling onBackPressed on the
 * VideoPlayActivity it holds.
 */
package app.listeners;

import android.view.View;

import com.daldelin.quickdownloader2020.activity.VideoPlayActivity;

public final class VideoPlayBackClickListener implements View.OnClickListener{
    public final VideoPlayActivity activity;

    public VideoPlayBackClickListener(VideoPlayActivity videoPlayActivity) {
        this.activity = videoPlayActivity;
    }
    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
