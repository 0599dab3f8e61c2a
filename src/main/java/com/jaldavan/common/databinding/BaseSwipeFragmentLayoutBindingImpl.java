/*
 * Concrete binding for base_swipe_fragment_layout. A static table maps four view ids to slots 1 to
 * 4, and mapBindings fills a five-slot array with the root in slot 0. The private constructor
 * casts those slots into the base fields, tags the root and schedules a first pass. Since the
 * layout has no variables, the dirty flag only marks a pending pass. invalidateAll sets it to 0x1,
 * and executeBindings resets it to 0.
 */
package com.jaldavan.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldavan.base.views.HeaderViewLayout;
import com.jaldavan.common.R;

public class BaseSwipeFragmentLayoutBindingImpl extends BaseSwipeFragmentLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slot order differs from the non-swipe binding: here the RecyclerView is slot 3 and the
    // bottom layout is slot 4. The casts in the private constructor must follow this table, not
    // the other one.
    sViewsWithIds.put(R.id.ll_headLayout, 1);
    sViewsWithIds.put(R.id.ll_top_layout, 2);
    sViewsWithIds.put(R.id.recylerview, 3);
    sViewsWithIds.put(R.id.ll_bottom_layout, 4);
  }

  public BaseSwipeFragmentLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 5 is the array size: root slot 0 plus four mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private BaseSwipeFragmentLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[4]
        , (HeaderViewLayout) bindings[1]
        , (LinearLayout) bindings[2]
        , (RecyclerView) bindings[3]
        , (RelativeLayout) bindings[0]
        );
    // setRootTag records this binding on the root view so that binding the same view again can
    // return it.
    this.rlMainLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value counts as pending; 0x1 is enough because there is only one flag.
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
    // Nothing is stored, since the layout has no variables; every id reports true.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // The pass writes nothing to views; clearing the flag alone makes hasPendingBindings
        // return false.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
