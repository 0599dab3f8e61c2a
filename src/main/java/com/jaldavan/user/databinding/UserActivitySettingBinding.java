/*
 * Gives typed access to the views of the user_activity_setting layout. Static inflate and bind
 * methods pass that layout id to the ViewDataBinding base, which returns the binding instance, and
 * the protected constructor stores each located view in a public final field. The overloads
 * without a component argument fetch DataBindingUtil's default component and delegate to the
 * Object-typed overloads, and only those reach inflateInternal or the base bind.
 */
package com.jaldavan.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.base.views.HeaderViewLayout;
import com.jaldavan.user.R;

/**
 * Abstract, so instances come only from a subclass that supplies all 23 views; each field is final
 * and assigned once.
 */
public abstract class UserActivitySettingBinding extends ViewDataBinding {

  @NonNull
  public final ImageView ivMineNotice;

  @NonNull
  public final LinearLayout lyContent;

  @NonNull
  public final HeaderViewLayout lyHeadView;

  /**
   * The subclass fills this from slot 0, the layout's root view.
   */
  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RelativeLayout rlMineCode;

  @NonNull
  public final RelativeLayout rlMineNotice;

  @NonNull
  public final RelativeLayout rlyBindPhone;

  @NonNull
  public final RelativeLayout rlyCache;

  @NonNull
  public final RelativeLayout rlyUpdate;

  /**
   * A Spinner, the only widget here that is neither a layout container nor a text or image view.
   */
  @NonNull
  public final Spinner spinner;

  @NonNull
  public final TextView tvAboutMine;

  @NonNull
  public final TextView tvBindPhone;

  @NonNull
  public final TextView tvCache;

  @NonNull
  public final TextView tvClearLogin;

  @NonNull
  public final TextView tvGameKyc;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvMineCode;

  @NonNull
  public final TextView tvMineCodeCopy;

  @NonNull
  public final TextView tvUpdateVersion;

  @NonNull
  public final TextView tvUserXieyi;

  @NonNull
  public final TextView tvYisiXieyi;

  @NonNull
  public final NestedScrollView userScroll;

  /**
   * Declared as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View vMineCodeLine;

  /**
   * _localFieldCount is the number of observable fields the base tracks, and the subclass passes
   * 0. The parameters follow the field order; the subclass must match it, since 12 TextView and 6
   * RelativeLayout parameters share types and a swap compiles silently.
   */
  protected UserActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivMineNotice, LinearLayout lyContent, HeaderViewLayout lyHeadView,
      RelativeLayout rlContent, RelativeLayout rlMineCode, RelativeLayout rlMineNotice,
      RelativeLayout rlyBindPhone, RelativeLayout rlyCache, RelativeLayout rlyUpdate,
      Spinner spinner, TextView tvAboutMine, TextView tvBindPhone, TextView tvCache,
      TextView tvClearLogin, TextView tvGameKyc, TextView tvLogout, TextView tvMineCode,
      TextView tvMineCodeCopy, TextView tvUpdateVersion, TextView tvUserXieyi,
      TextView tvYisiXieyi, NestedScrollView userScroll, View vMineCodeLine) {
    // The base constructor must run before the fields are assigned, as Java requires.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMineNotice = ivMineNotice;
    this.lyContent = lyContent;
    this.lyHeadView = lyHeadView;
    this.rlContent = rlContent;
    this.rlMineCode = rlMineCode;
    this.rlMineNotice = rlMineNotice;
    this.rlyBindPhone = rlyBindPhone;
    this.rlyCache = rlyCache;
    this.rlyUpdate = rlyUpdate;
    this.spinner = spinner;
    this.tvAboutMine = tvAboutMine;
    this.tvBindPhone = tvBindPhone;
    this.tvCache = tvCache;
    this.tvClearLogin = tvClearLogin;
    this.tvGameKyc = tvGameKyc;
    this.tvLogout = tvLogout;
    this.tvMineCode = tvMineCode;
    this.tvMineCodeCopy = tvMineCodeCopy;
    this.tvUpdateVersion = tvUpdateVersion;
    this.tvUserXieyi = tvUserXieyi;
    this.tvYisiXieyi = tvYisiXieyi;
    this.userScroll = userScroll;
    this.vMineCodeLine = vMineCodeLine;
  }

  /**
   * Uses DataBindingUtil's default component, which is null unless the app has set one.
   */
  @NonNull
  public static UserActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static UserActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the inflated view is not added
    // to it.
    return ViewDataBinding.<UserActivitySettingBinding>inflateInternal(inflater, R.layout.user_activity_setting, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent container, so the layout's root gets no parent to resolve its layout
   * params against.
   */
  @NonNull
  public static UserActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static UserActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false for attachToRoot, the same as the three-argument form called
    // with no parent.
    return ViewDataBinding.<UserActivitySettingBinding>inflateInternal(inflater, R.layout.user_activity_setting, null, false, component);
  }

  /**
   * For a view already inflated from user_activity_setting, such as an activity's content view.
   */
  public static UserActivitySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static UserActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the base returns a binding of this type for the user_activity_setting
    // layout id.
    return (UserActivitySettingBinding)bind(component, view, R.layout.user_activity_setting);
  }
}
