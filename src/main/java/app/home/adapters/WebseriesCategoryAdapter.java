/*
 * Fills a RecyclerView with web series category names, one categorylistitem row per entry in
 * movies. Each bind attaches a WebseriesCategoryClickListener. That listener keeps only the
 * position and passes it to the static TopTvActivityWebseries.loadSeriesCategory, so the activity
 * field is not read on a tap.
 */
package app.home.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlezo.alltvchannel.livecrickettv.R;
import com.fenlezo.alltvchannel.livecrickettv.TopTVActivity.TopTvActivityWebseries;
import com.fenlezo.alltvchannel.livecrickettv.TopTVModel.Movie;

import java.util.ArrayList;

/**
 * Lists web series category names. A tap passes the row's position to TopTvActivityWebseries.
 */
public class WebseriesCategoryAdapter extends RecyclerView.Adapter {
    public TopTvActivityWebseries activity;
    /**
     * Row count and titles come from this list as passed in. The adapter never changes it.
     */
    public ArrayList<Movie> movies;

    public WebseriesCategoryAdapter(TopTvActivityWebseries activity, ArrayList<Movie> movies) {
        this.activity=activity;
        this.movies=movies;
    }


    public class WebseriesHolder extends RecyclerView.ViewHolder {
        public TextView title;

        public WebseriesHolder(View itemView) {
            super(itemView);

            title= itemView.findViewById(R.id.tvtitle);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WebseriesHolder viewHolder= (WebseriesHolder) holder;

        // The position indexes movies directly, so it must run from 0 to getItemCount() - 1.
        viewHolder.title.setText(movies.get(position).getName());

        try {
            // Only the position reaches the listener.
            viewHolder.title.setOnClickListener(new WebseriesCategoryClickListener(WebseriesCategoryAdapter.this,position));

        }catch (Exception e){}

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v= LayoutInflater.from(parent.getContext()).inflate(R.layout.categorylistitem,null);
        // Rows made here are cast back to WebseriesHolder in onBindViewHolder. Creating any other
        // holder type would make that cast throw.
        return new WebseriesCategoryAdapter.WebseriesHolder(v);
    }

    @Override
    public int getItemCount() {
        return movies.size();
    }
}
