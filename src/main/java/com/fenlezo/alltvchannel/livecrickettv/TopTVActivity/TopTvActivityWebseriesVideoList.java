/*
 * Shows the episodes of the series picked on the previous screen in a two-column grid, titled from
 * the intent's "title" extra. The episodes are copied from Constant's selectedMovies when the
 * screen is created, so later changes to that field do not alter this screen. Tapping an episode
 * goes through WebseriesSelectionListener, which shows an ad and hands the tapped position on.
 */
package com.fenlezo.alltvchannel.livecrickettv.TopTVActivity;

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

import app.home.adapters.WebseriesListAdapter;
import app.player.listeners.OpenVideoDetailsAction;
import app.startup.AdLauncher;

import java.util.ArrayList;
import java.util.List;

public class TopTvActivityWebseriesVideoList extends ActivityAppBase {

    public RecyclerView recyclerView;
    public WebseriesListAdapter adapter;
    public WebseriesListAdapter.WebseriesListListener itemClickListener;
    public List<ModelMovie> videoList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movievideolist);
        // A null selectedMovies throws here, so this screen must be opened after a series tap has
        // stored a list.
        videoList.addAll(Constant.getInstance().selectedMovies);

        recyclerView = findViewById(R.id.RvVideoList);

        ((TextView)findViewById(R.id.title)).setText(getIntent().getStringExtra("title"));

        itemClickListener = new WebseriesSelectionListener(this);

        final GridLayoutManager layoutManager = new GridLayoutManager(this,2);
        recyclerView.setLayoutManager(layoutManager);


        adapter = new WebseriesListAdapter(this,itemClickListener,videoList);
        recyclerView.setAdapter(adapter);


        findViewById(R.id.imgback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TopTvActivityWebseriesVideoList.this.onBackPressed();
            }
        });

        // The search button is hidden on this screen.
        findViewById(R.id.imgsearch).setVisibility(View.GONE);


        LinearLayout adContainerView = findViewById(R.id.banner);
        showAd(TopTvActivityWebseriesVideoList.this,adContainerView);
    }

    /**
     * An episode tap shows an ad, then opens that episode's details.
     */
    public static class WebseriesSelectionListener implements WebseriesListAdapter.WebseriesListListener {
        /**
         * The screen passed to AdLauncher as the activity that shows the ad.
         */
        public final TopTvActivityWebseriesVideoList screen;

        public WebseriesSelectionListener(TopTvActivityWebseriesVideoList screen) {
            this.screen = screen;
        }

        @Override
        public void openWebseriesVideos(int position) {
            // The OpenVideoDetailsAction built from this listener and the tapped position is
            // handed to AdLauncher together with the screen.
            AdLauncher.getInstance().show(screen, new OpenVideoDetailsAction(this, position));
        }
    }
}
