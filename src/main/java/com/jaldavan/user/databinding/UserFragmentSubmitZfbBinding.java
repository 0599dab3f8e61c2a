package com.jaldavan.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.user.R;

public abstract class UserFragmentSubmitZfbBinding extends ViewDataBinding {

  @NonNull
  public final EditText etPhoneCode;

  @NonNull
  public final EditText etPhoneName;

  @NonNull
  public final TextView tvAmt;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final NestedScrollView userScrollview;

  protected UserFragmentSubmitZfbBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etPhoneCode, EditText etPhoneName, TextView tvAmt, TextView tvSubmit, NestedScrollView userScrollview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPhoneCode = etPhoneCode;
    this.etPhoneName = etPhoneName;
    this.tvAmt = tvAmt;
    this.tvSubmit = tvSubmit;
    this.userScrollview = userScrollview;
  }

  @NonNull
  public static UserFragmentSubmitZfbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails in another module.
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static UserFragmentSubmitZfbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserFragmentSubmitZfbBinding>inflateInternal(inflater, R.layout.user_fragment_submit_zfb, root, attachToRoot, component);
  }

  @NonNull
  public static UserFragmentSubmitZfbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails in another module.
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static UserFragmentSubmitZfbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UserFragmentSubmitZfbBinding>inflateInternal(inflater, R.layout.user_fragment_submit_zfb, null, false, component);
  }

  public static UserFragmentSubmitZfbBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails in another module.
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static UserFragmentSubmitZfbBinding bind(@NonNull View view, @Nullable Object component) {
    return (UserFragmentSubmitZfbBinding)bind(component, view, R.layout.user_fragment_submit_zfb);
  }
}
