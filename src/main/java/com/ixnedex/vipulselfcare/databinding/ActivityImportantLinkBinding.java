/*
 * Declares the binding type for a layout that exposes a single RecyclerView, along with the static
 * helpers that create it. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_important_link. The bind overloads call ViewDataBinding.bind with that layout
 * ID, and the overloads taking no component fill in DataBindingUtil.getDefaultComponent().
 */
package com.ixnedex.vipulselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnedex.vipulselfcare.R;

public abstract class ActivityImportantLinkBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recycleViewImportantLnk;

    /**
     * The subclass passes in the view it found in the tree, and this constructor only stores it.
     */
    protected ActivityImportantLinkBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recycleViewImportantLnk) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recycleViewImportantLnk = recycleViewImportantLnk;
    }

    @NonNull
    public static ActivityImportantLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityImportantLinkBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and attachToRoot false, the root comes back detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityImportantLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The cast assumes the mapper resolves this layout ID to a subclass of this type;
        // otherwise it throws ClassCastException.
        return (ActivityImportantLinkBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_important_link, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static ActivityImportantLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityImportantLinkBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_important_link, root, attachToRoot, bindingComponent);
    }
    /**
     * The view must be the root of an inflated activity_important_link layout.
     */
    public static ActivityImportantLinkBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityImportantLinkBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityImportantLinkBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_important_link);
    }
}
