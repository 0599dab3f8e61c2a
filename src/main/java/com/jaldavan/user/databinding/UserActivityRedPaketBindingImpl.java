/*
 * Concrete binding for user_activity_red_paket. A static table maps 39 view ids to slots 1 to 39
 * of a 40-entry array, mapBindings fills that array from the view tree under root, and the private
 * constructor casts each slot into the matching parent field. Slot 0 holds the root
 * RelativeLayout, which has no id entry. No variables or observable fields are bound, so the dirty
 * flag only records whether a pass is pending and executeBindings just clears it.
 */
package com.jaldavan.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.user.R;

public class UserActivityRedPaketBindingImpl extends UserActivityRedPaketBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings gets null for its include table.
        sIncludes = null;
        // Keys are view ids and values are array slots. Each slot must be unique and below the 40
        // passed to mapBindings, or the write would fall outside the array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.user_scrollview, 1);
        sViewsWithIds.put(R.id.ly_head_view_show, 2);
        sViewsWithIds.put(R.id.ll_content_msg, 3);
        sViewsWithIds.put(R.id.tv_top_money, 4);
        sViewsWithIds.put(R.id.tv_red_moneny, 5);
        sViewsWithIds.put(R.id.tv_red_moneny_record, 6);
        sViewsWithIds.put(R.id.recylerview_moneny, 7);
        sViewsWithIds.put(R.id.tv_open_share, 8);
        sViewsWithIds.put(R.id.tv_submit_img, 9);
        sViewsWithIds.put(R.id.iv_head_img, 10);
        sViewsWithIds.put(R.id.iv_head_delect, 11);
        sViewsWithIds.put(R.id.tv_submit, 12);
        sViewsWithIds.put(R.id.tv_submit_alert, 13);
        sViewsWithIds.put(R.id.recycler_msg_list, 14);
        sViewsWithIds.put(R.id.tv_amount_detail, 15);
        sViewsWithIds.put(R.id.tv_amount_alert, 16);
        sViewsWithIds.put(R.id.ly_head_view, 17);
        sViewsWithIds.put(R.id.ll_empty_view, 18);
        sViewsWithIds.put(R.id.tv_moneny_title, 19);
        sViewsWithIds.put(R.id.tv_bottom_amount, 20);
        sViewsWithIds.put(R.id.tv_bottom_wx, 21);
        sViewsWithIds.put(R.id.tv_bottom_wx_btn, 22);
        sViewsWithIds.put(R.id.ll_bottom_work, 23);
        sViewsWithIds.put(R.id.tv_bottom_work_title, 24);
        sViewsWithIds.put(R.id.tv_bottom_work, 25);
        sViewsWithIds.put(R.id.tv_bottom_work_btn, 26);
        sViewsWithIds.put(R.id.ll_bottom_share, 27);
        sViewsWithIds.put(R.id.tv_bottom_share_title, 28);
        sViewsWithIds.put(R.id.iv_red_share_alert, 29);
        sViewsWithIds.put(R.id.tv_bottom_share_num, 30);
        sViewsWithIds.put(R.id.tv_bottom_share_btn, 31);
        sViewsWithIds.put(R.id.tv_bottom_kcy, 32);
        sViewsWithIds.put(R.id.tv_bottom_kcy_btn, 33);
        sViewsWithIds.put(R.id.tv_bottom_time, 34);
        sViewsWithIds.put(R.id.ll_red_top_view, 35);
        sViewsWithIds.put(R.id.tv_red_moneny_explain, 36);
        sViewsWithIds.put(R.id.tv_red_share, 37);
        sViewsWithIds.put(R.id.tv_red_share_num, 38);
        sViewsWithIds.put(R.id.tv_red_share_btn, 39);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    /**
     * 40 is the highest slot, 39, plus one for the root at slot 0.
     */
    public UserActivityRedPaketBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings runs before the private constructor because its array is what the
        // constructor passes to super.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    /**
     * Each argument is cast from its slot in the parent's parameter order. For example, slot 11 is
     * R.id.iv_head_delect in the table and is passed first, as ivHeadDelect; a swapped TextView
     * slot would still compile but wire the wrong view.
     */
    private UserActivityRedPaketBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields, which is why onFieldChange never has work to do.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[3]
            , (com.jaldavan.common.views.LoadingEmptyView) bindings[18]
            , (android.widget.LinearLayout) bindings[35]
            , (com.jaldavan.base.views.HeaderViewLayout) bindings[17]
            , (com.jaldavan.base.views.HeaderViewLayout) bindings[2]
            , (com.jaldavan.main.views.MsgHRecyclerView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            );
        // The root comes from slot 0 and is kept only here, since the parent class has no field
        // for it.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the root view's plain tag; setRootTag on the next line then attaches this binding
        // to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first binding pass.
        invalidateAll();
    }

    /**
     * Sets the flag under the lock before requestRebind, so the scheduled executeBindings sees it;
     * 0x1 is the only bit this binding uses.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reports true until executeBindings zeroes the flag; a new instance starts true because the
     * field begins with all bits set.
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
     * Stores nothing and returns true for every id and value, so a caller cannot tell a known
     * variable from an unknown one.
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
     * Only clears the flag under the lock; no view property is written here, so a pending pass
     * changes nothing on screen.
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
