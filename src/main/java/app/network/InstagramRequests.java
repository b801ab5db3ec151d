/*
 * Singleton that issues API requests through RetrofitClient and relays their results to a
 * caller-supplied DisposableObserver. Each request runs its network work on the IO scheduler and
 * delivers onNext, onError and onComplete on the Android main thread, passing them straight to the
 * emitter. Callers obtain the object through getInstance, which also records the calling activity
 * weakly.
 */
package app.network;

import android.app.Activity;

import app.download.AppUtils;
import app.model.MediaResponse;

import com.google.gson.JsonObject;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.ref.WeakReference;

public class InstagramRequests {

    /**
     * Created lazily by the first getInstance call and reused after that.
     */
    public static InstagramRequests instance;
    public static WeakReference<Activity> activity;

    public static InstagramRequests getInstance(Activity caller) {
        if (InstagramRequests.instance == null) {
            InstagramRequests.instance = new InstagramRequests();
        }
        // Replaced on every call, so it refers to the most recent caller even when the instance
        // already existed.
        activity = new WeakReference<>(caller);
        return InstagramRequests.instance;
    }


    public void requestFeed(final DisposableObserver emitter, String url, String sessionKey) {

        File downloadDir = (AppUtils.downloadDir);
        // Null, empty, "null" in any letter case, and "0" all become an empty Cookie value.
        if (sessionKey == null || sessionKey.length() == 0 || sessionKey.equalsIgnoreCase("null") || sessionKey.equalsIgnoreCase("0")) {
            sessionKey = "";
        }

        // subscribeOn moves the request to an IO thread and observeOn moves the callbacks to the
        // main thread, so the emitter may touch views.
        RetrofitClient.INSTANCE.getApi().getWithHeaders(url, sessionKey, "Instagram 9.5.2 (iPhone7,2; iPhone OS 9_3_3; en_US; en-US; scale=2.00; 750x1334) AppleWebKit/420+")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    // onSubscribe does nothing; the emitter is reached only through the three
                    // methods below.
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        JsonObject response = (JsonObject) o;
                        emitter.onNext(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        emitter.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        emitter.onComplete();
                    }
                });
    }


    public void fetchUrl(final DisposableObserver emitter, String url) {

        // The link is sent as the url query parameter of a fixed endpoint, and the reply is parsed
        // as a MediaResponse.
        RetrofitClient.INSTANCE.getApi().getByUrl("http://media-api.example/tiktokapi/api.php", url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {

                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        // The cast matches the element type that getByUrl declares.
                        MediaResponse mediaResponse = (MediaResponse) o;
                        emitter.onNext(mediaResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        emitter.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        emitter.onComplete();
                    }
                });
    }
}
