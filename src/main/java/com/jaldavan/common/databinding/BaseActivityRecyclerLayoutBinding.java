/*
 * Binding type of base_activity_recycler_layout that exposes three views: the content frame the
 * fragment goes into, the header, and the root linear layout. inflate and bind both use the
 * default binding component. bind goes through the mapper with this layout id, so the root must
 * carry this layout's tag or the mapper throws.
 */
package com.jaldavan.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.base.views.HeaderViewLayout;
import com.jaldavan.common.R;

public abstract class BaseActivityRecyclerLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout content;

  @NonNull
  public final HeaderViewLayout headView;

  @NonNull
  public final LinearLayout llMainLayout;

  /**
   * The subclass hands in the views it found; this class only stores them in the final fields.
   */
  protected BaseActivityRecyclerLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout content, HeaderViewLayout headView, LinearLayout llMainLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.headView = headView;
    this.llMainLayout = llMainLayout;
  }

  @NonNull
  public static BaseActivityRecyclerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates the layout and returns its binding in one step, attaching to root only when
    // attachToRoot is true.
    return ViewDataBinding.<BaseActivityRecyclerLayoutBinding>inflateInternal(inflater, R.layout.base_activity_recycler_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BaseActivityRecyclerLayoutBinding bind(@NonNull View view) {
    // The cast holds because DataBinderMapperImpl builds a BaseActivityRecyclerLayoutBindingImpl
    // for this layout id.
    return (BaseActivityRecyclerLayoutBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.base_activity_recycler_layout);
  }
}
