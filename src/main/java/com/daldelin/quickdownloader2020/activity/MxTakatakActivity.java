package com.daldelin.quickdownloader2020.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.fenlezo.alltvchannel.livecrickettv.R;

import app.downloader.DownloadHelper;
import app.listeners.MxTakatakBackListener;
import app.listeners.MxTakatakOpenAppListener;
import app.listeners.MxTakatakDownloadListener;

/**
 * Screen for pasting an MX TakaTak link, on the activity_all_other_apps layout as ChingariActivity
 * uses it.
 */
public class MxTakatakActivity extends AppCompatActivity {

    public Activity context;
    public EditText urlInput;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        urlInput = DownloadHelper.showLinkScreen(this, "Downloader for MX TakaTak", R.drawable.mxtakatak);
        findViewById(R.id.downloadBtn).setOnClickListener(new MxTakatakDownloadListener(this));
        findViewById(R.id.LLOpenApp).setOnClickListener(new MxTakatakOpenAppListener(this));
        findViewById(R.id.imBack).setOnClickListener(new MxTakatakBackListener(this));
    }

    /** Finds the video on the post's page and downloads it. */
    public void downloadVideo(String url) {
        DownloadHelper.download(this, url, Boolean.FALSE);
    }
}
