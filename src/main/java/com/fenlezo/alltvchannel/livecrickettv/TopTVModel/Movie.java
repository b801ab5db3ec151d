/*
 * A Gson model for one category: an id, a name, an is_home flag and four lists. Three lists hold
 * ModelMovie items for movie, short_films and trailers, and one holds Webseries items. Each field
 * maps to the JSON key named in its annotation.
 */
package com.fenlezo.alltvchannel.livecrickettv.TopTVModel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Movie implements Serializable {

    @SerializedName("id")
    private Integer id;
    @SerializedName("name")
    private String name;
    @SerializedName("movie")
    private List<ModelMovie> movie = null;
    @SerializedName("webseries")
    private List<Webseries> webseries = null;

    @SerializedName("short_films")
    private List<ModelMovie> short_films = null;
    @SerializedName("trailers")
    private List<ModelMovie> trailers = null;

    @SerializedName("is_home")
    private Boolean isHome;
    private final static long serialVersionUID = 6904269849823432023L;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }



    public List<ModelMovie> getShort_films() { return short_films; }
    public void setShort_films(List<ModelMovie> short_films) { this.short_films = short_films; }

    public List<ModelMovie> getTrailers() { return trailers; }
    public void setTrailers(List<ModelMovie> trailers) { this.trailers = trailers; }

    public List<ModelMovie> getMovie() { return movie; }
    public void setMovie(List<ModelMovie> movie) { this.movie = movie; }

    public List<Webseries> getWebseries() { return webseries; }
    public void setWebseries(List<Webseries> webseries) { this.webseries = webseries; }

    public Boolean getIsHome() { return isHome; }
    public void setIsHome(Boolean isHome) { this.isHome = isHome; }

}
