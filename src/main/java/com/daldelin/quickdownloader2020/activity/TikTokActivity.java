package com.daldelin.quickdownloader2020.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.fenlezo.alltvchannel.livecrickettv.R;

import app.listeners.TikTokBackListener;
import app.listeners.TikTokDownloadListener;
import app.listeners.TikTokOpenAppListener;
import app.model.MediaResponse;
import app.network.InstagramRequests;
import app.network.MediaDownloadObserver;

import io.reactivex.observers.DisposableObserver;

/**
 * Screen for pasting a TikTok link: the media API names the link's media file, which is downloaded
 * into the folder the gallery lists.
 */
public class TikTokActivity extends AppCompatActivity {

    public Activity context;
    public EditText urlInput;
    public InstagramRequests requests;

    public DisposableObserver<MediaResponse> listener = new MediaDownloadObserver(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_other_apps);
        context = this;
        requests = InstagramRequests.getInstance(this);
        urlInput = findViewById(R.id.et_text);
        ((TextView) findViewById(R.id.tv_toolbar_text)).setText("Downloader for TikTok");
        ((ImageView) findViewById(R.id.app_logo)).setImageResource(R.drawable.tiktok);
        String link = getIntent().getStringExtra("CopyIntent");
        if (link != null && !link.trim().isEmpty()) {
            urlInput.setText(link);
        }
        ((Button) findViewById(R.id.downloadBtn)).setOnClickListener(new TikTokDownloadListener(this));
        findViewById(R.id.LLOpenApp).setOnClickListener(new TikTokOpenAppListener(this));
        findViewById(R.id.imBack).setOnClickListener(new TikTokBackListener(this));
    }
}
