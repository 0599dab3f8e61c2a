/*
 * Gives typed access to the main_activity_splash layout: four ImageViews, a LottieAnimationView
 * and a TextView. The inflate overloads reach ViewDataBinding.inflateInternal with that layout id,
 * and the bind overloads reach the base bind helper. The concrete subclass then passes all six
 * views to the protected constructor, which stores each one in a final field.
 */
package com.jaldavan.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.jaldavan.main.R;

public abstract class MainActivitySplashBinding extends ViewDataBinding {
  @UiThread
  public static MainActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. root offers layout parameters, and attachToRoot decides whether
    // the view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @UiThread
  @Deprecated
  public static MainActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainActivitySplashBinding>inflateInternal(inflater, R.layout.main_activity_splash, root, attachToRoot, component);
  }

  @UiThread
  public static MainActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @UiThread
  @Deprecated
  public static MainActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root is returned unattached.
    return ViewDataBinding.<MainActivitySplashBinding>inflateInternal(inflater, R.layout.main_activity_splash, null, false, component);
  }

  public static MainActivitySplashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivitySplashBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to come from main_activity_splash, since that layout id decides which binding
    // the helper builds.
    return (MainActivitySplashBinding)bind(component, view, R.layout.main_activity_splash);
  }

  @NonNull
  public final ImageView ivAdPic;

  @NonNull
  public final ImageView ivAdTips;

  @NonNull
  public final ImageView ivBottomIcon;

  @NonNull
  public final ImageView ivLogBg;

  @NonNull
  public final LottieAnimationView lottieAnimation;

  @NonNull
  public final TextView tvSkipTips;

  /**
   * Parameters arrive in alphabetical field order, and the subclass orders its casts of the mapped
   * slots to match.
   */
  protected MainActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAdPic,
      ImageView ivAdTips,
      ImageView ivBottomIcon,
      ImageView ivLogBg,
      LottieAnimationView lottieAnimation,
      TextView tvSkipTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAdPic = ivAdPic;
    this.ivAdTips = ivAdTips;
    this.ivBottomIcon = ivBottomIcon;
    this.ivLogBg = ivLogBg;
    this.lottieAnimation = lottieAnimation;
    this.tvSkipTips = tvSkipTips;
  }
}
