/*
 * Binding type for the esports_fragment_game layout. The static inflate and bind methods either
 * inflate the layout or wrap a view that already exists, going through ViewDataBinding. It
 * declares no views or variables. Overloads without a component use DataBindingUtil's default, and
 * the component-taking ones are deprecated.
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

public abstract class EsportsFragmentGameBinding extends ViewDataBinding {
    protected EsportsFragmentGameBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static EsportsFragmentGameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated view is added to root; when false, root still
        // supplies layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EsportsFragmentGameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<EsportsFragmentGameBinding>inflateInternal(inflater, R.layout.esports_fragment_game, root, attachToRoot, component);
    }

    @NonNull
    public static EsportsFragmentGameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EsportsFragmentGameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflated with no parent, so the root has no parent layout params until it is added
        // somewhere.
        return ViewDataBinding.<EsportsFragmentGameBinding>inflateInternal(inflater, R.layout.esports_fragment_game, null, false, component);
    }

    public static EsportsFragmentGameBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EsportsFragmentGameBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects the root view of esports_fragment_game; the cast assumes the binding found for
        // it is this type.
        return (EsportsFragmentGameBinding)bind(component, view, R.layout.esports_fragment_game);
    }
}
