/*
 * Gives typed access to the user_activity_liaison_view layout, exposing a header layout, a
 * ViewPager and an XTabLayout as final public fields. The subclass locates those views and passes
 * them to the protected constructor. The static inflate and bind methods obtain that subclass
 * through ViewDataBinding for R.layout.user_activity_liaison_view. The component-free overloads
 * fill in DataBindingUtil's default component before forwarding.
 */
package com.jaldavan.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.jaldavan.base.views.HeaderViewLayout;
import com.jaldavan.main.views.xtablayout.XTabLayout;
import com.jaldavan.user.R;

public abstract class UserActivityLiaisonViewBinding extends ViewDataBinding {
  @NonNull
  public final HeaderViewLayout lyHeadView;

  @NonNull
  public final ViewPager scrollViewpager;

  @NonNull
  public final XTabLayout tabLayout;

  /**
   * scrollViewpager comes before tabLayout here in alphabetical order, though the subclass's id
   * map gives the tab layout the lower slot.
   */
  protected UserActivityLiaisonViewBinding(Object _bindingComponent, View _root, int _localFieldCount, HeaderViewLayout lyHeadView, ViewPager scrollViewpager, XTabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lyHeadView = lyHeadView;
    this.scrollViewpager = scrollViewpager;
    this.tabLayout = tabLayout;
  }

  @NonNull
  public static UserActivityLiaisonViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserActivityLiaisonViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserActivityLiaisonViewBinding>inflateInternal(inflater, R.layout.user_activity_liaison_view, root, attachToRoot, component);
  }

  @NonNull
  public static UserActivityLiaisonViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserActivityLiaisonViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller attaches the returned root view itself, for example
    // through setContentView(binding.getRoot()).
    return ViewDataBinding.<UserActivityLiaisonViewBinding>inflateInternal(inflater, R.layout.user_activity_liaison_view, null, false, component);
  }

  public static UserActivityLiaisonViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserActivityLiaisonViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view's layout being user_activity_liaison_view.
    return (UserActivityLiaisonViewBinding)bind(component, view, R.layout.user_activity_liaison_view);
  }
}
