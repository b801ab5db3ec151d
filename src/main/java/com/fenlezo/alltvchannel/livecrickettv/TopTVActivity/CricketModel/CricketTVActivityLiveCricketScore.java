/*
 * Loads the string passed as the "url" extra into a WebView with JavaScript enabled, and handles
 * the back key for it. ScoreWebViewClient gets the progress layout to hide after loading and a
 * dialog to show on load errors. Back first walks the WebView's history. Once no history is left,
 * a custom exit dialog asks the user to stay or leave.
 */
package com.fenlezo.alltvchannel.livecrickettv.TopTVActivity.CricketModel;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daldelin.quickdownloader2020.AdManager.ActivityAppBase;
import com.fenlezo.alltvchannel.livecrickettv.R;

public class CricketTVActivityLiveCricketScore extends ActivityAppBase {
    public WebView webView;
    /**
     * Kept as a field so the stay and back button listeners, which are built before the dialog
     * exists, can reach and dismiss it when clicked.
     */
    public androidx.appcompat.app.AlertDialog exitDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cricketscore);
        LinearLayout   linearLayout =  findViewById(R.id.banner);
        showAd(CricketTVActivityLiveCricketScore.this, linearLayout);
        webView = findViewById(R.id.webview);
        LinearLayout layout = findViewById(R.id.Llprogress1);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        // One dialog is created here and reused by the client for every load error on this screen.
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        webView.setWebViewClient(new ScoreWebViewClient(this, layout, dialog));
        webView.loadUrl(getIntent().getStringExtra("url"));


    }

    /**
     * Returning true for back consumes the key, whether the WebView navigated or the exit dialog
     * opened. Every other key, and every non-down action, goes to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    if (webView.canGoBack()) {
                        webView.goBack();
                    } else {
                        try {
                            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
                            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                            View dialogView = inflater.inflate(R.layout.popup_exitdialog, null);
                            TextView  stay = dialogView.findViewById(R.id.btnstay);
                            TextView back = dialogView.findViewById(R.id.btnback);
                            stay.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // exitDialog is assigned only after these listeners are built,
                                    // so the listener reads the field at click time rather than
                                    // capturing a local variable.
                                    if (exitDialog != null)
                                    exitDialog.dismiss();
                                }
                            });

                            back.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                   onBackPressed();
                                    if (exitDialog != null)
                                    exitDialog.dismiss();
                                }
                            });

                            builder.setView(dialogView);
                            exitDialog = builder.create();
                            // Neither an outside touch nor the back key closes the dialog, so only
                            // the two buttons can dismiss it.
                            exitDialog.setCanceledOnTouchOutside(false);
                            exitDialog.setCancelable(false);
                            // A transparent window background lets the inflated popup layout show
                            // its own shape instead of the default dialog frame.
                            exitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            exitDialog.show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    return true;

            }
        }
        return super.onKeyDown(keyCode, event);
    }

}
