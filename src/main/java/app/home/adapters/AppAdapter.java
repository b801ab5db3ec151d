/*
 * Binds each MoreAppModel to a card that shows its name and a logo loaded by Glide, and makes a
 * tap open the item's url through ExternalLinkClickListener. That listener keeps this adapter and
 * a position, and it reads the public apps and context fields when the tap happens. Those fields
 * are therefore shared state, and the list must still hold that position at tap time.
 */
package app.home.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fenlezo.alltvchannel.livecrickettv.R;
import com.fenlezo.alltvchannel.livecrickettv.TopTVModel.MoreAppModel;

import java.util.ArrayList;

public class AppAdapter extends RecyclerView.Adapter {

    public ArrayList<MoreAppModel> apps;
    public Context context;

    public AppAdapter(Context context, ArrayList<MoreAppModel> apps) {
        this.apps = apps;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // A null list is shown as empty instead of throwing.
        return apps != null ? apps.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AppViewHolder viewHolder = (AppViewHolder) holder;
        MoreAppModel app = apps.get(position);
        viewHolder.nameView.setText(app.getName());
        // A TextView set to marquee ellipsizing scrolls its text only while it is selected.
        viewHolder.nameView.setSelected(true);
        apps.get(position).getUrl().split("=");
        Glide.with(context).load(app.getLogo()).into(viewHolder.iconView);
        // Only the position is captured, not the model, so the listener looks the item up again in
        // apps when the card is tapped.
        viewHolder.cardView.setOnClickListener(new ExternalLinkClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_app, null);
        return new AppViewHolder(view);
    }

    public class AppViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public ImageView iconView;
        public CardView cardView;

        public AppViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tvName);
            iconView = itemView.findViewById(R.id.ivSingerName);
            Button btninstall = itemView.findViewById(R.id.btninstall);
            cardView = itemView.findViewById(R.id.cvMain);
        }
    }
}
