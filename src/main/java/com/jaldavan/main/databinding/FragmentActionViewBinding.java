/*
 * Gives typed access to the two views of the fragment_action_view layout. Every inflate overload
 * and every bind overload ends in ViewDataBinding with that layout id. A concrete subclass then
 * finds the header and list views in the inflated tree and passes them to the protected
 * constructor, which stores them once in final fields.
 */
package com.jaldavan.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.base.views.HeaderViewLayout;
import com.jaldavan.main.R;
import com.jaldavan.main.views.MsgRecyclerView;

public abstract class FragmentActionViewBinding extends ViewDataBinding {
  @UiThread
  public static FragmentActionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the process-wide default binding component, so callers never have to supply
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @UiThread
  @Deprecated
  public static FragmentActionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given but attachToRoot is false, the inflater still uses root to build layout
    // params, but it does not add the new view to root.
    return ViewDataBinding.<FragmentActionViewBinding>inflateInternal(inflater, R.layout.fragment_action_view, root, attachToRoot, component);
  }

  @UiThread
  public static FragmentActionViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must add the returned binding's root to a container
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @UiThread
  @Deprecated
  public static FragmentActionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the inflated root has no parent layout params until it is added
    // somewhere.
    return ViewDataBinding.<FragmentActionViewBinding>inflateInternal(inflater, R.layout.fragment_action_view, null, false, component);
  }

  public static FragmentActionViewBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of inflating a new one, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentActionViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binding mapper which binding class to build for this view, and the
    // cast relies on that choice.
    return (FragmentActionViewBinding)bind(component, view, R.layout.fragment_action_view);
  }

  @NonNull
  public final HeaderViewLayout lyHeadView;

  @NonNull
  public final MsgRecyclerView recyclerBannerList;

  /**
   * _localFieldCount is the number of observable fields the binding watches; the subclass passes 0
   * because the layout declares none.
   */
  protected FragmentActionViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HeaderViewLayout lyHeadView, MsgRecyclerView recyclerBannerList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lyHeadView = lyHeadView;
    this.recyclerBannerList = recyclerBannerList;
  }
}
