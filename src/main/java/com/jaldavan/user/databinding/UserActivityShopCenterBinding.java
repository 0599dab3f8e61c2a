/*
 * Gives typed, non-null access to fourteen views of the user_activity_shop_center layout, from the
 * banner pager and indicator through the account row, message list and tab strip to the ViewPager.
 * Callers get an instance in one of two ways: a static inflate overload inflates the layout, or
 * bind wraps a view already inflated from it. Each overload ends in ViewDataBinding with the same
 * layout id, so every path yields a binding tied to that one layout. The constructor only stores
 * the views it is handed and never touches them.
 */
package com.jaldavan.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.jaldavan.base.views.HeaderViewLayout;
import com.jaldavan.main.views.MsgHRecyclerView;
import com.jaldavan.main.views.xtablayout.XTabLayout;
import com.jaldavan.user.R;
import com.google.android.material.appbar.AppBarLayout;
import com.ruffian.library.RTextView;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.indicator.IndicatorView;

public abstract class UserActivityShopCenterBinding extends ViewDataBinding {
  @NonNull
  public final BannerViewPager bvTop;

  @NonNull
  public final RelativeLayout clContentView;

  @NonNull
  public final IndicatorView indicatorView;

  @NonNull
  public final LinearLayout llAccount;

  @NonNull
  public final LinearLayout llTopMsg;

  @NonNull
  public final HeaderViewLayout lyHeadView;

  @NonNull
  public final MsgHRecyclerView recyclerMsgList;

  @NonNull
  public final AppBarLayout scrollAppbar;

  @NonNull
  public final CoordinatorLayout scrollCoordinatorLayout;

  @NonNull
  public final ViewPager scrollViewpager;

  @NonNull
  public final XTabLayout tabLayout;

  @NonNull
  public final TextView tvGoMoney;

  @NonNull
  public final RTextView tvGold;

  @NonNull
  public final TextView tvMoney;

  /**
   * Takes the views in the order of the field list and keeps each one. _localFieldCount tells
   * ViewDataBinding how many observable fields to watch, and the Impl subclass passes 0.
   */
  protected UserActivityShopCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BannerViewPager bvTop, RelativeLayout clContentView, IndicatorView indicatorView,
      LinearLayout llAccount, LinearLayout llTopMsg, HeaderViewLayout lyHeadView,
      MsgHRecyclerView recyclerMsgList, AppBarLayout scrollAppbar,
      CoordinatorLayout scrollCoordinatorLayout, ViewPager scrollViewpager, XTabLayout tabLayout,
      TextView tvGoMoney, RTextView tvGold, TextView tvMoney) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bvTop = bvTop;
    this.clContentView = clContentView;
    this.indicatorView = indicatorView;
    this.llAccount = llAccount;
    this.llTopMsg = llTopMsg;
    this.lyHeadView = lyHeadView;
    this.recyclerMsgList = recyclerMsgList;
    this.scrollAppbar = scrollAppbar;
    this.scrollCoordinatorLayout = scrollCoordinatorLayout;
    this.scrollViewpager = scrollViewpager;
    this.tabLayout = tabLayout;
    this.tvGoMoney = tvGoMoney;
    this.tvGold = tvGold;
    this.tvMoney = tvMoney;
  }

  @NonNull
  public static UserActivityShopCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, so this is the overload to call when no custom
    // DataBindingComponent is set up.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserActivityShopCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root. When it is false, root only
    // supplies layout parameters, and a null root gives none.
    return ViewDataBinding.<UserActivityShopCenterBinding>inflateInternal(inflater, R.layout.user_activity_shop_center, root, attachToRoot, component);
  }

  @NonNull
  public static UserActivityShopCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserActivityShopCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root has no parent and no parent layout
    // parameters until the caller adds it.
    return ViewDataBinding.<UserActivityShopCenterBinding>inflateInternal(inflater, R.layout.user_activity_shop_center, null, false, component);
  }

  public static UserActivityShopCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserActivityShopCenterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view that was already inflated from user_activity_shop_center instead of inflating a
    // new one.
    return (UserActivityShopCenterBinding)bind(component, view, R.layout.user_activity_shop_center);
  }
}
