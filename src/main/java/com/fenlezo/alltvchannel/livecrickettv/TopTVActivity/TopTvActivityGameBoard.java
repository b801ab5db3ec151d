/*
 * Full-screen web view that loads the page given in the "url" intent extra. An "islan" extra of 1
 * locks landscape and hides the native ad; any other value, or no extra, locks portrait and shows
 * the ad. A GameBoardPageListener hides the progress overlay once loading ends. Pause, resume,
 * activity results and destroy are forwarded to the web view. The back key first steps back
 * through the page history, then offers an exit dialog.
 */
package com.fenlezo.alltvchannel.livecrickettv.TopTVActivity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.daldelin.quickdownloader2020.AdManager.GoogleAds;
import com.fenlezo.alltvchannel.livecrickettv.R;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.player.listeners.ExitGameBoardClickListener;
import app.player.listeners.DismissGameBoardDialogListener;

import im.delight.android.webview.AdvancedWebView;

import java.util.Objects;

public class TopTvActivityGameBoard extends AppCompatActivity {


    public AdvancedWebView webView;
    /**
     * Replaced by each exit dialog built in onKeyDown.
     */
    public AlertDialog exitDialog;
    public LinearLayout adContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView; otherwise the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_gameboard);

        adContainer = findViewById(R.id.Llnative);
        // getIntExtra defaults to 0, so a missing extra gives portrait with the ad shown.
        boolean isLandscape = getIntent().getIntExtra("islan", 0) == 1;
        if (isLandscape) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            adContainer.setVisibility(View.GONE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            GoogleAds.getInstance().show(this, adContainer);
        }

        RelativeLayout progressLayout = findViewById(R.id.Llprogress);
        webView = findViewById(R.id.webview);
        // File access is on, but pages loaded from file URLs may read neither other file URLs nor
        // any other origin.
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        webView.getSettings().setAllowContentAccess(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setListener(this, new GameBoardPageListener(this, progressLayout));
        // With mixed content blocked, http resources on an https page do not load.
        webView.setMixedContentAllowed(false);
        webView.loadUrl(getIntent().getStringExtra("url"));

    }

    @Override
    public void onDestroy() {
            // Throws NullPointerException straight away if the web view was never assigned.
            Objects.requireNonNull(webView);
            try {
                // The web view is detached from its parent before destroy; failures, such as a
                // null parent, are ignored so destroy still runs.
                ViewGroup vg = (ViewGroup) (webView.getParent());
                vg.removeView(webView);
            } catch (Exception e) {
            }
            try {
                webView.removeAllViews();
            } catch (Exception e) {
            }
            webView.destroy();
        super.onDestroy();
    }

    @SuppressLint("NewApi")
    @Override
    public void onPause() {
        // The web view is paused before the activity and, in onResume, resumed after it.
        webView.onPause();
        super.onPause();
    }

    @SuppressLint("NewApi")
    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
    }

    // check activity result
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Results are passed on so the web view can finish requests it started itself, such as
        // file chooser uploads.
        webView.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Only the down event of the back key is handled here. Returning true consumes it, so
        // other keys fall through to the default handling.
        if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_BACK)) {
            // Example: after following two links inside the game, two back presses return two
            // pages, and only the third opens the exit dialog.
            if (webView.canGoBack()) {
                webView.goBack();
            } else {

                try {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                    View view = inflater.inflate(R.layout.popup_exitdialog, null);
                    Button stayButton = view.findViewById(R.id.btnstay);
                    Button exitButton = view.findViewById(R.id.btnback);
                    stayButton.setOnClickListener(new DismissGameBoardDialogListener(this));
                    exitButton.setOnClickListener(new ExitGameBoardClickListener(this));
                    builder.setView(view);
                    exitDialog = builder.create();
                    // Both flags leave the dialog's buttons as the only way to close it.
                    exitDialog.setCanceledOnTouchOutside(false);
                    exitDialog.setCancelable(false);
                    exitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    exitDialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // Uses the same history-first rule as onKeyDown; at the start of the history, the activity
        // finishes normally.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

}
