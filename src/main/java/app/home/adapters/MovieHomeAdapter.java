/*
 * Builds the home screen's list of sections, where each row is either a named movie category with
 * a nested horizontal list or an ad slot. Rows whose Movie has no name become ads: the row at
 * index 2 is filled by AppActionHelper.showAd, and any other ad row gets a tappable banner image.
 * The banner's picture alternates through the shared qurekaToggle flag. Named rows get a
 * MovieListAdapter over their movies and a view-more button wired to MovieClickListener. Both
 * click listeners read the activity and the movie list back through this adapter's public fields.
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

public class MovieHomeAdapter extends RecyclerView.Adapter {
    public Activity activity;
    public ArrayList<Movie> movies;

    public MovieHomeAdapter(Activity activity, ArrayList<Movie> movies) {
        this.activity=activity;
        this.movies=movies;
    }

    /**
     * Every row holds both a movie section and an ad container, and binding shows exactly one of
     * them.
     */
    public class MovieHomeHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public RecyclerView movieList;
        public ImageView viewMore;
        public LinearLayout adContainer;
        public LinearLayout movieContainer;

        public MovieHomeHolder(View itemView) {
            super(itemView);

            movieList= itemView.findViewById(R.id.rvMovie);
            title= itemView.findViewById(R.id.tvtitle);
            viewMore= itemView.findViewById(R.id.tvviewmore);
            movieContainer = itemView.findViewById(R.id.Llmovieview);
            adContainer = itemView.findViewById(R.id.adview);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MovieHomeHolder viewHolder = (MovieHomeHolder) holder;
        // Entries without a name are ad slots
        if(movies.get(position).getName() == null){
            viewHolder.movieContainer.setVisibility(View.GONE);
            viewHolder.adContainer.setVisibility(View.VISIBLE);
            // Only index 2 gets a loaded ad; an unnamed entry at index 5, for example, gets a
            // banner image instead.
            if(position == 2){
                AppActionHelper.getInstance().showAd(activity, viewHolder.adContainer);

            }else{

                // A new image is created on each bind and replaces what the container held.
                ImageView adImage = new ImageView(activity);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.gravity = Gravity.CENTER;
                adImage.setLayoutParams(params);
                // Alternates between the two banner images
                if(AppActionHelper.getInstance().qurekaToggle){
                    AppActionHelper.getInstance().qurekaToggle = false;
                    adImage.setImageResource(R.drawable.qureka);
                }else{
                    AppActionHelper.getInstance().qurekaToggle = true;
                    adImage.setImageResource(R.drawable.qureka1);
                }
                // Clearing the container first stops a recycled holder from stacking one image per
                // bind.
                viewHolder.adContainer.removeAllViews();
                viewHolder.adContainer.addView(adImage);
                adImage.setOnClickListener(new MovieHomeBannerClickListener(MovieHomeAdapter.this));
            }
        }else {

            viewHolder.title.setText(movies.get(position).getName());
            // Both visibilities are reset here because a holder last used for an ad row may be
            // reused for a movie row.
            viewHolder.movieContainer.setVisibility(View.VISIBLE);
            viewHolder.adContainer.setVisibility(View.GONE);
            // Any exception during this setup is caught and dropped. The row then keeps its title
            // and visibility but may lack the inner list or the view-more handler.
            try {
                // A new inner adapter and horizontal layout manager are made on every bind, from
                // that row's own movie list.
                MovieListAdapter movieAdapter = new MovieListAdapter(activity, movies.get(position).getMovie());
                viewHolder.movieList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
                viewHolder.movieList.setAdapter(movieAdapter);
                viewHolder.viewMore.setOnClickListener(new MovieClickListener(MovieHomeAdapter.this, position));
            } catch (Exception e) {
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false keeps the row's layout params and
        // leaves attaching to RecyclerView.
        View v= LayoutInflater.from(parent.getContext()).inflate(R.layout.moviehomelistitem,parent,false);
        return new MovieHomeAdapter.MovieHomeHolder(v);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing is bound.
        return this.movies != null ? this.movies.size() : 0;
    }
}
