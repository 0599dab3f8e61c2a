/*
 * Concrete binding for main_activity_web. The public constructor has mapBindings walk the root
 * view and collect its views into a three-slot array, and the private constructor passes those
 * slots to the base class fields. The layout declares no variables or observed fields. Because of
 * that, the dirty-flag methods only record whether a rebind is pending, and executeBindings just
 * clears that record.
 */
package com.jaldavan.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.base.views.HeaderViewLayout;
import com.jaldavan.main.R;

public class MainActivityWebBindingImpl extends MainActivityWebBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array: the header view to 1 and the
        // WebView to 2. Slot 0 has no id entry here and is passed on as llContent.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ly_head_view, 1);
        sViewsWithIds.put(R.id.web_view, 2);
    }

    public MainActivityWebBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the array size, one slot for each bound view, read below as indices 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MainActivityWebBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, because nothing in this layout is observed.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (HeaderViewLayout) bindings[1]
            , (WebView) bindings[2]
            );
        // Clears the tag on llContent once mapping has read it, then links root to this binding.
        this.llContent.setTag(null);
        setRootTag(root);
        // Starts with a pending rebind so the first frame runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used. Any nonzero value makes hasPendingBindings return true until
                // executeBindings sets it back to 0.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variableId is accepted and nothing is stored; the result is always true.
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
            // No expressions to apply, so a rebind only resets the flag under the same lock that
            // invalidateAll uses.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
