package app.player.listeners;

import com.fenlezo.alltvchannel.livecrickettv.TopTVActivity.TopTvActivitySplashScreen;

/**
 * Stateless, so the single shared INSTANCE can be posted anywhere.
 */
public final class SplashIdleRunnable implements Runnable {
    public static final SplashIdleRunnable INSTANCE = new SplashIdleRunnable();

    @Override
    public final void run() {
        int value = TopTvActivitySplashScreen.DEFAULT_VALUE;
    }
}
