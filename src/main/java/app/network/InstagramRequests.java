package app.network;

import android.app.Activity;

import app.download.AppUtils;
import app.model.MediaResponse;

import e.h.e.r;

import h.a.s;

import java.io.File;

public class InstagramRequests {

    public static InstagramRequests instance;
    public static Activity activity;

    /**
     * The instance is created once, but the stored activity is replaced on every call, so the
     * latest caller wins.
     */
    public static InstagramRequests getInstance(Activity instance) {
        if (InstagramRequests.instance == null) {
            InstagramRequests.instance = new InstagramRequests();
        }
        activity = instance;
        return InstagramRequests.instance;
    }


    public void requestFeed(final h.a.d0.c_2 emitter, String url, String sessionKey) {

        File downloadDir = (AppUtils.downloadDir);
        // Null, blank, and the strings "null" or "0" in any case are all sent as an empty Cookie
        // header.
        if (sessionKey == null || sessionKey.length() == 0 || sessionKey.equalsIgnoreCase("null") || sessionKey.equalsIgnoreCase("0")) {
            sessionKey = "";
        }

        // Results are forwarded to emitter unchanged, including errors and completion.
        RetrofitClient.INSTANCE.getApi().getWithHeaders(url, sessionKey, "Instagram 9.5.2 (iPhone7,2; iPhone OS 9_3_3; en_US; en-US; scale=2.00; 750x1334) AppleWebKit/420+")
                .subscribeOn(h.a.f0.a.b)
                .observeOn(h.a.x.a.a.a())
                .subscribe(new s() {
                    // The subscription handle is dropped, so this request cannot be cancelled from
                    // here.
                    public void onSubscribe(h.a.y.b d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        r response = (r) o;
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


    public void fetchUrl(final h.a.d0.c_2 emitter, String url) {

        // The endpoint address is fixed; the caller's url is sent only as the query parameter.
        RetrofitClient.INSTANCE.getApi().getByUrl("http://media-api.example/tiktokapi/api.php", url)
                .subscribeOn(h.a.f0.a.b)
                .observeOn(h.a.x.a.a.a())
                .subscribe(new s() {

                    public void onSubscribe(h.a.y.b d) {

                    }

                    @Override
                    public void onNext(Object o) {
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
