/*
 * Concrete binding for user_activity_invite_code, which hands twelve views with ids, plus the root
 * LinearLayout, to the abstract binding's public fields. sViewsWithIds gives each id a slot in the
 * array that mapBindings fills. The private constructor casts those slots into the super call in
 * the parent constructor's field order, not in slot order. The layout has no variables or observed
 * fields, so a rebind only clears the dirty flag kept under synchronized(this).
 */
package com.jaldavan.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.user.R;

public class UserActivityInviteCodeBindingImpl extends UserActivityInviteCodeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run from 1 to 12, with slot 0 reserved for the root, so the array size of 13
        // passed to mapBindings covers the highest slot.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ly_head_view, 1);
        sViewsWithIds.put(R.id.ll_top_msg, 2);
        sViewsWithIds.put(R.id.recycler_msg_list, 3);
        sViewsWithIds.put(R.id.ll_top_alert, 4);
        sViewsWithIds.put(R.id.tv_share_alert, 5);
        sViewsWithIds.put(R.id.tv_code, 6);
        sViewsWithIds.put(R.id.iv_code, 7);
        sViewsWithIds.put(R.id.iv_share_wx, 8);
        sViewsWithIds.put(R.id.iv_share_wx_friend, 9);
        sViewsWithIds.put(R.id.iv_share_qq, 10);
        sViewsWithIds.put(R.id.tab_layout, 11);
        sViewsWithIds.put(R.id.scroll_viewpager, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public UserActivityInviteCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private UserActivityInviteCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent constructor's parameter order. For example, ivCode, the
        // first view parameter, reads slot 7 because R.id.iv_code is stored under 7, and ivShareQq
        // reads slot 10. If a layout change alters a view's type, the matching cast throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (com.jaldavan.base.views.HeaderViewLayout) bindings[1]
            , (com.jaldavan.main.views.MsgHRecyclerView) bindings[3]
            , (androidx.viewpager.widget.ViewPager) bindings[12]
            , (com.jaldavan.main.views.xtablayout.XTabLayout) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag data binding placed on the root during inflation; setRootTag then records
        // this binding on the root so the view can be mapped back to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings.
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
        // This layout has no variables, so any id is accepted and the value is ignored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flag, because there are no expressions to push into the views and no
        // view is changed here.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
