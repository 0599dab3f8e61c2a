/*
 * Turns a ViewPager adapter's page titles into a row of TextView tabs with a coloured bar drawn
 * under the selected one. All selection changes go through select, which ignores out-of-range
 * positions and restyles the tabs. select then tells each listener of the unselected, selected or
 * reselected tab. Clicking a tab changes the pager's page, and the page listener added in
 * setupWithViewPager calls select. This keeps tabs and pages in step. Tab positions are the
 * indexes at which tabs were added, and dispatchDraw uses selected to place the bar.
 */
package com.jaldavan.main.views.xtablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of text tabs bound to a ViewPager: one tab per page title, a bar under the selected one,
 * and listeners told of each selection.
 */
public class XTabLayout extends LinearLayout {
    /** Tabs share the width equally. */
    public static final int MODE_FIXED = 1;
    /** Tabs take the width of their text. */
    public static final int MODE_SCROLLABLE = 0;

    /**
     * Tabs in row order; each Tab's position equals its index here.
     */
    private final List<Tab> tabs = new ArrayList<>();
    private final List<OnTabSelectedListener> listeners = new ArrayList<>();
    private final Paint indicatorPaint = new Paint();
    /**
     * Bar height in pixels, 2 dp by default.
     */
    private int indicatorHeight;
    /**
     * Bar width in pixels; 0 or less means the full tab width.
     */
    private int indicatorWidth;
    private int tabMode = MODE_FIXED;
    private boolean selectTabBold;
    /**
     * −1 means no tab is selected, and no bar is drawn.
     */
    private int selected = -1;
    private ViewPager viewPager;

    public XTabLayout(Context context) {
        this(context, null);
    }

    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        indicatorHeight = (int) (2 * getResources().getDisplayMetrics().density);
        indicatorPaint.setColor(0xFF5AD5FC);
    }

    public void setSelectedTabIndicatorHeight(int height) {
        indicatorHeight = height;
        invalidate();
    }

    /**
     * Width of the bar in pixels; 0 makes it as wide as the tab.
     */
    public void setSelectedTabIndicatorWidth(int width) {
        indicatorWidth = width;
        invalidate();
    }

    /**
     * Existing tabs get new layout params, so changing the mode after setup re-lays out the row.
     */
    public void setTabMode(int mode) {
        tabMode = mode;
        for (Tab tab : tabs) {
            tab.view.setLayoutParams(tabParams());
        }
    }

    /**
     * true shows the selected tab's text in bold.
     */
    public void isSelectTabSize(boolean selectTabBold) {
        this.selectTabBold = selectTabBold;
        updateTabStyles();
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        listeners.add(listener);
    }

    public Tab getTabAt(int index) {
        // Returns null rather than throwing for any index outside the tabs.
        return index >= 0 && index < tabs.size() ? tabs.get(index) : null;
    }

    public int getTabCount() {
        return tabs.size();
    }

    /**
     * Builds one tab per page of the pager's adapter and keeps tabs and pages in step.
     */
    public void setupWithViewPager(ViewPager pager) {
        viewPager = pager;
        // Calling setup again drops all previous tabs and the selection before rebuilding.
        removeAllViews();
        tabs.clear();
        selected = -1;
        PagerAdapter adapter = pager.getAdapter();
        // A pager with no adapter gets no tabs.
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            CharSequence title = adapter.getPageTitle(i);
            // A null page title becomes an empty tab label.
            addTab(title == null ? "" : title);
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Page changes from swipes or from tab clicks reach select here.
                select(position);
            }
        });
        if (count > 0) {
            // Selects the pager's current page at once, so the bar and styles appear before any
            // swipe.
            select(pager.getCurrentItem());
        }
    }

    private void addTab(CharSequence title) {
        TextView view = new TextView(getContext());
        view.setText(title);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        int pad = (int) (10 * getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        final Tab tab = new Tab(tabs.size(), view);
        view.setOnClickListener(v -> {
            // A different page is selected through the pager, and selection follows by way of the
            // page listener. A click on the current tab, or a click with no pager, goes to select
            // directly, which reports a reselect.
            if (viewPager != null && viewPager.getCurrentItem() != tab.position) {
                viewPager.setCurrentItem(tab.position);
            } else {
                select(tab.position);
            }
        });
        tabs.add(tab);
        addView(view, tabParams());
    }

    private LayoutParams tabParams() {
        // Fixed mode gives each tab width 0 and weight 1, so the tabs split the row equally.
        return tabMode == MODE_FIXED ? new LayoutParams(0, LayoutParams.MATCH_PARENT, 1)
                : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
    }

    private void select(int position) {
        if (position < 0 || position >= tabs.size()) {
            return;
        }
        if (position == selected) {
            // Listeners are iterated over a copy, so one may add or remove listeners while being
            // notified.
            for (OnTabSelectedListener l : new ArrayList<>(listeners)) {
                l.onTabReselected(tabs.get(position));
            }
            return;
        }
        // Styles and the bar are updated before listeners run. Each listener then hears the
        // unselected tab first, when there was one, and then the selected tab.
        int old = selected;
        selected = position;
        updateTabStyles();
        invalidate();
        for (OnTabSelectedListener l : new ArrayList<>(listeners)) {
            if (old >= 0) {
                l.onTabUnselected(tabs.get(old));
            }
            l.onTabSelected(tabs.get(position));
        }
    }

    private void updateTabStyles() {
        for (Tab tab : tabs) {
            boolean on = tab.position == selected;
            tab.view.setSelected(on);
            // Bold only for the selected tab, and only while selectTabBold is set; every other tab
            // is set back to normal.
            tab.view.setTypeface(null, on && selectTabBold ? Typeface.BOLD : Typeface.NORMAL);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Draws nothing when no tab is selected or the index no longer matches a tab.
        if (selected < 0 || selected >= tabs.size()) {
            return;
        }
        TextView view = tabs.get(selected).view;
        // The bar is centred under the tab. With an indicatorWidth of 40 and a tab 120 wide, the
        // bar is 40 wide and starts 40 px into the tab. A wider indicatorWidth is capped at the
        // tab's width.
        int width = indicatorWidth > 0 ? Math.min(indicatorWidth, view.getWidth()) : view.getWidth();
        int left = view.getLeft() + (view.getWidth() - width) / 2;
        // The bar sits on the bottom edge of the row.
        canvas.drawRect(left, getHeight() - indicatorHeight, left + width, getHeight(), indicatorPaint);
    }

    /**
     * One tab: its place in the row and its text view.
     */
    public static class Tab {
        private final int position;
        private final TextView view;

        Tab(int position, TextView view) {
            this.position = position;
            this.view = view;
        }

        public int getPosition() {
            return position;
        }

        public TextView getView() {
            return view;
        }
    }

    /**
     * Called from select with the Tab whose state changed.
     */
    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        /**
         * Fires when the already-selected tab is selected again, for example by clicking the
         * current tab.
         */
        void onTabReselected(Tab tab);
    }
}
