package com.fenlezo.alltvchannel.livecrickettv.TopTVActivity;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import com.daldelin.quickdownloader2020.AdManager.GoogleAds;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenlezo.alltvchannel.livecrickettv.R;
import com.unity3d.ads.UnityAds;

import d.b.c.j_2;

import app.ads.AdDisplayHelper;
import app.ads.manager.core.InterstitialAdManager;
import app.player.listeners.SplashIdleRunnable;
import app.player.listeners.SplashLoadMoviesRunnable;
import app.player.listeners.ZipAssetCopier;
import e.h.b.c.d.l_2;
import e.h.b.c.j.d_2;
import e.h.b.c.j.i_2;
import e.h.d.g_2;
import e.h.d.v.c_2;
import e.h.d.v.k_2;
import e.h.d.v.p;
import e.h.d.v.q;

import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Startup screen. It sets up ads and remote config and unpacks the asset archive on first run,
 * then moves on only after the config fetch succeeds.
 */
public class TopTvActivitySplashScreen extends j_2   {
    public static final int DEFAULT_VALUE = 0;
    public k_2 remoteConfig;

    static {
        // Loaded in a static block so zipfile() and pass() resolve before any instance code calls
        // them.
        System.loadLibrary("native-lib");
    }

    /**
     * Names both the archive in the files dir (with ".zip") and the folder it is unpacked into.
     */
    public native String zipfile();
    public native String pass();

    /**
     * The interstitial load starts 200 ms before the next step is posted.
     */
    public static void proceedToNext(TopTvActivitySplashScreen activity) {
        InterstitialAdManager.getInstance().loadAd(activity);

        new Handler().postDelayed(new SplashLoadMoviesRunnable(activity), 200);

    }

    /**
     * Only k.a.a.c.a is caught. On that path SplashIdleRunnable is never posted.
     */
    public final void extractArchive() {
        try {
            File file = new File(getFilesDir().getAbsolutePath(), zipfile() + ".zip");
            k.a.a.a zipFile = new k.a.a.a(file);
            if (zipFile.e()) {
                zipFile.u = pass().toCharArray();
            }
            File dir = new File(getFilesDir().getAbsolutePath() + "/" + zipfile());
            // mkdir creates one level only, which is enough because the files dir itself always
            // exists.
            if (!dir.exists()) {
                dir.mkdir();
            }
            zipFile.b(dir.getAbsolutePath());
            // Reached only when extraction returned without throwing.
            runOnUiThread(SplashIdleRunnable.INSTANCE);
        } catch (k.a.a.c.a e) {
            e.printStackTrace();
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

        // Reset on every splash start.
        AdDisplayHelper.getInstance().flowState = DEFAULT_VALUE;

        GoogleAds ads = GoogleAds.getInstance();
        UnityAds.addListener(ads.new UnityListener(null));
        // The last argument is the test-mode flag, so this runs in production mode.
        UnityAds.initialize(this, getString(R.string.unity), false);

        g_2 firebaseApp = g_2.b();
        firebaseApp.a();
        remoteConfig = firebaseApp.d.a(q.class).c();

        // remote config settings: minimum fetch interval of one second
        p.b settingsBuilder = new p.b();
        settingsBuilder.a = 1L;
        p configSettings = new p(settingsBuilder, null);
        k_2 settingsTarget = remoteConfig;
        l_2.b(settingsTarget.c, new e.h.d.v.a(settingsTarget, configSettings));

        // read the default key/value entries from the XML resource
        k_2 defaultsTarget = remoteConfig;
        Context context = defaultsTarget.a;
        HashMap<String, String> defaults = new HashMap<>();
        try {
            Resources resources = context.getResources();
            if (resources == null) {
                Log.e("FirebaseRemoteConfig",
                        "Could not find the resources of the current context while trying to set defaults from an XML.");
            } else {
                XmlResourceParser xml = resources.getXml(R.xml.remote_config_defaults);
                int eventType = xml.getEventType();
                String tagName = null;
                String key = null;
                String value = null;
                // A key/value pair is committed only at an "entry" end tag. tagName is cleared at
                // every end tag, so text between tags is ignored.
                for (; eventType != XmlPullParser.END_DOCUMENT; eventType = xml.next()) {
                    if (eventType == XmlPullParser.START_TAG) {
                        tagName = xml.getName();
                    } else if (eventType == XmlPullParser.END_TAG) {
                        if (xml.getName().equals("entry")) {
                            // An entry missing its key or value is dropped with a warning. A
                            // repeated key overwrites the earlier one.
                            if (key != null && value != null) {
                                defaults.put(key, value);
                            } else {
                                Log.w("FirebaseRemoteConfig",
                                        "An entry in the defaults XML has an invalid key and/or value tag.");
                            }
                            // Cleared so one entry's key or value never carries into the next.
                            key = null;
                            value = null;
                        }
                        tagName = null;
                    } else if (eventType == XmlPullParser.TEXT && tagName != null) {
                        switch (tagName) {
                            case "key":
                                key = xml.getText();
                                break;
                            case "value":
                                value = xml.getText();
                                break;
                            default:
                                Log.w("FirebaseRemoteConfig",
                                        "Encountered an unexpected tag while parsing the defaults XML.");
                                break;
                        }
                    }
                }
            }
        } catch (XmlPullParserException | IOException e) {
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
        }
        try {
            // The parsed defaults are stored with this fixed fetch time and with empty experiments
            // and personalization.
            Date fetchTime = e.h.d.v.r.k_2.f;
            JSONArray experiments = new JSONArray();
            JSONObject personalization = new JSONObject();
            JSONObject configs = new JSONObject(defaults);
            e.h.d.v.r.k_2 defaultsContainer = new e.h.d.v.r.k_2(configs, fetchTime, experiments, personalization);
            defaultsTarget.f.c(defaultsContainer).o(c_2.a);
        } catch (JSONException e) {
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
            l_2.C(null);
        }

        // The archive copy thread starts only when the unpacked folder is missing, so later
        // launches skip it.
        File file = new File(getFilesDir().getAbsolutePath() + "/" + zipfile());
        if (!file.exists()) {
            new Thread(new ZipAssetCopier(this)).start();
        }

        // fetch and activate, then read the flags
        k_2 fetchTarget = remoteConfig;
        e.h.d.v.r.l_2 fetchHandler = fetchTarget.g;
        // The stored interval is used, falling back to e.h.d.v.r.l_2.i when none is saved.
        long minimumFetchInterval = fetchHandler.g.a.getLong("minimum_fetch_interval_in_seconds", e.h.d.v.r.l_2.i);
        fetchHandler.e_4.b().i(fetchHandler.c, new e.h.d.v.r.d_2(fetchHandler, minimumFetchInterval))
                .o(e.h.d.v.b.a)
                .p(fetchTarget.c, new e.h.d.v.d_2(fetchTarget))
                .b(this, new d_2<Boolean>() {
                    @Override
                    public void a(i_2<Boolean> task) {
                        // When the task fails, nothing runs and proceedToNext is never called, so
                        // the splash stays up.
                        if (task.n()) {
                            try {
                                String modules = remoteConfig.a("module_type");
                                String hidewebseries = remoteConfig.a("hidewebseries");
                                String versionCode = remoteConfig.a("version_code");
                                // A "1" version_code turns adEnabled off, and a "0" hidewebseries
                                // turns adLoading off. Both checks ignore case, and any other
                                // value gives the opposite.
                                AdDisplayHelper.getInstance().adEnabled = !versionCode.equalsIgnoreCase("1");
                                AdDisplayHelper.getInstance().adLoading = !hidewebseries.equalsIgnoreCase("0");
                                // module_type must parse as an int. A non-numeric value throws and
                                // takes the fallback below.
                                GoogleAds.getInstance().maxCount = Integer.parseInt(modules);
                                proceedToNext(TopTvActivitySplashScreen.this);
                            } catch (Exception e) {
                                e.printStackTrace();
                                // These fallbacks overwrite any flags already set above, so a
                                // half-read config never mixes with defaults.
                                GoogleAds.getInstance().maxCount = 3;
                                AdDisplayHelper.getInstance().adEnabled = true;
                                AdDisplayHelper.getInstance().adLoading = false;
                                proceedToNext(TopTvActivitySplashScreen.this);
                            }
                        }
                    }
                });


    }
}
