/*
 * Click handler that moves VideoPlayActivity into picture-in-picture mode with a 16:9 window. It
 * stores a fresh params builder in the activity's pipParamsBuilder field, so that field is
 * replaced on every tap. Below API 26 the tap does nothing.
 */
package app.listeners;

import android.app.PictureInPictureParams;
import android.os.Build;
import android.util.Rational;
import android.view.View;

import com.daldelin.quickdownloader2020.activity.VideoPlayActivity;

public final class VideoPlayPipClickListener implements View.OnClickListener {
    public final VideoPlayActivity activity;

    public VideoPlayPipClickListener(VideoPlayActivity videoPlayActivity) {
        this.activity = videoPlayActivity;
    }
    @Override
    public final void onClick(View view) {
        VideoPlayActivity videoPlayActivity = this.activity;
        // Picture-in-picture mode needs API 26
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            videoPlayActivity.pipParamsBuilder = new PictureInPictureParams.Builder();
            Rational rational = new Rational(16, 9);
            videoPlayActivity.pipParamsBuilder.setAspectRatio(rational).build();
            videoPlayActivity.enterPictureInPictureMode(videoPlayActivity.pipParamsBuilder.build());
        }
    }
}
