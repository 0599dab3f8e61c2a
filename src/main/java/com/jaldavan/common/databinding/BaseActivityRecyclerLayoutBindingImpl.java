/*
 * Concrete binding of base_activity_recycler_layout. mapBindings walks the root and fills an array
 * of three views: slot 0 is the root, and slots 1 and 2 are the views listed in sViewsWithIds. The
 * layout declares no variables or observed fields, so setVariable and onFieldChange bind nothing.
 * A rebind only clears the dirty flag.
 */
package com.jaldavan.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.base.views.HeaderViewLayout;
import com.jaldavan.common.R;

public class BaseActivityRecyclerLayoutBindingImpl extends BaseActivityRecyclerLayoutBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.head_view, 1);
    sViewsWithIds.put(R.id.content, 2);
  }

  public BaseActivityRecyclerLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 3 is the array size: the root plus the two views with ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private BaseActivityRecyclerLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 0 observed fields; slots 2, 1 and 0 become content, headView and llMainLayout.
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[2]
        , (HeaderViewLayout) bindings[1]
        , (LinearLayout) bindings[0]
        );
    // The root's tag is cleared once the views are mapped, and setRootTag then links this binding
    // to the root so it can be found from the view.
    this.llMainLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // One dirty bit stands for the whole layout; requestRebind schedules executeBindings.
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
    // Any variable id is reported as set, but nothing is stored.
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
        // No expressions exist to evaluate, so a pass only marks the binding clean, which
        // hasPendingBindings then reports as false.
        mDirtyFlags = 0;
    }
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
