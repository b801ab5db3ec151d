// Stand-in for the YouTube Android Player API (YouTubePlayer), which is not served.
// Written from the callers: the player handed to OnInitializedListener, its listeners and loadVideo.
package com.google.android.youtube.player;

/**
 * A player that shows one video at a time.
 */
public interface YouTubePlayer {

    /** Shows the video with this id. */
    void loadVideo(String videoId);

    void setPlaybackEventListener(PlaybackEventListener listener);

    void setPlayerStateChangeListener(PlayerStateChangeListener listener);

    /** Something that can make a player, such as a YouTubePlayerView. */
    interface Provider {
        void initialize(String developerKey, OnInitializedListener listener);
    }

    /** Told whether initialising a player worked. */
    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }

    /** Told about playback; the callers register it and handle nothing. */
    interface PlaybackEventListener {
    }

    /** Told about player state changes; the callers register it and handle nothing. */
    interface PlayerStateChangeListener {
    }
}
