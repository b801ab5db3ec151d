/*
 * Shows channel entries (videoinfo) as cards, each with a Glide-loaded thumbnail, the entry's user
 * field as its title and a background colour chosen from the position. A tap goes to a
 * ChannelClickListener built from this adapter and the position. The activity, listener and
 * channels are public fields, so that click object can reach them. The list passed in is kept by
 * reference, so changes the caller makes to it show once the adapter is notified.
 */
package app.home.adapters;

import android.annotation.SuppressLint;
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
import com.fenlezo.alltvchannel.livecrickettv.TopTVModel.videoinfo;

import java.util.ArrayList;

public class ChannelListAdapter extends RecyclerView.Adapter {

    /**
     * Told the stream url of a tapped channel (through ChannelClickListener).
     */
    public interface ChannelListListener {
        void openLocalVideo(String url);
    }

    public Activity activity;
    public ArrayList<videoinfo> channels = new ArrayList<>();
    /**
     * Stored exactly as given, with no null check.
     */
    public ChannelListListener listener;

    /**
     * @param activity Calling activity.
     */
    public ChannelListAdapter(final Activity activity, ChannelListListener listener, final ArrayList<videoinfo> channels) {
        // Get reference to context
        this.activity = activity;
        this.listener = listener;
        // Replaces the empty list from the field initializer; passing null leaves the adapter with
        // zero items, because getItemCount checks for null.
        this.channels = channels;
    }

    @Override
    public int getItemCount() {
        return channels != null ? channels.size() : 0;
    }

    /**
     * Overwritten on every bind, so it holds the most recently bound channel, which depends on
     * scrolling and is not the tapped one.
     */
    public videoinfo selectedVideo;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        ChannelViewHolder itemHolder = (ChannelViewHolder) holder;

        selectedVideo = channels.get(position);

        // Glide ties the load to the activity's lifecycle, and loading into the view replaces any
        // earlier request left on a recycled view.
        Glide.with(activity).load(selectedVideo.thumbnail).into(itemHolder.thumbView);

        itemHolder.nameView.setText(selectedVideo.user);

        // Ten colours repeat every ten rows: position 23 gives 23 % 10 = 3 and the fourth colour.
        // Every case sets a colour, so a recycled card never keeps the previous row's colour.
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

        // The position is captured, so a tap opens the channel of this card.
        itemHolder.cardView.setOnClickListener(new ChannelClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the XML layout parameters of the item root are dropped and
        // the RecyclerView gives it default ones.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_channel, null);
        return new ChannelViewHolder(view);
    }

    public class ChannelViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbView;
        public TextView nameView;
        public CardView cardView;

        public ChannelViewHolder(View view) {
            super(view);
            thumbView = view.findViewById(R.id.imgchannel);
            cardView = view.findViewById(R.id.cvchannel);
            nameView = view.findViewById(R.id.tvchannelname);
        }
    }
}
