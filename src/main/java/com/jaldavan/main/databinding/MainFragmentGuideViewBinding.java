/*
 * Typed access to the main_fragment_guide_view layout, which exposes one ImageView, ivGuideView.
 * The static inflate and bind overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads. Those inflate or
 * bind R.layout.main_fragment_guide_view through ViewDataBinding, so every entry point yields a
 * binding of this type whose field is already set.
 */
package com.jaldavan.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.main.R;

public abstract class MainFragmentGuideViewBinding extends ViewDataBinding {
  @UiThread
  public static MainFragmentGuideViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only provides layout params and the inflated view stays
    // detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @UiThread
  @Deprecated
  public static MainFragmentGuideViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainFragmentGuideViewBinding>inflateInternal(inflater, R.layout.main_fragment_guide_view, root, attachToRoot, component);
  }

  @UiThread
  public static MainFragmentGuideViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @UiThread
  @Deprecated
  public static MainFragmentGuideViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach give a view with no parent layout params.
    return ViewDataBinding.<MainFragmentGuideViewBinding>inflateInternal(inflater, R.layout.main_fragment_guide_view, null, false, component);
  }

  public static MainFragmentGuideViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainFragmentGuideViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns ViewDataBinding, so the result is cast to this layout's type.
    return (MainFragmentGuideViewBinding)bind(component, view, R.layout.main_fragment_guide_view);
  }

  @NonNull
  public final ImageView ivGuideView;

  protected MainFragmentGuideViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivGuideView) {
    // _localFieldCount tells the base class how many observable local fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGuideView = ivGuideView;
  }
}
