/*
 * Typed binding for the esport_activity_game_match layout that exposes its single FrameLayout as
 * content. Every inflate overload ends in ViewDataBinding.inflateInternal with that fixed layout
 * id, and the bind overloads wrap an already inflated view. Overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent().
 */
package com.jaldavan.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.home.R;

public abstract class EsportActivityGameMatchBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout content;

    /**
     * The subclass finds the view and passes it in; _localFieldCount sizes the base class's
     * tracking of observed fields.
     */
    protected EsportActivityGameMatchBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout content) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
    }

    @NonNull
    public static EsportActivityGameMatchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Unless attachToRoot is true, root only supplies layout params and the new tree is not
        // added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EsportActivityGameMatchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<EsportActivityGameMatchBinding>inflateInternal(inflater, R.layout.esport_activity_game_match, root, attachToRoot, component);
    }

    @NonNull
    public static EsportActivityGameMatchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EsportActivityGameMatchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent and attachToRoot false, the caller must attach the returned root itself.
        return ViewDataBinding.<EsportActivityGameMatchBinding>inflateInternal(inflater, R.layout.esport_activity_game_match, null, false, component);
    }

    public static EsportActivityGameMatchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EsportActivityGameMatchBinding bind(@NonNull View view, @Nullable Object component) {
        // The result is cast to this type, so the view must come from esport_activity_game_match.
        return (EsportActivityGameMatchBinding)bind(component, view, R.layout.esport_activity_game_match);
    }
}
