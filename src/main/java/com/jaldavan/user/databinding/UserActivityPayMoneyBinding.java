/*
 * Base binding for user_activity_pay_money that exposes nine of the layout's views as public final
 * fields and offers static factories to inflate or bind that layout. Every factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.user_activity_pay_money; the overloads
 * without a component argument first fetch DataBindingUtil.getDefaultComponent(). The fields are
 * filled only by the protected constructor, which a subclass calls with views it has looked up in
 * the inflated hierarchy.
 */
package com.jaldavan.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.base.views.HeaderViewLayout;
import com.jaldavan.user.R;

public abstract class UserActivityPayMoneyBinding extends ViewDataBinding {
  @NonNull
  public final Button btnPay;

  @NonNull
  public final ImageView ivWxPay;

  @NonNull
  public final ImageView ivZfbPay;

  @NonNull
  public final HeaderViewLayout lyHeadView;

  @NonNull
  public final RelativeLayout rlWxPay;

  @NonNull
  public final RelativeLayout rlZfbPay;

  @NonNull
  public final TextView tvPayAtm;

  @NonNull
  public final TextView tvPayTitle;

  @NonNull
  public final TextView tvZfTitle;

  /**
   * Arguments follow the field names in alphabetical order, not their place in the layout, so a
   * caller must match each view to its parameter by type and name.
   */
  protected UserActivityPayMoneyBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnPay, ImageView ivWxPay, ImageView ivZfbPay, HeaderViewLayout lyHeadView, RelativeLayout rlWxPay, RelativeLayout rlZfbPay, TextView tvPayAtm, TextView tvPayTitle, TextView tvZfTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPay = btnPay;
    this.ivWxPay = ivWxPay;
    this.ivZfbPay = ivZfbPay;
    this.lyHeadView = lyHeadView;
    this.rlWxPay = rlWxPay;
    this.rlZfbPay = rlZfbPay;
    this.tvPayAtm = tvPayAtm;
    this.tvPayTitle = tvPayTitle;
    this.tvZfTitle = tvZfTitle;
  }

  @NonNull
  public static UserActivityPayMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserActivityPayMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated hierarchy is added to root; with false, root only
    // supplies layout parameters for the new root view.
    return ViewDataBinding.<UserActivityPayMoneyBinding>inflateInternal(inflater, R.layout.user_activity_pay_money, root, attachToRoot, component);
  }

  @NonNull
  public static UserActivityPayMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserActivityPayMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<UserActivityPayMoneyBinding>inflateInternal(inflater, R.layout.user_activity_pay_money, null, false, component);
  }

  public static UserActivityPayMoneyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserActivityPayMoneyBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an existing view of this layout by its layout id and casts it to
    // this type.
    return (UserActivityPayMoneyBinding)bind(component, view, R.layout.user_activity_pay_money);
  }
}
