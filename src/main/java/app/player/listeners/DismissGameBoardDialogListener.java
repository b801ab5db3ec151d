/*
 * Click handler that closes the game-board screen's exit dialog and nothing else, so the screen
 * and its web view stay as they were.
 */
package app.player.listeners;

import android.view.View;

import com.fenlezo.alltvchannel.livecrickettv.TopTVActivity.TopTvActivityGameBoard;

public class DismissGameBoardDialogListener implements View.OnClickListener {
    public final TopTvActivityGameBoard gameBoard;

    public DismissGameBoardDialogListener(TopTvActivityGameBoard gameBoard) {
        this.gameBoard = gameBoard;
    }

    @Override
    public void onClick(View v) {
        gameBoard.exitDialog.dismiss();
    }
}
