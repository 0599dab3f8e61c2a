package com.jaldavan.common.smartrefresh;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Empty space of {@code space} px below every item, and above the first one when {@code firstSpace}.
 * Two decorations with the same values are equal, so a list can remove one by a new equal object.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;
    private final boolean firstSpace;

    public SpaceItemDecoration(int space, boolean firstSpace) {
        this.space = space;
        this.firstSpace = firstSpace;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        outRect.bottom = space;
        if (firstSpace && parent.getChildAdapterPosition(view) == 0) {
            outRect.top = space;
        }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SpaceItemDecoration && ((SpaceItemDecoration) o).space == space
                && ((SpaceItemDecoration) o).firstSpace == firstSpace;
    }

    @Override
    public int hashCode() {
        return space * 2 + (firstSpace ? 1 : 0);
    }
}
