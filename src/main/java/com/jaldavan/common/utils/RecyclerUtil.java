package com.jaldavan.common.utils;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldavan.common.smartrefresh.SpaceItemDecoration;

/**
 * Puts a layout manager and an adapter on a RecyclerView. {@code space}: px between items (0 = none);
 * {@code reverse}: lay the items out from the end; {@code fixedSize}: the list's size does not depend on
 * its content (RecyclerView.setHasFixedSize).
 */
public class RecyclerUtil {

    /** Vertical list. */
    public static void bind(RecyclerView recyclerView, int space, boolean reverse, boolean fixedSize,
                            RecyclerView.Adapter adapter) {
        bindLinear(recyclerView, LinearLayoutManager.VERTICAL, space, reverse, fixedSize, adapter);
    }

    /** Horizontal list. */
    public static void bindHori(RecyclerView recyclerView, int space, boolean reverse, boolean fixedSize,
                                RecyclerView.Adapter adapter) {
        bindLinear(recyclerView, LinearLayoutManager.HORIZONTAL, space, reverse, fixedSize, adapter);
    }

    /** Vertical list (same as {@link #bind}). */
    public static void bindVertical(RecyclerView recyclerView, int space, boolean reverse, boolean fixedSize,
                                    RecyclerView.Adapter adapter) {
        bindLinear(recyclerView, LinearLayoutManager.VERTICAL, space, reverse, fixedSize, adapter);
    }

    /** Grid of {@code spanCount} columns. */
    public static void bindGrid(RecyclerView recyclerView, int space, boolean reverse, RecyclerView.Adapter adapter,
                                int spanCount) {
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), Math.max(1, spanCount),
                GridLayoutManager.VERTICAL, reverse));
        addSpace(recyclerView, space);
        recyclerView.setAdapter(adapter);
    }

    private static void bindLinear(RecyclerView recyclerView, int orientation, int space, boolean reverse,
                                   boolean fixedSize, RecyclerView.Adapter adapter) {
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), orientation, reverse));
        recyclerView.setHasFixedSize(fixedSize);
        addSpace(recyclerView, space);
        recyclerView.setAdapter(adapter);
    }

    private static void addSpace(RecyclerView recyclerView, int space) {
        if (space > 0) {
            recyclerView.addItemDecoration(new SpaceItemDecoration(space, false));
        }
    }
}
