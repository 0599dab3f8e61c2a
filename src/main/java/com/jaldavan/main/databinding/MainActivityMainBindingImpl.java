/*
 * Builds the main_activity_main binding from an inflated tree. A static map turns 25 view ids into
 * slots 1 to 25. mapBindings walks the tree once and fills a 26-slot array, with the root in slot
 * 0. The private constructor casts each slot into the superclass's field order. The layout has no
 * variables or expressions, so the dirty-flag methods only track whether the first pass has run.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.jaldavan.main.R;
import com.jaldavan.main.views.UserHeaderLayout;

public class MainActivityMainBindingImpl extends MainActivityMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each put links an id to a slot. For example, R.id.iv_mine_header maps to 7, so
        // bindings[7] is cast to UserHeaderLayout and becomes ivMineHeader.
        sViewsWithIds.put(R.id.cl_main_view, 1);
        sViewsWithIds.put(R.id.main_content, 2);
        sViewsWithIds.put(R.id.main_ll_score, 3);
        sViewsWithIds.put(R.id.main_iv_have_score, 4);
        sViewsWithIds.put(R.id.main_tv_score, 5);
        sViewsWithIds.put(R.id.main_iv_add_score, 6);
        sViewsWithIds.put(R.id.iv_mine_header, 7);
        sViewsWithIds.put(R.id.ll_bottom_bg, 8);
        sViewsWithIds.put(R.id.main_rl_video, 9);
        sViewsWithIds.put(R.id.main_iv_video, 10);
        sViewsWithIds.put(R.id.main_tv_video, 11);
        sViewsWithIds.put(R.id.main_rl_game, 12);
        sViewsWithIds.put(R.id.main_iv_game, 13);
        sViewsWithIds.put(R.id.main_tv_game, 14);
        sViewsWithIds.put(R.id.main_rl_submit, 15);
        sViewsWithIds.put(R.id.main_iv_submit, 16);
        sViewsWithIds.put(R.id.main_tv_submit, 17);
        sViewsWithIds.put(R.id.main_rl_esport, 18);
        sViewsWithIds.put(R.id.main_iv_esport, 19);
        sViewsWithIds.put(R.id.main_tv_esport, 20);
        sViewsWithIds.put(R.id.main_rl_mine, 21);
        sViewsWithIds.put(R.id.main_iv_mine, 22);
        sViewsWithIds.put(R.id.main_tv_mine, 23);
        sViewsWithIds.put(R.id.view_mine_point, 24);
        sViewsWithIds.put(R.id.iv_prize_action, 25);
    }

    public MainActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 26 slots are the root plus the 25 mapped ids. Adding an id to the map without
        // raising this count would push a slot index past the end of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private MainActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts are listed in superclass parameter order, so the slot numbers jump around. For
        // example, the third argument is bindings[25] for ivPrizeAction.
        super(bindingComponent, root, 0
            , (CoordinatorLayout) bindings[1]
            , (UserHeaderLayout) bindings[7]
            , (LottieAnimationView) bindings[25]
            , (LinearLayout) bindings[8]
            , (RelativeLayout) bindings[0]
            , (FrameLayout) bindings[2]
            , (ImageView) bindings[6]
            , (ImageView) bindings[19]
            , (ImageView) bindings[13]
            , (ImageView) bindings[4]
            , (ImageView) bindings[22]
            , (ImageView) bindings[16]
            , (ImageView) bindings[10]
            , (LinearLayout) bindings[3]
            , (RelativeLayout) bindings[18]
            , (RelativeLayout) bindings[12]
            , (RelativeLayout) bindings[21]
            , (RelativeLayout) bindings[15]
            , (RelativeLayout) bindings[9]
            , (TextView) bindings[20]
            , (TextView) bindings[14]
            , (TextView) bindings[23]
            , (TextView) bindings[5]
            , (TextView) bindings[17]
            , (TextView) bindings[11]
            , (View) bindings[24]
            );
        // lyMainContent is bindings[0], the root, so this clears the tag that mapBindings used to
        // recognise the layout.
        this.lyMainContent.setTag(null);
        // Stores this binding on the root so that DataBindingUtil.getBinding can return it.
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero flag means a pass is pending, and requestRebind schedules
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag is read under the same lock that executeBindings uses to clear it.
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
        // No observable fields are registered, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no bindings to apply, the pass only clears the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
