package com.jaldavan.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.user.R;

public abstract class UserFragmentSubmitWxBinding extends ViewDataBinding {

  @NonNull
  public final TextView tvAmt;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvWxName;

  @NonNull
  public final TextView tvWxTitle;

  protected UserFragmentSubmitWxBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvAmt, TextView tvSubmit, TextView tvWxName, TextView tvWxTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAmt = tvAmt;
    this.tvSubmit = tvSubmit;
    this.tvWxName = tvWxName;
    this.tvWxTitle = tvWxTitle;
  }

  @NonNull
  public static UserFragmentSubmitWxBinding inflate(@NonNull LayoutInflater inflater,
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
  public static UserFragmentSubmitWxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserFragmentSubmitWxBinding>inflateInternal(inflater, R.layout.user_fragment_submit_wx, root, attachToRoot, component);
  }

  @NonNull
  public static UserFragmentSubmitWxBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static UserFragmentSubmitWxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UserFragmentSubmitWxBinding>inflateInternal(inflater, R.layout.user_fragment_submit_wx, null, false, component);
  }

  public static UserFragmentSubmitWxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails in another module.
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static UserFragmentSubmitWxBinding bind(@NonNull View view, @Nullable Object component) {
    return (UserFragmentSubmitWxBinding)bind(component, view, R.layout.user_fragment_submit_wx);
  }
}
