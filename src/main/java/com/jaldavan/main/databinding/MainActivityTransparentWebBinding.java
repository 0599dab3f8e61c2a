/*
 * Gives typed access to the main_activity_transparent_web layout, which exposes no child views
 * with ids, so the binding holds only its root. The inflate overloads reach
 * ViewDataBinding.inflateInternal with that layout id, and the bind overloads reach the base bind
 * helper. After that the concrete subclass calls the protected constructor.
 */
package com.jaldavan.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.main.R;

public abstract class MainActivityTransparentWebBinding extends ViewDataBinding {
  @UiThread
  public static MainActivityTransparentWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component. root supplies layout parameters, and attachToRoot
    // decides whether the view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @UiThread
  @Deprecated
  public static MainActivityTransparentWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainActivityTransparentWebBinding>inflateInternal(inflater, R.layout.main_activity_transparent_web, root, attachToRoot, component);
  }

  @UiThread
  public static MainActivityTransparentWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @UiThread
  @Deprecated
  public static MainActivityTransparentWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, leaving attachment to the caller.
    return ViewDataBinding.<MainActivityTransparentWebBinding>inflateInternal(inflater, R.layout.main_activity_transparent_web, null, false, component);
  }

  public static MainActivityTransparentWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivityTransparentWebBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view came from main_activity_transparent_web, the layout id that picks
    // which binding is built.
    return (MainActivityTransparentWebBinding)bind(component, view, R.layout.main_activity_transparent_web);
  }

  /**
   * Takes no view arguments because the layout names none beyond the root.
   */
  protected MainActivityTransparentWebBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
