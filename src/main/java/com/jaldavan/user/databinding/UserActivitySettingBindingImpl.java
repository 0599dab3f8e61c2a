/*
 * Concrete binding for user_activity_setting. A static table maps 21 view ids to slots 2 to 22 of
 * a 23-entry array, mapBindings fills the array from the tree under root, and the private
 * constructor casts each slot into the parent's fields. Slot 0, the root RelativeLayout, and slot
 * 1, a LinearLayout, have no id entries. With no variables bound, the dirty flag only tracks
 * whether a pass is pending.
 */
package com.jaldavan.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.user.R;

public class UserActivitySettingBindingImpl extends UserActivitySettingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings gets null for its include table.
        sIncludes = null;
        // Slots must stay unique and below 23; slots 0 and 1 are left out of the table because
        // those two views are mapped without ids.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.v_mine_code_line, 2);
        sViewsWithIds.put(R.id.ly_head_view, 3);
        sViewsWithIds.put(R.id.user_scroll, 4);
        sViewsWithIds.put(R.id.spinner, 5);
        sViewsWithIds.put(R.id.rly_bind_phone, 6);
        sViewsWithIds.put(R.id.tv_bind_phone, 7);
        sViewsWithIds.put(R.id.tv_game_kyc, 8);
        sViewsWithIds.put(R.id.rl_mine_code, 9);
        sViewsWithIds.put(R.id.tv_mine_code, 10);
        sViewsWithIds.put(R.id.tv_mine_code_copy, 11);
        sViewsWithIds.put(R.id.rl_mine_notice, 12);
        sViewsWithIds.put(R.id.iv_mine_notice, 13);
        sViewsWithIds.put(R.id.tv_user_xieyi, 14);
        sViewsWithIds.put(R.id.tv_yisi_xieyi, 15);
        sViewsWithIds.put(R.id.tv_clear_login, 16);
        sViewsWithIds.put(R.id.rly_update, 17);
        sViewsWithIds.put(R.id.tv_update_version, 18);
        sViewsWithIds.put(R.id.tv_about_mine, 19);
        sViewsWithIds.put(R.id.rly_cache, 20);
        sViewsWithIds.put(R.id.tv_cache, 21);
        sViewsWithIds.put(R.id.tv_logout, 22);
    }

    public UserActivitySettingBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the highest slot, 22, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 0 becomes rlContent and slot 1 becomes lyContent. Every other argument follows the
     * table, for example slot 13 is R.id.iv_mine_notice and is passed first, as ivMineNotice.
     */
    private UserActivitySettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[1]
            , (com.jaldavan.base.views.HeaderViewLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.Spinner) bindings[5]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (android.view.View) bindings[2]
            );
        // Clears the plain tags of the two views mapped without ids, one of which is the root;
        // setRootTag then attaches this binding to the root.
        this.lyContent.setTag(null);
        this.rlContent.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first binding pass.
        invalidateAll();
    }

    /**
     * Sets the only used bit under the lock before requestRebind, so the scheduled pass sees it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reports true until executeBindings zeroes the flag, which starts with all bits set.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores nothing and returns true for every variable id and value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Always false, so no observable change ever asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the flag; no view is written, so a pass leaves the screen unchanged.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
