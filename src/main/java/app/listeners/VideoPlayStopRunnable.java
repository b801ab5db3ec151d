package app.listeners;

import com.daldelin.quickdownloader2020.activity.VideoPlayActivity$PlayerListener$Callback;

/**
 * Calls s(false) on player, reached through the callback's enclosing instances.
 */
public final class VideoPlayStopRunnable implements Runnable {
    public final VideoPlayActivity$PlayerListener$Callback host;

    @Override
    public final void run() {
        this.host.this$1.this$0.player.s(false);
    }

    public VideoPlayStopRunnable(VideoPlayActivity$PlayerListener$Callback parent) {
        this.host = parent;
    }
}
