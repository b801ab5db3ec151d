/*
 * Searches web series by name across every category as the user types, showing matches in a
 * three-column grid. Each text change runs filter, which rebuilds searchResults from Constant's
 * movies and notifies the adapter that shares that list. Tapping a series stores its movie list in
 * Constant and shows an ad, and the ad-closed listener opens TopTvActivityMovieVideoList with the
 * series title.
 */
package com.fenlezo.alltvchannel.livecrickettv.TopTVActivity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daldelin.quickdownloader2020.AdManager.ActivityAppBase;
import com.fenlezo.alltvchannel.livecrickettv.R;
import com.fenlezo.alltvchannel.livecrickettv.TopTVModel.ModelMovie;
import com.fenlezo.alltvchannel.livecrickettv.TopTVModel.Movie;
import com.fenlezo.alltvchannel.livecrickettv.TopTVModel.Webseries;
import com.fenlezo.alltvchannel.livecrickettv.TopTVUtils.Constant;

import app.home.adapters.WebseriesAdapter;
import app.startup.AdLauncher;

import java.util.ArrayList;
import java.util.List;

public class TopTvActivityWebSearch extends ActivityAppBase {

    public RecyclerView recyclerView;
    public WebseriesAdapter.WebseriesClickCallback itemClickListener;
    /**
     * The adapter holds this same list instance, so filter changes it in place instead of
     * replacing it.
     */
    public List<Webseries> searchResults = new ArrayList<>();
    public WebseriesAdapter searchAdapter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        LinearLayout adContainerView = findViewById(R.id.banner);
        showAd(TopTvActivityWebSearch.this,adContainerView);


        recyclerView = findViewById(R.id.RvVideoList);

        // The chosen list travels through Constant's selectedMovies; only the title goes in the
        // intent.
        itemClickListener = new WebseriesAdapter.WebseriesClickCallback() {
            @Override
            public void onSeriesClick(List<ModelMovie> list, final String title) {
                Constant.getInstance().selectedMovies = list;
                AdLauncher.getInstance().show(TopTvActivityWebSearch.this, new AdLauncher.AdClosedListener() {
                    @Override
                    public void onClosed() {
                        startActivity(new Intent(TopTvActivityWebSearch.this,TopTvActivityMovieVideoList.class).putExtra("title", title));
                    }
                });

            }
        };

        final GridLayoutManager layoutManager = new GridLayoutManager(this,3);
        recyclerView.setLayoutManager(layoutManager);


        searchAdapter = new WebseriesAdapter(this,itemClickListener,searchResults);
        recyclerView.setAdapter(searchAdapter);
        EditText editText = findViewById(R.id.edtsearch);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


    }

    /**
     * Matches by lowercased name containing the text: for "Ab" the first check on "the abc" fails
     * but the second, with "ab", succeeds. An empty query matches every series, and a series
     * listed under several categories is added once per category.
     */
    private void filter(String text) {

        searchResults.clear();


        for (Movie m: Constant.getInstance().movies) {
            for (Webseries series:m.getWebseries()) {
                if (series.getName().toLowerCase().contains(text) || series.getName().toLowerCase().contains(text.toLowerCase())) {
                    searchResults.add(series);
                }
            }
        }



        // The whole grid is redrawn after every keystroke.
        searchAdapter.notifyDataSetChanged();
    }
}
