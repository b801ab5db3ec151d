/*
 * Feeds a RecyclerView with game tiles. onCreateViewHolder inflates the listitem_newgame row and
 * wraps it in a GameHolder, which looks up the title, logo and container views once.
 * onBindViewHolder then fills those views from the TopGame at that position. Each bind attaches a
 * fresh GameClickListener that carries the bound model, so the tap handler never has to look the
 * game up by position later.
 */
package app.home.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fenlezo.alltvchannel.livecrickettv.R;
import com.fenlezo.alltvchannel.livecrickettv.TopTVModel.TopGame;

import java.util.ArrayList;

public class GameAdapter extends RecyclerView.Adapter {
    public Activity activity;
    public LayoutInflater inflater;

    public ArrayList<TopGame> games;
    public GameAdapter(Activity activity, ArrayList<TopGame>games) {
        this.inflater = LayoutInflater.from(activity);
        this.games = games;
        this.activity = activity;

    }


    public class GameHolder extends RecyclerView.ViewHolder {
        public ImageView logo;
        public TextView title;
        public LinearLayout container;

        public GameHolder(View itemView, GameClickListener clickListener) {
            super(itemView);
            title = itemView.findViewById(R.id.tvtitle);
            logo= itemView.findViewById(R.id.imggamelogo);
            container = itemView.findViewById(R.id.Llview);

        }
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder returns a GameHolder for every view type.
        GameAdapter.GameHolder holder= (GameAdapter.GameHolder) viewHolder;
        TopGame model = this.games.get(position);
        Glide.with(this.activity).load(model.getLogo()).into(holder.logo);

        holder.title.setText(model.getName());
        holder.container.setOnClickListener(new GameClickListener(this, model));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView= inflater.inflate(R.layout.listitem_newgame,parent,false);
        // The holder's listener argument is passed as null; the tap handler is set on each bind in
        // onBindViewHolder instead.
        return new GameAdapter.GameHolder(itemView, null);

    }

    /**
     * With 25 games the list shows 10, and with 4 it shows 4. Because of the cap, onBindViewHolder
     * only ever reads indexes 0 to 9.
     */
    @Override
    public int getItemCount() {
        // At most ten of the shuffled games.
        return Math.min(10, games.size());
    }
}
