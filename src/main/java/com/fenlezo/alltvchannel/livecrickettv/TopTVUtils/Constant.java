package com.fenlezo.alltvchannel.livecrickettv.TopTVUtils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.fenlezo.alltvchannel.livecrickettv.TopTVModel.ModelMovie;
import com.fenlezo.alltvchannel.livecrickettv.TopTVModel.Movie;
import com.fenlezo.alltvchannel.livecrickettv.TopTVModel.videoinfo;

import java.util.ArrayList;
import java.util.List;

import app.api.VideoApi;
import app.media.VideoListCallback;
import app.reactive.ReactiveUtils;

/**
 * App-wide state shared between screens: the lists read from the movie database and the
 * records fetched from the API.
 */
public class Constant {
    private static Constant instance;

    public ArrayList<Movie> movieList = new ArrayList<>();

    /** Banner categories of MovieDB "banner": 0 home slider, 1 web series, 2 short films, 3 trailers. */
    public ArrayList<Movie> bannerList = new ArrayList<>();
    /** The movies the home slider shows (banner 0). */
    public List<ModelMovie> sliderList = new ArrayList<>();
    /** Web series categories of MovieDB "webseries". */
    public ArrayList<Movie> movies = new ArrayList<>();
    /** Short film categories of MovieDB "short_films". */
    public ArrayList<Movie> shortFilms = new ArrayList<>();
    /** Trailer categories of MovieDB "trailers". */
    public ArrayList<Movie> trailers = new ArrayList<>();
    /** The list a screen hands to the next one (video list, details, episodes). */
    public List<ModelMovie> selectedMovies = new ArrayList<>();
    /** Key the YouTube player is initialised with. */
    public static String developerKey = "example-youtube-developer-key";

    public static Constant getInstance() {
        if (instance == null) {
            instance = new Constant();
        }
        return instance;
    }

    /** Asks for storage access when it is not granted yet. */
    public static void requestStoragePermission(Activity activity) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
        }
    }

    /** The short-video player's set-up: storage access, since it saves and shares videos. */
    public static void init(Activity activity) {
        requestStoragePermission(activity);
    }

    // ---- Records API: live TV channels and short videos (app/media/VideoListCallback fills videoList) ----

    /** Base of the records API; the channel and short-video paths below are relative to it. */
    public String baseUrl = "http://records.example.com/v0/toptv/";
    /** Set to stop the screens from sending records requests. */
    public boolean requestBlocked = false;
    /** The download dialog of the short-video player and its percentage text. */
    public TextView progressText;
    public AlertDialog progressDialog;

    /** Records of the last load: the channel list, or the latest batch of short videos. */
    public static ArrayList<videoinfo> videoList = new ArrayList<>();
    /** Every short video loaded so far; the grid shows it and the vertical player pages through it. */
    public static ArrayList<videoinfo> shortVideos = new ArrayList<>();
    public static ArrayList<videoinfo> cachedVideos = shortVideos;
    /** Told once when the pending records request ends (either way); VideoListCallback clears it. */
    public static LoadCallback videoListCallback;
    /** Batches of short videos asked for so far; each load asks for the next one. */
    public static int shortVideoPage = 0;

    public interface LoadCallback {
        void onComplete();
    }

    public boolean isRequestBlocked() {
        return requestBlocked;
    }

    /** Value of the Authorization header of every records request. */
    public static String token() {
        return "Bearer keyTopTvExample";
    }

    public static String channelmovie() {
        return "MovieChannels";
    }

    public static String channelmusic() {
        return "MusicChannels";
    }

    public static String channelsports() {
        return "SportsChannels";
    }

    public static String channeldevotional() {
        return "DevotionalChannels";
    }

    /**
     * Loads the next batch of short videos, adds it to the end of shortVideos and then tells
     * callback. A later call before the answer replaces the callback.
     */
    public static void loadVideos(final LoadCallback callback) {
        // VideoListCallback puts the batch in videoList (left empty if the load fails).
        videoListCallback = new LoadCallback() {
            @Override
            public void onComplete() {
                shortVideos.addAll(videoList);
                callback.onComplete();
            }
        };
        if (getInstance().isRequestBlocked()) {
            return;
        }
        videoList.clear();
        shortVideoPage++;
        VideoApi videoApi = ReactiveUtils.createRetrofit().create(VideoApi.class);
        videoApi.getWithAuth("ShortVideos?page=" + shortVideoPage, token()).enqueue(new VideoListCallback());
    }

    /** The short-video grid's first load: registers its callback and loads, as loadVideos. */
    public static void setLoadCallback(LoadCallback callback) {
        loadVideos(callback);
    }

    /** The short-video grid's next batch when its last row shows, as loadVideos. */
    public static void runWithCallback(LoadCallback callback) {
        loadVideos(callback);
    }
}
