// Stand-in for com.asksira.android:loopingviewpager (LoopingPagerAdapter), which is not served.
// Written from the callers: subclasses pass (list, isInfinite) and implement inflateView/bindView.
package com.asksira.loopingviewpager;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * Pages through its list. When infinite (and holding more than one item) it adds a copy of the
 * last item before the first and a copy of the first after the last, so that LoopingViewPager can
 * jump from a copy to the real page and the list seems to have no end.
 */
public abstract class LoopingPagerAdapter<T> extends PagerAdapter {

    protected List<T> itemList;
    protected boolean isInfinite;

    public LoopingPagerAdapter(List<T> itemList, boolean isInfinite) {
        this.itemList = itemList;
        this.isInfinite = isInfinite;
    }

    /** Makes the view of one page; bindView fills it in. */
    protected abstract View inflateView(int viewType, ViewGroup container, int listPosition);

    protected abstract void bindView(View convertView, int listPosition, int viewType);

    public int getListCount() {
        return itemList == null ? 0 : itemList.size();
    }

    /** True when the pages wrap around: infinite and more than one item. */
    public boolean isLooping() {
        return isInfinite && getListCount() > 1;
    }

    /** The list index shown at a pager position (positions 0 and last are the end copies). */
    public int getListPosition(int position) {
        if (!isLooping()) {
            return position;
        }
        if (position == 0) {
            return getListCount() - 1;
        }
        if (position == getListCount() + 1) {
            return 0;
        }
        return position - 1;
    }

    @Override
    public int getCount() {
        return isLooping() ? getListCount() + 2 : getListCount();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        int listPosition = getListPosition(position);
        // The callers have one kind of page: view type 0.
        View view = inflateView(0, container, listPosition);
        bindView(view, listPosition, 0);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
