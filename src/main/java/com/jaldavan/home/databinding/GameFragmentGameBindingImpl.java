/*
 * Concrete binding for game_fragment_game. Its static table maps thirteen view ids to slots 1 to
 * 13, and mapBindings fills a fourteen-slot array with the root RelativeLayout at slot 0. The
 * private constructor casts each slot to its view type and passes them to GameFragmentGameBinding
 * in parameter order. With no variables or observed fields, the dirty-flag methods only track the
 * initial rebind.
 */
package com.jaldavan.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.jaldavan.base.views.HeaderViewLayout;
import com.jaldavan.common.views.LoadingEmptyView;
import com.jaldavan.home.R;
import com.jaldavan.main.views.xtablayout.XTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.indicator.IndicatorView;

public class GameFragmentGameBindingImpl extends GameFragmentGameBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must match the casts in the constructor; for example, bv_top is registered
        // at 6, so bindings[6] is cast to BannerViewPager and becomes bvTop.
        sViewsWithIds.put(R.id.ly_head_view, 1);
        sViewsWithIds.put(R.id.iv_top_sign, 2);
        sViewsWithIds.put(R.id.refreshLayout, 3);
        sViewsWithIds.put(R.id.scroll_coordinatorLayout, 4);
        sViewsWithIds.put(R.id.scroll_appbar, 5);
        sViewsWithIds.put(R.id.bv_top, 6);
        sViewsWithIds.put(R.id.indicator_view, 7);
        sViewsWithIds.put(R.id.comm_title, 8);
        sViewsWithIds.put(R.id.comm_recylerview, 9);
        sViewsWithIds.put(R.id.tab_layout, 10);
        sViewsWithIds.put(R.id.scroll_Viewpager, 11);
        sViewsWithIds.put(R.id.ll_empty_view, 12);
        sViewsWithIds.put(R.id.iv_animation_action, 13);
    }
    private long mDirtyFlags = 0xffffffffffffffffL;

    public GameFragmentGameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots = the root at 0 plus the thirteen ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private GameFragmentGameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, then the views in the superclass's parameter order, not in slot order;
        // for instance clContentView comes second but reads slot 0, the root.
        super(bindingComponent, root, 0
            , (BannerViewPager) bindings[6]
            , (RelativeLayout) bindings[0]
            , (RecyclerView) bindings[9]
            , (TextView) bindings[8]
            , (IndicatorView) bindings[7]
            , (LottieAnimationView) bindings[13]
            , (LottieAnimationView) bindings[2]
            , (LoadingEmptyView) bindings[12]
            , (HeaderViewLayout) bindings[1]
            , (SmartRefreshLayout) bindings[3]
            , (AppBarLayout) bindings[5]
            , (CoordinatorLayout) bindings[4]
            , (ViewPager) bindings[11]
            , (XTabLayout) bindings[10]
            );
        // clContentView is the root, so its layout tag is cleared here before setRootTag links
        // this binding to the root view.
        this.clContentView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resetting to a single bit marks one pending rebind; requestRebind schedules it,
                // and executeBindings clears the flag.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist in this layout, so any id returns true and nothing is kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Empty because there are no observed fields; changes are never reported as handled.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing to bind, so the only effect is to clear the pending state that
            // hasPendingBindings reports.
            mDirtyFlags = 0;
        }
    }
}
