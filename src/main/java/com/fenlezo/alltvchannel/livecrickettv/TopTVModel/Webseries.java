/*
 * A Gson model for a web series: id, name, two image strings, a description and its episodes as
 * ModelMovie items. Each is read from the JSON key named in its annotation.
 */
package com.fenlezo.alltvchannel.livecrickettv.TopTVModel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Webseries implements Serializable {

    @SerializedName("id")
    private Integer id;
    @SerializedName("name")
    private String name;
    @SerializedName("landscape_image")
    private String landscape_image;
    @SerializedName("image")
    private String image;
    @SerializedName("description")
    private String description;
    @SerializedName("episode")
    private List<ModelMovie> episode = null;

    /**
     * Declared explicitly, so Java serialization checks against this value instead of one computed
     * from the class's shape.
     */
    private final static long serialVersionUID = 3896491715521033458L;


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

    /**
     * The accessors for landscape_image keep the key's underscore and lower case, so the pair is
     * named getlandscape_image and setlandscape_image.
     */
    public String getlandscape_image() {
        return landscape_image;
    }

    public void setlandscape_image(String image) {
        this.landscape_image = image;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<ModelMovie> getEpisode() { return episode; }
    public void setEpisode(List<ModelMovie> episode) { this.episode = episode; }

}
