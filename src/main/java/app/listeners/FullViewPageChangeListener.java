/*
 * Keeps FullViewActivity in step with the ViewPager. On each page selection it records the
 * position and the file name, then sets the imDelete icon based on whether the saved copy exists
 * and on isStatus. The scroll callbacks take no action.
 */
package app.listeners;

import androidx.viewpager.widget.ViewPager;

import com.daldelin.quickdownloader2020.activity.FullViewActivity;
import com.fenlezo.alltvchannel.livecrickettv.R;

import java.io.File;

public class FullViewPageChangeListener implements ViewPager.OnPageChangeListener {

    public final FullViewActivity activity;

    public FullViewPageChangeListener(FullViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.position = position;
        // substring(12) drops the first 12 characters of the item name, as onCreate does. A shorter
        // name throws StringIndexOutOfBoundsException. The saved copy is looked up where the save writes it.
        activity.fileName = activity.mediaItems.get(position).name.substring(12);
        File file = activity.savedFile();
        if (file.exists()) {
            // With isStatus 0 the icon reflects the file's existence, showing saved or download.
            // Any other isStatus value shows the delete icon whether or not the file exists.
            if (activity.isStatus == 0) {
                activity.imDelete.setImageResource(R.drawable.ic_saved);
            } else {
                activity.imDelete.setImageResource(R.drawable.ic_delete_black_24dp);
            }
        } else {
            if (activity.isStatus == 0) {
                activity.imDelete.setImageResource(R.drawable.ic_download_lib);
            } else {
                activity.imDelete.setImageResource(R.drawable.ic_delete_black_24dp);
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
