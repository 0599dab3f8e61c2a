/*
 * Binds the lottery draw layout to its views and tracks whether a rebind is pending. The public
 * constructor runs mapBindings over the inflated root to fill a 27-entry array. It then hands that
 * array to the private constructor, which passes 26 views up in a fixed order and keeps the root
 * itself. Because no variables or observed fields exist, a single dirty flag is the only state.
 * invalidateAll sets it, hasPendingBindings reads it, and executeBindings clears it, each under
 * the lock on this.
 */
package com.jaldavan.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.user.R;

public class UserFragmentLotteryDrawBindingImpl extends UserFragmentLotteryDrawBinding  {

    /**
     * Stays null, so mapBindings resolves no included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Each view id gets its own slot from 1 to 26, with no gaps or repeats; slot 0 has no entry
     * because it is kept for the root view. A new id needs a slot below the array size passed to
     * mapBindings, or the write falls outside the array.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.user_scrollview, 1);
        sViewsWithIds.put(R.id.rl_content, 2);
        sViewsWithIds.put(R.id.iv_top_bg, 3);
        sViewsWithIds.put(R.id.iv_top_title, 4);
        sViewsWithIds.put(R.id.ly_head_view_show, 5);
        sViewsWithIds.put(R.id.rl_prize_chi, 6);
        sViewsWithIds.put(R.id.recylerview_chi, 7);
        sViewsWithIds.put(R.id.tv_msg_friend, 8);
        sViewsWithIds.put(R.id.tv_msg_content, 9);
        sViewsWithIds.put(R.id.recycler_msg_list, 10);
        sViewsWithIds.put(R.id.iv_top_record, 11);
        sViewsWithIds.put(R.id.rl_prize_content, 12);
        sViewsWithIds.put(R.id.iv_prize_bg, 13);
        sViewsWithIds.put(R.id.lottie_go, 14);
        sViewsWithIds.put(R.id.recylerview_prize, 15);
        sViewsWithIds.put(R.id.tv_top_share, 16);
        sViewsWithIds.put(R.id.scroll_prize, 17);
        sViewsWithIds.put(R.id.scroll_prize_title, 18);
        sViewsWithIds.put(R.id.indicator_view, 19);
        sViewsWithIds.put(R.id.ll_week, 20);
        sViewsWithIds.put(R.id.tv_week1, 21);
        sViewsWithIds.put(R.id.tv_week2, 22);
        sViewsWithIds.put(R.id.scroll_week, 23);
        sViewsWithIds.put(R.id.tv_prize_alert_title, 24);
        sViewsWithIds.put(R.id.tv_prize_alert, 25);
        sViewsWithIds.put(R.id.ly_head_view, 26);
    }
    /**
     * The root view, kept here rather than in the parent because it has no id entry in
     * sViewsWithIds.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * 27 is the array size, one past the highest slot, 26. mapBindings walks the tree under root
     * and puts each view into the slot its id maps to.
     */
    public UserFragmentLotteryDrawBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private UserFragmentLotteryDrawBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent constructor's parameter order, not slot order. For example, slot
        // 19 (indicator_view) goes first and slot 1 (user_scrollview) goes last. A wrong index
        // either throws ClassCastException or binds the wrong view. The 0 means no observable
        // local fields, matching onFieldChange returning false.
        super(bindingComponent, root, 0
            , (com.zhpan.indicator.IndicatorView) bindings[19]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[20]
            , (com.airbnb.lottie.LottieAnimationView) bindings[14]
            , (com.jaldavan.base.views.HeaderViewLayout) bindings[26]
            , (com.jaldavan.base.views.HeaderViewLayout) bindings[5]
            , (com.jaldavan.main.views.MsgHRecyclerView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[12]
            , (androidx.viewpager.widget.ViewPager) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (androidx.viewpager.widget.ViewPager) bindings[23]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            );
        // Slot 0 holds the root; its layout tag is cleared before setRootTag stores this binding
        // on root.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and schedules the first pass, so one executeBindings runs even with
        // nothing to bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locked on this, like the read in hasPendingBindings and the clear in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Without this request the flag would stay set until some other call triggered a rebind.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts, including the all-ones value the field starts with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are registered, so no change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate; resetting the flag is what makes
            // hasPendingBindings report false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
