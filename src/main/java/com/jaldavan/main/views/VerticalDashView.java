/*
 * Draws one vertical dashed line down the horizontal center of the view, using a paint built once
 * at construction and bounds captured at each layout.
 */
package com.jaldavan.main.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;


public class VerticalDashView extends View {

    private Paint mDashPaint;

    private Rect mRect;

    public VerticalDashView(Context context, AttributeSet attrs) {
        super(context,attrs);
        init();
    }

    private void init() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // Forces software rendering for this view, so the software canvas draws the dash
            // effect.
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        DisplayMetrics dm = getResources().getDisplayMetrics();

        // applyDimension converts the dip values to pixels. At density 3, 1 dip
        // becomes 3 px.
        float width = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, dm);

        float offset = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, dm);

        float interval = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, dm);

        // 初始化Paint
        mDashPaint = new Paint();

        mDashPaint.setColor(0xFFFF6365);

        mDashPaint.setStyle(Paint.Style.STROKE);

        mDashPaint.setStrokeWidth(width);

        mDashPaint.setAntiAlias(true);

        // The array holds the on length, then the off length: 3dp dashes with 2dp gaps, starting
        // at phase 0. At density 3 that gives 9px dashes and 6px gaps.
        mDashPaint.setPathEffect(new DashPathEffect(new float[]{interval, offset}, 0));

        mRect = new Rect();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {

        super.onLayout(changed, left, top, right, bottom);

        // These are parent-relative coordinates; onDraw uses only their differences, which gives
        // the view's own width and height.
        mRect.left = left;

        mRect.top = top;

        mRect.right = right;

        mRect.bottom = bottom;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A view 10px wide and 200px tall gives x = 5 and a line from y 0 to y 200.
        float x = (mRect.right - mRect.left) / 2F;

        float y1 = 0F;

        float y2 = y1 + mRect.bottom - mRect.top;

        canvas.drawLine(x, y1, x, y2, mDashPaint);
    }
}
