/*
 * Builds the shared link-pasting screen through DownloadHelper.showLinkScreen with TikTok's title
 * and logo. The download, open-app and back buttons are then passed to listeners that receive this
 * activity. The public requests and observer fields are prepared for those listeners, and the
 * observer is created with the field, before onCreate runs.
 */
package com.daldelin.quickdownloader2020.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.fenlezo.alltvchannel.livecrickettv.R;

import app.downloader.DownloadHelper;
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

    /**
     * Built when the activity is constructed, so it is ready before any click reaches a listener.
     */
    public DisposableObserver<MediaResponse> observer = new MediaDownloadObserver(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        requests = InstagramRequests.getInstance(this);
        // The buttons looked up below belong to the screen that showLinkScreen sets up, so this
        // call must come first.
        urlInput = DownloadHelper.showLinkScreen(this, "Downloader for TikTok", R.drawable.tiktok);
        findViewById(R.id.downloadBtn).setOnClickListener(new TikTokDownloadListener(this));
        findViewById(R.id.LLOpenApp).setOnClickListener(new TikTokOpenAppListener(this));
        findViewById(R.id.imBack).setOnClickListener(new TikTokBackListener(this));
    }
}
