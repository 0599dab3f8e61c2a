/*
 * Builds the sign view binding by mapping the inflated tree once into a ten-slot array and handing
 * the slots to the base constructor in field order. Slot 0 is the root RelativeLayout, and slots 1
 * to 9 come from the id table. With no variables or observable fields, the dirty flag only tracks
 * whether the first empty binding pass has run: invalidateAll sets it, hasPendingBindings reads it
 * and executeBindings clears it.
 */
package com.jaldavan.user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.user.R;

public class UserActivitySignViewBindingImpl extends UserActivitySignViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // For example, R.id.tv_sign_title maps to 6, so bindings[6] becomes tvSignTitle.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_close, 1);
        sViewsWithIds.put(R.id.rl_alert1, 2);
        sViewsWithIds.put(R.id.ll_banner_content, 3);
        sViewsWithIds.put(R.id.recyler_bottom_work, 4);
        sViewsWithIds.put(R.id.tv_bottom_work_title, 5);
        sViewsWithIds.put(R.id.tv_sign_title, 6);
        sViewsWithIds.put(R.id.recylerview_one, 7);
        sViewsWithIds.put(R.id.recylerview_two, 8);
        sViewsWithIds.put(R.id.tv_bottom_sign, 9);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    public UserActivitySignViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 10 covers the root slot plus nine ids; a smaller size would leave index 9
        // outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private UserActivitySignViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the root's own tag. setRootTag then stores this binding on the root, so
        // DataBindingUtil.getBinding on that view can return it.
        this.rlSignContent.setTag(null);
        setRootTag(root);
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
        // Nothing observable is registered (the local field count is 0), so no field change can
        // request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
