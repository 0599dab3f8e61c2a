/*
 * Typed access to the main_fragment_pic_gallery layout. The layout exposes no views by id, so the
 * class has no view fields. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones. Those inflate or bind
 * R.layout.main_fragment_pic_gallery through ViewDataBinding, and callers get at the views only
 * through getRoot().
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

public abstract class MainFragmentPicGalleryBinding extends ViewDataBinding {
  @UiThread
  public static MainFragmentPicGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only provides layout params and the inflated view stays
    // detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @UiThread
  @Deprecated
  public static MainFragmentPicGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainFragmentPicGalleryBinding>inflateInternal(inflater, R.layout.main_fragment_pic_gallery, root, attachToRoot, component);
  }

  @UiThread
  public static MainFragmentPicGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @UiThread
  @Deprecated
  public static MainFragmentPicGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach return a view with no parent params.
    return ViewDataBinding.<MainFragmentPicGalleryBinding>inflateInternal(inflater, R.layout.main_fragment_pic_gallery, null, false, component);
  }

  public static MainFragmentPicGalleryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainFragmentPicGalleryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base ViewDataBinding to this layout's type.
    return (MainFragmentPicGalleryBinding)bind(component, view, R.layout.main_fragment_pic_gallery);
  }

  /**
   * No view arguments follow the local field count, because no view in the layout has an id to
   * expose.
   */
  protected MainFragmentPicGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
