/*
 * RecyclerView adapter that lists every movie category by name as a text row, with no cap on the
 * count. Tapping a title passes this adapter and the row position to TrailerCategoryClickListener,
 * which reads that category's trailers from the movies list.
 */
package app.home.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlezo.alltvchannel.livecrickettv.R;
import com.fenlezo.alltvchannel.livecrickettv.TopTVModel.Movie;

import java.util.ArrayList;

public class TrailerCategoryAdapter extends RecyclerView.Adapter {
    public Activity activity;
    public ArrayList<Movie> movies;

    public TrailerCategoryAdapter(Activity activity, ArrayList<Movie> movies) {
        this.activity=activity;
        this.movies=movies;
    }


    public class MovieTitleHolder extends RecyclerView.ViewHolder {
        public TextView title;

        public MovieTitleHolder(View itemView) {
            super(itemView);

            title= itemView.findViewById(R.id.tvtitle);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        MovieTitleHolder holder= (MovieTitleHolder) viewHolder;
        try{
            // Text and listener are both set on each bind, so a recycled row shows and opens the
            // category at its current position.
            holder.title.setText(movies.get(position).getName());
            holder.title.setOnClickListener(new TrailerCategoryClickListener(this, position));

        }catch (Exception e){}


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v= LayoutInflater.from(parent.getContext()).inflate(R.layout.categorylistitem,null);
        return new TrailerCategoryAdapter.MovieTitleHolder(v);
    }

    @Override
    public int getItemCount() {
        // movies must not be null; an empty list gives no rows.
        return movies.size();
    }

}
