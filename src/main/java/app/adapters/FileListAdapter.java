/*
 * Binds a list of media items to rows that each show a Glide-loaded thumbnail and a play icon.
 * Tapping the row passes the bound position and file to the FileClickListener given at
 * construction. Tapping the play icon goes through WhatsappPlayClickListener, which shows an ad
 * before opening VideoPlayActivity. The inflater is created lazily from the first parent and
 * reused for every later row.
 */
package app.adapters;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.download.AppUtils;
import app.model.MediaItem;

import com.bumptech.glide.Glide;
import com.fenlezo.alltvchannel.livecrickettv.R;

import java.io.File;
import java.util.ArrayList;

public class FileListAdapter extends RecyclerView.Adapter {

    public final Activity context;
    public final ArrayList<MediaItem> items;
    public final FileClickListener callback;
    /**
     * Null until the first onCreateViewHolder call, then set once from that parent's context.
     */
    public LayoutInflater inflater;

    public FileListAdapter(Activity context, ArrayList<MediaItem> items, FileClickListener callback) {
        this.context = context;
        this.callback = callback;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so the RecyclerView shows no rows instead of failing.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        // The cast holds because onCreateViewHolder only ever returns a StatusViewHolder.
        StatusViewHolder h = (StatusViewHolder) holder;
        final File file = new File(items.get(pos).path);
        Log.d("myfileapp", items.get(pos).name);
        // Show the play icon only for video file extensions
        if (!AppUtils.extractFirstMatch(items.get(pos).path,
                "((\\.mp4|\\.webm|\\.ogg|\\.mpK|\\.avi|\\.mkv|\\.flv|\\.mpg|\\.wmv|\\.vob|\\.ogv|\\.mov|\\.qt|\\.rm|\\.rmvb|\\.asf|\\.m4p|\\.m4v|\\.mp2|\\.mpeg|\\.mpe|\\.mpv|\\.m2v|\\.3gp|\\.f4p|\\.f4a|\\.f4b|\\.f4v)$)")
                .isEmpty()) {
            h.playIcon.setVisibility(View.VISIBLE);
        } else {
            h.playIcon.setVisibility(View.GONE);
        }
        // Glide loads the thumbnail straight from the item's path string and ties the request to
        // the activity's lifecycle.
        Glide.with(this.context).load(items.get(pos).path).into(h.thumbnail);
        h.playIcon.setOnClickListener(new WhatsappPlayClickListener(this, file));

        // The position is captured at bind time, so a row click reports the index from the last
        // bind, not the holder's current adapter position.
        h.itemView.setOnClickListener(new FileRowClickListener(this, pos, file));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (this.inflater == null)
            this.inflater = LayoutInflater.from(parent.getContext());

        View v = this.inflater.inflate(R.layout.items_whatsapp_view, parent, false);

        return new StatusViewHolder(v);
    }

    public class StatusViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public ImageView playIcon;

        public StatusViewHolder(View v) {
            super(v);

            this.thumbnail = v.findViewById(R.id.iv_image);
            this.playIcon = v.findViewById(R.id.iv_play);
        }
    }

    public interface FileClickListener {
        void onItemAction(int i, File file);
    }
}
