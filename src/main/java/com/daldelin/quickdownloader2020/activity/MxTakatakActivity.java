package com.daldelin.quickdownloader2020.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.fenlezo.alltvchannel.livecrickettv.R;

import app.downloader.DownloadHelper;
import app.listeners.MxTakatakBackListener;
import app.listeners.MxTakatakOpenAppListener;
import app.listeners.MxTakatakSearchListener;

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
        setContentView(R.layout.activity_all_other_apps);
        context = this;
        urlInput = findViewById(R.id.et_text);
        ((TextView) findViewById(R.id.tv_toolbar_text)).setText("Downloader for MX TakaTak");
        ((ImageView) findViewById(R.id.app_logo)).setImageResource(R.drawable.mxtakatak);
        String link = getIntent().getStringExtra("CopyIntent");
        if (link != null && !link.trim().isEmpty()) {
            urlInput.setText(link);
        }
        findViewById(R.id.downloadBtn).setOnClickListener(new MxTakatakSearchListener(this));
        findViewById(R.id.LLOpenApp).setOnClickListener(new MxTakatakOpenAppListener(this));
        findViewById(R.id.imBack).setOnClickListener(new MxTakatakBackListener(this));
    }

    /** Finds the video on the post's page and downloads it. */
    public void downloadVideo(String url) {
        DownloadHelper.download(this, url, Boolean.FALSE);
    }
}
