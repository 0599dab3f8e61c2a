/*
 * Binds the views of base_fragment_layout to seven final fields: a header, top and bottom
 * LinearLayouts, a SmartRefreshLayout, a RecyclerView, the root RelativeLayout and a TextView.
 * Only a subclass constructor fills these fields, once. The static inflate and bind methods are
 * how callers get an instance. Each overload without a component fetches
 * DataBindingUtil.getDefaultComponent() and forwards to a deprecated overload that takes an Object
 * component. That overload then calls ViewDataBinding.inflateInternal or bind with the layout id,
 * and the data binding runtime builds the concrete subclass for that id.
 */
package com.jaldavan.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldavan.base.views.HeaderViewLayout;
import com.jaldavan.common.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class BaseFragmentLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llBottomLayout;

  @NonNull
  public final HeaderViewLayout llHeadLayout;

  @NonNull
  public final LinearLayout llTopLayout;

  @NonNull
  public final RecyclerView recylerview;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlMainLayout;

  @NonNull
  public final TextView tvGoFeed;

  /**
   * Only subclasses call this, passing views already located in the inflated tree.
   * _localFieldCount goes to ViewDataBinding unchanged; the subclass passes 0 because this layout
   * observes no fields.
   */
  protected BaseFragmentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llBottomLayout, HeaderViewLayout llHeadLayout, LinearLayout llTopLayout,
      RecyclerView recylerview, SmartRefreshLayout refreshLayout, RelativeLayout rlMainLayout,
      TextView tvGoFeed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llBottomLayout = llBottomLayout;
    this.llHeadLayout = llHeadLayout;
    this.llTopLayout = llTopLayout;
    this.recylerview = recylerview;
    this.refreshLayout = refreshLayout;
    this.rlMainLayout = rlMainLayout;
    this.tvGoFeed = tvGoFeed;
  }

  @NonNull
  public static BaseFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // LayoutInflater rules apply. When attachToRoot is true, the inflated view is added to root.
    // When it is false, root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static BaseFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument fixes the return type. The layout id alone decides which binding
    // the runtime constructs.
    return ViewDataBinding.<BaseFragmentLayoutBinding>inflateInternal(inflater, R.layout.base_fragment_layout, root, attachToRoot, component);
  }

  @NonNull
  public static BaseFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static BaseFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root view has no parent or
    // container layout params, and the caller must add it to a hierarchy.
    return ViewDataBinding.<BaseFragmentLayoutBinding>inflateInternal(inflater, R.layout.base_fragment_layout, null, false, component);
  }

  @NonNull
  public static BaseFragmentLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static BaseFragmentLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated. The layout id tells the base class which binding to
    // build, so the view must come from base_fragment_layout for the cast and the field lookups to
    // hold.
    return (BaseFragmentLayoutBinding)bind(component, view, R.layout.base_fragment_layout);
  }
}
