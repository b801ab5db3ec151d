/*
 * On a tap, shows an ad through AdLauncher. Once the ad closes, it stores the adapter's whole
 * trailer list in the shared Constant and starts TopTvActivityVideoDetails with the tapped
 * trailer's fields as extras. The adapter supplies both the activity and the trailers. The
 * position is fixed when the listener is made.
 */
package app.home.adapters;

import android.content.Intent;
import android.view.View;

import app.startup.AdLauncher;

import com.fenlezo.alltvchannel.livecrickettv.TopTVActivity.TopTvActivityVideoDetails;
import com.fenlezo.alltvchannel.livecrickettv.TopTVUtils.Constant;

/**
 * After the ad closes, opens the details screen for the trailer at this position.
 */
public class TrailerDetailsClickListener implements View.OnClickListener {

    /**
     * Index into owner.trailers. It is read only after the ad closes, so it must still be in range
     * then.
     */
    public final int position;
    public final TrailerAdapter owner;

    public TrailerDetailsClickListener(TrailerAdapter adapter, int position) {
        this.owner = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        AdLauncher.getInstance().show(owner.activity,

                new AdLauncher.AdClosedListener() {
                    @Override
                    public void onClosed(){
                        // Every extra is read from trailers at tap time. "imghori" carries
                        // getImage, and "img" carries the landscape image.
                        Constant.getInstance().selectedMovies = owner.trailers;
                        // selectedMovies is assigned before the intent is sent, so it already
                        // holds the list when the details screen starts.
                        owner.activity.startActivity(new Intent(owner.activity, TopTvActivityVideoDetails.class)
                                .putExtra("title", owner.trailers.get(position).getName())
                                .putExtra("description", owner.trailers.get(position).getDescription())
                                .putExtra("videoid", owner.trailers.get(position).getVideo())
                                .putExtra("imghori", owner.trailers.get(position).getImage())
                                .putExtra("img", owner.trailers.get(position).getlandscape_image()));
                    }
                }
        );

    }
}
