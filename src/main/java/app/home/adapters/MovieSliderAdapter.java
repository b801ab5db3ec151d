/*
 * Supplies pages to a looping view pager, one per movie, each showing a landscape banner and a
 * title. Badges on a page depend on the movie's type string: type "4" shows the ad label and type
 * "1" shows the play icon. Tapping a page goes to MovieSliderClickListener, which branches on the
 * same type.
 */
package app.home.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.asksira.loopingviewpager.LoopingPagerAdapter;
import com.fenlezo.alltvchannel.livecrickettv.R;
import com.fenlezo.alltvchannel.livecrickettv.TopTVModel.ModelMovie;

import java.util.List;

public class MovieSliderAdapter extends LoopingPagerAdapter<ModelMovie> {

    public Activity activity;
    public List<ModelMovie> movies;

    /**
     * isInfinite is passed to LoopingPagerAdapter, which decides whether the pages wrap around;
     * the same list is also kept here for binding and clicks.
     */
    public MovieSliderAdapter(Activity activity, List<ModelMovie> modelMovies, boolean isInfinite) {
        super(modelMovies, isInfinite);

        this.activity = activity;
        this.movies = modelMovies;

    }


    @Override
    public View inflateView(int viewType, ViewGroup container, int position) {
        return LayoutInflater.from(activity).inflate(R.layout.listitem_movieslider, null);
    }

    @Override
    public void bindView(View view, final int position, int viewType) {
        ImageView imgBanner = view.findViewById(R.id.imgbanner);

        TextView tvtitle = view.findViewById(R.id.tvtitle);
        CardView btnclick = view.findViewById(R.id.Rlview);

        TextView tvadview = view.findViewById(R.id.tvad);
        ImageView imgplay = view.findViewById(R.id.imgplay);

        // Both badges are hidden before the type checks, so only a matching type turns one back
        // on; any other type shows neither.
        imgplay.setVisibility(View.GONE);
        tvadview.setVisibility(View.GONE);
        btnclick.setOnClickListener(new MovieSliderClickListener(this, position));
        tvtitle.setText(movies.get(position).getName());
        Glide.with(view).load(movies.get(position).getlandscape_image()).into(imgBanner);

        try {
            if (movies != null && movies.get(position).getType().equals("4")) {
                tvadview.setVisibility(View.VISIBLE);
            }
            if (movies != null && movies.get(position).getType().equals("1")) {
                imgplay.setVisibility(View.VISIBLE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
