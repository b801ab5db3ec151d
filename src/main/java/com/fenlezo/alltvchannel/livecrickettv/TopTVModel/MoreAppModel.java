package com.fenlezo.alltvchannel.livecrickettv.TopTVModel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * An entry of the "more apps" list: name, logo image and the link it opens.
 */
public class MoreAppModel implements Serializable {

    @SerializedName("name")
    private String name;

    @SerializedName("url")
    private String url;

    @SerializedName("logo")
    private String logo;

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getLogo() {
        return logo;
    }
}
