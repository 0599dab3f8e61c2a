package com.jaldavan.main.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A message list that scrolls by itself, upwards, like a marquee, while startLooper is on.
 */
public class MsgRecyclerView extends RecyclerView {
    private static final long STEP_MS = 40;
    private static final int STEP_PX = 2;

    private final Runnable looper = new Runnable() {
        @Override
        public void run() {
            scrollStep(STEP_PX);
            postDelayed(this, STEP_MS);
        }
    };

    public MsgRecyclerView(Context context) {
        super(context);
    }

    public MsgRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Scrolls one step; the horizontal list scrolls sideways instead.
     */
    protected void scrollStep(int px) {
        scrollBy(0, px);
    }

    public void startLooper() {
        removeCallbacks(looper);
        postDelayed(looper, STEP_MS);
    }

    public void stopLooper() {
        removeCallbacks(looper);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopLooper();
        super.onDetachedFromWindow();
    }
}
