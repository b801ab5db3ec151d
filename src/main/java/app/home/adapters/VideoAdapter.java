/*
 * Lists local video files with name, resolution, optional duration and a MediaStore thumbnail, and
 * filters them by name. videos is the list on screen, and filterVideos rebuilds it from allVideos,
 * the copy taken in the constructor. A tap shows an ad, and LocalVideoPlayerLauncher then reads
 * the path from videos at the stored position.
 */
package app.home.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlezo.alltvchannel.livecrickettv.R;
import com.fenlezo.alltvchannel.livecrickettv.TopTVModel.Video;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class VideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Activity activity;
    /**
     * videos is the caller's own list, so filtering clears and refills it and the caller sees the
     * change; within this class, allVideos is only filled in the constructor.
     */
    public List<Video> videos, allVideos;


    public VideoAdapter(Activity activity, List<Video> list) {
        this.allVideos = new ArrayList<>();
        this.videos = list;
        this.activity = activity;
        this.allVideos.addAll(list);
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the single view type 0, which is the only type onCreateViewHolder and
        // onBindViewHolder handle.
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType != 0) {
            return null;
        }
        return new VideoViewHolder(LayoutInflater.from(this.activity).inflate(R.layout.row_video, parent, false));
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() == 0) {
            VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
            Video video = this.videos.get(position);
            videoViewHolder.nameView.setText(video.getName());
            videoViewHolder.sizeView.setText(video.getResolution());
            // Duration is shown unless the duration flag in the preferences file of the same name
            // is false, and a missing key counts as true. The preferences are read again for every
            // bound row.
            if (this.activity.getSharedPreferences("duration", Context.MODE_PRIVATE).getBoolean("duration", true)) {
                videoViewHolder.durationView.setVisibility(View.VISIBLE);
                videoViewHolder.durationView.setText(video.getDuration());
            } else {
                videoViewHolder.durationView.setVisibility(View.GONE);
            }
            long _id = video.get_ID();
            BitmapFactory.Options options = new BitmapFactory.Options();
            // inSampleSize 1 asks for no downscaling, and the MINI_KIND thumbnail is fetched by
            // the video's MediaStore id while the row binds.
            options.inSampleSize = 1;
            videoViewHolder.thumbView.setImageBitmap(MediaStore.Video.Thumbnails.getThumbnail(this.activity.getContentResolver(), _id, MediaStore.Video.Thumbnails.MINI_KIND, options));
            videoViewHolder.container.setOnClickListener(new LocalVideoClickListener(this, position));
        }
    }

    public int getItemCount() {
        return this.videos.size();
    }

    public class VideoViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbView;
        public TextView nameView, sizeView, durationView;
        public LinearLayout container;

        public VideoViewHolder(View view) {
            super(view);
            thumbView = view.findViewById(R.id.ivImage);
            nameView = view.findViewById(R.id.tvName);
            durationView = view.findViewById(R.id.tvDuration);
            sizeView = view.findViewById(R.id.tvSize);
            container = view.findViewById(R.id.llMainView);
        }
    }

    public void filterVideos(String filterString) {
        // Matching ignores case under the default locale, so a filter of Cup keeps a video named
        // world cup final.
        filterString = filterString.toLowerCase(Locale.getDefault());
        this.videos.clear();
        // An empty filter restores the full list in its original order.
        if (filterString.length() == 0) {
            this.videos.addAll(this.allVideos);
        } else {
            for (Video video : this.allVideos) {
                if (video.getName().toLowerCase(Locale.getDefault()).contains(filterString)) {
                    this.videos.add(video);
                }
            }
        }
        notifyDataSetChanged();
    }
}
