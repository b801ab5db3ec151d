/*
 * Holds only the callback given at construction. Each run follows its listener and activity fields
 * at that moment, so whichever player the activity holds then is the one paused.
 */
package app.listeners;

import com.daldelin.quickdownloader2020.activity.VideoPlayActivity;

/**
 * Pauses the player, reached through the callback's enclosing instances.
 */
public final class VideoPlayStopRunnable implements Runnable {
    public final VideoPlayActivity.PlayerListener.Callback host;

    @Override
    public final void run() {
        this.host.listener.activity.player.pause();
    }

    public VideoPlayStopRunnable(VideoPlayActivity.PlayerListener.Callback parent) {
        this.host = parent;
    }
}
