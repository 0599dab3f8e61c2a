/*
 * Binds the work-center activity layout to typed view references. The public constructor walks the
 * inflated view tree once with mapBindings, collecting the root and 11 id-tagged views into a
 * 12-slot array, and the private constructor casts those slots into the parent's fields. No
 * variables or observable fields are bound, so the dirty flag only records whether a rebind is
 * still queued: invalidateAll sets it, executeBindings clears it, and hasPendingBindings reads it,
 * all under the same lock.
 */
package com.jaldavan.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jaldavan.user.R;

public class UserActivityWorkCenterBindingImpl extends UserActivityWorkCenterBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the
        // ids start at 1 and the array size passed below is 12.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_content, 1);
        sViewsWithIds.put(R.id.ly_head_view, 2);
        sViewsWithIds.put(R.id.tv_top_title, 3);
        sViewsWithIds.put(R.id.rl_top_list, 4);
        sViewsWithIds.put(R.id.tv_prize_list_title, 5);
        sViewsWithIds.put(R.id.progress_work, 6);
        sViewsWithIds.put(R.id.recylerview_top, 7);
        sViewsWithIds.put(R.id.tv_go_work, 8);
        sViewsWithIds.put(R.id.ll_top_title, 9);
        sViewsWithIds.put(R.id.tv_top_score, 10);
        sViewsWithIds.put(R.id.recylerview_work, 11);
    }

    public UserActivityWorkCenterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private UserActivityWorkCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the parent constructor, not slot order. For example, slot 8
        // (tv_go_work) goes in as the first TextView, and slot 0, the root, goes in as the
        // NestedScrollView.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[9]
            , (com.jaldavan.base.views.HeaderViewLayout) bindings[2]
            , (android.widget.ProgressBar) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the root's plain tag; setRootTag then attaches this binding to the root
        // separately.
        this.scrollview.setTag(null);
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
