/*
 * Click handler that turns a tap on a view into the main activity's back-press handling, so a
 * button acts like the system Back key.
 */
package app.player.listeners;

import android.view.View;

import com.fenlezo.alltvchannel.livecrickettv.TopTVActivity.TopTvMainActivity;

public class BackPressClickListener implements View.OnClickListener {
    public final TopTvMainActivity mainActivity;

    public BackPressClickListener(TopTvMainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(View v) {
        mainActivity.onBackPressed();
    }
}
