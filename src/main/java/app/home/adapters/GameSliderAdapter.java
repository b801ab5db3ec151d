/*
 * Feeds game entries to a looping pager: each page shows a name, a logo and a banner loaded with
 * Glide. A tap goes to a SliderItemClickListener built from this adapter and the page position.
 * That listener's GameBoardLauncher later reads sliders and activity from here to start the game
 * board, so these public fields are still read after binding.
 */
package app.home.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.asksira.loopingviewpager.LoopingPagerAdapter;
import com.bumptech.glide.Glide;
import com.fenlezo.alltvchannel.livecrickettv.R;
import com.fenlezo.alltvchannel.livecrickettv.TopTVModel.ModelSlider;

import java.util.ArrayList;

public class GameSliderAdapter extends LoopingPagerAdapter<ModelSlider> {

    public ArrayList<ModelSlider> sliders;
    public Activity activity;

    public GameSliderAdapter(Activity activity, ArrayList<ModelSlider> itemsData, boolean paging) {
        super(itemsData, paging);
        this.activity = activity;
        // The same list is handed to the superclass and also kept here, and bindView indexes this
        // reference with the position it receives.
        this.sliders = itemsData;
    }

    @Override
    public View inflateView(int viewType, ViewGroup container, int position) {
        // A fresh view is inflated on each call. Its contents are filled in by bindView.
        return LayoutInflater.from(activity).inflate(R.layout.listitem_gameslider, null);
    }

    @Override
    public void bindView(View convertView, final int position, int viewType) {
        ImageView ivlogo = convertView.findViewById(R.id.ivlogo);
        ImageView imgbanner = convertView.findViewById(R.id.imgbanner);
        TextView tvtitle = convertView.findViewById(R.id.tvtitle);
        CardView cv = convertView.findViewById(R.id.Rlview);
        tvtitle.setText(sliders.get(position).getName());
        Glide.with(convertView).load(sliders.get(position).getLogo()).into(ivlogo);
        Glide.with(convertView).load(sliders.get(position).getBanner()).into(imgbanner);
        cv.setOnClickListener(new SliderItemClickListener(this, position));
    }
}
