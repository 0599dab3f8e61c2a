/*
 * Concrete binding for main_activity_splash that maps the root RelativeLayout and six views with
 * ids into a seven-slot array. It casts each slot to its widget type and passes the six views to
 * the parent constructor. After that it only tracks a one-bit dirty flag under its own lock, set
 * by invalidateAll and cleared by executeBindings, since the layout binds no variables.
 */
package com.jaldavan.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.jaldavan.main.R;

public class MainActivitySplashBindingImpl extends MainActivitySplashBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each put fixes the slot where mapBindings stores that view; slot 0 stays with the root.
        sViewsWithIds.put(R.id.iv_log_bg, 1);
        sViewsWithIds.put(R.id.iv_ad_pic, 2);
        sViewsWithIds.put(R.id.lottie_animation, 3);
        sViewsWithIds.put(R.id.iv_ad_tips, 4);
        sViewsWithIds.put(R.id.tv_skip_tips, 5);
        sViewsWithIds.put(R.id.iv_bottom_icon, 6);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public MainActivitySplashBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus the six ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MainActivitySplashBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical parameters, not slot order: ivAdPic takes
        // slot 2, ivAdTips slot 4, ivBottomIcon slot 6, ivLogBg slot 1, lottieAnimation slot 3 and
        // tvSkipTips slot 5.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (ImageView) bindings[4]
            , (ImageView) bindings[6]
            , (ImageView) bindings[1]
            , (LottieAnimationView) bindings[3]
            , (TextView) bindings[5]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last so the rebind is scheduled only once all fields are set.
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
