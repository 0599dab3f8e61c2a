/*
 * Clips the children's drawing in dispatchDraw to a rounded rectangle the size of the view. The
 * path is rebuilt on each draw, so size changes are picked up, and a radius of zero or less draws
 * normally.
 */
package com.jaldavan.common.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/** RelativeLayout whose children are clipped to a rectangle with rounded corners. */
public class RoundLayout extends RelativeLayout {
    private final Path path = new Path();
    private final RectF rect = new RectF();
    private float radius;

    public RoundLayout(Context context) {
        this(context, null);
    }

    public RoundLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Corner radius in px; 0 = square corners. */
    public void setRoundLayoutRadius(int radius) {
        this.radius = radius;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (radius <= 0) {
            super.dispatchDraw(canvas);
            return;
        }
        path.reset();
        rect.set(0, 0, getWidth(), getHeight());
        path.addRoundRect(rect, radius, radius, Path.Direction.CW);
        // save and restoreToCount limit the clip to the children's drawing. The layout's own
        // background is drawn before dispatchDraw and is not clipped.
        int save = canvas.save();
        canvas.clipPath(path);
        super.dispatchDraw(canvas);
        canvas.restoreToCount(save);
    }
}
