/*
 * Reserves a 1px gap under each item in getItemOffsets, and onDraw fills that gap with a paint
 * whose colour comes from resources. equals and hashCode go by class alone, so any two instances
 * also count as the same in sets and maps.
 */
package com.jaldavan.common.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldavan.common.R;

/**
 * A 1px line below every item of a vertical list. All dividers are equal, so a list can remove the one
 * it added by a new object.
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();
    private final int height = 1;

    public RecycleViewDivider(Context context) {
        paint.setColor(ContextCompat.getColor(context, R.color.common_head_line));
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // Only the bottom gets an offset, so the first item has no line above it and the last item
        // has one below it.
        outRect.set(0, 0, 0, height);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        // The line spans the list's width inside its horizontal padding, not the child's own
        // width.
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The decoration's gap lies below the child's bottom margin. Example: a child bottom
            // at 200 with margin 8 draws the line from 208 to 209.
            int top = child.getBottom() + params.bottomMargin;
            c.drawRect(left, top, right, top + height, paint);
        }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RecycleViewDivider;
    }

    @Override
    public int hashCode() {
        // Matches equals: every instance has the same hash.
        return RecycleViewDivider.class.hashCode();
    }
}
