/*
 * Gives typed access to the main_activity_guide_view layout and its scrollViewpager pager. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with that layout id, and every bind
 * overload ends in the base bind helper. Either way the concrete subclass is built, and its
 * constructor fills scrollViewpager.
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

public abstract class MainActivityGuideViewBinding extends ViewDataBinding {
  @UiThread
  public static MainActivityGuideViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component. root lends layout parameters, and attachToRoot
    // decides whether the inflated view is added under it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @UiThread
  @Deprecated
  public static MainActivityGuideViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainActivityGuideViewBinding>inflateInternal(inflater, R.layout.main_activity_guide_view, root, attachToRoot, component);
  }

  @UiThread
  public static MainActivityGuideViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @UiThread
  @Deprecated
  public static MainActivityGuideViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent and attachToRoot false, so the caller must place the
    // returned root view in a hierarchy.
    return ViewDataBinding.<MainActivityGuideViewBinding>inflateInternal(inflater, R.layout.main_activity_guide_view, null, false, component);
  }

  public static MainActivityGuideViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivityGuideViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base helper which binding to build, so the cast expects view to come
    // from main_activity_guide_view.
    return (MainActivityGuideViewBinding)bind(component, view, R.layout.main_activity_guide_view);
  }

  @NonNull
  public final ViewPager scrollViewpager;

  protected MainActivityGuideViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager scrollViewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scrollViewpager = scrollViewpager;
  }
}
