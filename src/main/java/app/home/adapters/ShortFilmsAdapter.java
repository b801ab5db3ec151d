/*
 * Builds the short-film screen as a vertical list of rows, each either an ad slot or a titled row
 * with a horizontal strip of films from its own TrailerAdapter. A Movie with a null name marks an
 * ad row. On content rows, the view-more icon goes through ShortFilmClickListener. On banner rows,
 * a tap goes through ShortFilmsBannerClickListener.
 */
package app.home.adapters;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.startup.AppActionHelper;
import com.fenlezo.alltvchannel.livecrickettv.R;
import com.fenlezo.alltvchannel.livecrickettv.TopTVModel.Movie;

import java.util.ArrayList;

public class ShortFilmsAdapter extends RecyclerView.Adapter {
    public Activity activity;
    /**
     * The caller's list, read by position on every bind; a null list makes getItemCount report no
     * rows.
     */
    public ArrayList<Movie> shortFilms;

    public ShortFilmsAdapter(Activity context, ArrayList<Movie> shortFilms) {
        this.activity = context;
        this.shortFilms = shortFilms;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.moviehomelistitem, parent, false);
        return new ShortFilmsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        final ShortFilmsViewHolder viewHolder = (ShortFilmsViewHolder) holder;
        // Rows without a name are ad slots: a native ad at position 2, an alternating banner elsewhere
        if (this.shortFilms.get(position).getName() == null) {

            // Both containers get their visibility set here because a recycled holder may last
            // have been a content row.
            viewHolder.contentView.setVisibility(View.GONE);
            viewHolder.adContainer.setVisibility(View.VISIBLE);
            if (position == 2) {
                AppActionHelper.getInstance().showNativeAd(activity, viewHolder.adContainer);
            } else {
                ImageView imageView = new ImageView(activity);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.gravity = Gravity.CENTER;
                imageView.setLayoutParams(params);
                // Flips the same shared qurekaToggle that MovieAdapter flips, so banners on either
                // screen alternate between the two drawables in the order they are bound.
                if (AppActionHelper.getInstance().qurekaToggle) {
                    AppActionHelper.getInstance().qurekaToggle = false;
                    imageView.setImageResource(R.drawable.qureka);
                } else {
                    AppActionHelper.getInstance().qurekaToggle = true;
                    imageView.setImageResource(R.drawable.qureka1);
                }
                // Emptied before adding, so a reused container never stacks a second banner or
                // keeps an earlier ad.
                viewHolder.adContainer.removeAllViews();
                viewHolder.adContainer.addView(imageView);
                imageView.setOnClickListener(new ShortFilmsBannerClickListener(this));
            }

        } else {
            viewHolder.titleView.setText(this.shortFilms.get(position).getName());
            viewHolder.contentView.setVisibility(View.VISIBLE);
            viewHolder.adContainer.setVisibility(View.GONE);
            try {
                // Each content row gets its own horizontal TrailerAdapter. Any
                // exception is swallowed, which can leave a row showing only its title.
                TrailerAdapter categoryAdapter = new TrailerAdapter(this.activity, shortFilms.get(position).getShort_films());
                // Layout manager and adapter are replaced on each bind, so a recycled row shows
                // this row's films.
                viewHolder.moviesView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
                viewHolder.moviesView.setAdapter(categoryAdapter);
                // The click listener keeps this position and looks it up only after its ad closes.
                viewHolder.viewMoreView.setOnClickListener(new ShortFilmClickListener(this, position));
            } catch (Exception unused) {

            }
        }
    }

    @Override
    public int getItemCount() {
        if (this.shortFilms != null) {
            return this.shortFilms.size();
        }
        return 0;
    }

    public class ShortFilmsViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView moviesView;
        public TextView titleView;
        public ImageView viewMoreView;
        public LinearLayout adContainer;
        public LinearLayout contentView;

        /**
         * Each id is looked up once in moviehomelistitem, the layout MovieAdapter inflates as
         * well.
         */
        public ShortFilmsViewHolder(View v) {
            super(v);
            moviesView = v.findViewById(R.id.rvMovie);
            titleView = v.findViewById(R.id.tvtitle);
            viewMoreView = v.findViewById(R.id.tvviewmore);
            contentView = v.findViewById(R.id.Llmovieview);
            adContainer = v.findViewById(R.id.adview);
        }
    }

}
