/*
 * Concrete binding for game_activity_room_match. The static table gives twenty-two child view IDs
 * slots 1 to 22, and mapBindings fills a twenty-three-slot array starting from the root. The
 * private constructor passes those slots to the parent in its alphabetical order, and the root
 * RelativeLayout at slot 0 becomes clContentView. With no variables or observed fields, binding
 * work is just setting and clearing mDirtyFlags.
 */
package com.jaldavan.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.home.R;

public class GameActivityRoomMatchBindingImpl extends GameActivityRoomMatchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These slot numbers are what the private constructor indexes; for example R.id.tab_layout
        // maps to 14, and bindings[14] becomes the tabLayout argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_top_bg, 1);
        sViewsWithIds.put(R.id.user_top_head, 2);
        sViewsWithIds.put(R.id.iv_bar_left, 3);
        sViewsWithIds.put(R.id.tv_bar_title, 4);
        sViewsWithIds.put(R.id.tv_game_left, 5);
        sViewsWithIds.put(R.id.game_top_view, 6);
        sViewsWithIds.put(R.id.user_iv_header, 7);
        sViewsWithIds.put(R.id.user_tv_name, 8);
        sViewsWithIds.put(R.id.user_tv_rank, 9);
        sViewsWithIds.put(R.id.user_tv_score, 10);
        sViewsWithIds.put(R.id.user_tv_atm, 11);
        sViewsWithIds.put(R.id.bt_start_game, 12);
        sViewsWithIds.put(R.id.user_tv_cost_atm, 13);
        sViewsWithIds.put(R.id.tab_layout, 14);
        // This ID is spelled with a capital V, and the Java reference must match the layout ID
        // exactly.
        sViewsWithIds.put(R.id.scroll_Viewpager, 15);
        sViewsWithIds.put(R.id.bottom_show_content, 16);
        sViewsWithIds.put(R.id.iv_mine_header, 17);
        sViewsWithIds.put(R.id.bottom_content, 18);
        sViewsWithIds.put(R.id.tv_close, 19);
        sViewsWithIds.put(R.id.et_content, 20);
        sViewsWithIds.put(R.id.tv_edit_num, 21);
        sViewsWithIds.put(R.id.tv_edit_submit, 22);
    }

    public GameActivityRoomMatchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 slots hold the root at 0 plus twenty-two indexed views, so every table slot must stay
        // below this size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private GameActivityRoomMatchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers jump because arguments follow alphabetical field order: bottomContent is
        // slot 18, bottomShowContent 16, btStartGame 12, and clContentView the root at 0.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[12]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.EditText) bindings[20]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (com.jaldavan.main.views.CircleImageView) bindings[17]
            , (android.widget.ImageView) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[15]
            , (com.jaldavan.main.views.xtablayout.XTabLayout) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[5]
            , (com.jaldavan.main.views.CircleImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        // clContentView is the root, so its layout tag is cleared and setRootTag then tags the
        // root with this binding.
        this.clContentView.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so a first rebind is scheduled right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One dirty bit is all there is to track, since the layout has no variables.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts as pending, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored; the method returns true for any variable id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed up is 0, so nothing is observed and this returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind; no view values are set here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
