/*
 * Shows each short film category's name in its own RecyclerView row, built from the
 * categorylistitem layout, with one row per entry in movies. Each bind attaches a
 * ShortFilmCategoryClickListener that holds this adapter and the row's position. That listener
 * later reads activity and movies from these public fields, so both must stay set while the list
 * is shown.
 */
package app.home.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlezo.alltvchannel.livecrickettv.R;
import com.fenlezo.alltvchannel.livecrickettv.TopTVModel.Movie;

import java.util.ArrayList;

/**
 * Category titles for short films. Tapping a title opens that category's short films after an ad.
 */
public class ShortFilmCategoryAdapter extends RecyclerView.Adapter {

    public Activity activity;
    /**
     * The list is held as passed in. getItemCount and the click listener both read it, so a change
     * to it shows up on the next bind or tap.
     */
    public ArrayList<Movie> movies;

    public ShortFilmCategoryAdapter(Activity activity, ArrayList<Movie>movies) {

        this.activity = activity;
        this.movies = movies;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ShortFilmCategoryViewHolder viewHolder =  (ShortFilmCategoryViewHolder) holder;


            viewHolder.titleView.setText(movies.get(position).getName());


        // Failures while attaching the listener are swallowed without logging.
        try {
            // Each bind makes a new listener with the position bound now, so a recycled row gets
            // its new position.
            viewHolder.titleView.setOnClickListener(new ShortFilmCategoryClickListener(this, position)
            );
        }
        catch (Exception e)
        {

        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.categorylistitem, null);
        return new ShortFilmCategoryViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows, and no bind or click happens.
        return movies.size();
    }

    public class ShortFilmCategoryViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;

        public ShortFilmCategoryViewHolder(@NonNull View itemView) {
            super(itemView);
            // When tvtitle is not in the inflated layout, findViewById returns null, and setText
            // in onBindViewHolder then throws.
            titleView = itemView.findViewById(R.id.tvtitle);
        }
    }
}
