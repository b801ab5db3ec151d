package com.daldelin.quickdownloader2020.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.fenlezo.alltvchannel.livecrickettv.R;

import app.listeners.MojBackClickListener;
import app.listeners.MojDownloadClickListener;
import app.listeners.MojShareClickListener;
import app.model.MediaResponse;
import app.network.InstagramRequests;
import app.network.MediaDownloadObserver;

import io.reactivex.observers.DisposableObserver;

/**
 * Screen for pasting a Moj link: the media API names the link's media file, which is downloaded
 * into the folder the gallery lists.
 */
public class MojActivity extends AppCompatActivity {

    public Activity activity;
    public EditText editText;
    public InstagramRequests requests;

    public DisposableObserver<MediaResponse> observer = new MediaDownloadObserver(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_other_apps);
        activity = this;
        requests = InstagramRequests.getInstance(this);
        editText = findViewById(R.id.et_text);
        ((TextView) findViewById(R.id.tv_toolbar_text)).setText("Downloader for Moj");
        ((ImageView) findViewById(R.id.app_logo)).setImageResource(R.drawable.moj);
        String link = getIntent().getStringExtra("CopyIntent");
        if (link != null && !link.trim().isEmpty()) {
            editText.setText(link);
        }
        ((Button) findViewById(R.id.downloadBtn)).setOnClickListener(new MojDownloadClickListener(this));
        findViewById(R.id.LLOpenApp).setOnClickListener(new MojShareClickListener(this));
        findViewById(R.id.imBack).setOnClickListener(new MojBackClickListener(this));
    }
}
