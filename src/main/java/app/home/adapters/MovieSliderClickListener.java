/*
 * Handles a tap on a slider page by branching on the movie's type string. Types "2" and "3" go to
 * AppActionHelper. Type "4" opens the movie's video field as a URI in whatever app handles it. Any
 * other type shows an ad through AdLauncher and then opens the video details screen. An exception
 * anywhere, such as one from a null type, is caught and printed, and the tap then does nothing.
 */
package app.home.adapters;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.startup.AdLauncher;
import app.startup.AppActionHelper;
import com.fenlezo.alltvchannel.livecrickettv.TopTVActivity.TopTvActivityVideoDetails;
import com.fenlezo.alltvchannel.livecrickettv.TopTVUtils.Constant;

public class MovieSliderClickListener implements View.OnClickListener {
    
    public final MovieSliderAdapter adapter;
    public final int position;
    
    public MovieSliderClickListener(MovieSliderAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
    
    @Override
    public void onClick(View view) {
        try {
            if (adapter.movies.get(position).getType().equals("2")) {
                AppActionHelper.getInstance().handleTypeTwo(adapter.activity);
            } else if (adapter.movies.get(position).getType().equals("3")) {
                AppActionHelper.getInstance().handleTypeThree(adapter.activity);
            }
            // Open external URLs without ads
            else if (adapter.movies.get(position).getType().equals("4")) {
                try {
                    // Here the video field is used as a link. If no app can handle the URI, the
                    // start fails inside this inner try and the tap is dropped.
                    adapter.activity.startActivity(
                            new Intent(Intent.ACTION_VIEW, Uri.parse(adapter.movies.get(position).getVideo()))
                    );
                } catch (Exception ignored) {
                }
            }
            // Show ads for all other types
            else {
                AdLauncher.getInstance().show(adapter.activity, new AdLauncher.AdClosedListener() {
                    @Override
                    public void onClosed() {
                        // The whole slider list, not just the tapped item, is stored in Constant
                        // before the details screen starts. Note the extras: "imghori" carries the
                        // image field and "img" carries the landscape image.
                        Constant.getInstance().selectedMovies = adapter.movies;
                        adapter.activity.startActivity(
                                new Intent(adapter.activity, TopTvActivityVideoDetails.class)
                                        .putExtra("title", adapter.movies.get(position).getName())
                                        .putExtra("description", adapter.movies.get(position).getDescription())
                                        .putExtra("videoid", adapter.movies.get(position).getVideo())
                                        .putExtra("imghori", adapter.movies.get(position).getImage())
                                        .putExtra("img", adapter.movies.get(position).getlandscape_image())
                        );
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
