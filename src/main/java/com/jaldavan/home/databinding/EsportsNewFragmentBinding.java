/*
 * Binding type for the esports_new_fragment layout. Its static inflate and bind methods produce an
 * instance from the layout or from a view already inflated from it, through ViewDataBinding. No
 * views or variables are declared. Calls without a component use DataBindingUtil's default
 * component; the overloads with one are deprecated.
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

public abstract class EsportsNewFragmentBinding extends ViewDataBinding {
    protected EsportsNewFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static EsportsNewFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // If attachToRoot is true, the inflated view joins root; if false, root only shapes its
        // layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EsportsNewFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<EsportsNewFragmentBinding>inflateInternal(inflater, R.layout.esports_new_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static EsportsNewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EsportsNewFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given, so the returned root is unattached and has no parent layout params.
        return ViewDataBinding.<EsportsNewFragmentBinding>inflateInternal(inflater, R.layout.esports_new_fragment, null, false, component);
    }

    public static EsportsNewFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EsportsNewFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The view should be the root of esports_new_fragment; the cast relies on the binding
        // found for it being this type.
        return (EsportsNewFragmentBinding)bind(component, view, R.layout.esports_new_fragment);
    }
}
