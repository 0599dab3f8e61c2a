/*
 * Exposes the header view of the user_activity_explain_view layout as a final field and offers
 * static ways to build the binding. Each inflate overload ends in inflateInternal with that layout
 * id, and each bind overload ends in ViewDataBinding.bind with it. The overloads without a
 * component fill in DataBindingUtil.getDefaultComponent().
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

public abstract class UserActivityExplainViewBinding extends ViewDataBinding {
  @NonNull
  public final HeaderViewLayout lyHeadView;

  /**
   * The header is the only view passed in; subclasses supply it already cast to HeaderViewLayout.
   */
  protected UserActivityExplainViewBinding(Object _bindingComponent, View _root, int _localFieldCount, HeaderViewLayout lyHeadView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lyHeadView = lyHeadView;
  }

  @NonNull
  public static UserActivityExplainViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserActivityExplainViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserActivityExplainViewBinding>inflateInternal(inflater, R.layout.user_activity_explain_view, root, attachToRoot, component);
  }

  @NonNull
  public static UserActivityExplainViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserActivityExplainViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and attachToRoot false, so the returned root is not added to any view group.
    return ViewDataBinding.<UserActivityExplainViewBinding>inflateInternal(inflater, R.layout.user_activity_explain_view, null, false, component);
  }

  public static UserActivityExplainViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserActivityExplainViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The returned binding is cast without a check, so a binding of another type throws
    // ClassCastException here.
    return (UserActivityExplainViewBinding)bind(component, view, R.layout.user_activity_explain_view);
  }
}
