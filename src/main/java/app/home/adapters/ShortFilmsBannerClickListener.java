/*
 * Sends a tap on a short-film banner slot to AppActionHelper.launchAction with the adapter's
 * activity, and does nothing more.
 */
package app.home.adapters;

import android.view.View;

import app.startup.AppActionHelper;

public class ShortFilmsBannerClickListener implements View.OnClickListener {
    public final ShortFilmsAdapter adapter;

    public ShortFilmsBannerClickListener(ShortFilmsAdapter adapter) {

        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        AppActionHelper.getInstance().launchAction(adapter.activity);
    }
}
