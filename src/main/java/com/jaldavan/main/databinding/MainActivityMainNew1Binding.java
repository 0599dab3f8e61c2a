/*
 * Gives typed access to the single view of main_activity_main_new1, a FrameLayout named content.
 * Every inflate overload and every bind overload goes through ViewDataBinding with that layout id.
 * The subclass the mapper builds then passes the FrameLayout to the protected constructor, which
 * stores it once.
 */
package com.jaldavan.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.main.R;

public abstract class MainActivityMainNew1Binding extends ViewDataBinding {
  @UiThread
  public static MainActivityMainNew1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default binding component and forwards the call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @UiThread
  @Deprecated
  public static MainActivityMainNew1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates main_activity_main_new1 under root and returns its binding. If
    // attachToRoot is false, root only supplies layout params.
    return ViewDataBinding.<MainActivityMainNew1Binding>inflateInternal(inflater, R.layout.main_activity_main_new1, root, attachToRoot, component);
  }

  @UiThread
  public static MainActivityMainNew1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @UiThread
  @Deprecated
  public static MainActivityMainNew1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root.
    return ViewDataBinding.<MainActivityMainNew1Binding>inflateInternal(inflater, R.layout.main_activity_main_new1, null, false, component);
  }

  public static MainActivityMainNew1Binding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivityMainNew1Binding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class, and the cast relies on the view coming from this
    // layout.
    return (MainActivityMainNew1Binding)bind(component, view, R.layout.main_activity_main_new1);
  }

  @NonNull
  public final FrameLayout content;

  /**
   * content is the whole layout, so the subclass passes the root view here.
   */
  protected MainActivityMainNew1Binding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout content) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
  }
}
