package app.downloader.browse;

import android.view.View;

import app.ads.AdDisplayHelper;

import java.util.Objects;

/**
 * Routes every click through the ad helper, which is given the playback action for this position.
 */
public final class PlayClickListener implements View.OnClickListener {
    public final MediaAdapter item;
    public final int position;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MediaAdapter item = this.item;
        int p = this.position;
        // Fails fast if the listener was built without an adapter.
        Objects.requireNonNull(item);
        AdDisplayHelper.getInstance().showAd(item.activity, new VideoPlayAction(item,p));
    }

    public PlayClickListener(MediaAdapter mediaAdapter, int position) {
        this.item = mediaAdapter;
        this.position = position;
    }
}
