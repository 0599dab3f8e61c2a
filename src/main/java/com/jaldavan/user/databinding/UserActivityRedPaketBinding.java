/*
 * Gives typed access to the views of the user_activity_red_paket layout. Static inflate and bind
 * methods hand that layout id to the ViewDataBinding base, which returns the binding instance, and
 * the protected constructor stores each located view in a public final field. Callers then read
 * views as fields instead of looking them up by id. The overloads without a component argument
 * fetch DataBindingUtil's default component and delegate to the Object-typed overloads, and only
 * those reach inflateInternal or the base bind.
 */
package com.jaldavan.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldavan.base.views.HeaderViewLayout;
import com.jaldavan.common.views.LoadingEmptyView;
import com.jaldavan.main.views.MsgHRecyclerView;
import com.jaldavan.user.R;

/**
 * Abstract, so instances come only from a subclass that supplies the views; every field is final
 * and set exactly once in the constructor.
 */
public abstract class UserActivityRedPaketBinding extends ViewDataBinding {

  @NonNull
  public final ImageView ivHeadDelect;

  @NonNull
  public final ImageView ivHeadImg;

  @NonNull
  public final ImageView ivRedShareAlert;

  @NonNull
  public final LinearLayout llBottomShare;

  @NonNull
  public final LinearLayout llBottomWork;

  @NonNull
  public final LinearLayout llContentMsg;

  /**
   * Typed as LoadingEmptyView, not LinearLayout, despite sharing the ll prefix with the layouts
   * above; casting it to LinearLayout would fail.
   */
  @NonNull
  public final LoadingEmptyView llEmptyView;

  @NonNull
  public final LinearLayout llRedTopView;

  /**
   * Two fields share the HeaderViewLayout type, lyHeadView and lyHeadViewShow, so keep them apart
   * when wiring or reading them.
   */
  @NonNull
  public final HeaderViewLayout lyHeadView;

  @NonNull
  public final HeaderViewLayout lyHeadViewShow;

  /**
   * Typed as the custom MsgHRecyclerView, while recylerviewMoneny below is a plain RecyclerView.
   */
  @NonNull
  public final MsgHRecyclerView recyclerMsgList;

  @NonNull
  public final RecyclerView recylerviewMoneny;

  @NonNull
  public final TextView tvAmountAlert;

  @NonNull
  public final TextView tvAmountDetail;

  @NonNull
  public final TextView tvBottomAmount;

  @NonNull
  public final TextView tvBottomKcy;

  @NonNull
  public final TextView tvBottomKcyBtn;

  @NonNull
  public final TextView tvBottomShareBtn;

  @NonNull
  public final TextView tvBottomShareNum;

  @NonNull
  public final TextView tvBottomShareTitle;

  @NonNull
  public final TextView tvBottomTime;

  @NonNull
  public final TextView tvBottomWork;

  @NonNull
  public final TextView tvBottomWorkBtn;

  @NonNull
  public final TextView tvBottomWorkTitle;

  @NonNull
  public final TextView tvBottomWx;

  @NonNull
  public final TextView tvBottomWxBtn;

  @NonNull
  public final TextView tvMonenyTitle;

  @NonNull
  public final TextView tvOpenShare;

  @NonNull
  public final TextView tvRedMoneny;

  @NonNull
  public final TextView tvRedMonenyExplain;

  @NonNull
  public final TextView tvRedMonenyRecord;

  @NonNull
  public final TextView tvRedShare;

  @NonNull
  public final TextView tvRedShareBtn;

  @NonNull
  public final TextView tvRedShareNum;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvSubmitAlert;

  @NonNull
  public final TextView tvSubmitImg;

  @NonNull
  public final TextView tvTopMoney;

  @NonNull
  public final NestedScrollView userScrollview;

  /**
   * _localFieldCount is the number of observable fields the base tracks, and the subclass passes
   * 0. The parameters follow the field order, and the subclass must pass its views in exactly this
   * order: 27 of them are TextView, so two swapped arguments compile but point the fields at the
   * wrong views.
   */
  protected UserActivityRedPaketBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivHeadDelect, ImageView ivHeadImg, ImageView ivRedShareAlert,
      LinearLayout llBottomShare, LinearLayout llBottomWork, LinearLayout llContentMsg,
      LoadingEmptyView llEmptyView, LinearLayout llRedTopView, HeaderViewLayout lyHeadView,
      HeaderViewLayout lyHeadViewShow, MsgHRecyclerView recyclerMsgList,
      RecyclerView recylerviewMoneny, TextView tvAmountAlert, TextView tvAmountDetail,
      TextView tvBottomAmount, TextView tvBottomKcy, TextView tvBottomKcyBtn,
      TextView tvBottomShareBtn, TextView tvBottomShareNum, TextView tvBottomShareTitle,
      TextView tvBottomTime, TextView tvBottomWork, TextView tvBottomWorkBtn,
      TextView tvBottomWorkTitle, TextView tvBottomWx, TextView tvBottomWxBtn,
      TextView tvMonenyTitle, TextView tvOpenShare, TextView tvRedMoneny,
      TextView tvRedMonenyExplain, TextView tvRedMonenyRecord, TextView tvRedShare,
      TextView tvRedShareBtn, TextView tvRedShareNum, TextView tvSubmit, TextView tvSubmitAlert,
      TextView tvSubmitImg, TextView tvTopMoney, NestedScrollView userScrollview) {
    // The base constructor must run first, as Java requires; it records the component and root
    // before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHeadDelect = ivHeadDelect;
    this.ivHeadImg = ivHeadImg;
    this.ivRedShareAlert = ivRedShareAlert;
    this.llBottomShare = llBottomShare;
    this.llBottomWork = llBottomWork;
    this.llContentMsg = llContentMsg;
    this.llEmptyView = llEmptyView;
    this.llRedTopView = llRedTopView;
    this.lyHeadView = lyHeadView;
    this.lyHeadViewShow = lyHeadViewShow;
    this.recyclerMsgList = recyclerMsgList;
    this.recylerviewMoneny = recylerviewMoneny;
    this.tvAmountAlert = tvAmountAlert;
    this.tvAmountDetail = tvAmountDetail;
    this.tvBottomAmount = tvBottomAmount;
    this.tvBottomKcy = tvBottomKcy;
    this.tvBottomKcyBtn = tvBottomKcyBtn;
    this.tvBottomShareBtn = tvBottomShareBtn;
    this.tvBottomShareNum = tvBottomShareNum;
    this.tvBottomShareTitle = tvBottomShareTitle;
    this.tvBottomTime = tvBottomTime;
    this.tvBottomWork = tvBottomWork;
    this.tvBottomWorkBtn = tvBottomWorkBtn;
    this.tvBottomWorkTitle = tvBottomWorkTitle;
    this.tvBottomWx = tvBottomWx;
    this.tvBottomWxBtn = tvBottomWxBtn;
    this.tvMonenyTitle = tvMonenyTitle;
    this.tvOpenShare = tvOpenShare;
    this.tvRedMoneny = tvRedMoneny;
    this.tvRedMonenyExplain = tvRedMonenyExplain;
    this.tvRedMonenyRecord = tvRedMonenyRecord;
    this.tvRedShare = tvRedShare;
    this.tvRedShareBtn = tvRedShareBtn;
    this.tvRedShareNum = tvRedShareNum;
    this.tvSubmit = tvSubmit;
    this.tvSubmitAlert = tvSubmitAlert;
    this.tvSubmitImg = tvSubmitImg;
    this.tvTopMoney = tvTopMoney;
    this.userScrollview = userScrollview;
  }

  /**
   * Uses DataBindingUtil's default component, which is null unless the app has set one.
   */
  @NonNull
  public static UserActivityRedPaketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static UserActivityRedPaketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the inflated view is not added
    // to it; with true it is added and the binding still refers to the inflated layout.
    return ViewDataBinding.<UserActivityRedPaketBinding>inflateInternal(inflater, R.layout.user_activity_red_paket, root, attachToRoot, component);
  }

  @NonNull
  public static UserActivityRedPaketBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout's root element gets no container to resolve its
    // layout params against.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static UserActivityRedPaketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false for attachToRoot, the same as the three-argument form called
    // with no parent.
    return ViewDataBinding.<UserActivityRedPaketBinding>inflateInternal(inflater, R.layout.user_activity_red_paket, null, false, component);
  }

  /**
   * For a view that already exists, such as one set as an activity's content, instead of inflating
   * a new tree.
   */
  public static UserActivityRedPaketBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static UserActivityRedPaketBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the base returns a binding of this type for the user_activity_red_paket
    // layout id.
    return (UserActivityRedPaketBinding)bind(component, view, R.layout.user_activity_red_paket);
  }
}
