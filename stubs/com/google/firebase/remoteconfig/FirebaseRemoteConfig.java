// Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig.FirebaseRemoteConfig), which
// is not served. Written from the callers: the splash sets the settings and the XML defaults, fetches
// and activates, then reads strings.
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the defaults it is given. There is no server: a fetch answers with the values set through
 * setFetchedValues (none unless a test sets some), and activating makes them the active config.
 * getString reads the active value, else the default, else "".
 */
public class FirebaseRemoteConfig {

    public static final String DEFAULT_VALUE_FOR_STRING = "";

    private static FirebaseRemoteConfig instance;

    private final Context context;
    private Map<String, String> defaults = new HashMap<>();
    private Map<String, String> active = new HashMap<>();
    private Map<String, String> fetched = new HashMap<>();
    private Exception fetchFailure;

    private FirebaseRemoteConfig(Context context) {
        this.context = context;
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig(FirebaseApp.getInstance().getApplicationContext());
        }
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    /** Reads the key/value entries of a defaults XML resource; they replace the earlier defaults. */
    public Task<Void> setDefaultsAsync(int resourceId) {
        HashMap<String, String> defaults = new HashMap<>();
        try {
            Resources resources = context.getResources();
            if (resources == null) {
                Log.e("FirebaseRemoteConfig",
                        "Could not find the resources of the current context while trying to set defaults from an XML.");
            } else {
                XmlResourceParser xml = resources.getXml(resourceId);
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
        this.defaults = defaults;
        return Tasks.forResult(null);
    }

    /** Ends successfully unless a failure is set; true when the fetched values differ from the active ones and replace them. */
    public Task<Boolean> fetchAndActivate() {
        if (fetchFailure != null) {
            return Tasks.forException(fetchFailure);
        }
        if (fetched.equals(active)) {
            return Tasks.forResult(false);
        }
        active = new HashMap<>(fetched);
        return Tasks.forResult(true);
    }

    public String getString(String key) {
        if (active.containsKey(key)) {
            return active.get(key);
        }
        if (defaults.containsKey(key)) {
            return defaults.get(key);
        }
        return DEFAULT_VALUE_FOR_STRING;
    }

    /** Test hook: the values the next fetches answer with (an empty map: none). */
    public void setFetchedValues(Map<String, String> values) {
        fetched = new HashMap<>(values);
    }

    /** Test hook: the failure the next fetches end with (null: they succeed). */
    public void setFetchFailure(Exception failure) {
        fetchFailure = failure;
    }
}
