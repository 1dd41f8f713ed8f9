/*
 * Typed binding for the activity_locateus_map layout. It exposes two FloatingActionButtons,
 * listButton and mapButton, as public final fields set once in the constructor. Inflation goes
 * through ViewDataBinding.inflateInternal with R.layout.activity_locateus_map, and binding an
 * existing view goes through ViewDataBinding.bind. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package com.ixnedex.vipulselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ixnedex.vipulselfcare.R;

public abstract class ActivityLocateusMapBinding extends ViewDataBinding {

    @NonNull
    public final FloatingActionButton listButton;

    @NonNull
    public final FloatingActionButton mapButton;

    /**
     * Receives the two buttons in field order; the subclass supplies them from slots 2 and 3 of
     * its bindings array.
     */
    protected ActivityLocateusMapBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FloatingActionButton listButton
        , FloatingActionButton mapButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listButton = listButton;
        this.mapButton = mapButton;
    }

    @NonNull
    public static ActivityLocateusMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes root and attachToRoot straight through; root supplies layout params, and the tree
        // is attached to it only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLocateusMapBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached from any parent, using the default component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityLocateusMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityLocateusMapBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_locateus_map, root, attachToRoot, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static ActivityLocateusMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the caller must attach the returned
        // root.
        return (ActivityLocateusMapBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_locateus_map, null, false, bindingComponent);
    }
    public static ActivityLocateusMapBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityLocateusMapBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Expects the root view of activity_locateus_map and casts the result to this type.
        return (ActivityLocateusMapBinding)androidx.databinding.ViewDataBinding.bind(bindingComponent, view, R.layout.activity_locateus_map);
    }
}
