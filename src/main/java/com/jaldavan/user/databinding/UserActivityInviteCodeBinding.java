package com.jaldavan.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.jaldavan.base.views.HeaderViewLayout;
import com.jaldavan.main.views.MsgHRecyclerView;
import com.jaldavan.main.views.xtablayout.XTabLayout;
import com.jaldavan.user.R;

public abstract class UserActivityInviteCodeBinding extends ViewDataBinding {

  @NonNull
  public final ImageView ivCode;

  @NonNull
  public final ImageView ivShareQq;

  @NonNull
  public final ImageView ivShareWx;

  @NonNull
  public final ImageView ivShareWxFriend;

  @NonNull
  public final LinearLayout llTopAlert;

  @NonNull
  public final LinearLayout llTopMsg;

  @NonNull
  public final HeaderViewLayout lyHeadView;

  @NonNull
  public final MsgHRecyclerView recyclerMsgList;

  @NonNull
  public final ViewPager scrollViewpager;

  @NonNull
  public final XTabLayout tabLayout;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvShareAlert;

  protected UserActivityInviteCodeBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivCode, ImageView ivShareQq, ImageView ivShareWx, ImageView ivShareWxFriend, LinearLayout llTopAlert, LinearLayout llTopMsg, HeaderViewLayout lyHeadView, MsgHRecyclerView recyclerMsgList, ViewPager scrollViewpager, XTabLayout tabLayout, TextView tvCode, TextView tvShareAlert) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCode = ivCode;
    this.ivShareQq = ivShareQq;
    this.ivShareWx = ivShareWx;
    this.ivShareWxFriend = ivShareWxFriend;
    this.llTopAlert = llTopAlert;
    this.llTopMsg = llTopMsg;
    this.lyHeadView = lyHeadView;
    this.recyclerMsgList = recyclerMsgList;
    this.scrollViewpager = scrollViewpager;
    this.tabLayout = tabLayout;
    this.tvCode = tvCode;
    this.tvShareAlert = tvShareAlert;
  }

  @NonNull
  public static UserActivityInviteCodeBinding inflate(@NonNull LayoutInflater inflater,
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
  public static UserActivityInviteCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserActivityInviteCodeBinding>inflateInternal(inflater, R.layout.user_activity_invite_code, root, attachToRoot, component);
  }

  @NonNull
  public static UserActivityInviteCodeBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static UserActivityInviteCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UserActivityInviteCodeBinding>inflateInternal(inflater, R.layout.user_activity_invite_code, null, false, component);
  }

  public static UserActivityInviteCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails in another module.
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static UserActivityInviteCodeBinding bind(@NonNull View view, @Nullable Object component) {
    return (UserActivityInviteCodeBinding)bind(component, view, R.layout.user_activity_invite_code);
  }
}
