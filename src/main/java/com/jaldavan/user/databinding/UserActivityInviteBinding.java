/*
 * Gives typed access to the user_activity_invite layout through data binding. Every static inflate
 * and bind method ends in ViewDataBinding, which either inflates R.layout.user_activity_invite or
 * wraps a view that is already inflated, and returns the concrete binding the library creates for
 * that layout. The overloads without a component argument supply DataBindingUtil's default
 * component and forward to the deprecated overloads that take one. No view fields are exposed, so
 * callers reach the layout only through getRoot().
 */
package com.jaldavan.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.user.R;

public abstract class UserActivityInviteBinding extends ViewDataBinding {
  protected UserActivityInviteBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static UserActivityInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserActivityInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserActivityInviteBinding>inflateInternal(inflater, R.layout.user_activity_invite, root, attachToRoot, component);
  }

  @NonNull
  public static UserActivityInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserActivityInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view is inflated detached and no parent supplies
    // layout params for its root.
    return ViewDataBinding.<UserActivityInviteBinding>inflateInternal(inflater, R.layout.user_activity_invite, null, false, component);
  }

  public static UserActivityInviteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserActivityInviteBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's root came from user_activity_invite.
    return (UserActivityInviteBinding)bind(component, view, R.layout.user_activity_invite);
  }
}
