/*
 * Concrete binding that pulls the root RelativeLayout and five views with ids out of an inflated
 * layout and passes those five to its parent constructor. The static map gives each view id a
 * slot, and mapBindings fills a six-slot array by those slots. The private constructor then casts
 * each slot to its widget type. After construction the class only manages a one-bit dirty flag
 * under its own lock, since no variables or observed fields exist.
 */
package com.jaldavan.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.main.R;

public class MainActivityNewSplashBindingImpl extends MainActivityNewSplashBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each put fixes the slot where mapBindings stores that view; slot 0 is the root.
        sViewsWithIds.put(R.id.splash_container, 1);
        sViewsWithIds.put(R.id.iv_ad, 2);
        sViewsWithIds.put(R.id.bottom_ll_view, 3);
        sViewsWithIds.put(R.id.iv_bottom_icon, 4);
        sViewsWithIds.put(R.id.tv_jump, 5);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public MainActivityNewSplashBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MainActivityNewSplashBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in the parent's parameter order, which is alphabetical by id name rather
        // than by slot. For example, bottom_ll_view from slot 3 comes first and splash_container
        // from slot 1 comes fourth, so changing the map means editing these indexes too.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[3]
            , (ImageView) bindings[2]
            , (ImageView) bindings[4]
            , (FrameLayout) bindings[1]
            , (TextView) bindings[5]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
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
