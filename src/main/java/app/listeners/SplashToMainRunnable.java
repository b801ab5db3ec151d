/*
 * Runnable that closes the splash screen and starts MainActivity. finish() only schedules the
 * close, so calling startActivity after it still launches the next screen.
 */
package app.listeners;

import android.content.Intent;

import com.daldelin.quickdownloader2020.activity.MainActivity;
import com.daldelin.quickdownloader2020.activity.SplashScreenActivity;

public final class SplashToMainRunnable implements Runnable {
    public final SplashScreenActivity activity;

    @Override
    public final void run() {
        SplashScreenActivity activity = this.activity;
        activity.finish();
        activity.startActivity(new Intent(activity.context, MainActivity.class));
    }

    public SplashToMainRunnable(SplashScreenActivity parent) {
        this.activity = parent;
    }
}
