/*
 * Lists movies in a three-column grid and narrows them as the user types. The grid first shows a
 * copy of Constant's selectedMovies. Each keystroke lowercases the query and calls filter, which
 * rebuilds movies from the whole Constant source list picked by the "type" extra (1 for movieList,
 * 3 for shortFilms, 4 for trailers) and redraws the grid. A tap shows an AdLauncher ad, and only
 * when it closes does the code store the visible list back into selectedMovies and open the
 * details screen for that item.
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
import com.fenlezo.alltvchannel.livecrickettv.TopTVUtils.Constant;

import app.home.adapters.MovieGridAdapter;
import app.startup.AdLauncher;

import java.util.ArrayList;
import java.util.List;

public class TopTvActivitySearch extends ActivityAppBase {

    /**
     * Backs the grid adapter; filter empties and refills this same list object rather than
     * assigning a new one.
     */
    public List<ModelMovie> movies=new ArrayList<>();
    /**
     * Selects filter's source: 1 searches Constant.movieList, 3 shortFilms, 4 trailers; any other
     * value leaves the grid empty once typing starts, since filter clears it and no branch refills
     * it.
     */
    public int type=1;
    public RecyclerView recyclerView;
    public MovieGridAdapter gridAdapter;
    public MovieGridAdapter.ItemClickCallback itemListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        showAd(TopTvActivitySearch.this, findViewById(R.id.banner));

        // The grid starts out showing the list last picked. It is copied into this activity's own
        // ArrayList, so filter() clearing it leaves Constant's list untouched.
        movies.addAll(Constant.getInstance().selectedMovies);
        // Defaults to 1 when the extra is missing; the short film and trailer screen passes 3 or
        // 4.
        type =getIntent().getIntExtra("type",1);

        recyclerView=findViewById(R.id.RvVideoList);

        itemListener=new MovieGridAdapter.ItemClickCallback() {
            @Override
            public void onItemClick(final int p) {


                AdLauncher.getInstance().show(TopTvActivitySearch.this, new AdLauncher.AdClosedListener() {
                    @Override
                    public void onClosed() {
                        // Copied into a new list so that later filtering here, which clears movies
                        // in place, cannot change the row the details screen shows. The index p is
                        // read from movies only now, after the ad has closed.
                        Constant.getInstance().selectedMovies = new ArrayList<>(movies);
                        startActivity(new Intent(TopTvActivitySearch.this, TopTvActivityVideoDetails.class)
                                .putExtra("title", movies.get(p).getName())
                                .putExtra("description", movies.get(p).getDescription())
                                .putExtra("videoid", movies.get(p).getVideo())
                                .putExtra("imghori", movies.get(p).getImage())
                                .putExtra("img", movies.get(p).getlandscape_image())
                        );

                    }
                });
            }

        };

        // Three columns per row.
        final GridLayoutManager layoutManager=new GridLayoutManager(TopTvActivitySearch.this,3);
        recyclerView.setLayoutManager(layoutManager);

        gridAdapter=new MovieGridAdapter(TopTvActivitySearch.this, itemListener,movies);
        recyclerView.setAdapter(gridAdapter);

        EditText searchInput= findViewById(R.id.edtsearch);
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Lowercasing here and on each name makes the match case-insensitive: typing "Ma"
                // becomes "ma", which matches a name such as "Drama Night". Clearing the field
                // passes "", which every name contains, so the grid then shows the entire chosen
                // source, not the starting selection.
                filter(s.toString().toLowerCase(),type);

            }

            @Override
            public void afterTextChanged(Editable s) {


            }

        });




    }

    /**
     * Rebuilds movies from scratch on each call; for a given type at most one branch runs. Matches
     * keep the order of their categories and, within each, their order in the source, so a movie
     * listed in two categories is added twice.
     */
    void filter(String text,int type)
    {
        // Cleared first so each keystroke's results replace, not extend, the previous ones.
        movies.clear();

        if(type==1) {
            ArrayList<Movie> categories = Constant.getInstance().movieList;
            for (Movie category : categories) {
                List<ModelMovie> categoryMovies=category.getMovie();

                for (ModelMovie m : categoryMovies) {
                    if (m.getName().toLowerCase().contains(text) ||
                            m.getName().toLowerCase().contains(text)) {
                        movies.add(m);
                    }
                }

            }
        }



        if(type==3) {
            ArrayList<Movie> shortFilms = Constant.getInstance().shortFilms;
            for (Movie m : shortFilms) {
                List<ModelMovie> films = m.getShort_films();
                for (ModelMovie movie : films) {
                    if (movie.getName().toLowerCase().contains(text) ||
                            movie.getName().toLowerCase().contains(text)) {
                        movies.add(movie);
                    }
                }
            }
        }

        if(type==4) {
            ArrayList<Movie> trailers = Constant.getInstance().trailers;
            for (Movie m : trailers) {
                List<ModelMovie> trailerList = m.getTrailers();
                for (ModelMovie movie : trailerList) {
                    if (movie.getName().toLowerCase().contains(text) ||
                            movie.getName().toLowerCase().contains(text)) {
                        movies.add(movie);
                    }
                }
            }
        }



           // One redraw after the whole rebuild, for every type, including an empty result.
           gridAdapter.notifyDataSetChanged();



    }



}
