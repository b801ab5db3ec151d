/*
 * Click handler that closes the home screen's exit dialog and stays on the screen; the
 * dismiss-and-background path is handled by ExitHomeClickListener.
 */
package app.player.listeners;

import android.view.View;

import com.fenlezo.alltvchannel.livecrickettv.TopTVActivity.HomeActivity;

public class DismissHomeDialogListener implements View.OnClickListener {
    public final HomeActivity homeActivity;

    public DismissHomeDialogListener(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }

    @Override
    public void onClick(View v) {
        homeActivity.exitDialog.dismiss();
    }
}
