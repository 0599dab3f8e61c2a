/*
 * Gives typed access to user_activity_list with two view fields, the header layout and a
 * RecyclerView, which the protected constructor sets once from views the subclass finds by id. The
 * static inflate and bind methods produce that subclass for R.layout.user_activity_list through
 * ViewDataBinding and DataBindingUtil. The overloads without a component argument forward with
 * DataBindingUtil's default component.
 */
package com.jaldavan.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldavan.base.views.HeaderViewLayout;
import com.jaldavan.user.R;

public abstract class UserActivityListBinding extends ViewDataBinding {
  @NonNull
  public final HeaderViewLayout lyHeadView;

  @NonNull
  public final RecyclerView recylerview;

  protected UserActivityListBinding(Object _bindingComponent, View _root, int _localFieldCount, HeaderViewLayout lyHeadView, RecyclerView recylerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lyHeadView = lyHeadView;
    this.recylerview = recylerview;
  }

  @NonNull
  public static UserActivityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserActivityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params for the inflated root view.
    return ViewDataBinding.<UserActivityListBinding>inflateInternal(inflater, R.layout.user_activity_list, root, attachToRoot, component);
  }

  @NonNull
  public static UserActivityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserActivityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UserActivityListBinding>inflateInternal(inflater, R.layout.user_activity_list, null, false, component);
  }

  public static UserActivityListBinding bind(@NonNull View view) {
    // Takes an already inflated view of this layout and returns its binding rather than inflating
    // a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserActivityListBinding bind(@NonNull View view, @Nullable Object component) {
    return (UserActivityListBinding)bind(component, view, R.layout.user_activity_list);
  }
}
