/*
 * Home menu screen: it shows a banner ad, opens the privacy screen, and sends card taps to feature
 * screens. Every card navigation waits until an ad from AdDisplayHelper is dismissed. The home and
 * short-video cards are hidden when AdDisplayHelper reports adLoading as true at creation. Back
 * presses open a non-cancelable exit dialog whose stay and exit buttons are handled by separate
 * listener classes given this activity, and that dialog is stored in the public exitDialog field.
 */
package com.fenlezo.alltvchannel.livecrickettv.TopTVActivity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.daldelin.quickdownloader2020.AdManager.ActivityAppBase;
import com.daldelin.quickdownloader2020.activity.MainActivity;
import com.fenlezo.alltvchannel.livecrickettv.R;
import com.fenlezo.alltvchannel.livecrickettv.TopTVActivity.CricketModel.CricketHomeActivity;
import com.fenlezo.alltvchannel.livecrickettv.TopTVUtils.Constant;

import androidx.appcompat.app.AlertDialog;

import app.ads.AdDisplayHelper;
import app.player.listeners.DismissHomeDialogListener;
import app.player.listeners.ExitHomeClickListener;

public class HomeActivity extends ActivityAppBase {
    /**
     * Null until the first back press, then replaced by each newly built dialog.
     */
    public AlertDialog exitDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_home);

        LinearLayout adContainer=findViewById(R.id.banner);
        showAd(this,adContainer);

        findViewById(R.id.ivPrivacy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(HomeActivity.this, TopTvActivityPrivacypPolicy.class));
            }
        });

        // Read once at creation; nothing here updates the card visibility if adLoading changes
        // later while this screen is open.
        boolean hideContent=AdDisplayHelper.getInstance().adLoading;
        findViewById(R.id.cvHome).setVisibility(hideContent?View.GONE:View.VISIBLE);
        findViewById(R.id.cvShortVideo).setVisibility(hideContent?View.GONE:View.VISIBLE);

    }

    @Override
    public void onBackPressed() {
        try {
            // super.onBackPressed is never called, so the back key alone does not close this
            // screen; a fresh dialog is built on each press.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.popup_exitdialog, null);
            Button stayButton = view.findViewById(R.id.btnstay);
            Button exitButton = view.findViewById(R.id.btnback);
            stayButton.setOnClickListener(new DismissHomeDialogListener(this));
            exitButton.setOnClickListener(new ExitHomeClickListener(this));
            builder.setView(view);
            exitDialog = builder.create();
            // Together with setCancelable(false), touches outside the dialog and the back key
            // cannot close it, so it closes only through its buttons.
            exitDialog.setCanceledOnTouchOutside(false);
            exitDialog.setCancelable(false);
            // A transparent window background drops the default dialog frame, so only the inflated
            // popup layout is visible.
            exitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            exitDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The tapped view is captured as final so the ad callback, which runs later, can read its id.
     * An id not matched below starts nothing.
     */
    public void onClick(final View view) {

        AdDisplayHelper.getInstance().showAd(this, new AdDisplayHelper.AdCallback() {
            @Override
            public void onDismissed() {
                if (view.getId() == R.id.cvHome) {
                    startActivity(new Intent(HomeActivity.this, TopTvActivityHome.class));
                } else if (view.getId() == R.id.cvLocalPlayer) {
                    Intent intent = null;
                    // On API 23 and above, storage is a runtime grant: without it, only the
                    // permission request is made and intent stays null, so the user must tap the
                    // card again after granting. Below 23 the folder list opens directly.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            Constant.requestStoragePermission(HomeActivity.this);
                        } else {
                            intent = new Intent(HomeActivity.this, TopTvActivityLocalFolderList.class);
                        }
                    } else {
                        intent = new Intent(HomeActivity.this, TopTvActivityLocalFolderList.class);
                    }
                    if (intent != null) {
                        startActivity(intent);
                    }
                } else if (view.getId() == R.id.cvShortVideo) {
                    startActivity(new Intent(HomeActivity.this, TopTvActivityShortVideoList.class));
                } else if (view.getId() == R.id.cvGameZone) {
                    startActivity(new Intent(HomeActivity.this, TopTvMainActivity.class));
                } else if (view.getId() == R.id.cvStatusSaver) {
                    startActivity(new Intent(HomeActivity.this, MainActivity.class));
                } else if (view.getId() == R.id.cvLiveMatch) {
                    startActivity(new Intent(HomeActivity.this, CricketHomeActivity.class));
                }
            }
        });

    }

}
