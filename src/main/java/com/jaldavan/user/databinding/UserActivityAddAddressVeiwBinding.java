/*
 * Exposes the add-address form's three EditText fields, its header layout and its submit TextView
 * as public final fields. Static factories either inflate the user_activity_add_address_veiw
 * layout or attach to a view that is already inflated. The non-deprecated overloads fill in
 * DataBindingUtil's default component and forward to the deprecated ones, which call
 * ViewDataBinding.inflateInternal or bind with the layout's resource id. The concrete subclass
 * supplies the views to the protected constructor.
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

public abstract class UserActivityAddAddressVeiwBinding extends ViewDataBinding {
  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final HeaderViewLayout lyHeadView;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Each view is assigned once here, and _localFieldCount is passed straight to ViewDataBinding.
   */
  protected UserActivityAddAddressVeiwBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etAddress, EditText etName, EditText etPhone, HeaderViewLayout lyHeadView, TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etAddress = etAddress;
    this.etName = etName;
    this.etPhone = etPhone;
    this.lyHeadView = lyHeadView;
    this.tvSubmit = tvSubmit;
  }

  @NonNull
  public static UserActivityAddAddressVeiwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards root and attachToRoot unchanged; only the component is defaulted.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserActivityAddAddressVeiwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserActivityAddAddressVeiwBinding>inflateInternal(inflater, R.layout.user_activity_add_address_veiw, root, attachToRoot, component);
  }

  @NonNull
  public static UserActivityAddAddressVeiwBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserActivityAddAddressVeiwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<UserActivityAddAddressVeiwBinding>inflateInternal(inflater, R.layout.user_activity_add_address_veiw, null, false, component);
  }

  public static UserActivityAddAddressVeiwBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserActivityAddAddressVeiwBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for the given view against this layout's id and casts it to
    // this type.
    return (UserActivityAddAddressVeiwBinding)bind(component, view, R.layout.user_activity_add_address_veiw);
  }
}
