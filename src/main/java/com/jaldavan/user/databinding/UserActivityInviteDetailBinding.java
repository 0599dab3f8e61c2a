/*
 * Exposes the user_activity_invite_detail layout as a typed binding with three view fields: the
 * header layout and two text views. The concrete class passes the views it finds by id into the
 * protected constructor. The static inflate and bind methods obtain that instance from
 * ViewDataBinding and DataBindingUtil for R.layout.user_activity_invite_detail. The overloads
 * without a component argument supply DataBindingUtil's default component and forward to the
 * deprecated ones.
 */
package com.jaldavan.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.base.views.HeaderViewLayout;
import com.jaldavan.user.R;

public abstract class UserActivityInviteDetailBinding extends ViewDataBinding {
  @NonNull
  public final HeaderViewLayout lyHeadView;

  @NonNull
  public final TextView tvGoPrize;

  @NonNull
  public final TextView tvInviteNum;

  /**
   * _localFieldCount is the number of observable fields the binding tracks. The view arguments are
   * stored as given and are never reassigned, since the fields are final.
   */
  protected UserActivityInviteDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, HeaderViewLayout lyHeadView, TextView tvGoPrize, TextView tvInviteNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lyHeadView = lyHeadView;
    this.tvGoPrize = tvGoPrize;
    this.tvInviteNum = tvInviteNum;
  }

  @NonNull
  public static UserActivityInviteDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserActivityInviteDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root, and the returned binding's
    // getRoot() is still the layout's own root, not the parent.
    return ViewDataBinding.<UserActivityInviteDetailBinding>inflateInternal(inflater, R.layout.user_activity_invite_detail, root, attachToRoot, component);
  }

  @NonNull
  public static UserActivityInviteDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserActivityInviteDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UserActivityInviteDetailBinding>inflateInternal(inflater, R.layout.user_activity_invite_detail, null, false, component);
  }

  public static UserActivityInviteDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserActivityInviteDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view whose layout is user_activity_invite_detail, and the result is cast to
    // this type.
    return (UserActivityInviteDetailBinding)bind(component, view, R.layout.user_activity_invite_detail);
  }
}
