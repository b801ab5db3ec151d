/*
 * Builds the shared link screen through DownloadHelper.showLinkScreen, then wires the download,
 * paste, open-app and back controls to listeners that call back into this activity. pasteClipboard
 * fills the link box from the clipboard. FetchVideoTask reads a page off the main thread and hands
 * the text to DownloadHelper.downloadFromPage on the main thread. Both rely on onCreate having set
 * activity and editText first.
 */
package com.daldelin.quickdownloader2020.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.fenlezo.alltvchannel.livecrickettv.R;

import app.downloader.DownloadHelper;
import app.listeners.FacebookPasteClickListener;
import app.listeners.FacebookBackClickListener;
import app.listeners.FacebookDownloadClickListener;
import app.listeners.FacebookOpenClickListener;

/**
 * Screen for pasting a Facebook link, on the activity_all_other_apps layout as ChingariActivity
 * uses it.
 */
public class FacebookActivity extends AppCompatActivity {

    /**
     * Set to this in onCreate. FetchVideoTask uses it as the context once the page has been read.
     */
    public Activity activity;
    public EditText editText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        // showLinkScreen returns the link box. pasteClipboard writes into it, so it is set before
        // any listener is attached.
        editText = DownloadHelper.showLinkScreen(this, "Downloader for Facebook", R.drawable.facebook);
        findViewById(R.id.downloadBtn).setOnClickListener(new FacebookDownloadClickListener(this));
        findViewById(R.id.paste).setVisibility(View.VISIBLE);
        findViewById(R.id.paste).setOnClickListener(new FacebookPasteClickListener(this));
        findViewById(R.id.LLOpenApp).setOnClickListener(new FacebookOpenClickListener(this));
        findViewById(R.id.imBack).setOnClickListener(new FacebookBackClickListener(this));
    }

    /** Puts the clipboard's text into the link box. */
    public void pasteClipboard() {
        ClipData clip = ((ClipboardManager) getSystemService(CLIPBOARD_SERVICE)).getPrimaryClip();
        // When the clipboard is empty or holds no items, the box is left as it is.
        if (clip != null && clip.getItemCount() > 0) {
            // coerceToText turns a non-text item, such as a URI, into text, so the box gets a
            // readable form of it.
            editText.setText(clip.getItemAt(0).coerceToText(this));
        }
    }

    /** Reads the post's page in the background, then downloads the video it links. */
    public class FetchVideoTask extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... urls) {
            // Only the first argument is read. Any further URLs passed to execute are ignored.
            return DownloadHelper.readPage(urls[0]);
        }

        @Override
        protected void onPostExecute(String page) {
            // Runs on the main thread with whatever text readPage returned, and uses the outer
            // activity as the context.
            DownloadHelper.downloadFromPage(activity, page);
        }
    }
}
