/*
 * Lists promotions with a scrolling title and a Glide-loaded banner, and each tap opens
 * PromoClickListener's play dialog for that position. The adapter's dialog field is shared by all
 * of its click listeners. Each listener stores the dialog it builds there and later dismisses it
 * through that same field, so only the most recently built dialog is reachable.
 */
package app.home.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fenlezo.alltvchannel.livecrickettv.R;
import com.fenlezo.alltvchannel.livecrickettv.TopTVModel.ProModel;

import java.util.ArrayList;

public class PromoAdapter  extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArrayList<ProModel> promos;
    public AlertDialog dialog;
    public Activity activity;

    public PromoAdapter(Activity activity, ArrayList<ProModel> promos) {
        this.promos=promos;
        this.activity = activity;
    }

    public class PromoHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public LinearLayout container;
        public TextView title;

        public PromoHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tvTitle);
            thumbnail=itemView.findViewById(R.id.thumbimg);
            container = itemView.findViewById(R.id.Llview);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return this.promos != null ? this.promos.size() : 0;
    }


    /**
     * The lint suppression covers keeping position inside the click listener. If items change
     * without a rebind, the stored position can point at a different promo.
     */
    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        PromoAdapter.PromoHolder holder= (PromoAdapter.PromoHolder) viewHolder;
        ProModel model = this.promos.get(position);
        holder.title.setText(model.getName());
        // A TextView's marquee only scrolls while it is selected, so this is what lets a long
        // title move.
        holder.title.setSelected(true);
        Glide.with(this.activity).load(model.getBanner()).into(holder.thumbnail);
        holder.container.setOnClickListener(new PromoClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null root, the row root's layout_ attributes are not applied, and RecyclerView
        // supplies default layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_promovie,null);
        return new PromoAdapter.PromoHolder(view);
    }


}
