/*
 * Binds the views of base_swipe_fragment_layout to five final fields: header, top and bottom
 * LinearLayouts, a RecyclerView and the root RelativeLayout. Unlike BaseFragmentLayoutBinding, it
 * has no refresh layout or TextView. The static factories come in pairs. The overloads without a
 * component use DataBindingUtil.getDefaultComponent() and delegate to deprecated ones taking an
 * Object component. Those call inflateInternal or bind with this layout's id, so the runtime
 * decides which concrete subclass is returned.
 */
package com.jaldavan.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldavan.base.views.HeaderViewLayout;
import com.jaldavan.common.R;

public abstract class BaseSwipeFragmentLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llBottomLayout;

  @NonNull
  public final HeaderViewLayout llHeadLayout;

  @NonNull
  public final LinearLayout llTopLayout;

  @NonNull
  public final RecyclerView recylerview;

  @NonNull
  public final RelativeLayout rlMainLayout;

  /**
   * Subclasses pass views they have already found. The int is the count of observed fields handed
   * straight to ViewDataBinding, and the subclass uses 0.
   */
  protected BaseSwipeFragmentLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llBottomLayout, HeaderViewLayout llHeadLayout,
      LinearLayout llTopLayout, RecyclerView recylerview, RelativeLayout rlMainLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llBottomLayout = llBottomLayout;
    this.llHeadLayout = llHeadLayout;
    this.llTopLayout = llTopLayout;
    this.recylerview = recylerview;
    this.rlMainLayout = rlMainLayout;
  }

  @NonNull
  public static BaseSwipeFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root is used only for layout params, and the caller still has to
    // attach the returned root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static BaseSwipeFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The only link between this class and its XML is the layout id. Passing a different id here
    // would produce a binding for a different layout.
    return ViewDataBinding.<BaseSwipeFragmentLayoutBinding>inflateInternal(inflater, R.layout.base_swipe_fragment_layout, root, attachToRoot, component);
  }

  @NonNull
  public static BaseSwipeFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static BaseSwipeFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view comes back detached and without container layout params.
    return ViewDataBinding.<BaseSwipeFragmentLayoutBinding>inflateInternal(inflater, R.layout.base_swipe_fragment_layout, null, false, component);
  }

  @NonNull
  public static BaseSwipeFragmentLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static BaseSwipeFragmentLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view passed in must be the root of base_swipe_fragment_layout, because the result is
    // cast to this type without further checks here.
    return (BaseSwipeFragmentLayoutBinding)bind(component, view, R.layout.base_swipe_fragment_layout);
  }
}
