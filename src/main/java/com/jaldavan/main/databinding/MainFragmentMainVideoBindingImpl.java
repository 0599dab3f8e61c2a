/*
 * Concrete binding for main_fragment_main_video. mapBindings walks the root and collects its views
 * into a twelve-slot array. The private constructor casts slots 1 to 11 into the public fields and
 * keeps slot 0, the root RelativeLayout, privately. With no variables or observed fields, the
 * class only keeps a dirty flag. invalidateAll sets it and schedules a rebind, and executeBindings
 * clears it.
 */
package com.jaldavan.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.main.R;
import com.jaldavan.main.ali.view.video.AlivcVideoPlayView;
import com.jaldavan.main.views.FloatGoldView;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.indicator.IndicatorView;

public class MainFragmentMainVideoBindingImpl extends MainFragmentMainVideoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers come from this table. The root is slot 0 and has no entry.
        sViewsWithIds.put(R.id.video_play, 1);
        sViewsWithIds.put(R.id.ll_video_top, 2);
        sViewsWithIds.put(R.id.iv_submit_video, 3);
        sViewsWithIds.put(R.id.float_gold, 4);
        sViewsWithIds.put(R.id.ll_banner, 5);
        sViewsWithIds.put(R.id.banner_icon, 6);
        sViewsWithIds.put(R.id.indicator_view, 7);
        sViewsWithIds.put(R.id.rl_video_collection, 8);
        sViewsWithIds.put(R.id.tv_collection_title, 9);
        sViewsWithIds.put(R.id.rl_video_bottom, 10);
        sViewsWithIds.put(R.id.tv_video_bottom, 11);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public MainFragmentMainVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the array length: the root plus the 11 ids in the table, indices 0 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private MainFragmentMainVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. For example,
        // bannerIcon is slot 6 and videoPlay is slot 1, so the two lists must be kept in step when
        // a view is added.
        super(bindingComponent, root, 0
            , (BannerViewPager) bindings[6]
            , (FloatGoldView) bindings[4]
            , (IndicatorView) bindings[7]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[2]
            , (RelativeLayout) bindings[10]
            , (RelativeLayout) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[11]
            , (AlivcVideoPlayView) bindings[1]
            );
        // Kept privately because the base class exposes no field for the root.
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The root's tag is cleared after mapping, and setRootTag then links root to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves one rebind pending so the first frame runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag. Nonzero means a rebind is pending until executeBindings
                // sets it back to 0.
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
        // Any variableId is accepted and nothing is stored; the result is always true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so a change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to bind, so executing only resets the flag under the same lock that
            // invalidateAll uses.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
