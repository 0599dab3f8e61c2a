/*
 * Exposes 39 views of the user_fragment_view layout as final public fields, set once by the
 * protected constructor. Static inflate and bind factories return the binding for that layout
 * through ViewDataBinding. A concrete subclass locates the views and must pass them in the
 * constructor's parameter order. Several fields use custom types from the main views package, so
 * callers get those types rather than plain widgets.
 */
package com.jaldavan.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldavan.main.views.CircleImageView;
import com.jaldavan.main.views.UserHeaderLayout;
import com.jaldavan.main.views.UserNameLayout;
import com.jaldavan.user.R;

public abstract class UserFragmentViewBinding extends ViewDataBinding {
  /**
   * Despite the iv prefix, this is a UserHeaderLayout, not an ImageView; treat it with that
   * class's API.
   */
  @NonNull
  public final UserHeaderLayout ivHeadImg;

  @NonNull
  public final ImageView ivShowTopMsg;

  @NonNull
  public final ImageView ivShowTopSet;

  @NonNull
  public final ImageView ivTopMsg;

  @NonNull
  public final ImageView ivTopSet;

  /**
   * A CircleImageView from the main views package, not a plain ImageView.
   */
  @NonNull
  public final CircleImageView ivUserTopPhoto;

  @NonNull
  public final LinearLayout llAcount;

  @NonNull
  public final LinearLayout llAllUserInfo;

  @NonNull
  public final LinearLayout llBottomWork;

  @NonNull
  public final LinearLayout llGold;

  @NonNull
  public final LinearLayout llMoney;

  /**
   * A RelativeLayout, unlike every other ll field, which is a LinearLayout; casting it to
   * LinearLayout would throw.
   */
  @NonNull
  public final RelativeLayout llSign;

  @NonNull
  public final LinearLayout llTopGold;

  @NonNull
  public final LinearLayout llTopWork;

  @NonNull
  public final LinearLayout llUserInfo;

  @NonNull
  public final LinearLayout lyContent;

  @NonNull
  public final LinearLayout lyLoginDataContent;

  /**
   * The four RecyclerView fields come as plain RecyclerViews; each needs an adapter and layout
   * manager set elsewhere before it shows items.
   */
  @NonNull
  public final RecyclerView recylerBottomWork;

  @NonNull
  public final RecyclerView recylerTopWork;

  @NonNull
  public final RecyclerView recylerviewGold;

  @NonNull
  public final RecyclerView recylerviewSign;

  @NonNull
  public final RelativeLayout rlUserTop;

  @NonNull
  public final TextView tvBottomSign;

  @NonNull
  public final TextView tvBottomWorkAlert;

  @NonNull
  public final TextView tvBottomWorkTitle;

  @NonNull
  public final TextView tvGold;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvMyMsg;

  @NonNull
  public final TextView tvMySet;

  /**
   * A UserNameLayout, not a TextView, despite the tv prefix.
   */
  @NonNull
  public final UserNameLayout tvName;

  @NonNull
  public final TextView tvSignAlert;

  @NonNull
  public final TextView tvSignTitle;

  @NonNull
  public final TextView tvTopWorkAlert;

  @NonNull
  public final TextView tvTopWorkTitle;

  @NonNull
  public final TextView tvUserInfo;

  @NonNull
  public final TextView tvUserTopName;

  @NonNull
  public final ImageView userIvKefu;

  @NonNull
  public final ImageView userIvTopBg;

  /**
   * Stored as given, like every other field; no scroll behaviour is set here.
   */
  @NonNull
  public final NestedScrollView userScroll;

  /**
   * Parameters come in the same order as the field declarations, alphabetical by name. A subclass
   * must cast its slots in this order, since views of the same type can be swapped without a
   * compile error. _localFieldCount is the number of observable fields the superclass will track.
   */
  protected UserFragmentViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UserHeaderLayout ivHeadImg, ImageView ivShowTopMsg, ImageView ivShowTopSet, ImageView ivTopMsg,
      ImageView ivTopSet, CircleImageView ivUserTopPhoto, LinearLayout llAcount,
      LinearLayout llAllUserInfo, LinearLayout llBottomWork, LinearLayout llGold,
      LinearLayout llMoney, RelativeLayout llSign, LinearLayout llTopGold, LinearLayout llTopWork,
      LinearLayout llUserInfo, LinearLayout lyContent, LinearLayout lyLoginDataContent,
      RecyclerView recylerBottomWork, RecyclerView recylerTopWork, RecyclerView recylerviewGold,
      RecyclerView recylerviewSign, RelativeLayout rlUserTop, TextView tvBottomSign,
      TextView tvBottomWorkAlert, TextView tvBottomWorkTitle, TextView tvGold, TextView tvMoney,
      TextView tvMyMsg, TextView tvMySet, UserNameLayout tvName, TextView tvSignAlert,
      TextView tvSignTitle, TextView tvTopWorkAlert, TextView tvTopWorkTitle, TextView tvUserInfo,
      TextView tvUserTopName, ImageView userIvKefu, ImageView userIvTopBg,
      NestedScrollView userScroll) {
    // Must come first; the superclass stores the component and root before any view field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHeadImg = ivHeadImg;
    this.ivShowTopMsg = ivShowTopMsg;
    this.ivShowTopSet = ivShowTopSet;
    this.ivTopMsg = ivTopMsg;
    this.ivTopSet = ivTopSet;
    this.ivUserTopPhoto = ivUserTopPhoto;
    this.llAcount = llAcount;
    this.llAllUserInfo = llAllUserInfo;
    this.llBottomWork = llBottomWork;
    this.llGold = llGold;
    this.llMoney = llMoney;
    this.llSign = llSign;
    this.llTopGold = llTopGold;
    this.llTopWork = llTopWork;
    this.llUserInfo = llUserInfo;
    this.lyContent = lyContent;
    this.lyLoginDataContent = lyLoginDataContent;
    this.recylerBottomWork = recylerBottomWork;
    this.recylerTopWork = recylerTopWork;
    this.recylerviewGold = recylerviewGold;
    this.recylerviewSign = recylerviewSign;
    this.rlUserTop = rlUserTop;
    this.tvBottomSign = tvBottomSign;
    this.tvBottomWorkAlert = tvBottomWorkAlert;
    this.tvBottomWorkTitle = tvBottomWorkTitle;
    this.tvGold = tvGold;
    this.tvMoney = tvMoney;
    this.tvMyMsg = tvMyMsg;
    this.tvMySet = tvMySet;
    this.tvName = tvName;
    this.tvSignAlert = tvSignAlert;
    this.tvSignTitle = tvSignTitle;
    this.tvTopWorkAlert = tvTopWorkAlert;
    this.tvTopWorkTitle = tvTopWorkTitle;
    this.tvUserInfo = tvUserInfo;
    this.tvUserTopName = tvUserTopName;
    this.userIvKefu = userIvKefu;
    this.userIvTopBg = userIvTopBg;
    this.userScroll = userScroll;
  }

  /**
   * Delegates with the default component from DataBindingUtil.
   */
  @NonNull
  public static UserFragmentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserFragmentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.user_fragment_view under root, attaching only when attachToRoot is true,
    // and returns the binding the library builds for that layout id.
    return ViewDataBinding.<UserFragmentViewBinding>inflateInternal(inflater, R.layout.user_fragment_view, root, attachToRoot, component);
  }

  @NonNull
  public static UserFragmentViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller must attach getRoot() to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserFragmentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and no attachment.
    return ViewDataBinding.<UserFragmentViewBinding>inflateInternal(inflater, R.layout.user_fragment_view, null, false, component);
  }

  /**
   * Binds an existing view tree instead of inflating; view must be the root of user_fragment_view.
   */
  public static UserFragmentViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserFragmentViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only because the library builds the binding registered for this layout id;
    // any other view is rejected there.
    return (UserFragmentViewBinding)bind(component, view, R.layout.user_fragment_view);
  }
}
