/*
 * Shows Constant.shortVideos in a two-column vertical staggered grid, with taps handled by a
 * ShortVideoSelectionListener bound to this screen. The progress view is made visible once the
 * adapter is attached, and a HideShortVideoLoadingCallback for this screen is then handed to
 * Constant through setLoadCallback.
 */
package com.fenlezo.alltvchannel.livecrickettv.TopTVActivity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.daldelin.quickdownloader2020.AdManager.ActivityAppBase;
import com.fenlezo.alltvchannel.livecrickettv.R;
import com.fenlezo.alltvchannel.livecrickettv.TopTVUtils.Constant;

import app.player.listeners.HideShortVideoLoadingCallback;
import app.home.adapters.ShortVideoAdapter;

public class TopTvActivityShortVideoList extends ActivityAppBase {

    public RecyclerView recyclerView;
    public ShortVideoAdapter.ShortVideoClickListener shortVideoClickListener;
    public ShortVideoAdapter shortVideoAdapter;
    public LinearLayout progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shortvideolist);
        showAd(TopTvActivityShortVideoList.this, findViewById(R.id.banner));
        progressBar = findViewById(R.id.progress);
        recyclerView = findViewById(R.id.RvVideoList);

        shortVideoClickListener = new ShortVideoSelectionListener(this);


        // Two columns; items of different heights pack without aligning into rows.
        final StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter is given the static Constant.shortVideos field directly rather than a list
        // built here.
        shortVideoAdapter = new ShortVideoAdapter(this, shortVideoClickListener, Constant.shortVideos);
        recyclerView.setAdapter(shortVideoAdapter);
        progressBar.setVisibility(View.VISIBLE);
        Constant.setLoadCallback(new HideShortVideoLoadingCallback(this));

        findViewById(R.id.imgback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


    }

    /**
     * The click listener the grid hands to OpenShortVideoAction, which opens the player from this screen.
     */
    public static class ShortVideoSelectionListener implements ShortVideoAdapter.ShortVideoClickListener {
        /**
         * Final, so the listener always refers to the screen that created it.
         */
        public final TopTvActivityShortVideoList screen;

        public ShortVideoSelectionListener(TopTvActivityShortVideoList screen) {
            this.screen = screen;
        }
    }
}
