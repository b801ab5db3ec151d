/*
 * Pager adapter that builds one full-screen page per media item. Each page has the image loaded at
 * full size, a second copy loaded at 2 by 2 pixels behind it, and a play icon for names ending in
 * ".mp4". Pages are inflated on demand in instantiateItem and added to the container, and that
 * same view is returned as the page key that isViewFromObject compares against. A play-icon tap
 * goes through StatusVideoPlayClickListener to playVideo, which opens VideoPlayActivity for that
 * position.
 */
package app.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.daldelin.quickdownloader2020.activity.FullViewActivity;
import com.daldelin.quickdownloader2020.activity.VideoPlayActivity;
import com.bumptech.glide.Glide;
import com.fenlezo.alltvchannel.livecrickettv.R;

import app.model.MediaItem;

import java.util.ArrayList;

public class StatusPagerAdapter extends PagerAdapter {

    public Context context;
    public ArrayList<MediaItem> items;
    public LayoutInflater inflater;

    public StatusPagerAdapter(Context context, ArrayList<MediaItem> items, FullViewActivity fullViewActivity) {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The key returned by instantiateItem is the page view itself, so removing it as a View is
        // enough to drop the page.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View page = this.inflater.inflate(R.layout.item_image_status_view, container, false);
        ImageView imageView = page.findViewById(R.id.im_fullViewImage);
        ImageView backdropView = page.findViewById(R.id.im_fullViewImage1);
        ImageView playIcon = page.findViewById(R.id.im_vpPlay);

        if (items != null) {
            if (items.get(position).path != null) {
                Glide.with(context).load(items.get(position).path).into(imageView);
                // override(2, 2) makes Glide decode the image at 2 by 2 pixels, so the backdrop
                // view gets only a very coarse version of the same picture.
                Glide.with(context).load(items.get(position).path).override(2, 2).into(backdropView);

                // The name, not the path, decides the icon.
                if (items.get(position).name.endsWith(".mp4")) {
                    playIcon.setVisibility(View.VISIBLE);
                } else {
                    playIcon.setVisibility(View.GONE);
                }
                playIcon.setOnClickListener(new StatusVideoPlayClickListener(this, position));
            }
        }
        // Index 0 puts the new page first among the container's children.
        container.addView(page, 0);
        return page;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view.equals(object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes every page rebuild after notifyDataSetChanged instead of
        // being kept.
        return POSITION_NONE;
    }

    /**
     * Path and name are looked up by index when the icon is clicked, not when the page was built.
     */
    final void playVideo(int position, View view) {

        Intent intent = new Intent(context, VideoPlayActivity.class);
        intent.putExtra("path", items.get(position).path);
        intent.putExtra("name", items.get(position).name);
        context.startActivity(intent);
    }
}
