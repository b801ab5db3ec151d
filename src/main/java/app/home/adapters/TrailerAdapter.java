/*
 * Shows trailer cards, each with a landscape image loaded by Glide, the trailer's name and a
 * background colour picked by position from a ten-colour cycle. Taps go to
 * TrailerDetailsClickListener, which is given this adapter and the position so it can read the
 * trailer list itself. Because getItemCount caps the list at five, only the first five entries are
 * ever bound.
 */
package app.home.adapters;

import android.app.Activity;
import android.content.Context;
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

import java.util.List;

public class TrailerAdapter extends RecyclerView.Adapter {
    public Activity activity;
    public List<ModelMovie> trailers;
    LayoutInflater inflater;

    public TrailerAdapter(Activity activity, List<ModelMovie> trailers) {
        this.activity=activity;
        this.trailers=trailers;
        inflater=((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
    }

    public class TrailerHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public TextView title;
        public CardView card;

        public TrailerHolder(View itemView) {
            super(itemView);

            thumbnail= itemView.findViewById(R.id.thumbimage);
            title= itemView.findViewById(R.id.tvmovietitle);
            card = itemView.findViewById(R.id.card_view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        TrailerAdapter.TrailerHolder holder = (TrailerAdapter.TrailerHolder) viewHolder;
        // The card is forced visible on every bind so that a recycled holder always shows its
        // card.
        holder.card.setVisibility(View.VISIBLE);

        // The image comes from each trailer's landscape image value, while the title uses its
        // name.
        Glide.with(activity).load(trailers.get(position).getlandscape_image()).into(holder.thumbnail);
        holder.title.setText(trailers.get(position).getName());
        // A new listener is made per bind, and it keeps the position rather than the ModelMovie,
        // so it reads trailers when tapped.
        holder.card.setOnClickListener(new TrailerDetailsClickListener(this, position));
        // Cycles through ten pastel card colours
        int n = position % 10;
        if(n==0){
            holder.card.setCardBackgroundColor(Color.parseColor("#FFCCCC"));
        } else if(n==1){
            holder.card.setCardBackgroundColor(Color.parseColor("#FFE5CC"));
        }else if(n==2){
            holder.card.setCardBackgroundColor(Color.parseColor("#FFFFCC"));
        }else if(n==3){
            holder.card.setCardBackgroundColor(Color.parseColor("#E5FFCC"));
        }else if(n==4){
            holder.card.setCardBackgroundColor(Color.parseColor("#CCFFCC"));
        }else if(n==5){
            holder.card.setCardBackgroundColor(Color.parseColor("#CCFFFF"));
        }else if(n==6){
            holder.card.setCardBackgroundColor(Color.parseColor("#CCCCFF"));
        }else if(n==7){
            holder.card.setCardBackgroundColor(Color.parseColor("#E5CCFF"));
        }else if(n==8){
            holder.card.setCardBackgroundColor(Color.parseColor("#FFCCE5"));
        }else if(n==9){
            holder.card.setCardBackgroundColor(Color.parseColor("#CCFFE5"));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null root, the card root's layout_ attributes are not applied, and RecyclerView
        // supplies default layout params.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.trailerandshortmovielistitem, null);
        return new TrailerAdapter.TrailerHolder(v);
    }


    /**
     * With 12 trailers the list shows 5, and with 3 it shows 3.
     */
    @Override
    public int getItemCount() {
        // At most five cards; "view more" lists them all.
        return Math.min(5, trailers.size());
    }


}
