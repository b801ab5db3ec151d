/*
 * Shows game entries (ModelSlider) as tiles with a Glide-loaded logo and a name. Each bind
 * attaches a GameListClickListener that holds this adapter and the bound model. That listener
 * shows an ad through AdLauncher and then opens the game details screen with the model's data. The
 * inflater is built once, from the activity given to the constructor.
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
import com.fenlezo.alltvchannel.livecrickettv.TopTVModel.ModelSlider;

import java.util.ArrayList;

/**
 * Adapter for game tiles. Tapping a tile goes through GameListClickListener.
 */
public class GameListAdapter extends RecyclerView.Adapter {
    /**
     * Must not be null, because getItemCount calls size on it directly.
     */
    public ArrayList<ModelSlider> games;
    public LayoutInflater inflater;
    public Activity activity;

    public GameListAdapter(Activity context, ArrayList<ModelSlider> data) {
        inflater = LayoutInflater.from(context);
        this.games = data;
        this.activity = context;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        GameViewHolder itemHolder = (GameViewHolder) holder;

        ModelSlider model = games.get(position);

        Glide.with(activity).load(model.getLogo()).into(itemHolder.thumbView);

        itemHolder.titleView.setText(model.getName());

        // The model itself is captured, unlike the position-based listeners, so the tap acts on
        // this exact entry even if the list shifts afterwards.
        itemHolder.container.setOnClickListener(new GameListClickListener(this, model));
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent supplies the layout parameters, but attachToRoot is false because
        // RecyclerView attaches the item view itself.
        View view = inflater.inflate(R.layout.listitem_game, parent, false);

        return new GameViewHolder(view, null);
    }

    @Override
    public int getItemCount() {
        return games.size();
    }

    public class GameViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbView;
        public TextView titleView;
        public LinearLayout container;

        public GameViewHolder(View itemView, final GameListClickListener clickListener) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tvtitle);
            thumbView = itemView.findViewById(R.id.img_thumb);
            container = itemView.findViewById(R.id.Llview);
        }
    }
}
