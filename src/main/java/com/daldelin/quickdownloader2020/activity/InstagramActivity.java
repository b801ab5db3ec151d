/*
 * Builds the shared link screen, shows the login switch set from the stored "IsInstaLogin" flag,
 * and wires the paste, download, open-app and back controls to listeners that call back here.
 * downloadMedia shows a progress dialog and asks InstagramRequests for the post data.
 * InstagramLoader receives the JSON, maps it to InstagramPost and starts the media download,
 * hiding the dialog on success and on error. onActivityResult re-reads the login flag after
 * request 100 so the switch matches what is stored.
 */
package com.daldelin.quickdownloader2020.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;

import androidx.appcompat.app.AppCompatActivity;

import com.fenlezo.alltvchannel.livecrickettv.R;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import app.download.AppUtils;
import app.download.DownloaderPrefs;
import app.downloader.DownloadHelper;
import app.listeners.InstagramBackListener;
import app.listeners.InstagramPasteListener;
import app.listeners.InstagramDownloadListener;
import app.listeners.InstagramPostToken;
import app.listeners.InstagramLoginListener;
import app.listeners.InstagramOpenAppListener;
import app.model.InstagramPost;
import app.network.InstagramRequests;

import io.reactivex.observers.DisposableObserver;

/**
 * Screen for pasting an Instagram post link: the post's data, asked for with the stored session
 * cookie, names its media file, which is downloaded into the folder the gallery lists. The login
 * switch signs in (LoginActivity, request 100) or out, for private posts.
 */
public class InstagramActivity extends AppCompatActivity {

    /**
     * Set to this in onCreate. The prefs lookups and the loader's download and toast use it, so
     * nothing here works before onCreate runs.
     */
    public Context context;
    public EditText urlInput;
    public Switch loginSwitch;
    public InstagramRequests requests;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // One InstagramRequests, taken once here and reused by each downloadMedia call.
        requests = InstagramRequests.getInstance(this);
        urlInput = DownloadHelper.showLinkScreen(this, "Downloader for Instagram", R.drawable.instagram);
        loginSwitch = findViewById(R.id.loginSwitch);
        loginSwitch.setVisibility(View.VISIBLE);
        // The switch shows the stored flag, or false when it was never saved.
        loginSwitch.setChecked(DownloaderPrefs.getInstance(context).prefs.getBoolean("IsInstaLogin", false));
        loginSwitch.setOnClickListener(new InstagramLoginListener(this));
        findViewById(R.id.paste).setVisibility(View.VISIBLE);
        findViewById(R.id.paste).setOnClickListener(new InstagramPasteListener(this));
        findViewById(R.id.downloadBtn).setOnClickListener(new InstagramDownloadListener(this));
        findViewById(R.id.LLOpenApp).setOnClickListener(new InstagramOpenAppListener(this));
        findViewById(R.id.imBack).setOnClickListener(new InstagramBackListener(this));
    }

    /** Puts the clipboard's text into the link box. */
    public void pasteClipboard() {
        ClipData clip = ((ClipboardManager) getSystemService(CLIPBOARD_SERVICE)).getPrimaryClip();
        if (clip != null && clip.getItemCount() > 0) {
            // getText is used here, so a clip is not coerced to text the way FacebookActivity does
            // it.
            urlInput.setText(clip.getItemAt(0).getText());
        }
    }

    /** Asks for the post's data (the link with "?__a=1") with the stored session cookie. */
    public void downloadMedia(String url) {
        AppUtils.showProgressDialog(this);
        // Everything from the first "?" on is dropped before "?__a=1" is added. For example, a
        // link ending "/p/ABC/?utm=x" becomes ".../p/ABC/?__a=1". A link with no "?" just gets
        // "?__a=1" appended.
        String postData = url.split("\\?")[0] + "?__a=1";
        // The stored "Cookies" string, which is empty when none is saved, goes with the request. A
        // new InstagramLoader receives each answer.
        requests.requestFeed(new InstagramLoader(), postData, DownloaderPrefs.getInstance(context).prefs.getString("Cookies", ""));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100) {
            // The switch is reset from the stored flag whatever the resultCode is, so a cancelled
            // login still leaves it matching the prefs.
            loginSwitch.setChecked(DownloaderPrefs.getInstance(context).prefs.getBoolean("IsInstaLogin", false));
        }
    }

    /** Reads the post's data and downloads its video, or its picture. */
    public class InstagramLoader extends DisposableObserver<JsonObject> {
        @Override
        public void onNext(JsonObject json) {
            // InstagramPostToken gives Gson the InstagramPost type. The loader passed to its
            // constructor is not stored.
            InstagramPost post = new Gson().fromJson(json, new InstagramPostToken(this).getType());
            InstagramPost.ShortcodeMedia media = post.graphql.shortcode_media;
            // Video posts use video_url and all others use display_url. For example, is_video
            // false picks the picture address.
            String mediaUrl = media.is_video ? media.video_url : media.display_url;
            AppUtils.hideProgressDialog();
            // The file is named after the last path segment of the media address and saved under
            // "/Download/QuickDownloader/", the same folder MediaDownloadObserver uses.
            AppUtils.startDownload(mediaUrl, "/Download/QuickDownloader/", context, Uri.parse(mediaUrl).getLastPathSegment());
        }

        @Override
        public void onError(Throwable e) {
            // Any request failure hides the dialog and shows a toast. Nothing is retried.
            AppUtils.hideProgressDialog();
            AppUtils.showToast(context, "Download Failed");
        }

        /**
         * Empty, because all the work happens in onNext.
         */
        @Override
        public void onComplete() {
        }
    }
}
