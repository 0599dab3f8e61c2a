/*
 * Declares the typed binding for the private-message layout. Inflate calls go through
 * inflateInternal with R.layout.user_private_message_view, the one-argument form passing no parent
 * and no attach, while bind wraps an already inflated view. Overloads without a component fill in
 * DataBindingUtil's default one, and the header layout is the only view exposed.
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

public abstract class UserPrivateMessageViewBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor; the subclass passes the view mapped from id ly_head_view.
   */
  @NonNull
  public final HeaderViewLayout lyHeadView;

  protected UserPrivateMessageViewBinding(Object _bindingComponent, View _root, int _localFieldCount, HeaderViewLayout lyHeadView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lyHeadView = lyHeadView;
  }

  @NonNull
  public static UserPrivateMessageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserPrivateMessageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root, otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<UserPrivateMessageViewBinding>inflateInternal(inflater, R.layout.user_private_message_view, root, attachToRoot, component);
  }

  @NonNull
  public static UserPrivateMessageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserPrivateMessageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UserPrivateMessageViewBinding>inflateInternal(inflater, R.layout.user_private_message_view, null, false, component);
  }

  public static UserPrivateMessageViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserPrivateMessageViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells bind which layout the view must come from; the result is cast to this
    // type.
    return (UserPrivateMessageViewBinding)bind(component, view, R.layout.user_private_message_view);
  }
}
