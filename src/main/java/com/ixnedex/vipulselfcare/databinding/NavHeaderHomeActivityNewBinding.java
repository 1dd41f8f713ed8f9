/*
 * Exposes the drawer header's ImageView and the two TextViews for name and e-mail from the
 * nav_header_home_activity_new layout. It provides static inflate and bind factories for that
 * layout. Overloads without a component forward DataBindingUtil.getDefaultComponent() to their
 * component-taking versions. Those call ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with R.layout.nav_header_home_activity_new and cast the result. The three fields are filled only
 * through the protected constructor.
 */
package com.ixnedex.vipulselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnedex.vipulselfcare.R;

/**
 * Binding for nav_header_home_activity_new: the drawer header's logo, name and e-mail.
 */
public abstract class NavHeaderHomeActivityNewBinding extends ViewDataBinding {
    /**
     * Assigned in the constructor from the view with id imageView; declared non-null.
     */
    @NonNull
    public final ImageView imageView;

    /**
     * Backed by the tv_email id.
     */
    @NonNull
    public final TextView tvEmail;

    /**
     * Backed by the tv_name id.
     */
    @NonNull
    public final TextView tvName;

    /**
     * Parameters are in alphabetical field order: the image, then email, then name. Because both
     * TextViews share a type, swapping them compiles but shows the name where the e-mail belongs.
     */
    protected NavHeaderHomeActivityNewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView
        , TextView tvEmail
        , TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.tvEmail = tvEmail;
        this.tvName = tvName;
    }

    /**
     * With attachToRoot false, the header is not added to root; root only provides layout
     * parameters.
     */
    @NonNull
    public static NavHeaderHomeActivityNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NavHeaderHomeActivityNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (NavHeaderHomeActivityNewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.nav_header_home_activity_new, root, attachToRoot, component);
    }

    @NonNull
    public static NavHeaderHomeActivityNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NavHeaderHomeActivityNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (NavHeaderHomeActivityNewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.nav_header_home_activity_new, null, false, component);
    }

    /**
     * Expects a view inflated from nav_header_home_activity_new and uses the default component.
     */
    public static NavHeaderHomeActivityNewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NavHeaderHomeActivityNewBinding bind(@NonNull View view, @Nullable Object component) {
        return (NavHeaderHomeActivityNewBinding) ViewDataBinding.bind(component, view, R.layout.nav_header_home_activity_new);
    }
}
