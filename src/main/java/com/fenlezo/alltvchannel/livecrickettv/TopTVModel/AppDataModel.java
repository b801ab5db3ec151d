/*
 * A Gson model whose movie1 list is filled from the JSON "movie" array and read or replaced
 * through getMovie1 and setMovie1. WebSeries is matched to JSON by its field name.
 */
package com.fenlezo.alltvchannel.livecrickettv.TopTVModel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class AppDataModel implements Serializable {

    @SerializedName("")
    public String movie="";


    public String WebSeries="";
    @SerializedName("movie")
    public ArrayList<ModelMovie> movie1 = new ArrayList<>();

    public ArrayList<ModelMovie> getMovie1() {
        return movie1;
    }

    public void setMovie1(ArrayList<ModelMovie> movie ) {
        this.movie1 = movie;
    }
}
