package app.download;

import android.content.Context;
import android.content.SharedPreferences;

public class LanguagePrefs {
    public Context context;
    public SharedPreferences prefs;

    public LanguagePrefs(Context context2) {
        this.context = context2;
        // Mode 0 is MODE_PRIVATE, so the file belongs to this app alone.
        this.prefs = context2.getSharedPreferences("AppLangPref", 0);
        this.prefs.edit();
    }

    public String getLanguage() {
        // Reads the value under key "en", or an empty string when nothing is stored.
        return this.prefs.getString("en", "");
    }
}
