/*
 * Hides the game page's progress overlay ten seconds after a page finishes loading, or at once
 * when loading fails; the other web view callbacks do nothing.
 */
package com.fenlezo.alltvchannel.livecrickettv.TopTVActivity;

import android.graphics.Bitmap;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;

import im.delight.android.webview.AdvancedWebView;

public class GameBoardPageListener implements AdvancedWebView.Listener{
    public final RelativeLayout progressLayout;

    public GameBoardPageListener(TopTvActivityGameBoard activity, RelativeLayout progressLayout) {
        this.progressLayout = progressLayout;
    }

    @Override
    public void onPageStarted(String url, Bitmap favicon) {

    }

    @Override
    public void onPageFinished(String url) {
        // Hiding is deferred by 10000 ms through a HideProgressTask posted on a new Handler. Each
        // finished page posts another task, and hiding an already gone layout again changes
        // nothing.
        new Handler().postDelayed(new HideProgressTask(this), 10000);

    }

    @Override
    public void onPageError(int errorCode, String description, String failingUrl) {
        progressLayout.setVisibility(View.GONE);

    }

    @Override
    public void onExternalPageRequest(String url) {

    }

    @Override
    public void onDownloadRequested(String url, String content, String mimetype, long contentLength, String contentDisposition, String userAgent) {

    }

}
