package com.jaldavan.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.base.views.HeaderViewLayout;
import com.jaldavan.user.R;

/**
 * Abstract binding for user_activity_about; each field is a view with an id, filled by the
 * concrete subclass.
 */
public abstract class UserActivityAboutBinding extends ViewDataBinding {

  @NonNull
  public final ImageView logIv;

  @NonNull
  public final HeaderViewLayout lyHeadView;

  @NonNull
  public final RelativeLayout rlyMyWe;

  @NonNull
  public final RelativeLayout rlyWx;

  @NonNull
  public final TextView tvMineCode;

  @NonNull
  public final TextView tvMineCodeCopy;

  /**
   * Argument order must match the casts in UserActivityAboutBindingImpl; a swap assigns the wrong
   * view or fails the cast.
   */
  protected UserActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView logIv, HeaderViewLayout lyHeadView, RelativeLayout rlyMyWe, RelativeLayout rlyWx,
      TextView tvMineCode, TextView tvMineCodeCopy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logIv = logIv;
    this.lyHeadView = lyHeadView;
    this.rlyMyWe = rlyMyWe;
    this.rlyWx = rlyWx;
    this.tvMineCode = tvMineCode;
    this.tvMineCodeCopy = tvMineCodeCopy;
  }

  /**
   * Uses the default binding component and passes root and attachToRoot straight through.
   */
  @NonNull
  public static UserActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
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
  public static UserActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserActivityAboutBinding>inflateInternal(inflater, R.layout.user_activity_about, root, attachToRoot, component);
  }

  @NonNull
  public static UserActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static UserActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached (null root, attachToRoot false), so the caller must add the returned root
    // itself.
    return ViewDataBinding.<UserActivityAboutBinding>inflateInternal(inflater, R.layout.user_activity_about, null, false, component);
  }

  /**
   * view must be the root of an inflated user_activity_about layout; the result is cast to this
   * type.
   */
  public static UserActivityAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails in another module.
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static UserActivityAboutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is fixed, so only views from user_activity_about can be bound here.
    return (UserActivityAboutBinding)bind(component, view, R.layout.user_activity_about);
  }
}
