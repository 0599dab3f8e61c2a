/*
 * Typed binding for the esport_fragment_main layout, holding fourteen views as public final
 * fields: two Lottie animation views, a RelativeLayout, a LinearLayout, a HeaderViewLayout, two
 * RecyclerViews plus a MsgRecyclerView, and six TextViews. A subclass finds the views and hands
 * them to the protected constructor, which stores each one once, so callers reach views directly
 * instead of through findViewById. The inflate and bind overloads mirror one another and differ
 * only in parent, attach flag and binding component.
 */
package com.jaldavan.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.home.R;

public abstract class EsportFragmentMainBinding extends ViewDataBinding {
    /**
     * Each view field is final and assigned once in the constructor, so it stays fixed for the
     * binding's lifetime.
     */
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView ivGlodRank;
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView ivGlodWork;
    @NonNull
    public final android.widget.RelativeLayout llAcount;
    @NonNull
    public final android.widget.LinearLayout llGold;
    @NonNull
    public final com.jaldavan.base.views.HeaderViewLayout lyHeadView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recylerviewGame;
    /**
     * Typed as the app's MsgRecyclerView, so that class's own methods are callable without a cast.
     */
    @NonNull
    public final com.jaldavan.main.views.MsgRecyclerView recylerviewMsg;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recylerviewTopGame;
    @NonNull
    public final android.widget.TextView tvGoMoney;
    @NonNull
    public final android.widget.TextView tvGold;
    @NonNull
    public final android.widget.TextView tvGoldDetail;
    @NonNull
    public final android.widget.TextView tvMoney;
    @NonNull
    public final android.widget.TextView tvMsgTitle;
    @NonNull
    public final android.widget.TextView tvToWork;

    /**
     * Parameters arrive in field order. Types repeat, with six TextViews and two RecyclerViews, so
     * passing views out of order still compiles but binds the wrong view to a field.
     */
    protected EsportFragmentMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.airbnb.lottie.LottieAnimationView ivGlodRank,
            com.airbnb.lottie.LottieAnimationView ivGlodWork,
            android.widget.RelativeLayout llAcount,
            android.widget.LinearLayout llGold,
            com.jaldavan.base.views.HeaderViewLayout lyHeadView,
            androidx.recyclerview.widget.RecyclerView recylerviewGame,
            com.jaldavan.main.views.MsgRecyclerView recylerviewMsg,
            androidx.recyclerview.widget.RecyclerView recylerviewTopGame,
            android.widget.TextView tvGoMoney,
            android.widget.TextView tvGold,
            android.widget.TextView tvGoldDetail,
            android.widget.TextView tvMoney,
            android.widget.TextView tvMsgTitle,
            android.widget.TextView tvToWork) {
        // The base class keeps the component and root and sizes its observed-field tracking before
        // the views are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivGlodRank = ivGlodRank;
        this.ivGlodWork = ivGlodWork;
        this.llAcount = llAcount;
        this.llGold = llGold;
        this.lyHeadView = lyHeadView;
        this.recylerviewGame = recylerviewGame;
        this.recylerviewMsg = recylerviewMsg;
        this.recylerviewTopGame = recylerviewTopGame;
        this.tvGoMoney = tvGoMoney;
        this.tvGold = tvGold;
        this.tvGoldDetail = tvGoldDetail;
        this.tvMoney = tvMoney;
        this.tvMsgTitle = tvMsgTitle;
        this.tvToWork = tvToWork;
    }

    @NonNull
    public static EsportFragmentMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, so a component set through DataBindingUtil applies
        // here too.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EsportFragmentMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates esport_fragment_main and returns its binding; with attachToRoot
        // true the tree is added to root.
        return ViewDataBinding.<EsportFragmentMainBinding>inflateInternal(inflater, R.layout.esport_fragment_main, root, attachToRoot, component);
    }

    @NonNull
    public static EsportFragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EsportFragmentMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates without a parent, so the caller must add the returned root to a container
        // itself.
        return ViewDataBinding.<EsportFragmentMainBinding>inflateInternal(inflater, R.layout.esport_fragment_main, null, false, component);
    }

    public static EsportFragmentMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EsportFragmentMainBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the binding found for view, so the view must have been inflated from
        // esport_fragment_main.
        return (EsportFragmentMainBinding)bind(component, view, R.layout.esport_fragment_main);
    }
}
