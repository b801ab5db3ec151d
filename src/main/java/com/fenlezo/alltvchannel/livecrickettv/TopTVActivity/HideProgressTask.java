/*
 * Runnable that hides the progress overlay held by the given page listener when it runs after its
 * posted delay.
 */
package com.fenlezo.alltvchannel.livecrickettv.TopTVActivity;

import android.view.View;

public class HideProgressTask implements Runnable {
    public final GameBoardPageListener pageListener;

    public HideProgressTask(GameBoardPageListener pageListener) {
        this.pageListener = pageListener;
    }

    @Override
    public void run() {
        pageListener.progressLayout.setVisibility(View.GONE);
    }
}
