/*
 * Typed access to the main_fragment_main_video layout. Its eleven final fields are the views found
 * by id: the AlivcVideoPlayView, a top bar holding the submit icon, the FloatGoldView, a banner
 * strip with BannerViewPager and IndicatorView, and a collection row and a bottom row, each with a
 * TextView. The static overloads without a component pass DataBindingUtil.getDefaultComponent() to
 * the deprecated ones. Those inflate or bind R.layout.main_fragment_main_video through
 * ViewDataBinding. Code that drives the screen reads the views from these fields.
 */
package com.jaldavan.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.main.R;
import com.jaldavan.main.ali.view.video.AlivcVideoPlayView;
import com.jaldavan.main.views.FloatGoldView;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.indicator.IndicatorView;

public abstract class MainFragmentMainVideoBinding extends ViewDataBinding {
  @UiThread
  public static MainFragmentMainVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout params and the view is not added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @UiThread
  @Deprecated
  public static MainFragmentMainVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainFragmentMainVideoBinding>inflateInternal(inflater, R.layout.main_fragment_main_video, root, attachToRoot, component);
  }

  @UiThread
  public static MainFragmentMainVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @UiThread
  @Deprecated
  public static MainFragmentMainVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the inflated view is detached and gets no parent params.
    return ViewDataBinding.<MainFragmentMainVideoBinding>inflateInternal(inflater, R.layout.main_fragment_main_video, null, false, component);
  }

  public static MainFragmentMainVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainFragmentMainVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the ViewDataBinding returned by the base bind to this layout.
    return (MainFragmentMainVideoBinding)bind(component, view, R.layout.main_fragment_main_video);
  }

  /**
   * Banner pager, drawn inside llBanner together with indicatorView.
   */
  @NonNull
  public final BannerViewPager bannerIcon;

  @NonNull
  public final FloatGoldView floatGold;

  @NonNull
  public final IndicatorView indicatorView;

  @NonNull
  public final ImageView ivSubmitVideo;

  @NonNull
  public final LinearLayout llBanner;

  @NonNull
  public final LinearLayout llVideoTop;

  @NonNull
  public final RelativeLayout rlVideoBottom;

  @NonNull
  public final RelativeLayout rlVideoCollection;

  /**
   * Title text inside the rlVideoCollection row.
   */
  @NonNull
  public final TextView tvCollectionTitle;

  /**
   * Text inside the rlVideoBottom row.
   */
  @NonNull
  public final TextView tvVideoBottom;

  /**
   * Player view, which has its own class rather than a platform widget.
   */
  @NonNull
  public final AlivcVideoPlayView videoPlay;

  /**
   * The parameters follow the field order above, not the order in which the views appear in the
   * layout.
   */
  protected MainFragmentMainVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BannerViewPager bannerIcon,
      FloatGoldView floatGold,
      IndicatorView indicatorView,
      ImageView ivSubmitVideo,
      LinearLayout llBanner,
      LinearLayout llVideoTop,
      RelativeLayout rlVideoBottom,
      RelativeLayout rlVideoCollection,
      TextView tvCollectionTitle,
      TextView tvVideoBottom,
      AlivcVideoPlayView videoPlay) {
    // _localFieldCount is how many observable local fields the base class tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerIcon = bannerIcon;
    this.floatGold = floatGold;
    this.indicatorView = indicatorView;
    this.ivSubmitVideo = ivSubmitVideo;
    this.llBanner = llBanner;
    this.llVideoTop = llVideoTop;
    this.rlVideoBottom = rlVideoBottom;
    this.rlVideoCollection = rlVideoCollection;
    this.tvCollectionTitle = tvCollectionTitle;
    this.tvVideoBottom = tvVideoBottom;
    this.videoPlay = videoPlay;
  }
}
