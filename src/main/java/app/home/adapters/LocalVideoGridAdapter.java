/*
 * Shows local videos in a grid; each cell carries the video's name, its duration and a MediaStore
 * thumbnail looked up by its id. A tap on a cell is handled by a VideoClickListener built from
 * this adapter and the cell's bound position.
 */
package app.home.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlezo.alltvchannel.livecrickettv.R;
import com.fenlezo.alltvchannel.livecrickettv.TopTVModel.Video;

import java.util.ArrayList;
import java.util.List;

public class LocalVideoGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * A separate copy of the list, filled in the constructor. Binding and the item count use
     * videos instead.
     */
    public List<Video> videoList = new ArrayList<>();
    public Activity activity;
    /**
     * The caller's list as passed in; the item count and each bound cell are read from it.
     */
    public List<Video> videos;

    public LocalVideoGridAdapter(Activity activity, List<Video> videoList) {
        this.videos = videoList;
        this.activity = activity;
        this.videoList.addAll(videoList);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // getItemViewType only ever returns 0, so the null return is not reached.
        switch (viewType) {
            case 0:
                View view = LayoutInflater.from(activity).inflate(R.layout.row_video_grid, parent, false);
                return new VideoViewHolder(view);
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        switch (holder.getItemViewType()) {
            case 0:
                VideoViewHolder viewHolder = (VideoViewHolder) holder;
                Video video = videos.get(position);
                viewHolder.titleView.setText(video.getName());
                viewHolder.durationView.setText(video.getDuration());

                // The video's MediaStore id; the thumbnail is fetched through the content resolver
                // for that id at MINI_KIND size.
                long _ID = video.get_ID();
                BitmapFactory.Options options = new BitmapFactory.Options();
                // A sample size of 1 decodes the thumbnail at full size, with no downscaling.
                options.inSampleSize = 1;
                viewHolder.thumbnailView.setImageBitmap(MediaStore.Video.Thumbnails.getThumbnail(activity.getContentResolver(),
                        _ID,
                        MediaStore.Images.Thumbnails.MINI_KIND,
                        options));

               // position is fixed at bind time, and the listener reads the video at that index
               // when tapped.
               viewHolder.containerView.setOnClickListener(new VideoClickListener(this,position));

        }
    }

    public class VideoViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnailView;
        public TextView titleView;
        public TextView durationView;
        public LinearLayout containerView;

        public VideoViewHolder(View itemView) {
            super(itemView);

            thumbnailView = itemView.findViewById(R.id.ivImage);
            titleView = itemView.findViewById(R.id.tvName);
            durationView = itemView.findViewById(R.id.tvDuration);
            containerView = itemView.findViewById(R.id.llMainView);
        }
    }
}
