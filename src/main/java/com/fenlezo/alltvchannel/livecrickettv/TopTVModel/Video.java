/*
 * Plain holder for one local video row, filled through setters by the scanner. Only five fields
 * have getters (_ID, path, name, duration and resolution). Title, dateAdded, size, sizeReadable,
 * data and mime can be set but are not read through this class.
 */
package com.fenlezo.alltvchannel.livecrickettv.TopTVModel;

/**
 * One local video row from MediaStore (see app.media.MediaScanner).
 */
public class Video {

    private long _ID;
    private String path;
    private String name;
    private String title;
    private String dateAdded;
    private String duration;
    private String resolution;
    /**
     * Raw size in bytes. sizeReadable is set separately, and this class does not keep the two in
     * step.
     */
    private long size;
    private String sizeReadable;
    private String data;
    private String mime;

    public long get_ID() {
        return _ID;
    }

    public void set_ID(long _ID) {
        this._ID = _ID;
    }

    /**
     * TopTvActivityLocalVideoList compares this path's parent folder with the folder its screen
     * was opened for, so the path needs a parent directory.
     */
    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDateAdded(String dateAdded) {
        this.dateAdded = dateAdded;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getResolution() {
        return resolution;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setSizeReadable(String sizeReadable) {
        this.sizeReadable = sizeReadable;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setMime(String mime) {
        this.mime = mime;
    }
}
