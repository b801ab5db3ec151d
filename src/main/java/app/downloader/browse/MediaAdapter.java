package app.downloader.browse;

import android.app.Activity;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.fenlezo.alltvchannel.livecrickettv.R;

import app.download.AppUtils;
import app.model.MediaItem;

import java.util.ArrayList;

/**
 * Grid adapter over MediaItem paths. Rows show a play icon only for video files, and each row
 * holds a reference to the adapter's list.
 */
public class MediaAdapter extends RecyclerView.Adapter {

    public ArrayList<MediaItem> mediaItems;
    public Activity activity;

    public class MediaViewHolder extends RecyclerView.ViewHolder {
        public ImageView playIcon;

        public ImageView thumbnail;

        public RelativeLayout container;

        public MediaViewHolder(View view) {
            super(view);
            this.thumbnail = view.findViewById(R.id.iv_image);
            this.container = view.findViewById(R.id.rl_main);
            this.playIcon = view.findViewById(R.id.iv_play);
        }
    }

    public MediaAdapter(Activity activity, ArrayList<MediaItem> mediaItems) {
        this.mediaItems = mediaItems;
        this.activity = activity;
    }

    // number of items shown
    @Override
    public int getItemCount() {
        ArrayList<MediaItem> items = this.mediaItems;
        if (items != null) {
            return items.size();
        }
        return 0;
    }

    // binds the item at this position to its row
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MediaViewHolder mediaViewHolder = (MediaViewHolder) holder;
        // extractFirstMatch returns the matches of the video-extension regex at the end of the path. A
        // non-empty result means the item is a video and shows the play icon. The match is
        // case-sensitive, so ".MP4" is not treated as a video.
        if (!AppUtils.extractFirstMatch(this.mediaItems.get(position).path, "((\\.mp4|\\.webm|\\.ogg|\\.mpK|\\.avi|\\.mkv|\\.flv|\\.mpg|\\.wmv|\\.vob|\\.ogv|\\.mov|\\.qt|\\.rm|\\.rmvb|\\.asf|\\.m4p|\\.m4v|\\.mp2|\\.mpeg|\\.mpe|\\.mpv|\\.m2v|\\.3gp|\\.f4p|\\.f4a|\\.f4b|\\.f4v)$)").isEmpty()) {
            mediaViewHolder.playIcon.setVisibility(View.VISIBLE);
        } else {
            mediaViewHolder.playIcon.setVisibility(View.GONE);
        }
        // loads the thumbnail into the row's image view
        RequestManager requestManager = Glide.with(this.activity);
        Uri uri = Uri.parse(this.mediaItems.get(position).path);
        // The path is parsed as a URI, so both file paths and content URIs load through the same
        // call.
        requestManager.load(uri).into(mediaViewHolder.thumbnail);
        // Row clicks open the viewer and play-icon clicks play the video. Both capture the
        // bind-time position.
        mediaViewHolder.container.setOnClickListener(new ImageClickListener(this, position));
        mediaViewHolder.playIcon.setOnClickListener(new PlayClickListener(this, position));
    }

    // creates a row view holder
    @Override
    public MediaViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated with a null parent, so the root's layout params from the XML are not applied.
        return new MediaViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.items_whatsapp_view, null));
    }
}
