/*
 * Gives typed access to the game_activity_match_web_view layout. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and each bind overload ends in
 * ViewDataBinding.bind with it. The result is returned as this type. Overloads without a component
 * argument fill in DataBindingUtil.getDefaultComponent(). The layout exposes no views as fields,
 * so callers get only the binding itself and its root.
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

public abstract class GameActivityMatchWebViewBinding extends ViewDataBinding {
    protected GameActivityMatchWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static GameActivityMatchWebViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Routes to the deprecated four-argument form, supplying the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static GameActivityMatchWebViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root provides the layout params for the inflated view. The view is added to root only
        // when attachToRoot is true.
        return ViewDataBinding.<GameActivityMatchWebViewBinding>inflateInternal(inflater, R.layout.game_activity_match_web_view, root, attachToRoot, component);
    }

    @NonNull
    public static GameActivityMatchWebViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static GameActivityMatchWebViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent with false leaves the inflated root detached, and it gets no parent layout
        // params.
        return ViewDataBinding.<GameActivityMatchWebViewBinding>inflateInternal(inflater, R.layout.game_activity_match_web_view, null, false, component);
    }

    public static GameActivityMatchWebViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GameActivityMatchWebViewBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for an existing view of this layout id and casts it to this type.
        return (GameActivityMatchWebViewBinding)bind(component, view, R.layout.game_activity_match_web_view);
    }
}
