/*
 * Reads the saved app language from the private "AppLangPref" preferences file.
 */
package app.download;

import android.content.Context;
import android.content.SharedPreferences;

public class LanguagePrefs {
    public Context context;
    public SharedPreferences prefs;

    public LanguagePrefs(Context context) {
        this.context = context;
        this.prefs = context.getSharedPreferences("AppLangPref", Context.MODE_PRIVATE);
        this.prefs.edit();
    }

    public String getLanguage() {
        // The value stored under key "en", or an empty string when none is saved.
        return this.prefs.getString("en", "");
    }
}
