/*
 * Makes the self-scrolling message list move along x, since MsgRecyclerView's looper calls
 * scrollStep on every step.
 */
package com.jaldavan.main.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The marquee message list that scrolls sideways.
 */
public class MsgHRecyclerView extends MsgRecyclerView {

    public MsgHRecyclerView(Context context) {
        super(context);
    }

    public MsgHRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void scrollStep(int px) {
        // Scrolls px pixels horizontally and none vertically.
        scrollBy(px, 0);
    }
}
