/*
 * Shows the files in AppUtils.downloadDir as a list. onCreate binds the views, fills the list once
 * through loadFileList, and hands this activity to the refresh and back listeners. Each
 * loadFileList call rebuilds the shared mediaItems and files lists, sorted by FileAgeComparator,
 * and sets a new GalleryFileAdapter over them. The activity passes itself to that adapter as its
 * StatusCallback.
 */
package com.daldelin.quickdownloader2020.activity;

import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.daldelin.quickdownloader2020.AdManager.ActivityAppBase;
import com.fenlezo.alltvchannel.livecrickettv.R;

import app.adapters.GalleryFileAdapter;
import app.callback.StatusCallback;
import app.download.AppUtils;
import app.listeners.FileAgeComparator;
import app.listeners.GalleryBackListener;
import app.listeners.GalleryRefreshListener;
import app.model.MediaItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class GalleryActivity extends ActivityAppBase  implements StatusCallback {

    public ImageView imBack;

    public ArrayList<MediaItem> mediaItems = new ArrayList<>();

    public TextView tvNoResult;

    public SwipeRefreshLayout swipeRefresh;

    public ArrayList<File> files;

    public RecyclerView rvFileList;

    public GalleryActivity activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);

        this.imBack = findViewById(R.id.imBack);
        this.tvNoResult = findViewById(R.id.tv_NoResult);
        this.swipeRefresh = findViewById(R.id.swiperefresh);
        this.rvFileList = findViewById(R.id.rv_fileList);
        showAd(this, findViewById(R.id.banner));
        this.activity = this;
        // Must come after the findViewById calls, because loadFileList writes to tvNoResult and
        // rvFileList.
        loadFileList();

        this.swipeRefresh.setOnRefreshListener(new GalleryRefreshListener(this));
        SharedPreferences sharedPreferences = this.activity.getSharedPreferences("AppLangPref", MODE_PRIVATE);
        sharedPreferences.edit();
        AppUtils.setLocale(sharedPreferences.getString("en", ""), this);

        this.imBack.setOnClickListener(new GalleryBackListener(this));
    }


    public final void loadFileList() {
        // mediaItems is cleared in place while files gets a fresh list, so each call starts with
        // both lists empty.
        this.mediaItems.clear();
        this.files = new ArrayList<>();
        File dir = AppUtils.downloadDir;
        if (!dir.exists())
            dir.mkdirs();
        File[] listFiles = dir.listFiles();
        // listFiles is null when the directory can't be listed; then the empty-result view and the
        // current adapter are left as they were.
        if (listFiles != null) {
            if (listFiles.length > 0)
                this.tvNoResult.setVisibility(View.GONE);
            else this.tvNoResult.setVisibility(View.VISIBLE);
            // Sorting before the loop keeps files, mediaItems and the adapter in the same order,
            // so index i refers to the same file in all of them.
            Arrays.sort(listFiles, FileAgeComparator.INSTANCE);
            for (int i = 0; i < listFiles.length; i++) {
                File file = listFiles[i];
                this.files.add(file);
                // files.get(i) is the file just added, since both lists grow in step from zero.
                this.mediaItems.add(new MediaItem(file.getName(), Uri.fromFile(file), this.files.get(i).getPath(), file.getName()));
            }
            // A new adapter is set on every load, over the same mediaItems list object.
            this.rvFileList.setAdapter(new GalleryFileAdapter(this.activity, this.mediaItems, this.activity));
        }
    }
}
