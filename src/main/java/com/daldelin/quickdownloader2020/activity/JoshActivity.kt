/*
 * Sets up the same shared download layout as ChingariActivity, this time for Josh. It sets the
 * toolbar text, the title and the icon, and can prefill the link box from the intent extra
 * CopyIntent. The download button, the open-app row and the back icon each get their own listener
 * built with this activity. Any behavior behind those clicks lives in the listeners, while this
 * class only prepares and holds the views.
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
import app.listeners.JoshBackClickListener
import app.listeners.JoshOpenAppListener
import app.listeners.JoshDownloadClickListener
import com.fenlezo.alltvchannel.livecrickettv.R

class JoshActivity : AppCompatActivity() {
    lateinit var activity: Activity
    lateinit var mIvAppIcon: ImageView
    lateinit var mImBack: ImageView
    lateinit var mDownloadBtn: Button
    lateinit var langPrefs: LanguagePrefs
    lateinit var mEtText: EditText
    lateinit var mLLOpenApp: RelativeLayout
    lateinit var mTitle: TextView
    lateinit var mTvToolbarText: TextView

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.activity_all_other_apps)
        activity = this
        mImBack = findViewById<View>(R.id.imBack) as ImageView
        mTvToolbarText = findViewById<View>(R.id.tv_toolbar_text) as TextView
        findViewById<View>(R.id.help) as ImageView
        mIvAppIcon = findViewById<View>(R.id.app_logo) as ImageView
        // This view is kept in mTitle so the title can later be set to Josh; the Chingari screen
        // leaves it as the layout has it.
        mTitle = findViewById<View>(R.id.title) as TextView
        mLLOpenApp = findViewById<View>(R.id.LLOpenApp) as RelativeLayout
        findViewById<View>(R.id.RLTopLayout) as RelativeLayout
        mEtText = findViewById<View>(R.id.et_text) as EditText
        mDownloadBtn = findViewById<View>(R.id.downloadBtn) as Button
        findViewById<View>(R.id.RLEdittextLayout) as RelativeLayout
        findViewById<View>(R.id.lnr_main) as LinearLayout
        // The saved language is passed to AppUtils.setLocale together with this activity, and the
        // prefs object is also kept in langPrefs.
        val languagePrefs = LanguagePrefs(this)
        langPrefs = languagePrefs
        AppUtils.setLocale(languagePrefs.language, this)
        mTvToolbarText.setText("Downloader for Josh")
        mTitle.setText("Josh")
        mIvAppIcon.setImageResource(R.drawable.josh)
        val stringExtra: String? = getIntent().getStringExtra("CopyIntent")
        // A null or blank extra, for example "\t ", is skipped, so only real text replaces the
        // link box contents.
        if (stringExtra != null && !stringExtra.isBlank()) {
            mEtText.setText(stringExtra)
        }
        mDownloadBtn.setOnClickListener(JoshDownloadClickListener(this))
        mLLOpenApp.setOnClickListener(JoshOpenAppListener(this))
        mImBack.setOnClickListener(JoshBackClickListener(this))
    }
}
