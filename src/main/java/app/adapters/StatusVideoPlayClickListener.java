/*
 * Click handler that holds a page position and forwards the click, with its view, to
 * StatusPagerAdapter.playVideo for that position.
 */
package app.adapters;

import android.view.View;

public final class StatusVideoPlayClickListener implements View.OnClickListener{
    public final StatusPagerAdapter adapter;
    public final int position;

    public StatusVideoPlayClickListener(StatusPagerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
    @Override
    public final void onClick(View view) {
        adapter.playVideo(position, view);
    }
}
