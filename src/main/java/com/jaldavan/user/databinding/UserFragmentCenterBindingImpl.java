/*
 * Connects the user center fragment layout to the fields of UserFragmentCenterBinding. The public
 * constructor calls mapBindings over the root with 34 slots: the root in slot 0 and the 33 ids
 * listed in the static block in slots 1 to 33. The private constructor casts each slot to its
 * field type in the parent's parameter order. With no variables or observed fields, the only state
 * is mDirtyFlags, which invalidateAll sets to 1, executeBindings resets to 0 and
 * hasPendingBindings reads, all under this object's lock.
 */
package com.jaldavan.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jaldavan.user.R;

public class UserFragmentCenterBindingImpl extends UserFragmentCenterBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers here must match the indexes read in the private constructor. For example,
        // bv_top is put at 22, and bindings[22] becomes bvTop, the first field argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scroll_coordinatorLayout, 1);
        sViewsWithIds.put(R.id.scroll_appbar, 2);
        sViewsWithIds.put(R.id.rl_top_content, 3);
        sViewsWithIds.put(R.id.iv_top_bg, 4);
        sViewsWithIds.put(R.id.tv_head_left_top, 5);
        sViewsWithIds.put(R.id.tv_head_right_top, 6);
        sViewsWithIds.put(R.id.ll_mine_header, 7);
        sViewsWithIds.put(R.id.iv_mine_header, 8);
        sViewsWithIds.put(R.id.ll_user_fan, 9);
        sViewsWithIds.put(R.id.user_tv_fan, 10);
        sViewsWithIds.put(R.id.ll_user_follow, 11);
        sViewsWithIds.put(R.id.user_tv_top_follow, 12);
        sViewsWithIds.put(R.id.ll_user_red, 13);
        sViewsWithIds.put(R.id.user_tv_red, 14);
        sViewsWithIds.put(R.id.user_tv_red_title, 15);
        sViewsWithIds.put(R.id.user_tv_follow2, 16);
        sViewsWithIds.put(R.id.ll_user_info, 17);
        sViewsWithIds.put(R.id.user_tv_name, 18);
        sViewsWithIds.put(R.id.user_tv_id, 19);
        sViewsWithIds.put(R.id.user_tv_sign, 20);
        sViewsWithIds.put(R.id.user_tv_follow, 21);
        sViewsWithIds.put(R.id.bv_top, 22);
        sViewsWithIds.put(R.id.indicator_view, 23);
        sViewsWithIds.put(R.id.ll_bottom_view, 24);
        sViewsWithIds.put(R.id.user_tv_feed, 25);
        sViewsWithIds.put(R.id.user_tv_money, 26);
        sViewsWithIds.put(R.id.user_tv_coupon, 27);
        sViewsWithIds.put(R.id.user_tv_luck, 28);
        sViewsWithIds.put(R.id.ll_tab_top, 29);
        sViewsWithIds.put(R.id.tab_layout, 30);
        sViewsWithIds.put(R.id.scroll_Viewpager, 31);
        sViewsWithIds.put(R.id.rl_top_head_view, 32);
        sViewsWithIds.put(R.id.ly_head_view, 33);
    }

    public UserFragmentCenterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 34 is the 33 mapped ids plus the root; a smaller size would leave high slots such as 33
        // (ly_head_view) outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private UserFragmentCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow field-name order, not slot order: slot 0, the root, arrives second as
        // clContentView, and slot 33 arrives thirteenth as lyHeadView.
        super(bindingComponent, root, 0
            , (com.zhpan.bannerview.BannerViewPager) bindings[22]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.zhpan.indicator.IndicatorView) bindings[23]
            , (com.jaldavan.main.views.CircleImageView) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[13]
            , (com.jaldavan.base.views.HeaderViewLayout) bindings[33]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[32]
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[31]
            , (com.jaldavan.main.views.xtablayout.XTabLayout) bindings[30]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (com.ruffian.library.RTextView) bindings[27]
            , (android.widget.TextView) bindings[10]
            , (com.ruffian.library.RTextView) bindings[25]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (com.ruffian.library.RTextView) bindings[28]
            , (com.ruffian.library.RTextView) bindings[26]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[12]
            );
        // Clears the plain tag of the root view; setRootTag attaches the binding itself to the
        // root.
        this.clContentView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Marks everything dirty, then asks ViewDataBinding to schedule executeBindings; that request
     * is made after the lock is released.
     */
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

    /**
     * Accepts every variable id and stores nothing, as this binding holds no variables, so a true
     * result does not mean a value was applied.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * No observable fields are registered, since 0 local fields were passed to the parent, so
     * there is never a change to report.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Has no view updates to apply; clearing the flag is enough for hasPendingBindings to return
     * false afterwards.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
