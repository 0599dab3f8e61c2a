/*
 * Declares typed view fields for the user_activity_edit_userinfo layout (two EditText inputs, a
 * HeaderViewLayout header and a TextView) and the static entry points that create the binding.
 * Every inflate overload ends in inflateInternal with this layout id. Both bind overloads end in
 * ViewDataBinding.bind with the same id and cast the result. The overloads without a component
 * pass DataBindingUtil.getDefaultComponent().
 */
package com.jaldavan.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.base.views.HeaderViewLayout;
import com.jaldavan.user.R;

public abstract class UserActivityEditUserinfoBinding extends ViewDataBinding {
  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final HeaderViewLayout lyHeadView;

  @NonNull
  public final TextView tvSave;

  /**
   * Subclasses must pass the views in this parameter order; the fields are final and are set only
   * here.
   */
  protected UserActivityEditUserinfoBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etName, EditText etRemark, HeaderViewLayout lyHeadView, TextView tvSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etName = etName;
    this.etRemark = etRemark;
    this.lyHeadView = lyHeadView;
    this.tvSave = tvSave;
  }

  @NonNull
  public static UserActivityEditUserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserActivityEditUserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is not null it supplies layout parameters for the new view, and attachToRoot
    // decides whether the view is also added to it.
    return ViewDataBinding.<UserActivityEditUserinfoBinding>inflateInternal(inflater, R.layout.user_activity_edit_userinfo, root, attachToRoot, component);
  }

  @NonNull
  public static UserActivityEditUserinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserActivityEditUserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the new root is left detached for the
    // caller to place.
    return ViewDataBinding.<UserActivityEditUserinfoBinding>inflateInternal(inflater, R.layout.user_activity_edit_userinfo, null, false, component);
  }

  public static UserActivityEditUserinfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserActivityEditUserinfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (UserActivityEditUserinfoBinding)bind(component, view, R.layout.user_activity_edit_userinfo);
  }
}
