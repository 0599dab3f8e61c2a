/*
 * Gives typed, non-null access to twelve views of the user_activity_work_center layout, among them
 * a header view, a NestedScrollView, a ProgressBar, two RecyclerViews and four TextViews.
 * Instances come from the static inflate overloads, which inflate the layout, or from bind, which
 * wraps a view already inflated from it. Both routes reach ViewDataBinding with the same layout
 * id, so the fields refer to that layout's views. The constructor stores the views and does
 * nothing else.
 */
package com.jaldavan.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldavan.base.views.HeaderViewLayout;
import com.jaldavan.user.R;

public abstract class UserActivityWorkCenterBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llTopTitle;

  @NonNull
  public final HeaderViewLayout lyHeadView;

  @NonNull
  public final ProgressBar progressWork;

  @NonNull
  public final RecyclerView recylerviewTop;

  @NonNull
  public final RecyclerView recylerviewWork;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RelativeLayout rlTopList;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final TextView tvGoWork;

  @NonNull
  public final TextView tvPrizeListTitle;

  @NonNull
  public final TextView tvTopScore;

  @NonNull
  public final TextView tvTopTitle;

  /**
   * Takes the views in field order and keeps each one. _localFieldCount is how many observable
   * fields ViewDataBinding watches for this binding.
   */
  protected UserActivityWorkCenterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llTopTitle, HeaderViewLayout lyHeadView,
      ProgressBar progressWork, RecyclerView recylerviewTop, RecyclerView recylerviewWork,
      RelativeLayout rlContent, RelativeLayout rlTopList, NestedScrollView scrollview,
      TextView tvGoWork, TextView tvPrizeListTitle, TextView tvTopScore, TextView tvTopTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llTopTitle = llTopTitle;
    this.lyHeadView = lyHeadView;
    this.progressWork = progressWork;
    this.recylerviewTop = recylerviewTop;
    this.recylerviewWork = recylerviewWork;
    this.rlContent = rlContent;
    this.rlTopList = rlTopList;
    this.scrollview = scrollview;
    this.tvGoWork = tvGoWork;
    this.tvPrizeListTitle = tvPrizeListTitle;
    this.tvTopScore = tvTopScore;
    this.tvTopTitle = tvTopTitle;
  }

  @NonNull
  public static UserActivityWorkCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so callers with no custom DataBindingComponent can ignore the
    // deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserActivityWorkCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the inflated tree is added to root. If it is false, root only lends
    // layout parameters, and a null root lends none.
    return ViewDataBinding.<UserActivityWorkCenterBinding>inflateInternal(inflater, R.layout.user_activity_work_center, root, attachToRoot, component);
  }

  @NonNull
  public static UserActivityWorkCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserActivityWorkCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the result is detached and has no parent layout
    // parameters until added.
    return ViewDataBinding.<UserActivityWorkCenterBinding>inflateInternal(inflater, R.layout.user_activity_work_center, null, false, component);
  }

  public static UserActivityWorkCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserActivityWorkCenterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind for the given view to this type.
    return (UserActivityWorkCenterBinding)bind(component, view, R.layout.user_activity_work_center);
  }
}
