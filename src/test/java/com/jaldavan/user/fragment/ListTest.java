package com.jaldavan.user.fragment;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaldavan.user.ScreenTest;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Helpers for the list screens of the user fragments: the rows a list holds and a person's pull for the next page.
 */
public abstract class ListTest extends ScreenTest {

    /** The first view of the given type under root, depth first, or null. */
    protected static <V extends View> V first(View root, Class<V> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V found = first(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The rows of the first list under root. */
    protected static int rows(View root) {
        return ((BaseQuickAdapter) first(root, RecyclerView.class).getAdapter()).getData().size();
    }

    /** Pulls up for the next page as a person would, and waits until the list holds the given rows. */
    protected void loadMore(View root, int expectedRows) {
        first(root, SmartRefreshLayout.class).autoLoadMore();
        idleFor(1500);
        waitFor(expectedRows + " rows", () -> rows(root) == expectedRows);
    }
}
