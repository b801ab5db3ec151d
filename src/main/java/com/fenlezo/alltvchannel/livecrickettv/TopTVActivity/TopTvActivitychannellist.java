/*
 * Shows a three-column grid of channels for one category and requests that category's channel list
 * over the network. The "type" extra picks the endpoint name. The adapter is bound to the shared
 * Constant.videoList before the request starts. A HideChannelLoadingCallback holding this screen
 * is stored in Constant.videoListCallback just before the request is enqueued. Tapping a channel
 * goes through ChannelSelectionListener, which shows an ad via AdLauncher and passes the stream
 * url to OpenLocalVideoAction.
 */
package com.fenlezo.alltvchannel.livecrickettv.TopTVActivity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daldelin.quickdownloader2020.AdManager.ActivityAppBase;
import com.fenlezo.alltvchannel.livecrickettv.R;
import com.fenlezo.alltvchannel.livecrickettv.TopTVUtils.Constant;

import app.reactive.ReactiveUtils;
import app.home.adapters.ChannelListAdapter;
import app.api.VideoApi;
import app.player.listeners.HideChannelLoadingCallback;
import app.media.VideoListCallback;
import app.player.listeners.OpenLocalVideoAction;
import app.startup.AdLauncher;

public class TopTvActivitychannellist extends ActivityAppBase {
    public RecyclerView recyclerView;
    public ChannelListAdapter adapter;
    public Activity activity;
    public LinearLayout progressLayout;
    public ChannelListAdapter.ChannelListListener listener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_channel);
        LinearLayout adContainer = findViewById(R.id.banner);
        // Fills the R.id.banner container with a banner ad.
        showAd(this, adContainer);
        // ChannelSelectionListener reads this field when a channel is tapped, so it must be set
        // here before any tap can happen.
        activity = this;
        progressLayout = findViewById(R.id.progress);
        recyclerView = findViewById(R.id.RvVideoList);
        listener = new ChannelSelectionListener(this);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(layoutManager);

        // The adapter is given Constant.videoList itself, the same static list the request's
        // callbacks work with.
        adapter = new ChannelListAdapter(this, listener, Constant.videoList);
        recyclerView.setAdapter(adapter);
        progressLayout.setVisibility(View.VISIBLE);
        HideChannelLoadingCallback callback = new HideChannelLoadingCallback(this);
        int type = getIntent().getIntExtra("type", 0);
        // The callback is stored before the request is enqueued, so it is already in place
        // whenever the response handling reads it.
        Constant.videoListCallback = callback;
        // When requests are blocked, nothing is fetched and the progress layout shown above stays
        // visible as far as this method goes.
        if (!Constant.getInstance().isRequestBlocked()) {
            String apiName = "";
            // Type 1 selects movies, 2 music and 3 sports; any other value, including a missing
            // extra (default 0) or the 4 the category screen sends, selects devotional.
            if (type == 1) {
                apiName = Constant.channelmovie();
            } else if (type == 2) {
                apiName = Constant.channelmusic();
            } else if (type == 3) {
                apiName = Constant.channelsports();

            } else {
                apiName = Constant.channeldevotional();
            }


            VideoApi videoApi = ReactiveUtils.createRetrofit().create(VideoApi.class);
            // The call runs asynchronously with the endpoint name and Constant.token(), and
            // VideoListCallback receives the result.
            videoApi.getWithAuth(apiName, Constant.token()).enqueue(new VideoListCallback());
        }

        findViewById(R.id.imgback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }

    /**
     * Opens a tapped channel's stream in the local player once the ad closes.
     */
    public static class ChannelSelectionListener implements ChannelListAdapter.ChannelListListener {
        /**
         * Screen whose activity field is used as the context for the ad.
         */
        public final TopTvActivitychannellist screen;

        public ChannelSelectionListener(TopTvActivitychannellist screen) {
            this.screen = screen;
        }

        @Override
        public void openLocalVideo(String url) {
            // The ad is shown first; OpenLocalVideoAction is given this listener and the url for
            // when the ad closes.
            AdLauncher.getInstance().show(screen.activity, new OpenLocalVideoAction(this, url));
        }
    }
}
