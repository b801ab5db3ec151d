/*
 * A Gson model holding a name, a url, a banner and a bannerlive value. Each is read from the JSON
 * key named in its annotation and is left null when that key is missing. The getters and setters
 * only pass values through.
 */
package com.fenlezo.alltvchannel.livecrickettv.TopTVModel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProModel implements Serializable {

    @SerializedName("name")
    private String name;

    @SerializedName("url")
    private String url;

    @SerializedName("banner")
    private String banner;

    @SerializedName("bannerlive")
    private String bannerlive;


    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBannerlive() {
        return bannerlive;
    }

    public void setBannerlive(String bannerlive) {
        this.bannerlive = bannerlive;
    }
}
