/*
 * Gives typed access to the main_activity_main_new layout, whose only view is a VideoViewpage
 * named scrollViewpager. Every inflate overload and every bind overload goes through
 * ViewDataBinding with that layout id. The resulting subclass passes the view to the protected
 * constructor, which assigns it once.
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
import com.jaldavan.main.views.VideoViewpage;

public abstract class MainActivityMainNewBinding extends ViewDataBinding {
  @UiThread
  public static MainActivityMainNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @UiThread
  @Deprecated
  public static MainActivityMainNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates main_activity_main_new and returns its binding. attachToRoot
    // decides whether the view is added to root.
    return ViewDataBinding.<MainActivityMainNewBinding>inflateInternal(inflater, R.layout.main_activity_main_new, root, attachToRoot, component);
  }

  @UiThread
  public static MainActivityMainNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent container, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @UiThread
  @Deprecated
  public static MainActivityMainNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the caller must add binding.getRoot() to a container itself.
    return ViewDataBinding.<MainActivityMainNewBinding>inflateInternal(inflater, R.layout.main_activity_main_new, null, false, component);
  }

  public static MainActivityMainNewBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivityMainNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class, and the cast assumes the view comes from
    // main_activity_main_new.
    return (MainActivityMainNewBinding)bind(component, view, R.layout.main_activity_main_new);
  }

  @NonNull
  public final VideoViewpage scrollViewpager;

  /**
   * scrollViewpager is the root of the layout; the subclass supplies bindings[0].
   */
  protected MainActivityMainNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      VideoViewpage scrollViewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scrollViewpager = scrollViewpager;
  }
}
