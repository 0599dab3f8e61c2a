/*
 * Base binding for user_activity_prize_record that exposes the header layout, a ViewPager and an
 * XTabLayout as public final fields, and provides static factories to inflate or bind that layout.
 * Each factory ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.user_activity_prize_record, and the overloads that omit a component pass
 * DataBindingUtil.getDefaultComponent(). The fields are set once, by the protected constructor
 * that a subclass calls with the views it found.
 */
package com.jaldavan.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.jaldavan.base.views.HeaderViewLayout;
import com.jaldavan.main.views.xtablayout.XTabLayout;
import com.jaldavan.user.R;

public abstract class UserActivityPrizeRecordBinding extends ViewDataBinding {
  @NonNull
  public final HeaderViewLayout lyHeadView;

  @NonNull
  public final ViewPager scrollViewpager;

  @NonNull
  public final XTabLayout tabLayout;

  /**
   * Views come in field-name order (lyHeadView, scrollViewpager, tabLayout), which need not match
   * their order in the layout.
   */
  protected UserActivityPrizeRecordBinding(Object _bindingComponent, View _root, int _localFieldCount, HeaderViewLayout lyHeadView, ViewPager scrollViewpager, XTabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lyHeadView = lyHeadView;
    this.scrollViewpager = scrollViewpager;
    this.tabLayout = tabLayout;
  }

  @NonNull
  public static UserActivityPrizeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserActivityPrizeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserActivityPrizeRecordBinding>inflateInternal(inflater, R.layout.user_activity_prize_record, root, attachToRoot, component);
  }

  @NonNull
  public static UserActivityPrizeRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserActivityPrizeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching here, so the returned root view stays detached until the caller
    // adds it.
    return ViewDataBinding.<UserActivityPrizeRecordBinding>inflateInternal(inflater, R.layout.user_activity_prize_record, null, false, component);
  }

  public static UserActivityPrizeRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserActivityPrizeRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view of this layout by its layout id and casts the result to this type.
    return (UserActivityPrizeRecordBinding)bind(component, view, R.layout.user_activity_prize_record);
  }
}
