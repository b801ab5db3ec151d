/*
 * RecyclerView adapter that shows movie category names as tappable text rows, capped at the first
 * nine categories. Each bind wires the row's title to a MovieCategoryClickListener that holds this
 * adapter and the row position.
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

public class MovieCategoryAdapter extends RecyclerView.Adapter {

    public Activity activity;
    public ArrayList<Movie> movies;

    /**
     * The list is stored by reference, so changes to it need a notify call on this adapter before
     * the rows show them.
     */
    public MovieCategoryAdapter(Activity activity, ArrayList<Movie>movies) {

        this.activity = activity;
        this.movies = movies;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.categorylistitem, null);
        return new MovieCategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MovieCategoryViewHolder viewHolder =  (MovieCategoryViewHolder) holder;

        try {
            viewHolder.titleView.setText(movies.get(position).getName());

            // A new listener is made on each bind and captures the current position, so a recycled
            // row opens the category it now shows.
            viewHolder.titleView.setOnClickListener(new MovieCategoryClickListener(this, position)
            );

        }
        catch (Exception e)
        {

        }

    }

    /**
     * Example: a list of 12 categories yields 9 rows at positions 0 to 8, and a list of 4 yields 4
     * rows.
     */
    @Override
    public int getItemCount() {
        // At most nine categories: the home screen lists the ones after the ninth as rows.
        return Math.min(9, movies.size());
    }

    /**
     * Holds the title TextView, found once for each inflated row.
     */
    public class MovieCategoryViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;

        public MovieCategoryViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tvtitle);
        }
    }
}
