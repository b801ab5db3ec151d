/*
 * Browses web series by category, with a horizontal category strip, a two-column grid of one
 * category's series and a looping banner slider. Categories come from Constant's movies; when that
 * list is empty, it is parsed from the "webseries" array of the local JSON database.
 * loadSeriesCategory swaps the grid's contents to one category through the static list and
 * adapter, so setupSeriesList must run first to create that adapter. Tapping a series stores its
 * movie list in Constant and shows an ad, and the ad-closed listener opens
 * TopTvActivityWebseriesVideoList with the title.
 */
package com.fenlezo.alltvchannel.livecrickettv.TopTVActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daldelin.quickdownloader2020.AdManager.ActivityAppBase;
import com.asksira.loopingviewpager.LoopingViewPager;
import com.google.gson.Gson;
import com.fenlezo.alltvchannel.livecrickettv.R;
import com.fenlezo.alltvchannel.livecrickettv.TopTVModel.ModelMovie;
import com.fenlezo.alltvchannel.livecrickettv.TopTVModel.Movie;
import com.fenlezo.alltvchannel.livecrickettv.TopTVModel.Webseries;
import com.fenlezo.alltvchannel.livecrickettv.TopTVUtils.Constant;

import app.home.adapters.WebseriesCategoryAdapter;
import app.home.adapters.MovieSliderAdapter;
import app.home.adapters.WebseriesAdapter;
import app.startup.AdLauncher;
import app.startup.AppUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class TopTvActivityWebseries extends ActivityAppBase {

    public RecyclerView recyclerView;
    public WebseriesAdapter.WebseriesClickCallback itemClickListener;
    /**
     * Both are static, so they outlive this activity and every instance shares them; each
     * setupSeriesList call rebinds the adapter to the newest screen.
     */
    public static List<Webseries> allSeries = new ArrayList<>();
    public static WebseriesAdapter seriesAdapter;

    /**
     * Replaces allSeries in place with the series of the category at position, then redraws; for
     * position 2 the grid shows the series of movies.get(2). An out-of-range position or a null
     * adapter throws, the exception is printed, and the list may already have been cleared.
     */
    public static void loadSeriesCategory(int position) {
        try {allSeries.clear();
            allSeries.addAll(Constant.getInstance().movies.get(position).getWebseries());
            seriesAdapter.notifyDataSetChanged();
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the category strip and the series grid, then shows category 0; exceptions are
     * printed.
     */
    public void setupSeriesList() {
        try {

            RecyclerView categoryList = findViewById(R.id.rvcategory);
            categoryList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));

            WebseriesCategoryAdapter categoryAdapter = new WebseriesCategoryAdapter(this, Constant.getInstance().movies);
            categoryList.setAdapter(categoryAdapter);


            recyclerView = findViewById(R.id.rvAllWebSeriesList);
            final GridLayoutManager layoutManager = new GridLayoutManager(this,2);
            recyclerView.setLayoutManager(layoutManager);


            itemClickListener = new WebseriesAdapter.WebseriesClickCallback() {
                @Override
                public void onSeriesClick(List<ModelMovie> list, final String title) {
                    Constant.getInstance().selectedMovies = list;
                    AdLauncher.getInstance().show(TopTvActivityWebseries.this, new AdLauncher.AdClosedListener() {
                        @Override
                        public void onClosed() {
                            startActivity(new Intent(TopTvActivityWebseries.this,TopTvActivityWebseriesVideoList.class).putExtra("title", title));
                        }
                    });

                }
            };

            seriesAdapter = new WebseriesAdapter(this,itemClickListener,allSeries);
            recyclerView.setAdapter(seriesAdapter);

            loadSeriesCategory(0);


        } catch (Exception e) {
            e.printStackTrace();
        }


    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webseries);

        LinearLayout adContainerView = findViewById(R.id.banner);
        showAd(TopTvActivityWebseries.this,adContainerView);

findViewById(R.id.imgback).setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View v) {
     onBackPressed();
    }
});

        findViewById(R.id.imgsearch).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(TopTvActivityWebseries.this,TopTvActivityWebSearch.class));
            }
        });


        // Cached categories are reused, so the JSON is parsed only while the list is empty.
        if (Constant.getInstance().movies.size() > 0) {
            setupSeriesList();
            findViewById(R.id.progress).setVisibility(View.GONE);

        }
        else {
            try {
                findViewById(R.id.progress).setVisibility(View.GONE);

                Constant.getInstance().movies.clear();


                // Each element of the "webseries" array becomes one Movie through Gson, in array
                // order, so category index i matches array index i.
                String json = AppUtils.getInstance().loadMovieDatabase(this);
                JSONObject jObj = new JSONObject(json);
                JSONArray jArray = jObj.getJSONArray("webseries");

                for (int i=0; i < jArray.length(); i++) {
                    JSONObject oObj = jArray.getJSONObject(i);
                    Gson googleJson = new Gson();
                    Movie movieItem = googleJson.fromJson(oObj.toString(), Movie.class);
                    Constant.getInstance().movies.add(movieItem);
                }

                // A parse error skips this call, which leaves both lists without adapters while
                // the spinner is already hidden.
                setupSeriesList();

            } catch (Exception e) {
                e.printStackTrace();
            }


        }

        // The slider shows the movies of banner index 1. With fewer than two banners, the
        // exception is ignored and the slider stays empty. Padding of 50 on each side with
        // clipping off lets neighbouring pages show at the edges.
        try {
            LoopingViewPager viewpagerSlider = findViewById(R.id.viewpagerSlider);
            viewpagerSlider.setClipToPadding(false);
            viewpagerSlider.setPadding(50, 0, 50, 0);

            MovieSliderAdapter sliderAdapter = new MovieSliderAdapter(this, Constant.getInstance().bannerList.
                    get(1).getMovie(), true);
            viewpagerSlider.setAdapter(sliderAdapter);


        } catch (Exception ignored) {

        }
    }
}
