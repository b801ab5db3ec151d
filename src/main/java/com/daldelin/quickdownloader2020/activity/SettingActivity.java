/*
 * Settings screen that applies the saved language on open, runs ClearCacheTask from the
 * clear-cache row and opens a language dialog. Each language row in the dialog writes its code to
 * the "AppLangPref" preferences under the key "en" and then closes the dialog. The cancel row uses
 * SettingDismissListener, and the progress dialog is prepared as non-cancelable with a please-wait
 * message.
 */
package com.daldelin.quickdownloader2020.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.fenlezo.alltvchannel.livecrickettv.R;

import app.download.AppUtils;
import app.download.LanguagePrefs;
import app.listeners.ClearCacheTask;
import app.listeners.SettingDismissListener;

/**
 * Settings of the status saver: clear the cache (ClearCacheTask) and pick the language the status
 * saver's screens read from prefs "AppLangPref" key "en".
 */
public class SettingActivity extends AppCompatActivity {

    /** Language codes offered, in the order of the dialog's rows. */
    static final String[] LANGUAGES = {"en", "hi"};
    /**
     * Parallel to LANGUAGES: index i of one array matches index i of the other, so both must
     * change together. For example, tapping R.id.lang_hi stores "hi".
     */
    static final int[] LANGUAGE_ROWS = {R.id.lang_en, R.id.lang_hi};

    public ProgressDialog progressDialog;
    public Dialog dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // The language is read from LanguagePrefs and applied each time this screen is created.
        AppUtils.setLocale(new LanguagePrefs(this).getLanguage(), this);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.dl_please_wait));
        progressDialog.setCancelable(false);

        findViewById(R.id.imBack).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.clearCache).setOnClickListener(v -> new ClearCacheTask(this).execute());
        findViewById(R.id.language).setOnClickListener(v -> showLanguageDialog());
    }

    /**
     * Builds a new dialog on every call and keeps it in the dialog field, which the row listeners
     * dismiss.
     */
    void showLanguageDialog() {
        dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_language);
        for (int i = 0; i < LANGUAGES.length; i++) {
            // Copied into a final local so that each row's lambda keeps its own code.
            final String code = LANGUAGES[i];
            dialog.findViewById(LANGUAGE_ROWS[i]).setOnClickListener(v -> {
                // The choice is only saved here; this method does not apply the locale again.
                getSharedPreferences("AppLangPref", MODE_PRIVATE).edit().putString("en", code).apply();
                dialog.dismiss();
            });
        }
        dialog.findViewById(R.id.lang_cancel).setOnClickListener(new SettingDismissListener(this));
        dialog.show();
    }
}
