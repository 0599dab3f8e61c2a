/*
 * Binds the user fragment's layout to typed view references. A static table maps 39 view ids to
 * slots 1 to 39 of the array that mapBindings fills from the inflated root, and slot 0 holds the
 * root RelativeLayout. The private constructor casts each slot and hands it to the superclass. The
 * layout has no variables or observable fields, so the only shared state is mDirtyFlags:
 * invalidateAll sets it and asks for a rebind, hasPendingBindings reports whether it is nonzero,
 * and executeBindings resets it to zero, each under the instance lock.
 */
package com.jaldavan.user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.user.R;

public class UserFragmentViewBindingImpl extends UserFragmentViewBinding {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots must stay unique and below
        // the 40 passed to mapBindings, and the casts in the private constructor depend on them;
        // for example R.id.iv_head_img lands in slot 8, which is cast to UserHeaderLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.user_scroll, 1);
        sViewsWithIds.put(R.id.user_iv_top_bg, 2);
        sViewsWithIds.put(R.id.iv_show_top_msg, 3);
        sViewsWithIds.put(R.id.iv_show_top_set, 4);
        sViewsWithIds.put(R.id.user_iv_kefu, 5);
        sViewsWithIds.put(R.id.ly_content, 6);
        sViewsWithIds.put(R.id.ly_login_data_content, 7);
        sViewsWithIds.put(R.id.iv_head_img, 8);
        sViewsWithIds.put(R.id.ll_all_userInfo, 9);
        sViewsWithIds.put(R.id.ll_userInfo, 10);
        sViewsWithIds.put(R.id.tv_name, 11);
        sViewsWithIds.put(R.id.tv_userInfo, 12);
        sViewsWithIds.put(R.id.tv_my_msg, 13);
        sViewsWithIds.put(R.id.tv_my_set, 14);
        sViewsWithIds.put(R.id.ll_acount, 15);
        sViewsWithIds.put(R.id.ll_gold, 16);
        sViewsWithIds.put(R.id.tv_gold, 17);
        sViewsWithIds.put(R.id.ll_money, 18);
        sViewsWithIds.put(R.id.tv_money, 19);
        sViewsWithIds.put(R.id.ll_sign, 20);
        sViewsWithIds.put(R.id.tv_sign_title, 21);
        sViewsWithIds.put(R.id.tv_sign_alert, 22);
        sViewsWithIds.put(R.id.tv_bottom_sign, 23);
        sViewsWithIds.put(R.id.recylerview_sign, 24);
        sViewsWithIds.put(R.id.ll_top_gold, 25);
        sViewsWithIds.put(R.id.recylerview_gold, 26);
        sViewsWithIds.put(R.id.ll_top_work, 27);
        sViewsWithIds.put(R.id.tv_top_work_title, 28);
        sViewsWithIds.put(R.id.tv_top_work_alert, 29);
        sViewsWithIds.put(R.id.recyler_top_work, 30);
        sViewsWithIds.put(R.id.ll_bottom_work, 31);
        sViewsWithIds.put(R.id.tv_bottom_work_title, 32);
        sViewsWithIds.put(R.id.tv_bottom_work_alert, 33);
        sViewsWithIds.put(R.id.recyler_bottom_work, 34);
        sViewsWithIds.put(R.id.rl_user_top, 35);
        sViewsWithIds.put(R.id.iv_user_top_photo, 36);
        sViewsWithIds.put(R.id.tv_user_top_name, 37);
        sViewsWithIds.put(R.id.iv_top_msg, 38);
        sViewsWithIds.put(R.id.iv_top_set, 39);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * Collects the views under root into a 40-slot array (root in slot 0 plus 39 id slots) and
     * passes it to the private constructor.
     */
    public UserFragmentViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    private UserFragmentViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields. The casts follow the superclass
        // constructor's parameter order, not slot order, so adding a view needs a table entry, a
        // cast here and a matching parameter.
        super(bindingComponent, root, 0
            , (com.jaldavan.main.views.UserHeaderLayout) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[39]
            , (com.jaldavan.main.views.CircleImageView) bindings[36]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[34]
            , (androidx.recyclerview.widget.RecyclerView) bindings[30]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (android.widget.RelativeLayout) bindings[35]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (com.jaldavan.main.views.UserNameLayout) bindings[11]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[37]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag so it is no longer the layout marker; setRootTag then stores this
        // binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag so that a first executeBindings pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Shares the instance lock with hasPendingBindings and executeBindings, which read and
        // clear the same flag.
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

    /**
     * No variable is bound in this layout; nothing is stored, and the call returns true whatever
     * the id.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * No observable fields are registered, so no change ever asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to write to the views. Clearing the flags makes hasPendingBindings
        // return false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // batch finished
    }
}
