/*
 * Shows the movies copied from Constant.selectedMovies in a three-column grid through
 * MovieGridAdapter, titled by the "title" extra. A tap on position p shows an ad through
 * AdLauncher; once the ad closes, TopTvActivityVideoDetails opens with that movie's name,
 * description, video, image and landscape image as extras. The back arrow returns, the search icon
 * is hidden and a banner ad is placed in the banner container.
 */
package com.fenlezo.alltvchannel.livecrickettv.TopTVActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daldelin.quickdownloader2020.AdManager.ActivityAppBase;
import com.fenlezo.alltvchannel.livecrickettv.R;
import com.fenlezo.alltvchannel.livecrickettv.TopTVModel.ModelMovie;
import com.fenlezo.alltvchannel.livecrickettv.TopTVUtils.Constant;

import app.home.adapters.MovieGridAdapter;
import app.startup.AdLauncher;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the movies of one category (or series) handed over in Constant.selectedMovies, titled by
 * the "title" extra. A tap opens that movie's details after an ad.
 */
public class TopTvActivityMovieVideoList extends ActivityAppBase {

    public RecyclerView recyclerView;
    public MovieGridAdapter adapter;
    public MovieGridAdapter.ItemClickCallback itemListener;
    /**
     * Filled once in onCreate and read by position in the click callback, so the adapter and the
     * callback must share this same list.
     */
    public List<ModelMovie> videoList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movievideolist);
        // Copied into this screen's own list, so later changes to selectedMovies do not alter what
        // is shown.
        videoList.addAll(Constant.getInstance().selectedMovies);

        recyclerView = findViewById(R.id.RvVideoList);

        ((TextView) findViewById(R.id.title)).setText(getIntent().getStringExtra("title"));

        // p is the tapped adapter position and indexes videoList, the list the adapter displays,
        // so a position always points at the movie shown there.
        itemListener = new MovieGridAdapter.ItemClickCallback() {
            @Override
            public void onItemClick(final int p) {
                AdLauncher.getInstance().show(TopTvActivityMovieVideoList.this, new AdLauncher.AdClosedListener() {
                    @Override
                    public void onClosed() {
                        // Runs only after the ad is closed. The extra keys do not follow the
                        // getters: "imghori" carries getImage() and "img" carries
                        // getlandscape_image(), so the details screen must read them under these
                        // keys. "videoid" carries the video field, which is a YouTube id or, when
                        // type is "4", a link.
                        startActivity(new Intent(TopTvActivityMovieVideoList.this, TopTvActivityVideoDetails.class)
                                .putExtra("title", videoList.get(p).getName())
                                .putExtra("description", videoList.get(p).getDescription())
                                .putExtra("videoid", videoList.get(p).getVideo())
                                .putExtra("imghori", videoList.get(p).getImage())
                                .putExtra("img", videoList.get(p).getlandscape_image())
                        );
                    }
                });
            }
        };

        // Three movies per row.
        final GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new MovieGridAdapter(this, itemListener, videoList);
        recyclerView.setAdapter(adapter);

        findViewById(R.id.imgback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TopTvActivityMovieVideoList.this.onBackPressed();
            }
        });

        // Search is not offered on this screen.
        findViewById(R.id.imgsearch).setVisibility(View.GONE);

        LinearLayout adContainerView = findViewById(R.id.banner);
        showAd(TopTvActivityMovieVideoList.this, adContainerView);
    }
}
