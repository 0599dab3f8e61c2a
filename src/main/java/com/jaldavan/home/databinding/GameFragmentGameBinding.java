/*
 * Holds typed references to the fourteen views of the game_fragment_game layout: a banner with its
 * indicator, a list and title, a tab bar over a ViewPager inside a collapsing app bar, a refresh
 * container, an empty view and two Lottie animations. The static inflate and bind factories all
 * pass the layout id to ViewDataBinding, which builds a concrete subclass such as
 * GameFragmentGameBindingImpl. That subclass fills every field through the protected constructor.
 * Callers then read the views directly from the public final fields.
 */
package com.jaldavan.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.jaldavan.base.views.HeaderViewLayout;
import com.jaldavan.common.views.LoadingEmptyView;
import com.jaldavan.home.R;
import com.jaldavan.main.views.xtablayout.XTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.indicator.IndicatorView;

/**
 * Abstract because the views are resolved by the subclass; this type only fixes field names and
 * types.
 */
public abstract class GameFragmentGameBinding extends ViewDataBinding {
  @NonNull
  public final BannerViewPager bvTop;

  @NonNull
  public final RelativeLayout clContentView;

  @NonNull
  public final RecyclerView commRecylerview;

  @NonNull
  public final TextView commTitle;

  @NonNull
  public final IndicatorView indicatorView;

  @NonNull
  public final LottieAnimationView ivAnimationAction;

  @NonNull
  public final LottieAnimationView ivTopSign;

  @NonNull
  public final LoadingEmptyView llEmptyView;

  @NonNull
  public final HeaderViewLayout lyHeadView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final AppBarLayout scrollAppbar;

  @NonNull
  public final CoordinatorLayout scrollCoordinatorLayout;

  @NonNull
  public final ViewPager scrollViewpager;

  @NonNull
  public final XTabLayout tabLayout;

  /**
   * The subclass passes each view in parameter order, and each is stored once in a final field, so
   * a mismatch in the argument order would put the wrong view behind a field name.
   */
  protected GameFragmentGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BannerViewPager bvTop, RelativeLayout clContentView, RecyclerView commRecylerview,
      TextView commTitle, IndicatorView indicatorView, LottieAnimationView ivAnimationAction,
      LottieAnimationView ivTopSign, LoadingEmptyView llEmptyView, HeaderViewLayout lyHeadView,
      SmartRefreshLayout refreshLayout, AppBarLayout scrollAppbar,
      CoordinatorLayout scrollCoordinatorLayout, ViewPager scrollViewpager, XTabLayout tabLayout) {
    // _localFieldCount sizes the base class's observable-field tracking; the subclass passes 0
    // because the layout has no bound expressions.
    super(_bindingComponent, _root, _localFieldCount);
    this.bvTop = bvTop;
    this.clContentView = clContentView;
    this.commRecylerview = commRecylerview;
    this.commTitle = commTitle;
    this.indicatorView = indicatorView;
    this.ivAnimationAction = ivAnimationAction;
    this.ivTopSign = ivTopSign;
    this.llEmptyView = llEmptyView;
    this.lyHeadView = lyHeadView;
    this.refreshLayout = refreshLayout;
    this.scrollAppbar = scrollAppbar;
    this.scrollCoordinatorLayout = scrollCoordinatorLayout;
    this.scrollViewpager = scrollViewpager;
    this.tabLayout = tabLayout;
  }

  @NonNull
  public static GameFragmentGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, so callers without a custom component use
    // this overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GameFragmentGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go through to layout inflation: with attachToRoot true the inflated
    // view is added to root immediately, otherwise root only supplies layout parameters.
    return ViewDataBinding.<GameFragmentGameBinding>inflateInternal(inflater, R.layout.game_fragment_game, root, attachToRoot, component);
  }

  @NonNull
  public static GameFragmentGameBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout parameters are not resolved against any
    // container until the caller attaches the view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GameFragmentGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GameFragmentGameBinding>inflateInternal(inflater, R.layout.game_fragment_game, null, false, component);
  }

  /**
   * For a view already inflated from game_fragment_game; it attaches or retrieves the binding
   * without inflating again.
   */
  public static GameFragmentGameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GameFragmentGameBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from this layout, since the layout id selects
    // the binding class.
    return (GameFragmentGameBinding)bind(component, view, R.layout.game_fragment_game);
  }
}
