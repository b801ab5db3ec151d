/*
 * Fills the title and description from the extras, shows a banner and a portrait image, and lists
 * Constant.selectedMovies in a horizontal row. The play button and a tap on a row item both show
 * an AdLauncher ad first and act only when it closes: play opens TopTvBasicPlayerActivity with the
 * videoid extra as "id", while a row tap opens a new details screen for that item and finishes
 * this one.
 */
package com.fenlezo.alltvchannel.livecrickettv.TopTVActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenlezo.alltvchannel.livecrickettv.R;
import com.fenlezo.alltvchannel.livecrickettv.TopTVModel.ModelMovie;
import com.fenlezo.alltvchannel.livecrickettv.TopTVUtils.Constant;

import com.google.android.youtube.player.YouTubeBaseActivity;

import app.home.adapters.MovieGridAdapter;
import app.startup.AdLauncher;

import java.util.ArrayList;
import java.util.List;

/**
 * Details screen driven by the extras title, description, videoid, imghori and img, with a
 * horizontal row of Constant's selected movies below.
 */
public class TopTvActivityVideoDetails extends YouTubeBaseActivity {
    /**
     * Filled once in onCreate; the row click reads items from it by position.
     */
    public List<ModelMovie> movies=new ArrayList<>();
    public RecyclerView recyclerView;
    public MovieGridAdapter adapter;
    public MovieGridAdapter.ItemClickCallback itemListener;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_videodetails);

        ImageView imgbanner = findViewById(R.id.imgbanner);
        ImageView img = findViewById(R.id.imgpotraight);
        ImageView play = findViewById(R.id.imgplay);
        TextView tvtitle = findViewById(R.id.tvtitle);
        TextView tvdes = findViewById(R.id.tvdes);

        tvtitle.setText(getIntent().getStringExtra("title"));
        tvdes.setText(getIntent().getStringExtra("description"));



        // override(5,5) makes Glide decode the landscape image at 5 by 5 pixels, so the banner
        // shows only a coarse, enlarged version of it.
        Glide.with(TopTvActivityVideoDetails.this).load(getIntent().getStringExtra("img")).apply(new RequestOptions().override(5,5)).into(imgbanner);


        play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AdLauncher.getInstance().show(TopTvActivityVideoDetails.this, new AdLauncher.AdClosedListener() {
                    @Override
                    public void onClosed() {
                        // Only the video id is passed on; the player gets nothing else from this
                        // screen.
                        startActivity(new Intent(TopTvActivityVideoDetails.this, TopTvBasicPlayerActivity.class)
                                .putExtra("id",getIntent().getStringExtra("videoid")));

                    }
                });

            }
        });

        // fall back to the landscape image when no horizontal image is given
        try {
            // getStringExtra returns null when imghori was never put, and calling equals on null
            // throws; the catch then loads img, so a missing and an empty imghori end the same
            // way.
            if (getIntent().getStringExtra("imghori").equals("")){
                Glide.with(TopTvActivityVideoDetails.this).load(getIntent().getStringExtra("img")).into(img);
            }else {
                Glide.with(TopTvActivityVideoDetails.this).load(getIntent().getStringExtra("imghori")).into(img);
            }
        }catch (Exception s){
            s.printStackTrace();
            Glide.with(TopTvActivityVideoDetails.this).load(getIntent().getStringExtra("img")).into(img);
        }

        // The row is never filtered: it always shows the whole list the movie was picked from.
        movies.addAll(Constant.getInstance().selectedMovies);



        recyclerView = findViewById(R.id.RvVideoList);



        itemListener=new MovieGridAdapter.ItemClickCallback() {
            @Override
            public void onItemClick(final int p) {


                AdLauncher.getInstance().show(TopTvActivityVideoDetails.this, new AdLauncher.AdClosedListener() {
                    @Override
                    public void onClosed() {
                        // selectedMovies is left unchanged, so the new screen shows the same row.
                        startActivity(new Intent(TopTvActivityVideoDetails.this, TopTvActivityVideoDetails.class)
                                .putExtra("title", movies.get(p).getName())
                                .putExtra("description", movies.get(p).getDescription())
                                .putExtra("videoid", movies.get(p).getVideo())
                                .putExtra("imghori", movies.get(p).getImage())
                                .putExtra("img", movies.get(p).getlandscape_image())
                        );
                        // Closing this screen keeps hops between items from stacking one details
                        // screen per tap.
                        finish();

                    }
                });

            }

        };


        // Laid out as a single horizontal row.
        recyclerView.setLayoutManager(new LinearLayoutManager(TopTvActivityVideoDetails.this, RecyclerView.HORIZONTAL,false));
        adapter=new MovieGridAdapter(TopTvActivityVideoDetails.this, itemListener,movies);
        recyclerView.setAdapter(adapter);

    }
}
