package app.network;

import android.app.Activity;
import android.net.Uri;

import app.download.AppUtils;
import app.model.MediaResponse;

import io.reactivex.observers.DisposableObserver;

/**
 * The media API's answer on the TikTok and Moj screens: closes the progress dialog and downloads
 * the media file it names into the folder the gallery lists, or toasts when the request failed.
 */
public class MediaDownloadObserver extends DisposableObserver<MediaResponse> {

    public final Activity activity;

    public MediaDownloadObserver(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(MediaResponse response) {
        AppUtils.hideProgressDialog();
        AppUtils.startDownload(response.url, "/Download/QuickDownloader/", activity, Uri.parse(response.url).getLastPathSegment());
    }

    @Override
    public void onError(Throwable e) {
        AppUtils.hideProgressDialog();
        AppUtils.showToast(activity, "Download Failed");
    }

    @Override
    public void onComplete() {
    }
}
