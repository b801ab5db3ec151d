// Stand-in for Firebase core (com.google.firebase.FirebaseApp), which is not served.
// Written from the callers: FirebaseRemoteConfig.getInstance() works on the default app.
package com.google.firebase;

import android.app.ActivityThread;
import android.app.Application;
import android.content.Context;

/** The default app: it only holds the application context. */
public class FirebaseApp {

    private static FirebaseApp defaultApp;

    private final Context applicationContext;

    private FirebaseApp(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    /**
     * The library's init provider sets up the default app when the process starts; this stand-in
     * does it on first use, with the process's application.
     */
    public static synchronized FirebaseApp getInstance() {
        if (defaultApp == null) {
            Application application = ActivityThread.currentApplication();
            if (application == null) {
                throw new IllegalStateException("Default FirebaseApp is not initialized in this process.");
            }
            defaultApp = new FirebaseApp(application);
        }
        return defaultApp;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }
}
