/*
 * Gives typed access to the main_activity_image_pager layout and its vpImages pager. Inflate
 * overloads reach ViewDataBinding.inflateInternal with that layout id, and bind overloads reach
 * the base bind helper. Either way the concrete subclass constructor supplies the pager stored in
 * the final vpImages field.
 */
package com.jaldavan.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.jaldavan.main.R;

public abstract class MainActivityImagePagerBinding extends ViewDataBinding {
  @UiThread
  public static MainActivityImagePagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component on. attachToRoot decides whether the inflated view is
    // added to root, which also supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @UiThread
  @Deprecated
  public static MainActivityImagePagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainActivityImagePagerBinding>inflateInternal(inflater, R.layout.main_activity_image_pager, root, attachToRoot, component);
  }

  @UiThread
  public static MainActivityImagePagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @UiThread
  @Deprecated
  public static MainActivityImagePagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root view is not attached anywhere until the caller
    // adds it.
    return ViewDataBinding.<MainActivityImagePagerBinding>inflateInternal(inflater, R.layout.main_activity_image_pager, null, false, component);
  }

  public static MainActivityImagePagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivityImagePagerBinding bind(@NonNull View view, @Nullable Object component) {
    // Casting relies on the layout id, because the base helper builds the binding that matches
    // main_activity_image_pager.
    return (MainActivityImagePagerBinding)bind(component, view, R.layout.main_activity_image_pager);
  }

  @NonNull
  public final ViewPager vpImages;

  protected MainActivityImagePagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager vpImages) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vpImages = vpImages;
  }
}
