/*
 * A RecyclerView layout manager that pages one item at a time with a PagerSnapHelper and drives a
 * video player as pages change. The listener set through setOnViewPagerListener must be a
 * PlaybackViewController, because every callback casts it to that type. The last scroll delta,
 * kept in scrollAmount, tells the detach callback which way the list moved. When scrolling stops
 * with one child on screen, the snapped position becomes the player's current position and
 * playback starts, for some positions after an ad.
 */
package com.fenlezo.alltvchannel.livecrickettv.TopTVCustomView.viewpager;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlezo.alltvchannel.livecrickettv.TopTVActivity.TopTvActivityVideoPlayer;

import app.marker.Marker;
import app.player.listeners.InvokeVideoPlayerCallback;
import app.player.listeners.PlaybackViewController;
import app.startup.AdLauncher;

public class ViewPagerLayoutManager extends LinearLayoutManager {

    public Marker pageListener;
    public PagerSnapHelper snapHelper = new PagerSnapHelper();
    public RecyclerView recyclerView;
    /**
     * Holds the last dx or dy passed to a scroll method. Its sign is read when a child detaches.
     */
    public int scrollAmount;


    public RecyclerView.OnChildAttachStateChangeListener childAttachListener = new RecyclerView.OnChildAttachStateChangeListener() {

        @Override
        public void onChildViewDetachedFromWindow(View view) {
            // A delta of zero or more gives setPlaybackState true with the detached view's
            // position. A negative delta gives false.
            if (scrollAmount >= 0) {
                if (pageListener != null) {
                    int position = getPosition(view);
                    ((PlaybackViewController) pageListener).setPlaybackState(true, position);
                }
            } else {
                if (pageListener != null) {
                    int position = getPosition(view);
                    ((PlaybackViewController) pageListener).setPlaybackState(false, position);
                }
            }

        }

        @Override
        public void onChildViewAttachedToWindow(View view) {
            if (pageListener != null) {
                // Only a lone attached child, such as the first page on first layout, sets up the
                // player views here.
                if (getChildCount() == 1) {
                    TopTvActivityVideoPlayer player = ((PlaybackViewController) pageListener).player;
                    player.initPlayerViews();
                }
            }

        }
    };

    public ViewPagerLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
    }

    public void setOnViewPagerListener(Marker listener) {
        this.pageListener = listener;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        snapHelper.attachToRecyclerView(view);
        recyclerView = view;
        recyclerView.addOnChildAttachStateChangeListener(childAttachListener);
    }

    @Override
    public void onScrollStateChanged(int state) {
        switch (state) {
            case RecyclerView.SCROLL_STATE_IDLE: {
                int position = getPosition(snapHelper.findSnapView(this));
                // Playback is touched only when exactly one child is laid out, so nothing starts
                // while two pages share the screen.
                if (pageListener != null) {
                    if (getChildCount() == 1) {
                        PlaybackViewController listener = (PlaybackViewController) pageListener;
                        listener.player.currentPosition = position;
                        // Every third settled page goes through the ad manager before playback
                        if (position % 3 == 0) {
                            AdLauncher.getInstance().show(listener.player, new InvokeVideoPlayerCallback(listener));
                        } else {
                            listener.player.initPlayerViews();
                        }
                    }
                }
                break;
            }
            case RecyclerView.SCROLL_STATE_SETTLING: {
                getPosition(snapHelper.findSnapView(this));
                break;
            }
            case RecyclerView.SCROLL_STATE_DRAGGING: {
                getPosition(snapHelper.findSnapView(this));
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
        // In horizontal mode, vertical scrolling consumes nothing, although dy is still recorded.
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
