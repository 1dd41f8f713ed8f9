/*
 * Declares the binding type for a drawer layout. It exposes the DrawerLayout root, a
 * NavigationView, two TextViews and the binding of an included content layout. Static inflate and
 * bind helpers resolve R.layout.activity_home_new through ViewDataBinding, and the overloads
 * without a component fill in DataBindingUtil.getDefaultComponent(). Callers reach the included
 * layout's own views through include rather than through fields here.
 */
package com.ixnedex.vipulselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.ixnedex.vipulselfcare.R;

public abstract class ActivityHomeNewBinding extends ViewDataBinding {

    @NonNull
    public final DrawerLayout drawerLayout;
    /**
     * This is a nested binding, not a view. ActivityHomeNewBindingImpl forwards invalidation,
     * pending checks, execution and the lifecycle owner to it.
     */
    @NonNull
    public final ContentHomeActivityNewBinding include;
    @NonNull
    public final NavigationView navigationView;
    @NonNull
    public final TextView tvCopyright;
    @NonNull
    public final TextView tvVersionname;

    /**
     * Only stores the references; tag clearing, nested-binding registration and the first rebind
     * happen in the subclass constructor.
     */
    protected ActivityHomeNewBinding(Object _bindingComponent, View _root, int _localFieldCount, DrawerLayout drawerLayout, ContentHomeActivityNewBinding include, NavigationView navigationView, TextView tvCopyright, TextView tvVersionname) {
        super(_bindingComponent, _root, _localFieldCount);
        this.drawerLayout = drawerLayout;
        this.include = include;
        this.navigationView = navigationView;
        this.tvCopyright = tvCopyright;
        this.tvVersionname = tvVersionname;
    }

    @NonNull
    public static ActivityHomeNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityHomeNewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the layout cannot be attached, so it is inflated detached with no parent
        // layout params.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityHomeNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The cast holds only while the mapper resolves this layout ID to a subclass of this type.
        return (ActivityHomeNewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_home_new, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static ActivityHomeNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityHomeNewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_home_new, root, attachToRoot, bindingComponent);
    }
    /**
     * The view must be the root of an inflated activity_home_new layout.
     */
    public static ActivityHomeNewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityHomeNewBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityHomeNewBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_home_new);
    }
}
