/*
 * Shows the Instagram login page in a web view with JavaScript and cookies enabled, and after each
 * finished page load it reads the cookies for that page's URL. The first load whose cookies
 * contain sessionid= stores the whole cookie string and three values picked out by cookieValue in
 * DownloaderPrefs, together with the IsInstaLogin flag. It then returns RESULT_OK and closes;
 * until that happens the screen stays open.
 */
package com.daldelin.quickdownloader2020.activity;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.fenlezo.alltvchannel.livecrickettv.R;

import app.download.DownloaderPrefs;

/**
 * Instagram sign-in in a web view. When a page finishes with the session cookie set, the cookies
 * are stored in the QuickDownloader prefs and the screen returns RESULT_OK.
 */
public class LoginActivity extends AppCompatActivity {

    /**
     * Holds this activity so the anonymous web view client can hand it to
     * DownloaderPrefs.getInstance.
     */
    public Activity activity;
    public WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        activity = this;
        webView = findViewById(R.id.loginWebView);
        webView.getSettings().setJavaScriptEnabled(true);
        CookieManager.getInstance().setAcceptCookie(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                String cookies = CookieManager.getInstance().getCookie(url);
                // A load whose cookies are null or lack sessionid= is ignored, and the same check
                // runs again on the next finished page.
                if (cookies != null && cookies.contains("sessionid=")) {
                    DownloaderPrefs.getInstance(activity).prefs.edit()
                            .putBoolean("IsInstaLogin", true)
                            .putString("Cookies", cookies)
                            .putString("csrf", cookieValue(cookies, "csrftoken"))
                            .putString("session_id", cookieValue(cookies, "sessionid"))
                            .putString("user_id", cookieValue(cookies, "ds_user_id"))
                            .apply();
                    // The result is set before finish so the caller receives RESULT_OK.
                    setResult(RESULT_OK);
                    finish();
                }
            }
        });
        webView.loadUrl("https://www.instagram.com/accounts/login/");
    }

    /** The value of the named cookie in a "name=value; name=value" string, or "". */
    static String cookieValue(String cookies, String name) {
        // Example: for "a=1; b=2=3" and name "b", the second piece trims to "b=2=3" and is split
        // only at its first '=', so "2=3" is returned; a piece with no '=' is skipped.
        for (String pair : cookies.split(";")) {
            String[] nameValue = pair.trim().split("=", 2);
            if (nameValue.length == 2 && nameValue[0].equals(name)) {
                return nameValue[1];
            }
        }
        // Reached when no piece's name matches exactly (names compare case-sensitively), so the
        // caller stores an empty string for that key.
        return "";
    }
}
