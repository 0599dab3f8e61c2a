/*
 * Gives typed access to the views of user_activity_kyc_view: a button, two edit texts, a content
 * layout, the header layout and a text view, all held as final public fields set once by the
 * protected constructor. Instances come from the static inflate and bind methods, which route
 * through ViewDataBinding.inflateInternal or the inherited bind with
 * R.layout.user_activity_kyc_view. The component-free overloads add DataBindingUtil's default
 * component. The concrete subclass supplies the views after locating them by id.
 */
package com.jaldavan.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.base.views.HeaderViewLayout;
import com.jaldavan.user.R;

public abstract class UserActivityKycViewBinding extends ViewDataBinding {
  @NonNull
  public final Button btnPay;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etName;

  @NonNull
  public final LinearLayout lyContent;

  @NonNull
  public final HeaderViewLayout lyHeadView;

  @NonNull
  public final TextView tvWenxin;

  /**
   * The parameters are in alphabetical field order, which the subclass has to follow when it casts
   * its view slots.
   */
  protected UserActivityKycViewBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnPay, EditText etCode, EditText etName, LinearLayout lyContent, HeaderViewLayout lyHeadView, TextView tvWenxin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPay = btnPay;
    this.etCode = etCode;
    this.etName = etName;
    this.lyContent = lyContent;
    this.lyHeadView = lyHeadView;
    this.tvWenxin = tvWenxin;
  }

  @NonNull
  public static UserActivityKycViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserActivityKycViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the subclass instance created for this layout, and root may be null when
    // attachToRoot is false.
    return ViewDataBinding.<UserActivityKycViewBinding>inflateInternal(inflater, R.layout.user_activity_kyc_view, root, attachToRoot, component);
  }

  @NonNull
  public static UserActivityKycViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserActivityKycViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UserActivityKycViewBinding>inflateInternal(inflater, R.layout.user_activity_kyc_view, null, false, component);
  }

  /**
   * Binds a view that is already inflated instead of inflating a new one.
   */
  public static UserActivityKycViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserActivityKycViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (UserActivityKycViewBinding)bind(component, view, R.layout.user_activity_kyc_view);
  }
}
