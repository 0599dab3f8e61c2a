/*
 * Concrete binding for esport_fragment_main. Its static table gives each of the fourteen child
 * view IDs a slot from 1 to 14. mapBindings fills a fifteen-slot array by those slots, with the
 * root at 0. The private constructor then hands the slots to the parent constructor in that
 * constructor's parameter order. With no variables or observed fields, a rebind only clears the
 * dirty flags.
 */
package com.jaldavan.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.home.R;

public class EsportFragmentMainBindingImpl extends EsportFragmentMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each ID maps to the array slot the private constructor later reads; for example
        // R.id.tv_gold goes to slot 6, which becomes the tvGold argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_glod_rank, 1);
        sViewsWithIds.put(R.id.ly_head_view, 2);
        sViewsWithIds.put(R.id.iv_glod_work, 3);
        sViewsWithIds.put(R.id.ll_acount, 4);
        sViewsWithIds.put(R.id.ll_gold, 5);
        sViewsWithIds.put(R.id.tv_gold, 6);
        sViewsWithIds.put(R.id.tv_money, 7);
        sViewsWithIds.put(R.id.tv_go_money, 8);
        sViewsWithIds.put(R.id.tv_to_work, 9);
        sViewsWithIds.put(R.id.tv_gold_detail, 10);
        sViewsWithIds.put(R.id.recylerview_top_game, 11);
        sViewsWithIds.put(R.id.recylerview_game, 12);
        sViewsWithIds.put(R.id.tv_msg_title, 13);
        sViewsWithIds.put(R.id.recylerview_msg, 14);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public EsportFragmentMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the array size: slot 0 for the root plus fourteen indexed views, so a table entry
        // with slot 15 would need a size of 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private EsportFragmentMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: ivGlodRank takes slot 1,
        // while lyHeadView, fifth in line, takes slot 2.
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[1]
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (com.jaldavan.base.views.HeaderViewLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (com.jaldavan.main.views.MsgRecyclerView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's layout tag, and setRootTag then stores this binding on the root so a
        // later bind on that view finds it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only dirty bit; requestRebind schedules executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock that invalidateAll and executeBindings use when they
        // write it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so nothing is stored and every id is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to bind; clearing the flags makes hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
