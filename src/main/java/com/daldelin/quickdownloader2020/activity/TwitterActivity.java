package com.daldelin.quickdownloader2020.activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.fenlezo.alltvchannel.livecrickettv.R;

import app.download.AppUtils;
import app.downloader.DownloadHelper;
import app.listeners.TwitterBackListener;
import app.listeners.TwitterDownloadListener;
import app.listeners.TwitterOpenAppListener;
import app.model.TweetMediaResponse;
import app.network.InstagramRequests;
import app.network.ResponseObserver;
import app.network.RetrofitClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Screen for pasting a tweet's link, on the activity_all_other_apps layout as ChingariActivity
 * uses it. The tweet's video link comes from the tweet-media API, which is given the tweet's id.
 */
public class TwitterActivity extends AppCompatActivity {

    /** The tweet-media API: a form POST of the tweet's id answers its video link. */
    public static final String TWEET_MEDIA_URL = "http://media-api.example/twitterapi/api.php";

    public Context context;
    public EditText urlInput;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        urlInput = DownloadHelper.showLinkScreen(this, "Downloader for Twitter", R.drawable.twitter);
        findViewById(R.id.downloadBtn).setOnClickListener(new TwitterDownloadListener(this));
        findViewById(R.id.LLOpenApp).setOnClickListener(new TwitterOpenAppListener(this));
        findViewById(R.id.imBack).setOnClickListener(new TwitterBackListener(this));
    }

    /** The number after /status/ in a tweet's link, or null when the link has none. */
    public Long getTweetId(String url) {
        Matcher matcher = Pattern.compile("/status(?:es)?/(\\d+)").matcher(url);
        return matcher.find() ? Long.valueOf(matcher.group(1)) : null;
    }

    /** Asks the tweet-media API for the tweet's video and downloads it into the gallery's folder. */
    public void downloadTweet(final String id) {
        AppUtils.showProgressDialog(this);
        RetrofitClient.INSTANCE.getApi().postForm(TWEET_MEDIA_URL, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver(InstagramRequests.getInstance(this), new DisposableObserver<TweetMediaResponse>() {
                    @Override
                    public void onNext(TweetMediaResponse item) {
                        AppUtils.hideProgressDialog();
                        if (item.url == null || item.url.isEmpty()) {
                            AppUtils.showToast(context, getString(R.string.dl_no_video));
                        } else {
                            AppUtils.startDownload(item.url, DownloadHelper.FOLDER, context, "twitter_" + id + ".mp4");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        AppUtils.hideProgressDialog();
                        AppUtils.showToast(context, getString(R.string.dl_no_video));
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }
}
