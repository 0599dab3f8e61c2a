/*
 * Gives typed access to the home_item_team_game_macth layout, which exposes no views as fields.
 * The inflate overloads route the layout id to ViewDataBinding.inflateInternal, and the bind
 * overloads route it to ViewDataBinding.bind. Both return this type. When no component is given,
 * the overloads supply DataBindingUtil.getDefaultComponent() and forward to the deprecated
 * variants.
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

public abstract class HomeItemTeamGameMacthBinding extends ViewDataBinding {
    protected HomeItemTeamGameMacthBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static HomeItemTeamGameMacthBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component and forwards to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HomeItemTeamGameMacthBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the view is added to root. root alone still provides layout
        // params.
        return ViewDataBinding.<HomeItemTeamGameMacthBinding>inflateInternal(inflater, R.layout.home_item_team_game_macth, root, attachToRoot, component);
    }

    @NonNull
    public static HomeItemTeamGameMacthBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HomeItemTeamGameMacthBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Without a parent or attach, the root comes back detached and without parent layout
        // params.
        return ViewDataBinding.<HomeItemTeamGameMacthBinding>inflateInternal(inflater, R.layout.home_item_team_game_macth, null, false, component);
    }

    public static HomeItemTeamGameMacthBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeItemTeamGameMacthBinding bind(@NonNull View view, @Nullable Object component) {
        // Finds the binding for an existing view of this layout and casts it to this type.
        return (HomeItemTeamGameMacthBinding)bind(component, view, R.layout.home_item_team_game_macth);
    }
}
