/*
 * Click handler for the home exit dialog's confirm action: it dismisses the dialog, then moves the
 * whole task to the background rather than finishing the activity.
 */
package app.player.listeners;

import android.view.View;

import com.fenlezo.alltvchannel.livecrickettv.TopTVActivity.HomeActivity;

public class ExitHomeClickListener implements View.OnClickListener {
    public final HomeActivity homeActivity;

    public ExitHomeClickListener(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }

    @Override
    public void onClick(View v) {
        homeActivity.exitDialog.dismiss();
        homeActivity.moveTaskToBack(true);
    }
}
