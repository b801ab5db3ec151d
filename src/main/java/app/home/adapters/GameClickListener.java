/*
 * Opens the detail screen for a tapped game, but only after AdLauncher reports that its ad has
 * closed. The game's link, logo, name and orientation are passed to that screen as intent extras.
 */
package app.home.adapters;

import android.content.Intent;
import android.view.View;

import app.startup.AdLauncher;
import com.fenlezo.alltvchannel.livecrickettv.TopTVActivity.TopTvActivityGameDetails;
import com.fenlezo.alltvchannel.livecrickettv.TopTVModel.TopGame;

public class GameClickListener implements View.OnClickListener {
    
    public final GameAdapter adapter;
    public final TopGame game;
    
    public GameClickListener(GameAdapter adapter, TopGame game) {
        this.adapter = adapter;
        this.game = game;
    }
    
    @Override
    public void onClick(View view) {
        // adapter.activity is both the ad host and the context for the new Intent.
        AdLauncher.getInstance().show(adapter.activity, new AdLauncher.AdClosedListener() {
            @Override
            public void onClosed() {
                // The orientation value goes under the key "islan", so the receiving screen must
                // read that exact key.
                adapter.activity.startActivity(
                        new Intent(adapter.activity, TopTvActivityGameDetails.class)
                                .putExtra("url", game.getLink())
                                .putExtra("logo", game.getLogo())
                                .putExtra("name", game.getName())
                                .putExtra("islan", game.getOrientation())
                );
            }
        });
    }
}
