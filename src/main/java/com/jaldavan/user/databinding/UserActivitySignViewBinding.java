/*
 * Gives typed, non-null access to ten views of the user_activity_sign_view layout: the root
 * RelativeLayout, an alert container, a banner row, three RecyclerViews and four TextViews, one of
 * them held as ivClose. Instances come from the static inflate overloads, which inflate the
 * layout, or from bind, which wraps a view already inflated from it. Both paths pass the same
 * layout id to ViewDataBinding. The constructor just stores the views it is handed.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldavan.user.R;

public abstract class UserActivitySignViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView ivClose;

  @NonNull
  public final LinearLayout llBannerContent;

  @NonNull
  public final RecyclerView recylerBottomWork;

  @NonNull
  public final RecyclerView recylerviewOne;

  @NonNull
  public final RecyclerView recylerviewTwo;

  @NonNull
  public final RelativeLayout rlAlert1;

  @NonNull
  public final RelativeLayout rlSignContent;

  @NonNull
  public final TextView tvBottomSign;

  @NonNull
  public final TextView tvBottomWorkTitle;

  @NonNull
  public final TextView tvSignTitle;

  /**
   * Receives the views in field order and keeps each one. _localFieldCount is the number of
   * observable fields ViewDataBinding watches, and the Impl passes 0.
   */
  protected UserActivitySignViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ivClose, LinearLayout llBannerContent, RecyclerView recylerBottomWork,
      RecyclerView recylerviewOne, RecyclerView recylerviewTwo, RelativeLayout rlAlert1,
      RelativeLayout rlSignContent, TextView tvBottomSign, TextView tvBottomWorkTitle,
      TextView tvSignTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.llBannerContent = llBannerContent;
    this.recylerBottomWork = recylerBottomWork;
    this.recylerviewOne = recylerviewOne;
    this.recylerviewTwo = recylerviewTwo;
    this.rlAlert1 = rlAlert1;
    this.rlSignContent = rlSignContent;
    this.tvBottomSign = tvBottomSign;
    this.tvBottomWorkTitle = tvBottomWorkTitle;
    this.tvSignTitle = tvSignTitle;
  }

  @NonNull
  public static UserActivitySignViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so callers without a custom DataBindingComponent use
    // this overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserActivitySignViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters. With true, the inflated tree
    // is also added to root.
    return ViewDataBinding.<UserActivitySignViewBinding>inflateInternal(inflater, R.layout.user_activity_sign_view, root, attachToRoot, component);
  }

  @NonNull
  public static UserActivitySignViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserActivitySignViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the returned root is detached and has no parent layout
    // parameters.
    return ViewDataBinding.<UserActivitySignViewBinding>inflateInternal(inflater, R.layout.user_activity_sign_view, null, false, component);
  }

  public static UserActivitySignViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserActivitySignViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (UserActivitySignViewBinding)bind(component, view, R.layout.user_activity_sign_view);
  }
}
