/*
 * Starts StandInServer with argument 0, builds the activity that the package's launch intent
 * names, and prints the visible text of that screen. It then waits in real time for the splash's
 * database file before handing the rest to run. run advances the main looper one second at a time,
 * and it either builds and prints the first activity the screen starts or reports which screen it
 * stayed on. activityClass turns an intent's component into a class by name, and printTexts walks
 * the decor view tree depth first. The server is stopped in a finally block, so it also stops when
 * run throws.
 */
package com.fenlezo.alltvchannel.livecrickettv;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's host: Robolectric boots the application, launches the manifest's launcher activity,
 * runs the main looper until the splash hands over to the next screen, and prints that screen.
 * Not part of the test run; the README's start command runs it alone.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        standin.StandInServer.start(0);
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = Robolectric.buildActivity(activityClass(launch), launch).setup().get();
        print(screen);
        // the splash unpacks its archive on a thread of its own: let it finish before time moves on
        File database = new File(app.getFilesDir(), "appdata/MovieDB.json");
        // Polls at most 100 times at 100 ms, which is about ten seconds of real time. If the file
        // never appears the loop just ends and run goes ahead anyway.
        for (int i = 0; i < 100 && !database.exists(); i++) {
            Thread.sleep(100);
        }
        // Waits a further 200 ms of real time, because the file can exist before the thread that
        // writes it has finished.
        Thread.sleep(200);
        try {
            run(screen);
        } finally {
            standin.StandInServer.stop();
        }
    }

    private static void run(Activity screen) {
        // Each pass advances the paused looper's clock by one second, for at most 30 simulated
        // seconds. Only the first started activity is followed, so the output shows one hop beyond
        // the launcher screen.
        for (int second = 0; second < 30; second++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next != null) {
                screen = Robolectric.buildActivity(activityClass(next), next).setup().get();
                // Runs the tasks posted during the new screen's setup before its texts are read.
                shadowOf(Looper.getMainLooper()).idle();
                print(screen);
                return;
            }
            // Stops waiting once the screen is finishing without having started another, and falls
            // through to the still-on message.
            if (screen.isFinishing()) {
                break;
            }
        }
        System.out.println("(still on " + screen.getClass().getSimpleName() + ")");
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            // The intent must name a component: an implicit intent returns null from getComponent
            // and throws NullPointerException here.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getName());
        printTexts(activity.getWindow().getDecorView());
    }

    private static void printTexts(View view) {
        // A view that isn't visible hides its whole subtree, so its children are skipped as well.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
