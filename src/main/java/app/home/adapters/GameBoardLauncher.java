package app.home.adapters;

import android.content.Intent;

import com.fenlezo.alltvchannel.livecrickettv.TopTVActivity.TopTvActivityGameBoard;

import app.startup.AdLauncher;

/**
 * Game Board Launcher
 */
public class GameBoardLauncher implements AdLauncher.AdClosedListener {

    public final SliderItemClickListener listener;

    public GameBoardLauncher(SliderItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Launches the Game Board
     */
    @Override
    public void onClosed() {
        // Orientation 0 sends "islan" 0. Any other value, such as 2, is reduced to 1.
        // GameListClickListener passes the raw value instead.
        if (listener.adapter.sliders.get(listener.position).getOrientation() == 0) {
            listener.adapter.activity.startActivity(new Intent(listener.adapter.activity, TopTvActivityGameBoard.class).putExtra("url", listener.adapter.sliders.get(listener.position).getLink())
                    .putExtra("islan", 0));
        } else {
            listener.adapter.activity.startActivity(new Intent(listener.adapter.activity, TopTvActivityGameBoard.class).putExtra("url", listener.adapter.sliders.get(listener.position).getLink())
                    .putExtra("islan", 1));
        }
    }
}
