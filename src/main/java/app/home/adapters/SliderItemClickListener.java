package app.home.adapters;

import android.view.View;

import app.startup.AdLauncher;

/**
 * Game Slider Item Click Listener
 */
public class SliderItemClickListener implements View.OnClickListener {

    /**
     * Adapter Reference
     */
    public final GameSliderAdapter adapter;
    /**
     * Position on which user clicked
     */
    public final int position;

    public SliderItemClickListener(GameSliderAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // This only starts the ad flow. GameBoardLauncher opens the board once the ad is closed.
        AdLauncher.getInstance().show(adapter.activity, new GameBoardLauncher(this));
    }
}
