// Stand-in for the zhpan BannerViewPager library's banner: a FrameLayout holding an androidx
// ViewPager with one page per item given to create(); it turns to the next page every interval
// while attached, and drives the IndicatorView it is given. It draws no indicator of its own.
package com.zhpan.bannerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zhpan.indicator.IndicatorView;

import java.util.ArrayList;
import java.util.List;

public class BannerViewPager<T, VH extends BaseViewHolder<T>> extends FrameLayout {
    private final ViewPager viewPager;
    private final List<T> items = new ArrayList<>();
    private BaseBannerAdapter<T, VH> adapter;
    private IndicatorView indicatorView;
    private int interval = 3000;
    private int sliderNormalColor;
    private int sliderCheckedColor;
    private boolean sliderColorSet;
    private int sliderWidth;
    private int indicatorHeight;

    /**
     * Keeps turning pages while the user touches the banner; this stub does not pause on touch as
     * the library does.
     */
    private final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            int count = items.size();
            if (count > 1) {
                // There is no endless loop as in the library: with 3 items the pages go 0, 1, 2,
                // and then the pager jumps back to 0 without a smooth scroll.
                int next = (viewPager.getCurrentItem() + 1) % count;
                viewPager.setCurrentItem(next, next != 0);
            }
            schedule();
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public BannerViewPager<T, VH> setAdapter(BaseBannerAdapter<T, VH> adapter) {
        this.adapter = adapter;
        return this;
    }

    public BannerViewPager<T, VH> setInterval(int interval) {
        this.interval = interval;
        return this;
    }

    /** Sets the visibility of the banner's own indicator; this stand-in draws none. */
    public BannerViewPager<T, VH> setIndicatorVisibility(int visibility) {
        return this;
    }

    public BannerViewPager<T, VH> setIndicatorView(IndicatorView indicatorView) {
        this.indicatorView = indicatorView;
        return this;
    }

    /** The stand-in's indicator has one style and one slide mode. */
    public BannerViewPager<T, VH> setIndicatorStyle(int style) {
        return this;
    }

    public BannerViewPager<T, VH> setIndicatorSlideMode(int slideMode) {
        return this;
    }

    public BannerViewPager<T, VH> setIndicatorSliderColor(int normalColor, int checkedColor) {
        sliderNormalColor = normalColor;
        sliderCheckedColor = checkedColor;
        sliderColorSet = true;
        return this;
    }

    public BannerViewPager<T, VH> setIndicatorSliderWidth(int sliderWidth) {
        this.sliderWidth = sliderWidth;
        return this;
    }

    public BannerViewPager<T, VH> setIndicatorHeight(int indicatorHeight) {
        this.indicatorHeight = indicatorHeight;
        return this;
    }

    /** Shows the items, one page each, from the first page, and starts turning the pages. */
    public void create(List<T> data) {
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
        viewPager.setAdapter(new PagesAdapter());
        if (indicatorView != null) {
            if (sliderWidth > 0) {
                indicatorView.setSliderWidth(sliderWidth);
            }
            if (indicatorHeight > 0) {
                indicatorView.setSliderHeight(indicatorHeight);
            }
            if (sliderColorSet) {
                indicatorView.setSliderColor(sliderNormalColor, sliderCheckedColor);
            }
            indicatorView.setupWithViewPager(viewPager);
        }
        schedule();
    }

    private void schedule() {
        removeCallbacks(turnPage);
        if (items.size() > 1 && interval > 0 && isAttachedToWindow()) {
            postDelayed(turnPage, interval);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        schedule();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turnPage);
        super.onDetachedFromWindow();
    }

    private class PagesAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return adapter == null ? 0 : items.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // The view type is always 0, so every page uses one layout and one holder kind; this
            // stub never asks the adapter for a type per position.
            View itemView = LayoutInflater.from(container.getContext())
                    .inflate(adapter.getLayoutId(0), container, false);
            VH holder = adapter.createViewHolder(itemView, 0);
            adapter.onBind(holder, items.get(position), position, items.size());
            container.addView(holder.itemView);
            return holder.itemView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
