/*
 * Application subclass that initialises Google Mobile Ads and the AnyThink SDK at startup and
 * shows app-open ads. It registers for activity callbacks to keep the last started activity in the
 * static currentActivity, and for process lifecycle events so onMoveToForeground runs when the app
 * comes to the foreground. There the inner AppOpenAdManager either shows a cached ad on that
 * activity or starts loading one, so a load on one foreground event feeds a show on a later one.
 * The manager's appOpenAd, isLoading, isShowing and loadTime fields carry the state between these
 * steps.
 */
package com.daldelin.quickdownloader2020.AdManager;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebView;

import com.anythink.core.api.ATSDK;
import com.fenlezo.alltvchannel.livecrickettv.R;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.ads.AdDisplayHelper;
import app.ads.AppAdCallbackAdapter;
import app.ads.AppOpenFullScreenListener;
import app.ads.DeviceInfoLogger;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Date;

public class MyApplication extends Application implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

    public AppOpenAdManager appOpenManager;
    public static Activity currentActivity;

    public native String openads();

    static {
        System.loadLibrary("native-lib");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registered first so onActivityStarted records the first activity.
        this.registerActivityLifecycleCallbacks(this);

        OnInitializationCompleteListener listener = new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        };

        // The completion listener is empty; nothing waits for initialisation to finish.
        MobileAds.initialize(this, listener);

        // Observe the process lifecycle so app-open ads can be shown on foreground.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

        appOpenManager = new AppOpenAdManager();

        // On API 28 and above, each process other than the main one gives WebView its own data
        // directory named after the process, since WebView data directories cannot be shared
        // between processes.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
            if (!getPackageName().equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }


        //Set GDPR
        ATSDK.setPersonalizedAdStatus(1);
        // Set debug model
        ATSDK.setNetworkLogDebug(true);
        //Integration check
        ATSDK.integrationChecking(this.getApplicationContext());
        //Init
        ATSDK.init(this.getApplicationContext(), getString(R.string.appId), getString(R.string.appKey));


        // DeviceInfoLogger receives the test-mode device information.
        ATSDK.testModeDeviceInfo(this, new DeviceInfoLogger(this));
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // While an app-open ad is showing, started activities are not recorded, so currentActivity
        // keeps the activity the ad was shown over.
        if (appOpenManager.isShowing == false) {
            currentActivity = activity;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }
    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground() {

        Log.e("AppOpen", "true");

        // Nothing happens when adEnabled is false or an ad is already showing.
        if (AdDisplayHelper.getInstance().adEnabled == true) {
            AppOpenAdManager manager = appOpenManager;
            Activity activity = MyApplication.currentActivity;
            AppAdCallbackAdapter callback = new AppAdCallbackAdapter(manager);
            // Show the app-open ad if one is ready, otherwise start loading one.
            if (!manager.isShowing) {
                if (!manager.isAdAvailable() && AdDisplayHelper.getInstance().adEnabled == true) {
                    manager.loadAd(activity);
                } else {
                    // Reached only when an ad is available, so appOpenAd is non-null; isShowing is
                    // set before show, and the listener gets the manager, the callback adapter and
                    // the activity.
                    manager.appOpenAd.setFullScreenContentCallback(new AppOpenFullScreenListener(manager, callback, activity));
                    manager.isShowing = true;
                    manager.appOpenAd.show(activity);
                }
            }
        }
    }


    public class AppOpenAdManager {

        public AppOpenAd appOpenAd = null;
        public boolean isLoading = false;
        public boolean isShowing = false;

        public AppOpenAdManager() {
        }

        /**
         * The callbacks clear isLoading on success and failure, and success records loadTime for
         * the expiry check in isAdAvailable.
         */
        public final void loadAd(Context context) {
            // Do not load ad if there is an unused ad or one is already loading.
            if (isLoading || isAdAvailable()) {
                return;
            }

            isLoading = true;
            AdRequest.Builder requestBuilder = new AdRequest.Builder();
            AdRequest request = requestBuilder.build();
            // The ad unit ID comes from the native openads method.
            AppOpenAd.load(
                   context,
                    openads(),
                   request,
                    1,
                    new AppOpenAd.AppOpenAdLoadCallback() {


                        @Override
                        public void onAdLoaded(AppOpenAd ad) {
                            appOpenAd = ad;
                            isLoading = false;

                            // Milliseconds since the epoch, compared in isAdAvailable.
                            loadTime = (new Date()).getTime();
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            isLoading = false;
                        }
                    });
        }
        public long loadTime = 0;

        /** Check if ad exists and was loaded less than four hours ago. */
        public final boolean isAdAvailable() {
            // 14400000 ms is 4 × 60 × 60 × 1000; an ad loaded 3 hours ago counts as available and
            // one loaded 5 hours ago does not, which makes onMoveToForeground load a new one.
            return appOpenAd != null && (new Date()).getTime() - loadTime < 14400000L;
        }
    }

    public interface ShowCompleteListener {
    }
}
