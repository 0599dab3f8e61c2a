/*
 * Exposes the 26 views of the main_activity_main layout as public final fields. Every inflate
 * overload and every bind overload goes through ViewDataBinding with that layout id. Whichever
 * subclass the binding mapper builds passes each view into the protected constructor, which
 * assigns each field exactly once. Besides the root and the content frame, the views form a score
 * group and five entries named video, game, submit, esport and mine; each entry has an Rl
 * container, an Iv image and a Tv label.
 */
package com.jaldavan.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.jaldavan.main.R;
import com.jaldavan.main.views.UserHeaderLayout;

public abstract class MainActivityMainBinding extends ViewDataBinding {
  @UiThread
  public static MainActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The three-argument form just adds the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @UiThread
  @Deprecated
  public static MainActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates main_activity_main under root and returns its binding. If
    // attachToRoot is false, the returned root is not yet inside root.
    return ViewDataBinding.<MainActivityMainBinding>inflateInternal(inflater, R.layout.main_activity_main, root, attachToRoot, component);
  }

  @UiThread
  public static MainActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent container, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @UiThread
  @Deprecated
  public static MainActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The caller must add binding.getRoot() to a container itself, because nothing attaches it
    // here.
    return ViewDataBinding.<MainActivityMainBinding>inflateInternal(inflater, R.layout.main_activity_main, null, false, component);
  }

  public static MainActivityMainBinding bind(@NonNull View view) {
    // Binds a view that is already inflated from main_activity_main, for example an activity's
    // content view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class, and the cast depends on the view coming from this
    // layout.
    return (MainActivityMainBinding)bind(component, view, R.layout.main_activity_main);
  }

  /**
   * Filled from slot 1 of the bindings array in the subclass.
   */
  @NonNull
  public final CoordinatorLayout clMainView;

  /**
   * UserHeaderLayout from slot 7.
   */
  @NonNull
  public final UserHeaderLayout ivMineHeader;

  /**
   * Lottie animation view from slot 25, the last id in the subclass's map.
   */
  @NonNull
  public final LottieAnimationView ivPrizeAction;

  @NonNull
  public final LinearLayout llBottomBg;

  /**
   * This is the layout root, bindings[0], and not a view found by id.
   */
  @NonNull
  public final RelativeLayout lyMainContent;

  /**
   * FrameLayout from slot 2.
   */
  @NonNull
  public final FrameLayout mainContent;

  /**
   * mainLlScore, mainIvHaveScore, mainTvScore and mainIvAddScore fill slots 3, 4, 5 and 6 in that
   * order.
   */
  @NonNull
  public final ImageView mainIvAddScore;

  @NonNull
  public final ImageView mainIvEsport;

  @NonNull
  public final ImageView mainIvGame;

  @NonNull
  public final ImageView mainIvHaveScore;

  /**
   * Each of the five entries takes three consecutive slots, Rl then Iv then Tv. For example, mine
   * uses slots 21, 22 and 23.
   */
  @NonNull
  public final ImageView mainIvMine;

  @NonNull
  public final ImageView mainIvSubmit;

  @NonNull
  public final ImageView mainIvVideo;

  @NonNull
  public final LinearLayout mainLlScore;

  /**
   * The esport container sits in slot 18, with its image in 19 and its label in 20.
   */
  @NonNull
  public final RelativeLayout mainRlEsport;

  @NonNull
  public final RelativeLayout mainRlGame;

  @NonNull
  public final RelativeLayout mainRlMine;

  @NonNull
  public final RelativeLayout mainRlSubmit;

  @NonNull
  public final RelativeLayout mainRlVideo;

  @NonNull
  public final TextView mainTvEsport;

  @NonNull
  public final TextView mainTvGame;

  @NonNull
  public final TextView mainTvMine;

  @NonNull
  public final TextView mainTvScore;

  @NonNull
  public final TextView mainTvSubmit;

  @NonNull
  public final TextView mainTvVideo;

  /**
   * Plain View from slot 24, right after the mine entry's three slots.
   */
  @NonNull
  public final View viewMinePoint;

  /**
   * The parameters follow field-name order, not slot order. A subclass must therefore match them
   * by position: passing two ImageViews the wrong way round still compiles but binds the wrong
   * view.
   */
  protected MainActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout clMainView, UserHeaderLayout ivMineHeader, LottieAnimationView ivPrizeAction,
      LinearLayout llBottomBg, RelativeLayout lyMainContent, FrameLayout mainContent,
      ImageView mainIvAddScore, ImageView mainIvEsport, ImageView mainIvGame,
      ImageView mainIvHaveScore, ImageView mainIvMine, ImageView mainIvSubmit,
      ImageView mainIvVideo, LinearLayout mainLlScore, RelativeLayout mainRlEsport,
      RelativeLayout mainRlGame, RelativeLayout mainRlMine, RelativeLayout mainRlSubmit,
      RelativeLayout mainRlVideo, TextView mainTvEsport, TextView mainTvGame,
      TextView mainTvMine, TextView mainTvScore, TextView mainTvSubmit, TextView mainTvVideo,
      View viewMinePoint) {
    // _localFieldCount is passed through to ViewDataBinding, and the subclass gives 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.clMainView = clMainView;
    this.ivMineHeader = ivMineHeader;
    this.ivPrizeAction = ivPrizeAction;
    this.llBottomBg = llBottomBg;
    this.lyMainContent = lyMainContent;
    this.mainContent = mainContent;
    this.mainIvAddScore = mainIvAddScore;
    this.mainIvEsport = mainIvEsport;
    this.mainIvGame = mainIvGame;
    this.mainIvHaveScore = mainIvHaveScore;
    this.mainIvMine = mainIvMine;
    this.mainIvSubmit = mainIvSubmit;
    this.mainIvVideo = mainIvVideo;
    this.mainLlScore = mainLlScore;
    this.mainRlEsport = mainRlEsport;
    this.mainRlGame = mainRlGame;
    this.mainRlMine = mainRlMine;
    this.mainRlSubmit = mainRlSubmit;
    this.mainRlVideo = mainRlVideo;
    this.mainTvEsport = mainTvEsport;
    this.mainTvGame = mainTvGame;
    this.mainTvMine = mainTvMine;
    this.mainTvScore = mainTvScore;
    this.mainTvSubmit = mainTvSubmit;
    this.mainTvVideo = mainTvVideo;
    this.viewMinePoint = viewMinePoint;
  }
}
