package com.fenlezo.alltvchannel.livecrickettv.TopTVModel;

/**
 * A folder holding local videos, as MediaScanner groups them. Stored with Gson in the "folder"
 * preferences (key "hildeFolder") when hidden, so the field names are part of that JSON.
 */
public class Folder {

    private String name;
    private String path;
    private int totalVideos;
    private boolean selected;
    private boolean showallChck;

    public Folder() {
    }

    public Folder(String name, String path) {
        this.name = name;
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public int getTotalVideos() {
        return totalVideos;
    }

    public void setTotalVideos(int totalVideos) {
        this.totalVideos = totalVideos;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isShowallChck() {
        return showallChck;
    }

    public void setShowallChck(boolean showallChck) {
        this.showallChck = showallChck;
    }
}
