/*
 * Passes a tapped category's position to the static TopTvActivityWebseries.loadSeriesCategory;
 * only the position is kept, not the adapter argument.
 */
package app.home.adapters;

import android.view.View;

import com.fenlezo.alltvchannel.livecrickettv.TopTVActivity.TopTvActivityWebseries;

public class WebseriesCategoryClickListener implements View.OnClickListener {
    public final int position;

    public WebseriesCategoryClickListener(WebseriesCategoryAdapter adapter, int position) {
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        TopTvActivityWebseries.loadSeriesCategory(position);
    }
}
