/*
 * Lists web series as cards, each with a landscape image loaded by Glide, the series name and a
 * background tint chosen by position. Tapping a card goes through EpisodeClickListener, which
 * gives the series' episodes and name to the WebseriesClickCallback passed in. The list given to
 * the constructor replaces the empty default list.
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
import com.fenlezo.alltvchannel.livecrickettv.TopTVModel.Webseries;

import java.util.ArrayList;
import java.util.List;

public class WebseriesAdapter extends RecyclerView.Adapter {
    public Activity activity;
    public List<Webseries> seriesList = new ArrayList<>();

    public WebseriesClickCallback callback;
    /**
     * Overwritten on every bind, so it holds the series bound most recently, which need not be the
     * one tapped; clicks look up by position instead.
     */
    public Webseries currentSeries;

    public WebseriesAdapter(Activity context, WebseriesClickCallback callback, List<Webseries> seriesList) {
        this.activity = context;
        this.callback = callback;
        this.seriesList = seriesList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent, the layout params declared on the XML root are not applied to the
        // card.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.webserieslistitem, null);
        return new WebseriesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final WebseriesViewHolder viewHolder = (WebseriesViewHolder) holder;

        viewHolder.cardView.setVisibility(View.VISIBLE);
        currentSeries = this.seriesList.get(position);

        Glide.with(this.activity).load(currentSeries.getlandscape_image()).into(viewHolder.thumbnailView);
        viewHolder.titleView.setText(currentSeries.getName());

        // Stores the bound position; the listener reads seriesList at that index when tapped.
        viewHolder.cardView.setOnClickListener(new EpisodeClickListener(this, position));

        // Ten fixed tints cycle with position mod 10; position 13 gives 3, so it takes the fourth
        // tint, the same one as position 3.
        if (position % 10 == 0) {
            viewHolder.cardView.setCardBackgroundColor(Color.parseColor("#FFCCCC"));
        } else if (position % 10 == 1) {
            viewHolder.cardView.setCardBackgroundColor(Color.parseColor("#FFE5CC"));
        } else if (position % 10 == 2) {
            viewHolder.cardView.setCardBackgroundColor(Color.parseColor("#FFFFCC"));
        } else if (position % 10 == 3) {
            viewHolder.cardView.setCardBackgroundColor(Color.parseColor("#E5FFCC"));
        } else if (position % 10 == 4) {
            viewHolder.cardView.setCardBackgroundColor(Color.parseColor("#CCFFCC"));
        } else if (position % 10 == 5) {
            viewHolder.cardView.setCardBackgroundColor(Color.parseColor("#CCFFFF"));
        } else if (position % 10 == 6) {
            viewHolder.cardView.setCardBackgroundColor(Color.parseColor("#CCCCFF"));
        } else if (position % 10 == 7) {
            viewHolder.cardView.setCardBackgroundColor(Color.parseColor("#E5CCFF"));
        } else if (position % 10 == 8) {
            viewHolder.cardView.setCardBackgroundColor(Color.parseColor("#FFCCE5"));
        } else if (position % 10 == 9) {
            viewHolder.cardView.setCardBackgroundColor(Color.parseColor("#CCFFE5"));
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        if (this.seriesList != null) {
            return this.seriesList.size();
        }
        return 0;
    }

    public class WebseriesViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnailView;
        public CardView cardView;
        public TextView titleView;

        public WebseriesViewHolder(View v) {
            super(v);
            thumbnailView = v.findViewById(R.id.thumbimage);
            cardView = v.findViewById(R.id.card_view);
            titleView = v.findViewById(R.id.tvmovietitle);
        }
    }

    /**
     * Implemented by the host; it receives the tapped series' episode list and its name for use as
     * a title.
     */
    public interface WebseriesClickCallback {
        void onSeriesClick(List<ModelMovie> episode, String title);
    }
}
