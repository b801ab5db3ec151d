/*
 * Shows gallery files as thumbnails and marks names ending in ".mp4" with a play icon. Each bind
 * attaches two listeners that call back into package-private methods here. The play icon opens
 * VideoPlayActivity with the file's path and name. The row container opens FullViewActivity over
 * the whole list held by the GalleryActivity, so that path requires the StatusCallback passed in
 * to be a GalleryActivity.
 */
package app.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.callback.StatusCallback;
import app.model.MediaItem;

import com.daldelin.quickdownloader2020.activity.FullViewActivity;
import com.daldelin.quickdownloader2020.activity.GalleryActivity;
import com.daldelin.quickdownloader2020.activity.VideoPlayActivity;
import com.bumptech.glide.Glide;
import com.fenlezo.alltvchannel.livecrickettv.R;

import java.io.File;
import java.util.ArrayList;

public class GalleryFileAdapter extends RecyclerView.Adapter {

    public final ArrayList<MediaItem> items;
    public final StatusCallback callback;
    public final Context context;
    public LayoutInflater inflater;

    public GalleryFileAdapter(Context context, ArrayList<MediaItem> items, StatusCallback callback) {
        this.context = context;
        this.items = items;
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        FileViewHolder h = (FileViewHolder) holder;

        final File file = new File(items.get(pos).path);

        // Any exception while setting the icon or starting the thumbnail load is only printed, and
        // the container click listener below is still attached.
        try {
            // The check is case-sensitive and matches only ".mp4", so "clip.MP4" or "clip.mkv"
            // gets no play icon.
            if (file.getName().endsWith(".mp4")) {
                h.playIcon.setVisibility(View.VISIBLE);
            } else {
                h.playIcon.setVisibility(View.GONE);
            }

            h.playIcon.setOnClickListener(new VideoPlayOpenClickListener(this, file));
            Glide.with(context).load(file.getPath()).into(h.thumbnail);
        } catch (Exception e) {
            e.printStackTrace();
        }
        h.container.setOnClickListener(new GalleryFullViewClickListener(this, pos, file));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (this.inflater == null)
            this.inflater = LayoutInflater.from(parent.getContext());

        View v = this.inflater.inflate(R.layout.items_file_view, parent, false);

        return new FileViewHolder(v);
    }

    public class FileViewHolder extends RecyclerView.ViewHolder {
        public final RelativeLayout container;
        public final ImageView thumbnail;
        public final ImageView playIcon;

        public FileViewHolder(View v) {
            super(v);
            this.container = v.findViewById(R.id.rl_main);
            this.thumbnail = v.findViewById(R.id.iv_image);
            this.playIcon = v.findViewById(R.id.iv_play);
        }
    }

    /**
     * Starts the player for one file, passing its path and bare name under the "path" and "name"
     * extras.
     */
    final void openVideo(File file) {

        Intent intent = new Intent(context, VideoPlayActivity.class);
        intent.putExtra("path", file.getPath());
        intent.putExtra("name", file.getName());
        context.startActivity(intent);
    }

    final void openFullView(int position, File file) {

        // Throws ClassCastException when the callback is not a GalleryActivity, and the list sent
        // on is taken from that activity rather than from this adapter's items.
        GalleryActivity galleryActivity = (GalleryActivity) this.callback;
        Intent intent = new Intent(galleryActivity.activity, FullViewActivity.class);
        intent.putExtra("ImageDataFile", galleryActivity.mediaItems);
        // The bound position goes under "Position" alongside the whole list, with "isStatus" set
        // to 1.
        intent.putExtra("isStatus", 1);
        intent.putExtra("Position", position);
        galleryActivity.startActivity(intent);
    }
}
