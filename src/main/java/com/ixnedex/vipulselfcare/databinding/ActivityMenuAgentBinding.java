/*
 * Typed binding for the activity_menu_agent layout. It exposes a DrawerLayout, a NavigationView,
 * two TextViews and the binding of an included layout, all as public final fields. The include
 * field is a ContentHomeAgentActivityNewBinding rather than a view, so callers reach the included
 * views through it. The inflate overloads build the tree from R.layout.activity_menu_agent through
 * inflateInternal, and the bind overloads wrap an existing root. Overloads without a component
 * argument use DataBindingUtil.getDefaultComponent().
 */
package com.ixnedex.vipulselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.ixnedex.vipulselfcare.R;

public abstract class ActivityMenuAgentBinding extends ViewDataBinding {

    @NonNull
    public final DrawerLayout drawerLayout;

    /**
     * Holds the child binding object, not a view; its own fields expose the views of the included
     * layout.
     */
    @NonNull
    public final ContentHomeAgentActivityNewBinding include;

    @NonNull
    public final NavigationView navigationView;

    @NonNull
    public final TextView tvCopyright;

    @NonNull
    public final TextView tvVersionname;

    /**
     * Arguments come in alphabetical field order rather than slot order. In the subclass,
     * tvCopyright comes from slot 5 and tvVersionname from slot 4.
     */
    protected ActivityMenuAgentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , DrawerLayout drawerLayout
        , ContentHomeAgentActivityNewBinding include
        , NavigationView navigationView
        , TextView tvCopyright
        , TextView tvVersionname) {
        super(_bindingComponent, _root, _localFieldCount);
        this.drawerLayout = drawerLayout;
        this.include = include;
        this.navigationView = navigationView;
        this.tvCopyright = tvCopyright;
        this.tvVersionname = tvVersionname;
    }

    @NonNull
    public static ActivityMenuAgentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards root and attachToRoot unchanged; the tree is added to root only when
        // attachToRoot is true.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMenuAgentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the caller must attach the returned root.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMenuAgentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityMenuAgentBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_menu_agent, root, attachToRoot, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static ActivityMenuAgentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Uses a null parent and attachToRoot false with the supplied component.
        return (ActivityMenuAgentBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_menu_agent, null, false, bindingComponent);
    }
    public static ActivityMenuAgentBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityMenuAgentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of activity_menu_agent; the returned binding is cast to this
        // type.
        return (ActivityMenuAgentBinding)androidx.databinding.ViewDataBinding.bind(bindingComponent, view, R.layout.activity_menu_agent);
    }
}
