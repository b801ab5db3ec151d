/*
 * Exit-dialog button handler: closes the dialog, then finishes the score activity.
 */
package app.cricket.dialog;

import android.view.View;

import com.fenlezo.alltvchannel.livecrickettv.TopTVActivity.CricketModel.CricketTVActivityLiveCricketScore;

public class DismissAndFinishClickListener implements View.OnClickListener {
    
    public final CricketTVActivityLiveCricketScore score;
    
    public DismissAndFinishClickListener(CricketTVActivityLiveCricketScore score) {
        this.score = score;
    }
    
    @Override
    public void onClick(View v) {
        // Dismissing first means the dialog window is gone before finish() tears down its
        // activity.
        score.exitDialog.dismiss();
        score.finish();
    }
}
