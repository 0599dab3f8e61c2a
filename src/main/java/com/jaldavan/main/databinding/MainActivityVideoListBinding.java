/*
 * Gives typed access to the main_activity_video_list layout and its lyHeadView, a
 * HeaderViewLayout. Inflate overloads reach ViewDataBinding.inflateInternal with that layout id,
 * and bind overloads reach the base bind helper. The concrete subclass built for the layout then
 * hands the header view to the protected constructor, which stores it in the final lyHeadView
 * field.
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

import com.jaldavan.base.views.HeaderViewLayout;
import com.jaldavan.main.R;

public abstract class MainActivityVideoListBinding extends ViewDataBinding {
  @UiThread
  public static MainActivityVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component. root gives layout parameters, and attachToRoot decides whether
    // the inflated view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @UiThread
  @Deprecated
  public static MainActivityVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainActivityVideoListBinding>inflateInternal(inflater, R.layout.main_activity_video_list, root, attachToRoot, component);
  }

  @UiThread
  public static MainActivityVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @UiThread
  @Deprecated
  public static MainActivityVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, so the caller must attach the returned root.
    return ViewDataBinding.<MainActivityVideoListBinding>inflateInternal(inflater, R.layout.main_activity_video_list, null, false, component);
  }

  public static MainActivityVideoListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivityVideoListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from main_activity_video_list, the layout id
    // that selects this binding.
    return (MainActivityVideoListBinding)bind(component, view, R.layout.main_activity_video_list);
  }

  @NonNull
  public final HeaderViewLayout lyHeadView;

  protected MainActivityVideoListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HeaderViewLayout lyHeadView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lyHeadView = lyHeadView;
  }
}
