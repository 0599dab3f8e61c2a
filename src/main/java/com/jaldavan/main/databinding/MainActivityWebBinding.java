/*
 * Typed access to the main_activity_web layout: the static inflate and bind methods return an
 * instance whose three final fields point at the layout's content LinearLayout, its
 * HeaderViewLayout and its WebView. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones. Those call
 * ViewDataBinding.inflateInternal or bind with R.layout.main_activity_web, so every path ends at
 * the same layout id. Callers then use the fields rather than finding views by id.
 */
package com.jaldavan.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.base.views.HeaderViewLayout;
import com.jaldavan.main.R;

public abstract class MainActivityWebBinding extends ViewDataBinding {
  @UiThread
  public static MainActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the new view is not added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @UiThread
  @Deprecated
  public static MainActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainActivityWebBinding>inflateInternal(inflater, R.layout.main_activity_web, root, attachToRoot, component);
  }

  @UiThread
  public static MainActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @UiThread
  @Deprecated
  public static MainActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false inflates a detached view, and its top view gets no
    // params from a parent.
    return ViewDataBinding.<MainActivityWebBinding>inflateInternal(inflater, R.layout.main_activity_web, null, false, component);
  }

  public static MainActivityWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivityWebBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a plain ViewDataBinding, so the cast narrows it to this layout's type.
    return (MainActivityWebBinding)bind(component, view, R.layout.main_activity_web);
  }

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final HeaderViewLayout lyHeadView;

  @NonNull
  public final WebView webView;

  protected MainActivityWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llContent,
      HeaderViewLayout lyHeadView,
      WebView webView) {
    // _localFieldCount is the number of observable local fields the base class tracks for this
    // binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.llContent = llContent;
    this.lyHeadView = lyHeadView;
    this.webView = webView;
  }
}
