/*
 * A WebViewClient for the score screen. It keeps every navigated link in the same WebView, hides
 * the progress layout after a page loads, and reports load errors in the shared dialog.
 */
package com.fenlezo.alltvchannel.livecrickettv.TopTVActivity.CricketModel;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

public class ScoreWebViewClient extends WebViewClient {
    public final LinearLayout layout;
    public final AlertDialog dialog;

    public ScoreWebViewClient(CricketTVActivityLiveCricketScore activity, LinearLayout layout, AlertDialog dialog) {

        this.layout = layout;
        this.dialog = dialog;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Hide the progress layout four seconds after the page has loaded
        new Handler().postDelayed(new HideProgressTask(this), 4000);
    }

    /**
     * Rewrites the title, message and button of the single shared dialog on each error, so a later
     * error replaces the earlier text. Pressing OK only closes the dialog.
     */
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        try {
            dialog.setTitle("Error");
            dialog.setMessage(description);
            dialog.setButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    return;
                }
            });
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }
}
