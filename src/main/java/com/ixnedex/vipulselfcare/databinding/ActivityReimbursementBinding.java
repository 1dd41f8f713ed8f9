/*
 * Holds the typed reference to the RecyclerView in the activity_reimbursement layout, which is
 * shared by the reimbursement and cashless claim screens, and offers static factories for it.
 * Inflate and bind overloads without a component forward DataBindingUtil.getDefaultComponent() to
 * overloads that take one. Those call ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_reimbursement and cast the returned binding to this type.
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

/**
 * Binding for activity_reimbursement: the list of claims (reimbursement and cashless screens).
 */
public abstract class ActivityReimbursementBinding extends ViewDataBinding {
    /**
     * Written only in the protected constructor from the view found by id; declared non-null.
     */
    @NonNull
    public final RecyclerView claimsRecyclerView;

    protected ActivityReimbursementBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView claimsRecyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.claimsRecyclerView = claimsRecyclerView;
    }

    /**
     * attachToRoot decides whether the new layout is added to root or root is only used for layout
     * parameters.
     */
    @NonNull
    public static ActivityReimbursementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityReimbursementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityReimbursementBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_reimbursement, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityReimbursementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityReimbursementBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityReimbursementBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_reimbursement, null, false, component);
    }

    /**
     * Expects a view inflated from activity_reimbursement; the result is cast to this type.
     */
    public static ActivityReimbursementBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityReimbursementBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityReimbursementBinding) ViewDataBinding.bind(component, view, R.layout.activity_reimbursement);
    }
}
