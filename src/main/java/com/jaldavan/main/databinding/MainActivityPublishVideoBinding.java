/*
 * Gives typed access to the main_activity_publish_video layout and its ivExit image. All inflate
 * overloads resolve to ViewDataBinding.inflateInternal with that layout id, and both bind
 * overloads resolve to the base bind helper. In each case the concrete subclass built for the
 * layout passes the image view to the protected constructor, which stores it in the final ivExit
 * field.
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

public abstract class MainActivityPublishVideoBinding extends ViewDataBinding {
  @UiThread
  public static MainActivityPublishVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component. root and attachToRoot behave as for LayoutInflater: root
    // gives layout parameters, and attachToRoot decides whether the view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @UiThread
  @Deprecated
  public static MainActivityPublishVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainActivityPublishVideoBinding>inflateInternal(inflater, R.layout.main_activity_publish_video, root, attachToRoot, component);
  }

  @UiThread
  public static MainActivityPublishVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @UiThread
  @Deprecated
  public static MainActivityPublishVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: root is null and attachToRoot is false, so the caller adds the result to
    // a parent itself.
    return ViewDataBinding.<MainActivityPublishVideoBinding>inflateInternal(inflater, R.layout.main_activity_publish_video, null, false, component);
  }

  public static MainActivityPublishVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivityPublishVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding the helper creates, hence the cast to this type.
    return (MainActivityPublishVideoBinding)bind(component, view, R.layout.main_activity_publish_video);
  }

  @NonNull
  public final ImageView ivExit;

  protected MainActivityPublishVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivExit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivExit = ivExit;
  }
}
