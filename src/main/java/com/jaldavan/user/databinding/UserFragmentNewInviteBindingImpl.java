/*
 * Binds the invite layout to its views: a static table assigns 29 view ids to slots 1 to 29, and
 * mapBindings fills a 30-entry array from the view tree. The private constructor then passes those
 * views up in the parent's parameter order. There is no separate root field: the root is the
 * NestedScrollView in slot 0, which the parent stores as scrollview. A single dirty flag drives
 * the rebind cycle, and since no variables or observed fields exist, executeBindings only clears
 * it.
 */
package com.jaldavan.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.user.R;

public class UserFragmentNewInviteBindingImpl extends UserFragmentNewInviteBinding  {

    /**
     * Null: no included layouts are resolved.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Each id has a distinct slot from 1 to 29; slot 0 has no entry and is taken by the root.
     * Adding an id means raising the 30 passed to mapBindings so every slot stays in range.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_content, 1);
        sViewsWithIds.put(R.id.iv_top_bg, 2);
        sViewsWithIds.put(R.id.ll_top_msg, 3);
        sViewsWithIds.put(R.id.recycler_msg_list, 4);
        sViewsWithIds.put(R.id.ll_moudle1, 5);
        sViewsWithIds.put(R.id.tv_bind_code, 6);
        sViewsWithIds.put(R.id.tv_wx, 7);
        sViewsWithIds.put(R.id.tv_wx_friend, 8);
        sViewsWithIds.put(R.id.tv_code, 9);
        sViewsWithIds.put(R.id.tv_qq, 10);
        sViewsWithIds.put(R.id.tv_go_prize, 11);
        sViewsWithIds.put(R.id.ll_moudle2, 12);
        sViewsWithIds.put(R.id.tv_amount_detail, 13);
        sViewsWithIds.put(R.id.ll_moudle3, 14);
        sViewsWithIds.put(R.id.ll_amt, 15);
        sViewsWithIds.put(R.id.tv_amt, 16);
        sViewsWithIds.put(R.id.iv_amt, 17);
        sViewsWithIds.put(R.id.tv_amt_alert, 18);
        sViewsWithIds.put(R.id.ll_moudle4, 19);
        sViewsWithIds.put(R.id.ll_center_person, 20);
        sViewsWithIds.put(R.id.tv_person, 21);
        sViewsWithIds.put(R.id.iv_center_person, 22);
        sViewsWithIds.put(R.id.tv_person_alert, 23);
        sViewsWithIds.put(R.id.ll_moudle5, 24);
        sViewsWithIds.put(R.id.ll_center_amt, 25);
        sViewsWithIds.put(R.id.tv_center_amt, 26);
        sViewsWithIds.put(R.id.iv_center_amt, 27);
        sViewsWithIds.put(R.id.tv_question_icon, 28);
        sViewsWithIds.put(R.id.tv_bottom_fackback, 29);
    }

    public UserFragmentNewInviteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 30 is one past the highest slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private UserFragmentNewInviteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the parent's parameters, not slot numbers. ivAmt comes first from slot 17,
        // and the root comes from slot 0 in sixteenth place as scrollview. A wrong index throws
        // ClassCastException or, when the types match, quietly binds the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[3]
            , (com.jaldavan.main.views.MsgRecyclerView) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        // Because scrollview is the root, its layout tag is cleared through the parent's field.
        // setRootTag then stores this binding on root.
        this.scrollview.setTag(null);
        setRootTag(root);
        // Leaves the flag at 1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locked on this, matching the read in hasPendingBindings and the reset in
        // executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules the pass that ends in executeBindings; the flag itself is only ever compared
        // with zero.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, because the field starts at
            // all ones.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and keeps nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields are registered, so no change is reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to run, resetting the flag is the whole pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
