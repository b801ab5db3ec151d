/*
 * A plain holder with the same shape as ModelSlider. It stores an entry's name, logo, link,
 * category name, banner, raw JSONArray and orientation, each with its own getter and setter. No
 * JSON key mapping is declared, so values are set by hand.
 */
package com.fenlezo.alltvchannel.livecrickettv.TopTVModel;

import java.io.Serializable;

import org.json.JSONArray;

public class TopGame implements Serializable {

    private String name, logo ,link;
    private String categoryname,banner;

    private JSONArray jsonArray;
    /**
     * Defaults to 0, where ModelSlider defaults to 1, so an unset orientation reads differently in
     * the two classes.
     */
    private int orientation ;


    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public String getCategoryname() {
        return categoryname;
    }

    public void setCategoryname(String categoryname) {
        this.categoryname = categoryname;
    }

    public int getOrientation() {
        return orientation;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public JSONArray getJsonArray() {
        return jsonArray;
    }

    public void setJsonArray(JSONArray jsonArray) {
        this.jsonArray = jsonArray;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getLogo() {
        return logo;
    }
    public void setLogo(String logo) {
        this.logo = logo;
    }


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
