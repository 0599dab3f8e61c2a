/*
 * Declares the typed view handles for the user lottery draw fragment layout and the static methods
 * that create them. Every inflate and bind overload passes R.layout.user_fragment_lottery_draw to
 * ViewDataBinding, which chooses the concrete binding for that layout. The result is cast to this
 * type, and its final fields have already been filled through the protected constructor. Overloads
 * without a component argument use DataBindingUtil's default component.
 */
package com.jaldavan.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.user.R;

public abstract class UserFragmentLotteryDrawBinding extends ViewDataBinding
{

    @NonNull
    public final com.zhpan.indicator.IndicatorView indicatorView;
    @NonNull
    public final android.widget.ImageView ivPrizeBg;
    @NonNull
    public final android.widget.ImageView ivTopBg;
    @NonNull
    public final android.widget.ImageView ivTopRecord;
    @NonNull
    public final android.widget.ImageView ivTopTitle;
    @NonNull
    public final android.widget.LinearLayout llWeek;
    /**
     * Held as a LottieAnimationView, so callers can drive its animation directly rather than
     * through a plain ImageView.
     */
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView lottieGo;
    /**
     * Two separate header views share the HeaderViewLayout type, lyHeadView and lyHeadViewShow,
     * and each refers to its own view.
     */
    @NonNull
    public final com.jaldavan.base.views.HeaderViewLayout lyHeadView;
    @NonNull
    public final com.jaldavan.base.views.HeaderViewLayout lyHeadViewShow;
    @NonNull
    public final com.jaldavan.main.views.MsgHRecyclerView recyclerMsgList;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recylerviewChi;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recylerviewPrize;
    @NonNull
    public final android.widget.RelativeLayout rlContent;
    @NonNull
    public final android.widget.RelativeLayout rlPrizeChi;
    @NonNull
    public final android.widget.RelativeLayout rlPrizeContent;
    /**
     * scrollPrize and scrollWeek are both ViewPagers, while scrollPrizeTitle, despite the same
     * prefix, is a TextView.
     */
    @NonNull
    public final androidx.viewpager.widget.ViewPager scrollPrize;
    @NonNull
    public final android.widget.TextView scrollPrizeTitle;
    @NonNull
    public final androidx.viewpager.widget.ViewPager scrollWeek;
    @NonNull
    public final android.widget.TextView tvMsgContent;
    @NonNull
    public final android.widget.TextView tvMsgFriend;
    @NonNull
    public final android.widget.TextView tvPrizeAlert;
    @NonNull
    public final android.widget.TextView tvPrizeAlertTitle;
    @NonNull
    public final android.widget.TextView tvTopShare;
    @NonNull
    public final android.widget.TextView tvWeek1;
    @NonNull
    public final android.widget.TextView tvWeek2;
    @NonNull
    public final androidx.core.widget.NestedScrollView userScrollview;

    /**
     * Assigns each view once to a final field. The concrete binding must match this parameter
     * order exactly: eight TextView and four ImageView parameters sit side by side, so swapping
     * two of them compiles yet binds the wrong views.
     */
    protected UserFragmentLotteryDrawBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.zhpan.indicator.IndicatorView indicatorView
        , android.widget.ImageView ivPrizeBg
        , android.widget.ImageView ivTopBg
        , android.widget.ImageView ivTopRecord
        , android.widget.ImageView ivTopTitle
        , android.widget.LinearLayout llWeek
        , com.airbnb.lottie.LottieAnimationView lottieGo
        , com.jaldavan.base.views.HeaderViewLayout lyHeadView
        , com.jaldavan.base.views.HeaderViewLayout lyHeadViewShow
        , com.jaldavan.main.views.MsgHRecyclerView recyclerMsgList
        , androidx.recyclerview.widget.RecyclerView recylerviewChi
        , androidx.recyclerview.widget.RecyclerView recylerviewPrize
        , android.widget.RelativeLayout rlContent
        , android.widget.RelativeLayout rlPrizeChi
        , android.widget.RelativeLayout rlPrizeContent
        , androidx.viewpager.widget.ViewPager scrollPrize
        , android.widget.TextView scrollPrizeTitle
        , androidx.viewpager.widget.ViewPager scrollWeek
        , android.widget.TextView tvMsgContent
        , android.widget.TextView tvMsgFriend
        , android.widget.TextView tvPrizeAlert
        , android.widget.TextView tvPrizeAlertTitle
        , android.widget.TextView tvTopShare
        , android.widget.TextView tvWeek1
        , android.widget.TextView tvWeek2
        , androidx.core.widget.NestedScrollView userScrollview
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.indicatorView = indicatorView;
        this.ivPrizeBg = ivPrizeBg;
        this.ivTopBg = ivTopBg;
        this.ivTopRecord = ivTopRecord;
        this.ivTopTitle = ivTopTitle;
        this.llWeek = llWeek;
        this.lottieGo = lottieGo;
        this.lyHeadView = lyHeadView;
        this.lyHeadViewShow = lyHeadViewShow;
        this.recyclerMsgList = recyclerMsgList;
        this.recylerviewChi = recylerviewChi;
        this.recylerviewPrize = recylerviewPrize;
        this.rlContent = rlContent;
        this.rlPrizeChi = rlPrizeChi;
        this.rlPrizeContent = rlPrizeContent;
        this.scrollPrize = scrollPrize;
        this.scrollPrizeTitle = scrollPrizeTitle;
        this.scrollWeek = scrollWeek;
        this.tvMsgContent = tvMsgContent;
        this.tvMsgFriend = tvMsgFriend;
        this.tvPrizeAlert = tvPrizeAlert;
        this.tvPrizeAlertTitle = tvPrizeAlertTitle;
        this.tvTopShare = tvTopShare;
        this.tvWeek1 = tvWeek1;
        this.tvWeek2 = tvWeek2;
        this.userScrollview = userScrollview;
    }

    /**
     * Usual entry point: inflates the layout under root, attaching only when attachToRoot is true,
     * with the default component.
     */
    @NonNull
    public static UserFragmentLotteryDrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Deprecated form taking the component as an Object; the cast relies on the layout id
     * resolving to this class's implementation.
     */
    @NonNull
    @Deprecated
    public static UserFragmentLotteryDrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (UserFragmentLotteryDrawBinding)ViewDataBinding.inflateInternal(inflater, R.layout.user_fragment_lottery_draw, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent and attachToRoot false, so the caller must add the returned root
     * view to a container itself.
     */
    @NonNull
    public static UserFragmentLotteryDrawBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static UserFragmentLotteryDrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (UserFragmentLotteryDrawBinding)ViewDataBinding.inflateInternal(inflater, R.layout.user_fragment_lottery_draw, null, false, bindingComponent);
    }
    /**
     * Wraps a view already inflated from user_fragment_lottery_draw instead of inflating a new
     * one.
     */
    @NonNull
    public static UserFragmentLotteryDrawBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Deprecated bind taking the component as an Object; it hands the component, view and layout
     * id to ViewDataBinding.bind and casts the result.
     */
    @NonNull
    @Deprecated
    public static UserFragmentLotteryDrawBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (UserFragmentLotteryDrawBinding)bind(bindingComponent, view, R.layout.user_fragment_lottery_draw);
    }
}
