/*
 * RecyclerView adapter that previews the first few movies of a list as cards, each with a
 * Glide-loaded image, a title and a background colour based on position. Tapping a card passes
 * this adapter and the position to MovieDetailsClickListener.
 */
package app.home.adapters;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fenlezo.alltvchannel.livecrickettv.R;
import com.fenlezo.alltvchannel.livecrickettv.TopTVModel.ModelMovie;

import java.util.List;

/**
 * Movie card list (at most five cards) with a repeating ten-colour card background.
 */
public class MovieListAdapter extends RecyclerView.Adapter {
    public Activity activity;
    /**
     * Stored by reference and must not be null, because getItemCount calls size() on it directly.
     */
    public List<ModelMovie> movies;

    public MovieListAdapter(Activity activity, List<ModelMovie> movies) {

        this.activity = activity;
        this.movies = movies;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the same movielistitem layout as MovieGridAdapter, so both find the same view ids.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.movielistitem, null);
        return new MovieListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MovieListViewHolder viewHolder =  (MovieListViewHolder)holder;


            viewHolder.cardView.setVisibility(View.VISIBLE);
            // Loads only the image field, with no landscape fallback, unlike MovieGridAdapter.
            Glide.with(activity).load(movies.get(position).getImage()).into(viewHolder.thumbImage);
            viewHolder.titleView.setText(movies.get(position).getName());

            // A new listener on each bind ties the click to the position this recycled card now
            // shows.
            viewHolder.cardView.setOnClickListener(new MovieDetailsClickListener(this, position));
        // Because getItemCount caps the list at five, position runs from 0 to 4 here, so
        // colorIndex equals position and only the first five colours appear: card 0 gets #FFCCCC
        // and card 4 gets #CCFFCC.
        int colorIndex=position%10;
        if (colorIndex==0)
        {
                viewHolder.cardView.setCardBackgroundColor(Color.parseColor("#FFCCCC"));

        } else if (colorIndex==1){
                viewHolder.cardView.setCardBackgroundColor(Color.parseColor("#FFE5CC"));

        }else if (colorIndex==2){
            viewHolder.cardView.setCardBackgroundColor(Color.parseColor("#FFFFCC"));

        }else if (colorIndex==3){
            viewHolder.cardView.setCardBackgroundColor(Color.parseColor("#E5FFCC"));

        }else if (colorIndex==4){
            viewHolder.cardView.setCardBackgroundColor(Color.parseColor("#CCFFCC"));

        }else if (colorIndex==5){
            viewHolder.cardView.setCardBackgroundColor(Color.parseColor("#CCFFFF"));

        }else if (colorIndex==6){
            viewHolder.cardView.setCardBackgroundColor(Color.parseColor("#CCCCFF"));

        }else if (colorIndex==7){
            viewHolder.cardView.setCardBackgroundColor(Color.parseColor("#E5CCFF"));

        }else if (colorIndex==8){
            viewHolder.cardView.setCardBackgroundColor(Color.parseColor("#FFCCE5"));

        }else if (colorIndex==9){
            viewHolder.cardView.setCardBackgroundColor(Color.parseColor("#CCFFE5"));

        }

    }

    /**
     * Example: 3 movies give 3 cards, and 20 movies give 5.
     */
    @Override
    public int getItemCount() {
        // At most five cards; "view more" lists them all.
        return Math.min(5, movies.size());
    }

    /**
     * Keeps the thumbnail, title and card views found in each inflated row.
     */
    public class MovieListViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;
        public ImageView thumbImage;
        public CardView cardView;

        public MovieListViewHolder(@NonNull View itemView) {
            super(itemView);

            thumbImage = itemView.findViewById(R.id.thumbimage);
            titleView = itemView.findViewById(R.id.tvmovietitle);
            cardView = itemView.findViewById(R.id.card_view);

        }
    }
}
