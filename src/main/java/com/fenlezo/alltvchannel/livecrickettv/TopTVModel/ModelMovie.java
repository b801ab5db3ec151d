package com.fenlezo.alltvchannel.livecrickettv.TopTVModel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One video of the movie database: an entry of a category's movie, short_films or trailers list,
 * of a web series' episodes or of a banner. video is a YouTube id, or a link when type is "4".
 */
public class ModelMovie implements Serializable {

    @SerializedName("name")
    private String name;
    @SerializedName("description")
    private String description;
    @SerializedName("video")
    private String video;
    @SerializedName("image")
    private String image;
    @SerializedName("landscape_image")
    private String landscape_image;
    @SerializedName("type")
    private String type;

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getVideo() {
        return video;
    }

    public String getImage() {
        return image;
    }

    public String getlandscape_image() {
        return landscape_image;
    }

    public String getType() {
        return type;
    }
}
