package app.home.adapters;

import android.view.View;

import app.player.listeners.OpenShortVideoAction;
import app.startup.AdLauncher;

/**
 * Keeps the adapter rather than its listener, so a tap uses the adapter's listener as it is at
 * click time, not at bind time.
 */
public class VideoClickListener implements View.OnClickListener {

    public final ShortVideoAdapter owner;

    public final int position;

    public VideoClickListener(ShortVideoAdapter adapter, int position) {
        this.owner = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ShortVideoAdapter.ShortVideoClickListener holder = owner.holder;
        int def_position = position;
        // Shows an ad first, then opens the selected short video
        AdLauncher.getInstance().show(owner.activity,
                new OpenShortVideoAction(holder, def_position));

    }

}
