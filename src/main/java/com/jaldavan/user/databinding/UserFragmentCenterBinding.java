/*
 * Declares the typed view handles for the user center fragment layout and the static entry points
 * that create them. Each inflate or bind overload resolves to ViewDataBinding's inflateInternal or
 * bind with R.layout.user_fragment_center, which picks the concrete binding for that layout and
 * returns it cast to this type. The concrete class fills the final fields once through the
 * protected constructor. The overloads without a component argument pass DataBindingUtil's default
 * component, so callers normally use those three.
 */
package com.jaldavan.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.user.R;

public abstract class UserFragmentCenterBinding extends ViewDataBinding
{

    @NonNull
    public final com.zhpan.bannerview.BannerViewPager bvTop;
    /**
     * Root of the layout: the concrete binding fills it from slot 0 of the mapped views and clears
     * its plain tag.
     */
    @NonNull
    public final android.widget.RelativeLayout clContentView;
    @NonNull
    public final com.zhpan.indicator.IndicatorView indicatorView;
    @NonNull
    public final com.jaldavan.main.views.CircleImageView ivMineHeader;
    @NonNull
    public final android.widget.ImageView ivTopBg;
    @NonNull
    public final android.widget.LinearLayout llBottomView;
    @NonNull
    public final android.widget.LinearLayout llMineHeader;
    @NonNull
    public final android.widget.LinearLayout llTabTop;
    @NonNull
    public final android.widget.LinearLayout llUserFan;
    @NonNull
    public final android.widget.LinearLayout llUserFollow;
    /**
     * Held as a RelativeLayout, unlike the LinearLayout fields that share the ll prefix; casting
     * it to LinearLayout would fail at run time.
     */
    @NonNull
    public final android.widget.RelativeLayout llUserInfo;
    @NonNull
    public final android.widget.LinearLayout llUserRed;
    /**
     * Filled from the last mapped id, ly_head_view in slot 33, and kept apart from rlTopHeadView,
     * which comes from slot 32.
     */
    @NonNull
    public final com.jaldavan.base.views.HeaderViewLayout lyHeadView;
    @NonNull
    public final android.widget.RelativeLayout rlTopContent;
    @NonNull
    public final android.widget.RelativeLayout rlTopHeadView;
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout scrollAppbar;
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout scrollCoordinatorLayout;
    @NonNull
    public final androidx.viewpager.widget.ViewPager scrollViewpager;
    @NonNull
    public final com.jaldavan.main.views.xtablayout.XTabLayout tabLayout;
    @NonNull
    public final android.widget.ImageView tvHeadLeftTop;
    @NonNull
    public final android.widget.ImageView tvHeadRightTop;
    @NonNull
    public final com.ruffian.library.RTextView userTvCoupon;
    @NonNull
    public final android.widget.TextView userTvFan;
    @NonNull
    public final com.ruffian.library.RTextView userTvFeed;
    /**
     * userTvFollow, userTvFollow2 and userTvTopFollow are three separate TextViews mapped from
     * user_tv_follow, user_tv_follow2 and user_tv_top_follow, so updating one leaves the other two
     * unchanged.
     */
    @NonNull
    public final android.widget.TextView userTvFollow;
    @NonNull
    public final android.widget.TextView userTvFollow2;
    @NonNull
    public final android.widget.TextView userTvId;
    @NonNull
    public final com.ruffian.library.RTextView userTvLuck;
    @NonNull
    public final com.ruffian.library.RTextView userTvMoney;
    @NonNull
    public final android.widget.TextView userTvName;
    @NonNull
    public final android.widget.TextView userTvRed;
    @NonNull
    public final android.widget.TextView userTvRedTitle;
    @NonNull
    public final android.widget.TextView userTvSign;
    @NonNull
    public final android.widget.TextView userTvTopFollow;

    /**
     * Stores each view once in a final field, so no handle can be swapped later. Nine parameters
     * are TextView typed and six are LinearLayout typed, so a subclass that passes two of them in
     * the wrong order still compiles yet binds the wrong views; this exact order must be kept.
     * _localFieldCount goes to ViewDataBinding, and the concrete class passes 0.
     */
    protected UserFragmentCenterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.zhpan.bannerview.BannerViewPager bvTop
        , android.widget.RelativeLayout clContentView
        , com.zhpan.indicator.IndicatorView indicatorView
        , com.jaldavan.main.views.CircleImageView ivMineHeader
        , android.widget.ImageView ivTopBg
        , android.widget.LinearLayout llBottomView
        , android.widget.LinearLayout llMineHeader
        , android.widget.LinearLayout llTabTop
        , android.widget.LinearLayout llUserFan
        , android.widget.LinearLayout llUserFollow
        , android.widget.RelativeLayout llUserInfo
        , android.widget.LinearLayout llUserRed
        , com.jaldavan.base.views.HeaderViewLayout lyHeadView
        , android.widget.RelativeLayout rlTopContent
        , android.widget.RelativeLayout rlTopHeadView
        , com.google.android.material.appbar.AppBarLayout scrollAppbar
        , androidx.coordinatorlayout.widget.CoordinatorLayout scrollCoordinatorLayout
        , androidx.viewpager.widget.ViewPager scrollViewpager
        , com.jaldavan.main.views.xtablayout.XTabLayout tabLayout
        , android.widget.ImageView tvHeadLeftTop
        , android.widget.ImageView tvHeadRightTop
        , com.ruffian.library.RTextView userTvCoupon
        , android.widget.TextView userTvFan
        , com.ruffian.library.RTextView userTvFeed
        , android.widget.TextView userTvFollow
        , android.widget.TextView userTvFollow2
        , android.widget.TextView userTvId
        , com.ruffian.library.RTextView userTvLuck
        , com.ruffian.library.RTextView userTvMoney
        , android.widget.TextView userTvName
        , android.widget.TextView userTvRed
        , android.widget.TextView userTvRedTitle
        , android.widget.TextView userTvSign
        , android.widget.TextView userTvTopFollow
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bvTop = bvTop;
        this.clContentView = clContentView;
        this.indicatorView = indicatorView;
        this.ivMineHeader = ivMineHeader;
        this.ivTopBg = ivTopBg;
        this.llBottomView = llBottomView;
        this.llMineHeader = llMineHeader;
        this.llTabTop = llTabTop;
        this.llUserFan = llUserFan;
        this.llUserFollow = llUserFollow;
        this.llUserInfo = llUserInfo;
        this.llUserRed = llUserRed;
        this.lyHeadView = lyHeadView;
        this.rlTopContent = rlTopContent;
        this.rlTopHeadView = rlTopHeadView;
        this.scrollAppbar = scrollAppbar;
        this.scrollCoordinatorLayout = scrollCoordinatorLayout;
        this.scrollViewpager = scrollViewpager;
        this.tabLayout = tabLayout;
        this.tvHeadLeftTop = tvHeadLeftTop;
        this.tvHeadRightTop = tvHeadRightTop;
        this.userTvCoupon = userTvCoupon;
        this.userTvFan = userTvFan;
        this.userTvFeed = userTvFeed;
        this.userTvFollow = userTvFollow;
        this.userTvFollow2 = userTvFollow2;
        this.userTvId = userTvId;
        this.userTvLuck = userTvLuck;
        this.userTvMoney = userTvMoney;
        this.userTvName = userTvName;
        this.userTvRed = userTvRed;
        this.userTvRedTitle = userTvRedTitle;
        this.userTvSign = userTvSign;
        this.userTvTopFollow = userTvTopFollow;
    }

    /**
     * Usual entry point: inflates the layout under root, attaching only when attachToRoot is true,
     * with the default component.
     */
    @NonNull
    public static UserFragmentCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Deprecated form that takes the component as a plain Object; the cast of the result relies on
     * the layout id resolving to this class's implementation.
     */
    @NonNull
    @Deprecated
    public static UserFragmentCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (UserFragmentCenterBinding)ViewDataBinding.inflateInternal(inflater, R.layout.user_fragment_center, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent and never attaches, so the caller must add the returned root view to
     * a container itself.
     */
    @NonNull
    public static UserFragmentCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static UserFragmentCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (UserFragmentCenterBinding)ViewDataBinding.inflateInternal(inflater, R.layout.user_fragment_center, null, false, bindingComponent);
    }
    /**
     * Wraps a view already inflated from user_fragment_center instead of inflating a new one; the
     * view must come from that layout.
     */
    @NonNull
    public static UserFragmentCenterBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static UserFragmentCenterBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (UserFragmentCenterBinding)bind(bindingComponent, view, R.layout.user_fragment_center);
    }
}
