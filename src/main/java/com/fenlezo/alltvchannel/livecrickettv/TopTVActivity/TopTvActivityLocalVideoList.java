package com.fenlezo.alltvchannel.livecrickettv.TopTVActivity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daldelin.quickdownloader2020.AdManager.ActivityAppBase;
import com.fenlezo.alltvchannel.livecrickettv.R;
import com.fenlezo.alltvchannel.livecrickettv.TopTVModel.Video;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.home.adapters.LocalVideoGridAdapter;
import app.media.MediaScanner;

/**
 * The videos of one folder (extras "path" and "name", sent by FolderAdapter) as a grid, in the
 * order chosen on the folder list ("sort_type"). A tap plays the video after an ad
 * (LocalVideoGridAdapter → VideoClickListener → LocalVideoGridPlayerLauncher → TopTvActivityLocalVideoPlayer "url").
 */
public class TopTvActivityLocalVideoList extends ActivityAppBase {

    public Activity activity;
    public RecyclerView videoList;
    public String folderPath;
    public List<Video> videos = new ArrayList<>();
    public LocalVideoGridAdapter videoAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_local_video_list);
        activity = this;

        showAd(this, findViewById(R.id.banner));
        folderPath = getIntent().getStringExtra("path");
        ((TextView) findViewById(R.id.tvTitle)).setText(getIntent().getStringExtra("name"));
        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        videoList = findViewById(R.id.rvVideo);
        videoList.setLayoutManager(new GridLayoutManager(this, 2));
        new VideoLoadTask().execute();
    }

    /**
     * Scans MediaStore on a background thread and keeps the videos whose parent folder is the
     * one this screen was opened for.
     */
    public class VideoLoadTask extends AsyncTask<Void, Void, List<Video>> {

        @Override
        protected List<Video> doInBackground(Void... voids) {
            SharedPreferences useSharedPreference = PreferenceManager.getDefaultSharedPreferences(activity);
            int sortType = useSharedPreference.getInt("sort_type", 3);

            List<Video> folderVideos = new ArrayList<>();
            for (Video video : new MediaScanner(activity).loadVideos(sortType)) {
                if (new File(video.getPath()).getParent().equals(folderPath)) {
                    folderVideos.add(video);
                }
            }
            return folderVideos;
        }

        @Override
        protected void onPostExecute(List<Video> result) {
            videos = result;
            videoAdapter = new LocalVideoGridAdapter(activity, videos);
            videoList.setAdapter(videoAdapter);
        }
    }
}
