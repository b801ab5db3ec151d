/*
 * A plain holder for a video entry's URL, two thumbnail strings, a user value and a user image.
 * Every field starts as an empty string, so each getter returns "" rather than null until its
 * setter runs.
 */
package com.fenlezo.alltvchannel.livecrickettv.TopTVModel;

public class videoinfo {

	public String videourl ="";
	public String thumbnail="";
	public String thumbnail_original="";
	public String user="";
	public String userimage="";
	public String getVideourl() {
		return videourl;
	}
	public void setVideourl(String videourl) {
		this.videourl = videourl;
	}
	public String getThumbnail() {
		return thumbnail;
	}
	public void setThumbnail(String thumbnail) {
		this.thumbnail = thumbnail;
	}
	public String getThumbnail_original() {
		return thumbnail_original;
	}
	public void setThumbnail_original(String thumbnail_original) {
		this.thumbnail_original = thumbnail_original;
	}
	public String getUser() {
		return user;
	}
	public void setUser(String user) {
		this.user = user;
	}
	public String getUserimage() {
		return userimage;
	}
	public void setUserimage(String userimage) {
		this.userimage = userimage;
	}
}
