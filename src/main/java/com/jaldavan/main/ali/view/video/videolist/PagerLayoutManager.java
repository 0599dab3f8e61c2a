/*
 * Lays out pages vertically and snaps to one page with a PagerSnapHelper. It reports three things
 * to its listener. After the first layout with children it reports init complete, once until
 * resetInit. When a child detaches it reports that page's release, with the direction of the last
 * scroll. When scrolling stops it reports the page snapped to.
 */
package com.jaldavan.main.ali.view.video.videolist;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A vertical list that settles on one full page at a time and tells its listener when the first
 * page is laid out, when a page leaves and when a page is settled on.
 */
public class PagerLayoutManager extends LinearLayoutManager {
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private OnViewPagerListener listener;
    private RecyclerView recyclerView;
    /**
     * Last scroll delta passed to scrollVerticallyBy; zero or positive means moving toward later
     * pages, which is what onPageRelease reports as isNext.
     */
    private int drift;
    /**
     * Set by the first layout that has children and cleared by resetInit, so each fresh list
     * reports init once.
     */
    private boolean initCalled;

    public PagerLayoutManager(Context context) {
        super(context, VERTICAL, false);
    }

    public void setOnViewPagerListener(OnViewPagerListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        // Re-attaching to the same RecyclerView returns early, so the snap helper and the detach
        // listener are added only once per view.
        if (recyclerView == view) {
            return;
        }
        recyclerView = view;
        snapHelper.attachToRecyclerView(view);
        view.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View child) {
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View child) {
                if (listener != null) {
                    listener.onPageRelease(drift >= 0, getPosition(child));
                }
            }
        });
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        // Layouts with no children, as with an empty list, do not count as init.
        if (!initCalled && listener != null && getChildCount() > 0) {
            initCalled = true;
            listener.onInitComplete();
        }
    }

    /**
     * A fresh list calls onInitComplete again once its first page is there.
     */
    public void resetInit() {
        initCalled = false;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Pages are reported only once scrolling has stopped, never while a drag or fling is
        // running.
        if (state != RecyclerView.SCROLL_STATE_IDLE || listener == null) {
            return;
        }
        View snap = snapHelper.findSnapView(this);
        if (snap == null) {
            return;
        }
        int position = getPosition(snap);
        // isBottom is true only for the last item; this fires on every idle state, even when the
        // page did not change.
        listener.onPageSelected(position, position == getItemCount() - 1);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Saved before scrolling so a detach during this scroll reports the right direction.
        drift = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    public interface OnViewPagerListener {
        void onInitComplete();

        void onPageRelease(boolean isNext, int position);

        void onPageSelected(int position, boolean isBottom);
    }
}
