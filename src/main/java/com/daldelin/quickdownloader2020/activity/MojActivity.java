/*
 * Builds the shared link-pasting screen through DownloadHelper.showLinkScreen with Moj's title and
 * logo. The download, open-app and back buttons are then handed to listeners that receive this
 * activity. The public requests and observer fields exist for those listeners, and the observer is
 * created together with the field, before onCreate runs.
 */
package com.daldelin.quickdownloader2020.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.fenlezo.alltvchannel.livecrickettv.R;

import app.downloader.DownloadHelper;
import app.listeners.MojBackClickListener;
import app.listeners.MojDownloadClickListener;
import app.listeners.MojOpenAppListener;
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

    /**
     * Created when the activity is constructed, so it already exists when any button listener
     * runs.
     */
    public DisposableObserver<MediaResponse> observer = new MediaDownloadObserver(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        requests = InstagramRequests.getInstance(this);
        // There is no setContentView here: the buttons found below come from the screen that
        // showLinkScreen sets up, so this call has to come before them.
        editText = DownloadHelper.showLinkScreen(this, "Downloader for Moj", R.drawable.moj);
        findViewById(R.id.downloadBtn).setOnClickListener(new MojDownloadClickListener(this));
        findViewById(R.id.LLOpenApp).setOnClickListener(new MojOpenAppListener(this));
        findViewById(R.id.imBack).setOnClickListener(new MojBackClickListener(this));
    }
}
