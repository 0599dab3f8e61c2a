/*
 * After the normal measure, sets the measured height to the measured width while square is on,
 * which it is from the start; setSquare requests a new layout so a change applies.
 */
package com.jaldavan.common.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** ImageView that, while square is on, is as high as it is wide. */
public class SquareImageView extends AppCompatImageView {
    private boolean square = true;

    public SquareImageView(Context context) {
        super(context);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSquare(boolean square) {
        this.square = square;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (square) {
            // The height spec is ignored here, so the view can end up taller or shorter than its
            // parent asked for.
            setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
        }
    }
}
