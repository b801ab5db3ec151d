// Stand-in for the YouTube Android Player API (YouTubePlayerView), which is not served.
// Written from the callers: placed in a layout, then initialize(developerKey, listener).
package com.google.android.youtube.player;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A view that provides a player. Initialising succeeds at once with a player that shows the id of
 * the video it is asked to load in a text view inside this view; no video is played.
 */
public class YouTubePlayerView extends FrameLayout implements YouTubePlayer.Provider {

    public YouTubePlayerView(Context context) {
        this(context, null);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        if (TextUtils.isEmpty(developerKey)) {
            throw new IllegalArgumentException("Developer key cannot be null or empty");
        }
        listener.onInitializationSuccess(this, new ViewPlayer(), false);
    }

    /** The player of this view: loadVideo shows the video id. */
    class ViewPlayer implements YouTubePlayer {
        private final TextView videoText = new TextView(getContext());

        ViewPlayer() {
            removeAllViews();
            addView(videoText);
        }

        @Override
        public void loadVideo(String videoId) {
            videoText.setText(videoId);
        }

        /** Nothing plays, so there are no playback events to report. */
        @Override
        public void setPlaybackEventListener(PlaybackEventListener listener) {
        }

        @Override
        public void setPlayerStateChangeListener(PlayerStateChangeListener listener) {
        }
    }
}
