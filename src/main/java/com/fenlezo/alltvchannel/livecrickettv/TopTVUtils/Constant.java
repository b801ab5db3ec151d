package com.fenlezo.alltvchannel.livecrickettv.TopTVUtils;

import com.fenlezo.alltvchannel.livecrickettv.TopTVModel.Movie;

import java.util.ArrayList;

/**
 * App-wide state shared between screens: the lists read from the movie database and the
 * records fetched from the API.
 */
public class Constant {
    private static Constant instance;

    public ArrayList<Movie> movieList = new ArrayList<>();

    public static Constant getInstance() {
        if (instance == null) {
            instance = new Constant();
        }
        return instance;
    }
}
