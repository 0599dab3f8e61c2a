/*
 * Binding type for the esports_activity_room_list layout. Its static inflate and bind methods
 * build an instance from a new or existing view through ViewDataBinding. It declares no views or
 * variables of its own. The inflate and bind overloads without a component pass DataBindingUtil's
 * default component; those that take one are marked deprecated.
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

public abstract class EsportsActivityRoomListBinding extends ViewDataBinding {
    protected EsportsActivityRoomListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static EsportsActivityRoomListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root; otherwise root only supplies
        // its layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EsportsActivityRoomListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<EsportsActivityRoomListBinding>inflateInternal(inflater, R.layout.esports_activity_room_list, root, attachToRoot, component);
    }

    @NonNull
    public static EsportsActivityRoomListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EsportsActivityRoomListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent, the inflated root gets no parent layout params and is attached to
        // nothing.
        return ViewDataBinding.<EsportsActivityRoomListBinding>inflateInternal(inflater, R.layout.esports_activity_room_list, null, false, component);
    }

    public static EsportsActivityRoomListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EsportsActivityRoomListBinding bind(@NonNull View view, @Nullable Object component) {
        // The view is expected to be the root of esports_activity_room_list, and the cast assumes
        // the binding returned for it is of this type.
        return (EsportsActivityRoomListBinding)bind(component, view, R.layout.esports_activity_room_list);
    }
}
