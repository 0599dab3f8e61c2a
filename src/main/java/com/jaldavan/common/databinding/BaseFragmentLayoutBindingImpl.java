/*
 * Concrete binding for base_fragment_layout. A static table maps six view ids to slots 1 to 6.
 * mapBindings walks the root and fills a seven-slot array, with the root itself in slot 0, and the
 * private constructor casts each slot into the base class fields. The layout has no variables or
 * observed fields, so mDirtyFlags only records whether a binding pass is still pending.
 * invalidateAll sets it and requests a rebind, and executeBindings clears it.
 */
package com.jaldavan.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldavan.base.views.HeaderViewLayout;
import com.jaldavan.common.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class BaseFragmentLayoutBindingImpl extends BaseFragmentLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // These slot numbers index the array from mapBindings and must agree with the casts in the
    // private constructor; for example, slot 3 is cast to SmartRefreshLayout.
    sViewsWithIds.put(R.id.ll_headLayout, 1);
    sViewsWithIds.put(R.id.ll_top_layout, 2);
    sViewsWithIds.put(R.id.refreshLayout, 3);
    sViewsWithIds.put(R.id.recylerview, 4);
    sViewsWithIds.put(R.id.ll_bottom_layout, 5);
    sViewsWithIds.put(R.id.tv_go_feed, 6);
  }

  public BaseFragmentLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 7 is the array length: the root in slot 0 plus the six ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private BaseFragmentLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[5]
        , (HeaderViewLayout) bindings[1]
        , (LinearLayout) bindings[2]
        , (RecyclerView) bindings[4]
        , (SmartRefreshLayout) bindings[3]
        , (RelativeLayout) bindings[0]
        , (TextView) bindings[6]
        );
    // Clears the root's tag, and setRootTag then stores this binding on the root so a later bind
    // of the same view can find it.
    this.rlMainLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0 is ever used because nothing is bound from expressions; any nonzero value
        // means a pass is pending.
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

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // This layout declares no variables, so nothing is stored and true is returned for any id.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // There are no view updates to perform, so resetting the flag is the whole pass.
    // hasPendingBindings then returns false until invalidateAll runs again.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
