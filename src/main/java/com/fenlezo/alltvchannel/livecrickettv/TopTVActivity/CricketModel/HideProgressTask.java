/*
 * A Runnable posted by ScoreWebViewClient.onPageFinished. When it runs, it hides that client's
 * progress layout by setting it to GONE.
 */
package com.fenlezo.alltvchannel.livecrickettv.TopTVActivity.CricketModel;

import android.view.View;

public class HideProgressTask implements Runnable {
    public final ScoreWebViewClient scoreWebViewClient;

    public HideProgressTask(ScoreWebViewClient scoreWebViewClient) {

        this.scoreWebViewClient = scoreWebViewClient;
    }

    public void run() {
        scoreWebViewClient.layout.setVisibility(View.GONE);
    }
}
