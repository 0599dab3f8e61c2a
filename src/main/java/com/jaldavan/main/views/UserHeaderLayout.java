/*
 * Shows an avatar clipped to a circle inside a frame padded by 2 dp. When a ring is set, the
 * background oval shows only in that padding around the picture.
 */
package com.jaldavan.main.views;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.jaldavan.common.adapter.CommonBindingAdapters;

/**
 * A user's round avatar; members get a gold ring around it.
 */
public class UserHeaderLayout extends FrameLayout {
    /**
     * ARGB colour of the member ring.
     */
    private static final int MEMBER_RING = 0xFFFFDB73;
    private final CircleImageView ivHeader;

    public UserHeaderLayout(Context context) {
        this(context, null);
    }

    public UserHeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        ivHeader = new CircleImageView(context);
        // 2 dp in pixels; at a density of 3 this is 6 px of ring on each side.
        int pad = (int) (2 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        addView(ivHeader, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Shows a local picture and no ring.
     */
    public void setHeaderDefault(int resId) {
        // Clearing the background removes any ring left by an earlier setHeaderBg call.
        setBackground(null);
        ivHeader.setImageResource(resId);
    }

    /**
     * Shows the picture at url; isMember 1 adds the ring.
     */
    public void setHeaderBg(int isMember, String url) {
        // Only the value 1 adds the ring; any other value removes it.
        if (isMember == 1) {
            GradientDrawable ring = new GradientDrawable();
            ring.setShape(GradientDrawable.OVAL);
            ring.setColor(MEMBER_RING);
            setBackground(ring);
        } else {
            setBackground(null);
        }
        // The picture is handed to CommonBindingAdapters.loadImages for the circular image view.
        CommonBindingAdapters.loadImages(ivHeader, url);
    }
}
