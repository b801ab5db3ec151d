/*
 * Singleton Runnable whose run body is empty; INSTANCE is the one shared object.
 */
package app.player.listeners;

public final class SplashIdleRunnable implements Runnable {
    public static final SplashIdleRunnable INSTANCE = new SplashIdleRunnable();

    @Override
    public final void run() {
    }
}
