/*
 * Shows either short films or trailers, chosen by the boolean "shortmovie" extra: a looping banner
 * slider, a horizontal row of categories and a vertical list of those categories. Both lists come
 * from Constant, where they stay cached; when the chosen list is empty, onCreate first parses it
 * from the bundled movie database JSON with Gson. The search button opens the search screen with
 * type 3 or 4 to match, so a search covers the same cached list.
 */
package com.fenlezo.alltvchannel.livecrickettv.TopTVActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daldelin.quickdownloader2020.AdManager.ActivityAppBase;
import com.asksira.loopingviewpager.LoopingViewPager;
import com.google.gson.Gson;
import com.fenlezo.alltvchannel.livecrickettv.R;
import com.fenlezo.alltvchannel.livecrickettv.TopTVModel.Movie;
import com.fenlezo.alltvchannel.livecrickettv.TopTVUtils.Constant;

import app.home.adapters.MovieSliderAdapter;
import app.home.adapters.ShortFilmCategoryAdapter;
import app.home.adapters.TrailerCategoryAdapter;
import app.home.adapters.MovieAdapter;
import app.home.adapters.ShortFilmsAdapter;
import app.startup.AppUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class TopTvActivityShortMovieList extends ActivityAppBase {

    /**
     * position indexes bannerList: 2 for short films, 3 for trailers. An index out of range
     * or a missing view is swallowed, leaving the slider without an adapter.
     */
    public void loadSlider(int position){
        try {
            LoopingViewPager viewPager = findViewById(R.id.viewpagerSlider);
            viewPager.setClipToPadding(false);
            // Fifty pixels of padding on each side, with clipping to padding turned off, lets the
            // neighbouring pages show at the edges.
            viewPager.setPadding(50, 0, 50, 0);
            viewPager.setAdapter(new MovieSliderAdapter(TopTvActivityShortMovieList.this, Constant.getInstance().bannerList.get(position).getMovie(), true));
        }catch (Exception e){

        }
    }


    /**
     * Needs Constant.shortFilms already filled. The vertical list gets a padded copy with blank
     * Movie entries while the category row gets the unpadded list, so their positions stop lining
     * up after index 1.
     */
    public void loadShortFilms()
    {


        RecyclerView categoryList=findViewById(R.id.rvcategory);
        RecyclerView movieList=findViewById(R.id.rvAllWebSeriesList);

        categoryList.setLayoutManager(new LinearLayoutManager(TopTvActivityShortMovieList.this, LinearLayoutManager.HORIZONTAL, false));
        movieList.setLayoutManager(new LinearLayoutManager(TopTvActivityShortMovieList.this, LinearLayoutManager.VERTICAL, false));

        ArrayList<Movie> categories = Constant.getInstance().shortFilms;
        ArrayList<Movie> paddedList = new ArrayList<>();

        // an empty entry is inserted after the second item and after every third one
        for (int i = 0; i < categories.size(); i++) {
            paddedList.add(categories.get(i));
            // With five categories (i = 0 to 4) the list becomes c0, c1, blank, c2, c3, blank, c4:
            // seven entries.
            if (i==1 ||(i%3==0 && i!=0)){
                paddedList.add(new Movie());
            }
        }

        movieList.setAdapter(new ShortFilmsAdapter(TopTvActivityShortMovieList.this, paddedList));
        categoryList.setAdapter(new ShortFilmCategoryAdapter(TopTvActivityShortMovieList.this, Constant.getInstance().shortFilms));


    }




    /**
     * Same layout and padding as loadShortFilms, but over Constant.trailers and with MovieAdapter
     * and TrailerCategoryAdapter.
     */
    public void loadTrailers()
    {


        RecyclerView categoryList=findViewById(R.id.rvcategory);
        RecyclerView movieList=findViewById(R.id.rvAllWebSeriesList);

        categoryList.setLayoutManager(new LinearLayoutManager(TopTvActivityShortMovieList.this, LinearLayoutManager.HORIZONTAL, false));
        movieList.setLayoutManager(new LinearLayoutManager(TopTvActivityShortMovieList.this, LinearLayoutManager.VERTICAL, false));

        ArrayList<Movie> categories = Constant.getInstance().trailers;
        ArrayList<Movie> paddedList = new ArrayList<>();

        for (int i = 0; i < categories.size(); i++) {
            paddedList.add(categories.get(i));
            if (i==1 ||(i%3==0 && i!=0)){
                paddedList.add(new Movie());
            }
        }

        movieList.setAdapter(new MovieAdapter(TopTvActivityShortMovieList.this, paddedList));
        categoryList.setAdapter(new TrailerCategoryAdapter(TopTvActivityShortMovieList.this, Constant.getInstance().trailers));


    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webseries);
        showAd(TopTvActivityShortMovieList.this, findViewById(R.id.banner));


        findViewById(R.id.imgsearch).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Read at click time; the same extra picks the branch below, so search type 3
                // pairs with short films and 4 with trailers.
                if( getIntent().getBooleanExtra("shortmovie",false)) {
                    startActivity(new Intent(TopTvActivityShortMovieList.this, TopTvActivitySearch.class).putExtra("type", 3));

                }else {
                    startActivity(new Intent(TopTvActivityShortMovieList.this, TopTvActivitySearch.class).putExtra("type", 4));


                }
            }
        });

        ((TextView) findViewById(R.id.tvtitle)).setText(getIntent().getStringExtra("title"));

        if(getIntent().getBooleanExtra("shortmovie",false)){

            try {

                // A non-empty list is reused as is, so the JSON is parsed only while Constant
                // holds no entries.
                if(Constant.getInstance().shortFilms.size()>0){
                    loadShortFilms();
                    findViewById(R.id.progress).setVisibility(View.GONE);
                }else {
                    // The progress view is hidden before parsing starts; the parse itself runs on
                    // the main thread inside onCreate.
                    findViewById(R.id.progress).setVisibility(View.GONE);
                    Constant.getInstance().shortFilms.clear();
                    JSONObject obj = new JSONObject(AppUtils.getInstance().loadMovieDatabase(TopTvActivityShortMovieList.this));
                    JSONArray dat = obj.getJSONArray("short_films");

                    // Each array element is turned back into a string and mapped onto Movie by
                    // Gson. If any step throws, the catch logs it, the entries added so far stay
                    // in Constant, and a later visit takes the cached branch with them.
                    for (int i = 0; i < dat.length(); i++) {
                        JSONObject data = dat.getJSONObject(i);
                        Movie m = new Gson().fromJson(data.toString(), Movie.class);
                        Constant.getInstance().shortFilms.add(m);
                    }
                    loadShortFilms();

                }
            }catch (Exception s){
                s.printStackTrace();
            }
            // Outside the try, so the slider is loaded whether or not the list loaded.
            loadSlider(2);

        }else {

            try {

                if(Constant.getInstance().trailers.size()>0){
                    loadTrailers();
                    findViewById(R.id.progress).setVisibility(View.GONE);
                }else {

                    findViewById(R.id.progress).setVisibility(View.GONE);

                    Constant.getInstance().trailers.clear();
                    JSONObject obj = new JSONObject(AppUtils.getInstance().loadMovieDatabase(TopTvActivityShortMovieList.this));
                    // Same parsing as the short film branch, but from the "trailers" array.
                    JSONArray dat = obj.getJSONArray("trailers");

                    for (int i = 0; i < dat.length(); i++) {
                        JSONObject data = dat.getJSONObject(i);
                        Movie m = new Gson().fromJson(data.toString(), Movie.class);
                        Constant.getInstance().trailers.add(m);
                    }
                    loadTrailers();


                }

            }catch (Exception s){
                s.printStackTrace();
            }
            loadSlider(3);
        }

        findViewById(R.id.imgback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
}
