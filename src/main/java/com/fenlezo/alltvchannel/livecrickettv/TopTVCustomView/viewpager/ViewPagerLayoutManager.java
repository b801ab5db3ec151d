package com.fenlezo.alltvchannel.livecrickettv.TopTVCustomView.viewpager;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlezo.alltvchannel.livecrickettv.TopTVActivity.TopTvActivityVideoPlayer;

import app.tv.common.core.ads.AdsManager;
import app.tv.common.core.ui.PageAdCallback;
import app.tv.common.core.ui.VideoPageListener;
import app.tv.common.core.view.pager.OnViewPagerListener;

import d.w.b.u;

public class ViewPagerLayoutManager extends LinearLayoutManager {

    public OnViewPagerListener pageListener;
    public u snapHelper = new u();
    public RecyclerView recyclerView;
    public int scrollAmount;


    public RecyclerView.OnChildAttachStateChangeListener scrollListener = new RecyclerView.OnChildAttachStateChangeListener() {

        @Override
        public void onChildViewDetachedFromWindow(View view) {
            if (scrollAmount >= 0) {
                if (pageListener != null) {
                    int position = getPosition(view);
                    ((VideoPageListener) pageListener).onPageDetached(true, position);
                }
            } else {
                if (pageListener != null) {
                    int position = getPosition(view);
                    ((VideoPageListener) pageListener).onPageDetached(false, position);
                }
            }

        }

        @Override
        public void onChildViewAttachedToWindow(View view) {
            if (pageListener != null) {
                if (getChildCount() == 1) {
                    TopTvActivityVideoPlayer player = ((VideoPageListener) pageListener).activity;
                    player.playCurrentVideo();
                }
            }

        }
    };

    public ViewPagerLayoutManager(Context context, int orientation) {
        super(orientation, false);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView view) {
        snapHelper.a(view);
        recyclerView = view;
        recyclerView.addOnChildAttachStateChangeListener(scrollListener);
    }

    @Override
    public void onScrollStateChanged(int state) {
        switch (state) {
            case RecyclerView.SCROLL_STATE_IDLE: {
                int position = getPosition(snapHelper.c(this));
                if (pageListener != null) {
                    if (getChildCount() == 1) {
                        OnViewPagerListener adapter = pageListener;
                        int lastPos = getItemCount() - 1;

                        VideoPageListener listener = (VideoPageListener) adapter;
                        listener.activity.currentPosition = position;
                        // Every third settled page goes through the ad manager before playback
                        if (position % 3 == 0) {
                            AdsManager.getInstance().showAd(listener.activity, new PageAdCallback(listener));
                        } else {
                            listener.activity.playCurrentVideo();
                        }
                    }
                }
                break;
            }
            case RecyclerView.SCROLL_STATE_SETTLING: {
                getPosition(snapHelper.c(this));
                break;
            }
            case RecyclerView.SCROLL_STATE_DRAGGING: {
                getPosition(snapHelper.c(this));
                break;
            }
        }
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        scrollAmount = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        scrollAmount = dy;
        if (getOrientation() == HORIZONTAL) {
            return 0;
        } else {
            return super.scrollVerticallyBy(dy, recycler, state);
        }
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
    }

}
