/*
 * Gives typed access to the user_activity_red_paket_explain layout and exposes its header view as
 * lyHeadView. Each inflate or bind overload that takes no component passes DataBindingUtil's
 * default component to its deprecated twin. That twin hands the layout id to ViewDataBinding, and
 * the concrete subclass then supplies the mapped views through the protected constructor.
 */
package com.jaldavan.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.base.views.HeaderViewLayout;
import com.jaldavan.user.R;

public abstract class UserActivityRedPaketExplainBinding extends ViewDataBinding {
  @NonNull
  public final HeaderViewLayout lyHeadView;

  /**
   * localFieldCount is passed on to ViewDataBinding, while lyHeadView is stored exactly as given,
   * so the caller must pass the view mapped for ly_head_view.
   */
  protected UserActivityRedPaketExplainBinding(Object _bindingComponent, View _root, int _localFieldCount, HeaderViewLayout lyHeadView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lyHeadView = lyHeadView;
  }

  @NonNull
  public static UserActivityRedPaketExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserActivityRedPaketExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserActivityRedPaketExplainBinding>inflateInternal(inflater, R.layout.user_activity_red_paket_explain, root, attachToRoot, component);
  }

  @NonNull
  public static UserActivityRedPaketExplainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserActivityRedPaketExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view is inflated unattached and gets no parent layout params; a caller
    // who needs either uses the three-argument form.
    return ViewDataBinding.<UserActivityRedPaketExplainBinding>inflateInternal(inflater, R.layout.user_activity_red_paket_explain, null, false, component);
  }

  public static UserActivityRedPaketExplainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserActivityRedPaketExplainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding that ViewDataBinding returns for this layout id is an instance
    // of this type.
    return (UserActivityRedPaketExplainBinding)bind(component, view, R.layout.user_activity_red_paket_explain);
  }
}
