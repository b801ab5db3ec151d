/*
 * Click handler for leaving the game board. It destroys the web view, closes the exit dialog and
 * then asks AdLauncher to show an ad.
 */
package app.player.listeners;

import android.view.View;

import app.startup.AdLauncher;

import com.fenlezo.alltvchannel.livecrickettv.TopTVActivity.TopTvActivityGameBoard;

public class ExitGameBoardClickListener implements View.OnClickListener {
    public final TopTvActivityGameBoard gameBoard;

    public ExitGameBoardClickListener(TopTvActivityGameBoard gameBoard) {
        this.gameBoard = gameBoard;
    }

    @Override
    public void onClick(View v) {
        gameBoard.webView.destroy();
        gameBoard.exitDialog.dismiss();

        AdLauncher.getInstance().show(gameBoard, new AdLauncher.AdClosedListener() {
            @Override
            public void onClosed() {
                // The activity finishes only inside the ad-closed callback, so the screen does not
                // close until onClosed is called.
                gameBoard.finish();
            }
        });
    }
}
