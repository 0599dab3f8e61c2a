package com.jaldavan.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldavan.base.views.HeaderViewLayout;
import com.jaldavan.user.R;

/**
 * Abstract binding for user_activity_feed_back; the nine fields are the views with ids, filled by
 * the concrete subclass.
 */
public abstract class UserActivityFeedBackBinding extends ViewDataBinding {

  @NonNull
  public final EditText editContent;

  @NonNull
  public final HeaderViewLayout lyHeadView;

  @NonNull
  public final View messagePoint;

  @NonNull
  public final RecyclerView picRecycler;

  @NonNull
  public final RecyclerView recyclerProblem;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvAddGroup;

  @NonNull
  public final TextView tvProblem;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Argument order must match the casts in UserActivityFeedBackBindingImpl; two RecyclerViews and
   * three TextViews share types, so a swap compiles but binds the wrong view.
   */
  protected UserActivityFeedBackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editContent, HeaderViewLayout lyHeadView, View messagePoint, RecyclerView picRecycler,
      RecyclerView recyclerProblem, NestedScrollView scrollView, TextView tvAddGroup,
      TextView tvProblem, TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editContent = editContent;
    this.lyHeadView = lyHeadView;
    this.messagePoint = messagePoint;
    this.picRecycler = picRecycler;
    this.recyclerProblem = recyclerProblem;
    this.scrollView = scrollView;
    this.tvAddGroup = tvAddGroup;
    this.tvProblem = tvProblem;
    this.tvSubmit = tvSubmit;
  }

  /**
   * Uses the default binding component and passes root and attachToRoot straight through.
   */
  @NonNull
  public static UserActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails in another module.
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static UserActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed to user_activity_feed_back for every inflate path.
    return ViewDataBinding.<UserActivityFeedBackBinding>inflateInternal(inflater, R.layout.user_activity_feed_back, root, attachToRoot, component);
  }

  @NonNull
  public static UserActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails in another module.
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static UserActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached (null root, attachToRoot false), so the caller must attach the returned
    // root.
    return ViewDataBinding.<UserActivityFeedBackBinding>inflateInternal(inflater, R.layout.user_activity_feed_back, null, false, component);
  }

  /**
   * view must be the root of an inflated user_activity_feed_back layout; the result is cast to
   * this type.
   */
  public static UserActivityFeedBackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails in another module.
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static UserActivityFeedBackBinding bind(@NonNull View view, @Nullable Object component) {
    // Only views from user_activity_feed_back can be bound through this call.
    return (UserActivityFeedBackBinding)bind(component, view, R.layout.user_activity_feed_back);
  }
}
