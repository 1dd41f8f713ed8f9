/*
 * Holds the single view reference of the e-card details layout, a RecyclerView, through which
 * callers reach the list without an id lookup. The inflate overloads build the tree from the
 * layout resource, and the bind overloads wrap a tree that is already inflated. Overloads without
 * a component pass DataBindingUtil.getDefaultComponent() to the deprecated ones that do the work.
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

public abstract class ActivityEcardDetailsBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView ecardDetailsRecyclerView;

    /**
     * Stores the RecyclerView passed by the subclass; _localFieldCount goes to the base class,
     * which uses it to size its observed-field table.
     */
    protected ActivityEcardDetailsBinding(Object _bindingComponent, View _root,
                                          int _localFieldCount, RecyclerView ecardDetailsRecyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ecardDetailsRecyclerView = ecardDetailsRecyclerView;
    }

    @NonNull
    public static ActivityEcardDetailsBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates activity_ecard_details and casts the result; the cast throws ClassCastException if
     * that layout maps to another binding type.
     */
    @NonNull
    @Deprecated
    public static ActivityEcardDetailsBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityEcardDetailsBinding) ViewDataBinding.inflateInternal(inflater, com.ixnedex.vipulselfcare.R.layout.activity_ecard_details, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityEcardDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Uses a null root and no attach, so the caller must place getRoot() into the view hierarchy
     * itself.
     */
    @NonNull
    @Deprecated
    public static ActivityEcardDetailsBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable Object component) {
        return (ActivityEcardDetailsBinding) ViewDataBinding.inflateInternal(inflater, com.ixnedex.vipulselfcare.R.layout.activity_ecard_details, null, false, component);
    }

    public static ActivityEcardDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds to an existing tree whose root is expected to come from activity_ecard_details.
     */
    @Deprecated
    public static ActivityEcardDetailsBinding bind(@NonNull View view,
                                                   @Nullable Object component) {
        return (ActivityEcardDetailsBinding) ViewDataBinding.bind(component, view, com.ixnedex.vipulselfcare.R.layout.activity_ecard_details);
    }
}
