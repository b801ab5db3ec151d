/*
 * Relays one Observable's callbacks into a DisposableObserver owned by the caller.
 */
package app.network;

import app.model.TweetMediaResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

/**
 * Forwards each TweetMediaResponse, error and completion to emitter; the InstagramRequests argument is
 * not kept.
 */
public class ResponseObserver implements Observer {

    /**
     * All three forwarding methods call this observer, which is set once in the constructor.
     */
    public final DisposableObserver emitter;

    public ResponseObserver(InstagramRequests instagramRequests, DisposableObserver emitter) {
        this.emitter = emitter;
    }


    public void onSubscribe(Disposable d) {

    }


    public void onNext(Object o) {
        // A value of any other type throws ClassCastException here.
        TweetMediaResponse settingsList = (TweetMediaResponse) o;
        emitter.onNext(settingsList);
    }


    public void onError(Throwable e) {
        emitter.onError(e);
    }


    public void onComplete() {
        emitter.onComplete();
    }
}
