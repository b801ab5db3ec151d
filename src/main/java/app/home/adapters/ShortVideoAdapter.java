/*
 * Fills the short-video list screen with cards that show a thumbnail, an avatar and a user name,
 * each tinted from a ten-colour cycle by position. Taps go to VideoClickListener, which reaches
 * back through this adapter's activity and listener fields. Binding the last item shows the
 * activity's progress bar and hands a HideShortVideoLoadingCallback to Constant.runWithCallback,
 * so scrolling to the end starts the next fetch.
 */
package app.home.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.player.listeners.HideShortVideoLoadingCallback;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenlezo.alltvchannel.livecrickettv.R;
import com.fenlezo.alltvchannel.livecrickettv.TopTVActivity.TopTvActivityShortVideoList;
import com.fenlezo.alltvchannel.livecrickettv.TopTVModel.videoinfo;
import com.fenlezo.alltvchannel.livecrickettv.TopTVUtils.Constant;

import java.util.ArrayList;

public class ShortVideoAdapter extends RecyclerView.Adapter {


    /**
     * This interface declares no methods. VideoClickListener casts the stored listener to
     * TopTvActivityShortVideoList.ShortVideoSelectionListener, so whatever is passed in must
     * implement that type too.
     */
    public interface ShortVideoClickListener {

    }

    /**
     * The constructor replaces this empty list with its argument, which may be null; getItemCount
     * treats null as zero.
     */
    public ArrayList<videoinfo> videos = new ArrayList<>();

    public TopTvActivityShortVideoList activity;

    public ShortVideoClickListener listener;

    public ShortVideoAdapter(TopTvActivityShortVideoList activity, ShortVideoClickListener listener, ArrayList<videoinfo> videos) {
        this.activity =  activity;
        this.listener=listener;
        this.videos=videos;
        inflater = (LayoutInflater) this.activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    protected LayoutInflater inflater;

    public class VideoHolder extends RecyclerView.ViewHolder {
        public ImageView avatar;
        public ImageView thumbnail;
        public CardView card;

        public TextView username;

        public VideoHolder(View itemView) {
            super(itemView);

            thumbnail = itemView.findViewById(R.id.thumbimage);
            card = itemView.findViewById(R.id.card_view);
            avatar=itemView.findViewById(R.id.imgcircle);
            username=itemView.findViewById(R.id.username);
        }
    }

    /**
     * Overwritten on every bind, so this holds the most recently bound video, not the tapped or
     * visible one.
     */
    public videoinfo currentVideo;

    @Override
    public int getItemCount() {
        return this.videos != null ? this.videos.size() : 0;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, @SuppressLint("RecyclerView") int position) {
        VideoHolder holder = (VideoHolder) viewHolder;
         currentVideo = this.videos.get(position);

        // The placeholder is set as the default on the activity's request manager before the two
        // loads below, so both images show videothumb while loading.
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.videothumb);
        Glide.with(this.activity).setDefaultRequestOptions(options);
        Glide.with(this.activity).load(currentVideo.thumbnail_original).into(holder.thumbnail);
        Glide.with(this.activity).load(currentVideo.thumbnail).into(holder.avatar);
        holder.username.setText(currentVideo.user);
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

        // Each bind makes a new listener that holds this adapter and the position, so the tap
        // reads the adapter's listener at click time.
        holder.card.setOnClickListener(new VideoClickListener(this, position));

        // Reaching the last item loads more videos
        if(position == getItemCount()-1){
            // This local copy shadows the field; both refer to the same activity.
            TopTvActivityShortVideoList activity = this.activity;
            activity.progressBar.setVisibility(View.VISIBLE);


            Constant.runWithCallback(new HideShortVideoLoadingCallback(activity));
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null root, the card root's layout_ attributes are dropped and RecyclerView
        // supplies default layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.videolistitem, null);
        return new VideoHolder(view);
    }

}
