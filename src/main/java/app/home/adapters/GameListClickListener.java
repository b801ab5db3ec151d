/*
 * On a tap, asks the shared AdLauncher to show an ad in the adapter's activity. Once onClosed
 * runs, it starts the game details screen with the captured game's link, logo, name and
 * orientation as extras.
 */
package app.home.adapters;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.fenlezo.alltvchannel.livecrickettv.TopTVActivity.TopTvActivityGameDetails;
import com.fenlezo.alltvchannel.livecrickettv.TopTVModel.ModelSlider;

import app.startup.AdLauncher;

public class GameListClickListener implements View.OnClickListener {

    public final GameListAdapter adapter;
    public final ModelSlider slider;

    public GameListClickListener(GameListAdapter adapter, ModelSlider slider) {
        this.adapter = adapter;
        this.slider = slider;
    }

    @Override
    public void onClick(View v) {
        // Launching waits for the callback, so the details screen opens only when AdLauncher calls
        // onClosed; if that never happens, the tap has no visible effect.
        AdLauncher.getInstance().show(adapter.activity, new AdLauncher.AdClosedListener() {
            @Override
            public void onClosed() {
                Log.d("status", String.valueOf(slider.getOrientation()));
                adapter.activity.startActivity(
                        new Intent(adapter.activity, TopTvActivityGameDetails.class)
                                .putExtra("url", slider.getLink())
                                .putExtra("logo", slider.getLogo())
                                .putExtra("name", slider.getName())
                                .putExtra("islan", slider.getOrientation())
                );
            }
        });
    }
}
