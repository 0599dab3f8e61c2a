/*
 * Binds the about-screen layout, which declares no variables. The static block maps six view ids
 * to slots 1 to 6. The constructor has mapBindings fill a seven-slot array and passes those slots
 * to the parent's typed fields, with slot 0 as the root LinearLayout. Binding state is one dirty
 * flag: invalidateAll sets it and executeBindings clears it.
 */
package com.jaldavan.user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.user.R;

public class UserActivityAboutBindingImpl extends UserActivityAboutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each put fixes the array index that view lands in, and the cast order in the private
        // constructor relies on these indexes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ly_head_view, 1);
        sViewsWithIds.put(R.id.log_iv, 2);
        sViewsWithIds.put(R.id.rly_my_we, 3);
        sViewsWithIds.put(R.id.rly_wx, 4);
        sViewsWithIds.put(R.id.tv_mine_code, 5);
        sViewsWithIds.put(R.id.tv_mine_code_copy, 6);
    }

    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public UserActivityAboutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 7 covers the six mapped views plus the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private UserActivityAboutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parent parameters run alphabetically by field, so logIv takes bindings[2] while
        // lyHeadView takes bindings[1].
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[2]
                , (com.jaldavan.base.views.HeaderViewLayout) bindings[1]
                , (android.widget.RelativeLayout) bindings[3]
                , (android.widget.RelativeLayout) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Tags the root so the binding can later be found from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the all-ones initial value with bit 0x1; hasPendingBindings then reports
            // true until executeBindings zeroes it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // Returns true for any variableId, but stores nothing, since this layout has no
            // variables.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No expressions exist to evaluate, so a rebind only resets the dirty flag.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
