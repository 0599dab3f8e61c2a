/*
 * Gives typed access to five views of the main_activity_new_splash layout: a bottom LinearLayout,
 * two ImageViews, a FrameLayout container and a TextView. The static inflate and bind overloads
 * all go through ViewDataBinding with that layout id, so whichever binding class the mapper builds
 * for the layout is returned. That class finds the five views in the inflated tree and passes them
 * to the protected constructor, which assigns each final field once.
 */
package com.jaldavan.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.main.R;

public abstract class MainActivityNewSplashBinding extends ViewDataBinding {
  @UiThread
  public static MainActivityNewSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @UiThread
  @Deprecated
  public static MainActivityNewSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates main_activity_new_splash and returns its binding. If attachToRoot
    // is false, root only supplies layout params.
    return ViewDataBinding.<MainActivityNewSplashBinding>inflateInternal(inflater, R.layout.main_activity_new_splash, root, attachToRoot, component);
  }

  @UiThread
  public static MainActivityNewSplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @UiThread
  @Deprecated
  public static MainActivityNewSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, nothing attaches the inflated root, so the caller must add it.
    return ViewDataBinding.<MainActivityNewSplashBinding>inflateInternal(inflater, R.layout.main_activity_new_splash, null, false, component);
  }

  public static MainActivityNewSplashBinding bind(@NonNull View view) {
    // Binds a view that is already inflated from this layout, for example an activity's content
    // view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivityNewSplashBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the mapper which binding class to build, and the cast depends on it.
    return (MainActivityNewSplashBinding)bind(component, view, R.layout.main_activity_new_splash);
  }

  /**
   * LinearLayout from the splash layout.
   */
  @NonNull
  public final LinearLayout bottomLlView;

  @NonNull
  public final ImageView ivAd;

  @NonNull
  public final ImageView ivBottomIcon;

  /**
   * FrameLayout from the splash layout.
   */
  @NonNull
  public final FrameLayout splashContainer;

  /**
   * TextView from the splash layout.
   */
  @NonNull
  public final TextView tvJump;

  /**
   * The parameters follow field-name order. A subclass must pass the two ImageViews in the order
   * ivAd then ivBottomIcon, because swapping them compiles but binds the wrong views.
   */
  protected MainActivityNewSplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomLlView, ImageView ivAd, ImageView ivBottomIcon,
      FrameLayout splashContainer, TextView tvJump) {
    // _localFieldCount is forwarded unchanged to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLlView = bottomLlView;
    this.ivAd = ivAd;
    this.ivBottomIcon = ivBottomIcon;
    this.splashContainer = splashContainer;
    this.tvJump = tvJump;
  }
}
