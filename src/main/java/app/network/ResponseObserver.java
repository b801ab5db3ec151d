package app.network;

import app.model.SettingsItem;

import h.a.s;

/**
 * Forwards each SettingsItem, error and completion to emitter; the InstagramRequests argument is
 * not kept.
 */
public class ResponseObserver implements s {

    public final h.a.d0.c_2 emitter;

    public ResponseObserver(InstagramRequests instagramRequests, h.a.d0.c_2 emitter) {
        this.emitter = emitter;
    }


    public void onSubscribe(h.a.y.b d) {

    }


    public void onNext(Object o) {
        SettingsItem settingsList = (SettingsItem) o;
        emitter.onNext(settingsList);
    }


    public void onError(Throwable e) {
        emitter.onError(e);
    }


    public void onComplete() {
        emitter.onComplete();
    }
}
