/*
 * Exit-dialog button handler that only dismisses the dialog and leaves the score activity running;
 * it is the counterpart to the listener that also finishes the activity.
 */
package app.cricket.dialog;

import android.view.View;

import com.fenlezo.alltvchannel.livecrickettv.TopTVActivity.CricketModel.CricketTVActivityLiveCricketScore;

public class DismissClickListener implements View.OnClickListener {
    
    public final CricketTVActivityLiveCricketScore score;
    
    public DismissClickListener(CricketTVActivityLiveCricketScore score) {
        this.score = score;
    }
    
    @Override
    public void onClick(View v) {
        score.exitDialog.dismiss();
    }
}
