package com.jaldavan.user.fragment;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaldavan.user.ScreenTest;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/**
 * A tall screen, so that a list lays out all its rows. Helpers for the list screens of the user fragments: the rows a list holds and a person's pull for the next page.
 */
@Config(qualifiers = "w360dp-h2400dp")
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

    /** Lets the app's clock run in small steps until the condition holds (timed animations and their answers). */
    protected void runUntil(String what, java.util.function.BooleanSupplier condition) {
        waitFor(what, () -> {
            idleFor(100);
            return condition.getAsBoolean();
        });
    }

    /** The view of the shown page of a tabbed screen (the only resumed fragment). */
    protected static View shownPage(androidx.fragment.app.FragmentActivity activity) {
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.isResumed() && f.getView() != null) return f.getView();
        }
        throw new AssertionError("no shown page");
    }

    /** The rows of the first list under root. */
    protected static int rows(View root) {
        return ((BaseQuickAdapter) first(root, RecyclerView.class).getAdapter()).getData().size();
    }

    /**
     * Asks for the next page the way the refresh layout does when a person reaches the list's end (its load-more
     * listener; the app sets no footer to pull), and waits until the list holds the given rows.
     */
    protected void loadMore(View root, int expectedRows) {
        SmartRefreshLayout layout = first(root, SmartRefreshLayout.class);
        OnLoadMoreListener listener = ReflectionHelpers.getField(layout, "mLoadMoreListener");
        listener.onLoadMore(layout);
        waitFor(expectedRows + " rows", () -> rows(root) == expectedRows);
    }
}
