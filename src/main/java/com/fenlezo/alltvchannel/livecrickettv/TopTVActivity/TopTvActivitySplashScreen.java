/*
 * Resets the ad flow state, sets up Firebase Analytics, Unity Ads and Remote Config, and starts a
 * background ZipAssetCopier when the unpacked archive folder is absent. The remote config fetch
 * drives the rest: its completion listener sets the ad flags and GoogleAds.maxCount, then calls
 * proceedToNext, which loads interstitials and posts SplashLoadMoviesRunnable 200 ms later. The
 * archive name and password come from the native methods in native-lib, which the static block
 * loads when the class initialises.
 */
package com.fenlezo.alltvchannel.livecrickettv.TopTVActivity;

import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.daldelin.quickdownloader2020.AdManager.GoogleAds;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.fenlezo.alltvchannel.livecrickettv.R;
import com.unity3d.ads.UnityAds;

import app.ads.AdDisplayHelper;
import app.ads.InterstitialAdManager;
import app.player.listeners.SplashIdleRunnable;
import app.player.listeners.SplashLoadMoviesRunnable;
import app.player.listeners.ZipAssetCopier;

import java.io.File;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.exception.ZipException;

import org.apache.commons.io.FileUtils;

/**
 * Startup screen. It sets up ads and remote config and unpacks the asset archive on first run,
 * then moves on once the config fetch ends.
 */
public class TopTvActivitySplashScreen extends AppCompatActivity   {
    /**
     * Written to AdDisplayHelper.flowState on every onCreate, so each splash start begins from
     * state 0.
     */
    public static final int DEFAULT_VALUE = 0;
    public FirebaseRemoteConfig remoteConfig;

    static {
        // Must succeed before zipfile() or pass() can be called, as both are implemented in this
        // library.
        System.loadLibrary("native-lib");
    }

    public native String zipfile();
    public native String pass();

    /**
     * The no-argument Handler binds to the calling thread's looper, so this must run on a thread
     * that has one, as the completion listener on the main thread does.
     */
    public static void proceedToNext(TopTvActivitySplashScreen activity) {
        InterstitialAdManager.getInstance().loadAd(activity);
        GoogleAds.getInstance().loadInterstitial(activity);

        new Handler().postDelayed(new SplashLoadMoviesRunnable(activity), 200);

    }

    /**
     * Only ZipException is caught. On that path SplashIdleRunnable is never posted, and the
     * unpacked folder is deleted so the next launch unpacks again.
     */
    public final void extractArchive() {
        try {
            // The archive and the folder it unpacks to share the name from zipfile(), the archive
            // with ".zip" added; onCreate tests the folder to decide whether to start copying.
            File file = new File(getFilesDir().getAbsolutePath(), zipfile() + ".zip");
            ZipFile zipFile = new ZipFile(file);
            // The password is set only for an encrypted archive.
            if (zipFile.isEncrypted()) {
                zipFile.setPassword(pass().toCharArray());
            }
            File dir = new File(getFilesDir().getAbsolutePath() + "/" + zipfile());
            if (!dir.exists()) {
                // mkdir creates a single level, directly under the files directory.
                dir.mkdir();
            }
            zipFile.extractAll(dir.getAbsolutePath());
            // runOnUiThread runs the runnable at once when already on the UI thread, or posts it
            // there from any other thread.
            runOnUiThread(SplashIdleRunnable.INSTANCE);
        } catch (ZipException e) {
            e.printStackTrace();
            FileUtils.deleteQuietly(new File(getFilesDir().getAbsolutePath() + "/" + zipfile()));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splashscreen);

        FirebaseAnalytics.getInstance(this);

        AdDisplayHelper.getInstance().flowState = DEFAULT_VALUE;

        GoogleAds ads = GoogleAds.getInstance();
        // The listener is an inner class of the GoogleAds singleton, hence the ads.new form.
        UnityAds.addListener(ads.new UnityAdsListener(null));
        // The boolean is Unity's test mode, off here.
        UnityAds.initialize(this, getString(R.string.unity), false);

        remoteConfig = FirebaseRemoteConfig.getInstance();

        // remote config settings: minimum fetch interval of one second
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(1L)
                .build();
        remoteConfig.setConfigSettingsAsync(configSettings);

        // read the default key/value entries from the XML resource
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);

        File file = new File(getFilesDir().getAbsolutePath() + "/" + zipfile());
        if (!file.exists()) {
            // Copying runs on its own thread in parallel with the config fetch below; nothing here
            // waits for it before proceedToNext.
            new Thread(new ZipAssetCopier(this)).start();
        }

        // fetch and activate, then read the flags
        remoteConfig.fetchAndActivate()
                .addOnCompleteListener(this, new OnCompleteListener<Boolean>() {
                    @Override
                    public void onComplete(Task<Boolean> task) {
                        // When the task fails, the flags stay as they are (their defaults on a
                        // first start) and proceedToNext is called all the same.
                        if (task.isSuccessful()) {
                            try {
                                String modules = remoteConfig.getString("module_type");
                                String hidewebseries = remoteConfig.getString("hidewebseries");
                                String versionCode = remoteConfig.getString("version_code");
                                // A version_code of "1", in any case, turns ads off and any other
                                // value turns them on; a hidewebseries of "0" makes adLoading
                                // false and any other value true.
                                AdDisplayHelper.getInstance().adEnabled = !versionCode.equalsIgnoreCase("1");
                                AdDisplayHelper.getInstance().adLoading = !hidewebseries.equalsIgnoreCase("0");
                                // A non-numeric module_type throws here after the two flags above
                                // are already set; the catch then overwrites them with true and
                                // false and sets maxCount to 3, so a bad number also discards the
                                // other two values.
                                GoogleAds.getInstance().maxCount = Integer.parseInt(modules);
                                proceedToNext(TopTvActivitySplashScreen.this);
                            } catch (Exception e) {
                                e.printStackTrace();
                                GoogleAds.getInstance().maxCount = 3;
                                AdDisplayHelper.getInstance().adEnabled = true;
                                AdDisplayHelper.getInstance().adLoading = false;
                                proceedToNext(TopTvActivitySplashScreen.this);
                            }
                        } else {
                            proceedToNext(TopTvActivitySplashScreen.this);
                        }
                    }
                });


    }
}
