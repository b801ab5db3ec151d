/*
 * RecyclerView adapter that shows every movie in the given list as a card with a thumbnail, a
 * title and a background colour cycled by position. Clicks open nothing here: they pass the row
 * position to the ItemClickCallback given to the constructor. Thumbnails come from the image field
 * and fall back to the landscape image when that field is empty or reading it throws.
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

import java.util.ArrayList;
import java.util.List;

public class MovieGridAdapter extends RecyclerView.Adapter {

    public Activity activity;
    /**
     * This initial list is replaced by the constructor argument, which may be null; getItemCount
     * treats null as no rows.
     */
    public List<ModelMovie> movies=new ArrayList<>();
    /**
     * Holds the last movie bound. It is overwritten on every onBindViewHolder call, so its value
     * means something only inside that call.
     */
    public ModelMovie movie;
    /**
     * Receives the position of a tapped card through MovieItemClickListener.
     */
    public ItemClickCallback listener;

    public MovieGridAdapter(Activity activity, ItemClickCallback listener, List<ModelMovie> movies) {

        this.activity = activity;
        this.listener = listener;
        this.movies=movies;
    }


    @Override
    public int getItemCount() {
        return movies!=null ? movies.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.movielistitem, null);
        return new MovieGridAdapter.MovieGridViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MovieGridViewHolder viewHolder = (MovieGridViewHolder) holder;

            viewHolder.cardView.setVisibility(View.VISIBLE);
             movie = movies.get(position);
            // Thumbnail choice: an empty image string loads the landscape image instead. Any
            // exception, such as one from a null image field, also falls back to the landscape
            // image.
            try {
                if (movie.getImage().equals("")) {
                    Glide.with(activity)
                            .load(movie.getlandscape_image())
                            .into(viewHolder.thumbImage);
                } else {

                    Glide.with(activity).load(movies.get(position).getImage())
                            .into(viewHolder.thumbImage);
                }

            } catch (Exception e1) {
                e1.printStackTrace();
                Glide.with(activity)
                        .load(movie.getlandscape_image())
                        .into(viewHolder.thumbImage);
            }
            viewHolder.titleView.setText(movie.getName());


        // position % 10 picks one of ten card colours, so the cycle repeats every ten cards; for
        // example, position 23 gives index 3 and colour #E5FFCC.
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

            // The listener captures the position of this bind and forwards it to
            // listener.onItemClick.
            viewHolder.cardView.setOnClickListener(new MovieItemClickListener(this, position)
            );

    }

    /**
     * Finds the thumbnail, card and title views once, when the row is inflated.
     */
    public class MovieGridViewHolder extends RecyclerView.ViewHolder  {

        public TextView titleView;
        public ImageView thumbImage;
        public CardView cardView;

        public MovieGridViewHolder(@NonNull View itemView) {
            super(itemView);

            thumbImage = itemView.findViewById(R.id.thumbimage);
            cardView = itemView.findViewById(R.id.card_view);
            titleView = itemView.findViewById(R.id.tvmovietitle);

        }
    }

    /**
     * Callback given to the constructor; p is the adapter position of the tapped card and indexes
     * movies.
     */
    public interface ItemClickCallback {
        void onItemClick(int p);
    }
}
