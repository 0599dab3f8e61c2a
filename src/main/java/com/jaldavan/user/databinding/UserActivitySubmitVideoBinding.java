/*
 * Gives typed, non-null access to five views of the user_activity_submit_video layout: a header
 * view, a ScrollView, an EditText, a RecyclerView and a TextView. Instances come from the static
 * inflate overloads, which inflate the layout, or from bind, which wraps a view already inflated
 * from it. Every path passes the same layout id to ViewDataBinding. The root view has no public
 * field here.
 */
package com.jaldavan.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldavan.base.views.HeaderViewLayout;
import com.jaldavan.user.R;

public abstract class UserActivitySubmitVideoBinding extends ViewDataBinding {
  @NonNull
  public final EditText editContent;

  @NonNull
  public final HeaderViewLayout lyHeadView;

  @NonNull
  public final RecyclerView picRecycler;

  @NonNull
  public final TextView publishLlBottom;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Stores the five views in field order. _localFieldCount is the number of observable fields to
   * watch, and the Impl passes 0.
   */
  protected UserActivitySubmitVideoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText editContent, HeaderViewLayout lyHeadView,
      RecyclerView picRecycler, TextView publishLlBottom, ScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editContent = editContent;
    this.lyHeadView = lyHeadView;
    this.picRecycler = picRecycler;
    this.publishLlBottom = publishLlBottom;
    this.scrollView = scrollView;
  }

  @NonNull
  public static UserActivitySubmitVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserActivitySubmitVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<UserActivitySubmitVideoBinding>inflateInternal(inflater, R.layout.user_activity_submit_video, root, attachToRoot, component);
  }

  @NonNull
  public static UserActivitySubmitVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserActivitySubmitVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the returned root is detached, with no parent layout parameters.
    return ViewDataBinding.<UserActivitySubmitVideoBinding>inflateInternal(inflater, R.layout.user_activity_submit_video, null, false, component);
  }

  public static UserActivitySubmitVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserActivitySubmitVideoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an existing view from this layout rather than inflating a new one.
    return (UserActivitySubmitVideoBinding)bind(component, view, R.layout.user_activity_submit_video);
  }
}
