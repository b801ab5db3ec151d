/*
 * Shows movie entries as cards with a Glide-loaded landscape image and the entry's name, over a
 * background colour cycled by position. Each bind attaches a WebseriesVideoClickListener built
 * from this adapter and the position. The activity, listener and movies fields stay public for
 * code that holds the adapter. The list given to the constructor is kept by reference.
 */
package app.home.adapters;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fenlezo.alltvchannel.livecrickettv.R;
import com.fenlezo.alltvchannel.livecrickettv.TopTVModel.ModelMovie;

import java.util.ArrayList;
import java.util.List;

public class WebseriesListAdapter extends RecyclerView.Adapter {

    /**
     * Told which episode position was tapped.
     */
    public interface WebseriesListListener {
        void openWebseriesVideos(int position);
    }

    public Activity activity;
    public List<ModelMovie> movies = new ArrayList<>();
    public WebseriesListListener listener;

    /**
     * @param activity Calling activity.
     */
    public WebseriesListAdapter(final Activity activity, WebseriesListListener listener, final List<ModelMovie> movies) {
        // Get reference to context
        this.activity = activity;
        this.listener = listener;
        // Replaces the empty list from the field initializer; a null list gives zero items through
        // getItemCount.
        this.movies = movies;
    }

    @Override
    public int getItemCount() {
        return movies != null ? movies.size() : 0;
    }

    /**
     * Reassigned on every bind, so it ends up as the last row bound, not a row the user chose.
     */
    public ModelMovie selectedMovie;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MovieViewHolder itemHolder = (MovieViewHolder) holder;
        // Forced visible on each bind, so a recycled card that was hidden comes back.
        itemHolder.cardView.setVisibility(View.VISIBLE);

        selectedMovie = movies.get(position);

        Glide.with(activity).load(selectedMovie.getlandscape_image()).into(itemHolder.thumbView);

        itemHolder.titleView.setText(selectedMovie.getName());

        // Colours repeat every ten rows in the same order as the channel list: position 47 gives
        // 47 % 10 = 7 and the eighth colour.
        switch (position % 10) {
            case 0:
                itemHolder.cardView.setCardBackgroundColor(Color.parseColor("#FFCCCC"));
                break;
            case 1:
                itemHolder.cardView.setCardBackgroundColor(Color.parseColor("#FFE5CC"));
                break;
            case 2:
                itemHolder.cardView.setCardBackgroundColor(Color.parseColor("#FFFFCC"));
                break;
            case 3:
                itemHolder.cardView.setCardBackgroundColor(Color.parseColor("#E5FFCC"));
                break;
            case 4:
                itemHolder.cardView.setCardBackgroundColor(Color.parseColor("#CCFFCC"));
                break;
            case 5:
                itemHolder.cardView.setCardBackgroundColor(Color.parseColor("#CCFFFF"));
                break;
            case 6:
                itemHolder.cardView.setCardBackgroundColor(Color.parseColor("#CCCCFF"));
                break;
            case 7:
                itemHolder.cardView.setCardBackgroundColor(Color.parseColor("#E5CCFF"));
                break;
            case 8:
                itemHolder.cardView.setCardBackgroundColor(Color.parseColor("#FFCCE5"));
                break;
            case 9:
                itemHolder.cardView.setCardBackgroundColor(Color.parseColor("#CCFFE5"));
                break;
        }

        itemHolder.cardView.setOnClickListener(new WebseriesVideoClickListener(this, position));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the XML layout parameters of the root are not applied and
        // the RecyclerView assigns default ones.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.webserieslistitem, null);
        return new MovieViewHolder(view);
    }

    /**
     * Looks up the image, title and card views once per created view, so binds do not repeat the
     * findViewById calls.
     */
    public class MovieViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbView;
        public TextView titleView;
        public CardView cardView;

        public MovieViewHolder(View view) {
            super(view);
            thumbView = view.findViewById(R.id.thumbimage);
            cardView = view.findViewById(R.id.card_view);
            titleView = view.findViewById(R.id.tvmovietitle);
        }
    }
}
