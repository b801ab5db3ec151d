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

/**
 * Pager over status media. Each page shows the image, a tiny copy of it and, for .mp4 names, a
 * play icon.
 */
public class StatusPagerAdapter extends PagerAdapter {

    public Context context;
    public ArrayList<MediaItem> items;
    public LayoutInflater inflater;

    public StatusPagerAdapter(Context context1, ArrayList<MediaItem> arrayList, FullViewActivity fullViewActivity) {
        this.context = context1;
        this.items = arrayList;
        this.inflater = LayoutInflater.from(context1);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup viewGroup, int i, @NonNull Object obj) {
        viewGroup.removeView((View) obj);
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup viewGroup, int i) {
        View inflate = this.inflater.inflate(R.layout.item_image_status_view, viewGroup, false);
        ImageView imageView = inflate.findViewById(R.id.im_fullViewImage);
        ImageView imageView2 = inflate.findViewById(R.id.im_fullViewImage1);
        ImageView playIcon = inflate.findViewById(R.id.im_vpPlay);

        if (items != null) {
            if (items.get(i).path != null) {
                Glide.with(context).load(items.get(i).path).into(imageView);
                // The same image is decoded at only 2x2 pixels into the second view.
                Glide.with(context).load(items.get(i).path).override(2, 2).into(imageView2);

                // The name, not the path, decides the icon.
                if (items.get(i).name.endsWith(".mp4")) {
                    playIcon.setVisibility(View.VISIBLE);
                } else {
                    playIcon.setVisibility(View.GONE);
                }
                playIcon.setOnClickListener(new StatusVideoPlayClickListener(this, i));
            }
        }
        // The returned view is the page key; destroyItem removes this same object.
        viewGroup.addView(inflate, 0);
        return inflate;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object obj) {
        return view.equals(obj);
    }

    @Override
    public int getItemPosition(@NonNull Object obj) {
        // -2 is POSITION_NONE, so every page is rebuilt after notifyDataSetChanged instead of
        // being kept.
        return -2;
    }

    final void playVideo(int i, View view) {

        Intent intent = new Intent(context, VideoPlayActivity.class);
        intent.putExtra("path", items.get(i).path);
        intent.putExtra("name", items.get(i).name);
        context.startActivity(intent);
    }
}
