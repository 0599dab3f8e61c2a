/*
 * Fills the shop center binding by mapping the inflated tree once into a fourteen-slot array and
 * passing each slot to the base constructor. Slot 0 is the root RelativeLayout, and slots 1 to 13
 * come from the id table. The layout declares no variables or observable fields, so the dirty flag
 * only records whether the first, empty binding pass has run: invalidateAll sets it,
 * hasPendingBindings reads it and executeBindings clears it.
 */
package com.jaldavan.user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.user.R;

public class UserActivityShopCenterBindingImpl extends UserActivityShopCenterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ties each view id to its slot. For example, R.id.bv_top maps to 4, so bindings[4] is
        // cast to BannerViewPager and becomes bvTop.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ly_head_view, 1);
        sViewsWithIds.put(R.id.scroll_coordinatorLayout, 2);
        sViewsWithIds.put(R.id.scroll_appbar, 3);
        sViewsWithIds.put(R.id.bv_top, 4);
        sViewsWithIds.put(R.id.indicator_view, 5);
        sViewsWithIds.put(R.id.ll_account, 6);
        sViewsWithIds.put(R.id.tv_gold, 7);
        sViewsWithIds.put(R.id.tv_money, 8);
        sViewsWithIds.put(R.id.tv_go_money, 9);
        sViewsWithIds.put(R.id.ll_top_msg, 10);
        sViewsWithIds.put(R.id.recycler_msg_list, 11);
        sViewsWithIds.put(R.id.tab_layout, 12);
        sViewsWithIds.put(R.id.scroll_Viewpager, 13);
    }

    /**
     * All bits start set, so the binding counts as pending even before the constructor's
     * invalidateAll narrows the value to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public UserActivityShopCenterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 14 must equal the number of slots (the root plus the thirteen ids), or index 13
        // would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private UserActivityShopCenterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.zhpan.bannerview.BannerViewPager) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.zhpan.indicator.IndicatorView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            , (com.jaldavan.base.views.HeaderViewLayout) bindings[1]
            , (com.jaldavan.main.views.MsgHRecyclerView) bindings[11]
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[13]
            , (com.jaldavan.main.views.xtablayout.XTabLayout) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (com.ruffian.library.RTextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        this.clContentView.setTag(null);
        setRootTag(root);
        // Trace: the flag becomes 0x1 and hasPendingBindings returns true. After the scheduled
        // executeBindings it is 0, and hasPendingBindings returns false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
