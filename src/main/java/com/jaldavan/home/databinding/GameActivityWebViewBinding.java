/*
 * Typed binding for game_activity_web_view that exposes three app view classes: a FloatBackButton,
 * a LoadingEmptyView and a ProgressWebView. The protected constructor stores them once the base
 * class is set up. The static inflate overloads build a new tree from the layout, and the bind
 * overloads wrap an existing one. Overloads without a component argument use DataBindingUtil's
 * default component.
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

public abstract class GameActivityWebViewBinding extends ViewDataBinding {
    /**
     * The fields are typed as the app classes themselves, so their own methods are callable
     * without casting.
     */
    @NonNull
    public final com.jaldavan.main.views.FloatBackButton ivBack;
    @NonNull
    public final com.jaldavan.common.views.LoadingEmptyView llEmptyView;
    @NonNull
    public final com.jaldavan.common.views.ProgressWebView webView;

    /**
     * Each parameter has a distinct type, so passing them out of order fails to compile instead of
     * binding the wrong view.
     */
    protected GameActivityWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.jaldavan.main.views.FloatBackButton ivBack,
            com.jaldavan.common.views.LoadingEmptyView llEmptyView,
            com.jaldavan.common.views.ProgressWebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.llEmptyView = llEmptyView;
        this.webView = webView;
    }

    @NonNull
    public static GameActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component, since the four-argument form is deprecated.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static GameActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated tree is added to root; otherwise root only supplies
        // layout params.
        return ViewDataBinding.<GameActivityWebViewBinding>inflateInternal(inflater, R.layout.game_activity_web_view, root, attachToRoot, component);
    }

    @NonNull
    public static GameActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static GameActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates detached, with no parent and no layout params, so the caller attaches the
        // returned root.
        return ViewDataBinding.<GameActivityWebViewBinding>inflateInternal(inflater, R.layout.game_activity_web_view, null, false, component);
    }

    public static GameActivityWebViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GameActivityWebViewBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from game_activity_web_view.
        return (GameActivityWebViewBinding)bind(component, view, R.layout.game_activity_web_view);
    }
}
