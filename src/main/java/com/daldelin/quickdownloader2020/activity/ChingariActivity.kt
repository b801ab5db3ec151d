/*
 * Sets up the shared download screen from the activity_all_other_apps layout for Chingari. It sets
 * the toolbar text and app icon and can prefill the link box from the launching intent. Clicks go
 * to three listeners, each given this activity: one for the download button, one for the open-app
 * row and one for the back icon. The lateinit view fields are assigned only in onCreate, so they
 * must not be read before it runs.
 */
package com.daldelin.quickdownloader2020.activity

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.download.AppUtils
import app.download.LanguagePrefs
import app.listeners.ChingariBackClickListener
import app.listeners.ChingariDownloadClickListener
import app.listeners.ChingariOpenAppListener
import com.fenlezo.alltvchannel.livecrickettv.R

class ChingariActivity : AppCompatActivity() {
    lateinit var activity: Activity
    lateinit var mIvAppIcon: ImageView
    lateinit var mImBack: ImageView
    lateinit var mDownloadBtn: Button
    lateinit var langPrefs: LanguagePrefs
    lateinit var mEtText: EditText
    lateinit var mLLOpenApp: RelativeLayout
    lateinit var mTvToolbarText: TextView

    /**
     * Views are bound and labels set before any listener is attached, so every field is assigned
     * before a click can reach a listener.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.activity_all_other_apps)
        activity = this
        mImBack = findViewById<View>(R.id.imBack) as ImageView
        mTvToolbarText = findViewById<View>(R.id.tv_toolbar_text) as TextView
        findViewById<View>(R.id.help) as ImageView
        mIvAppIcon = findViewById<View>(R.id.app_logo) as ImageView
        // The title view is looked up but not kept, so its text stays as the layout defines it.
        findViewById<View>(R.id.title) as TextView
        mLLOpenApp = findViewById<View>(R.id.LLOpenApp) as RelativeLayout
        findViewById<View>(R.id.RLTopLayout) as RelativeLayout
        mEtText = findViewById<View>(R.id.et_text) as EditText
        mDownloadBtn = findViewById<View>(R.id.downloadBtn) as Button
        findViewById<View>(R.id.RLEdittextLayout) as RelativeLayout
        findViewById<View>(R.id.lnr_main) as LinearLayout
        val languagePrefs = LanguagePrefs(this)
        langPrefs = languagePrefs
        AppUtils.setLocale(languagePrefs.language, this)
        mTvToolbarText.setText("Downloader for Chingari")
        mIvAppIcon.setImageResource(R.drawable.chingari)
        val stringExtra: String? = getIntent().getStringExtra("CopyIntent")
        // The CopyIntent extra fills the link box only when it is present and not blank. A
        // missing, empty or whitespace-only value such as "  " leaves the field untouched.
        if (stringExtra != null && !stringExtra.isBlank()) {
            mEtText.setText(stringExtra)
        }
        mDownloadBtn.setOnClickListener(ChingariDownloadClickListener(this))
        mLLOpenApp.setOnClickListener(ChingariOpenAppListener(this))
        mImBack.setOnClickListener(ChingariBackClickListener(this))
    }
}
