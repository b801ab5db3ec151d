/*
 * Sends a tap on a home-list banner image to AppActionHelper.launch, using the owning
 * MovieHomeAdapter's activity as read at tap time.
 */
package app.home.adapters;

import android.view.View;

import app.startup.AppActionHelper;

public class MovieHomeBannerClickListener implements View.OnClickListener {
    public final MovieHomeAdapter owner;

    public MovieHomeBannerClickListener(MovieHomeAdapter movieHomeAdapter) {
        this.owner = movieHomeAdapter;
    }

    @Override
    public void onClick(View view) {
        AppActionHelper.getInstance().launch(owner.activity);

    }
}
