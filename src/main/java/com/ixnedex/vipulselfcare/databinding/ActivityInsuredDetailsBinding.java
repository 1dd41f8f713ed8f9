/*
 * Declares the typed binding for the activity_insured_details layout, exposing its RecyclerView as
 * a public final field. The static inflate overloads build the view tree from
 * R.layout.activity_insured_details, and the bind overloads wrap a view that already exists. Every
 * path ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind. Overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.ixnedex.vipulselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnedex.vipulselfcare.R;

public abstract class ActivityInsuredDetailsBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView insuredDetailsRecyclerView;

    /**
     * A subclass passes in its count of watched local fields and the RecyclerView it found in the
     * inflated tree.
     */
    protected ActivityInsuredDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView insuredDetailsRecyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.insuredDetailsRecyclerView = insuredDetailsRecyclerView;
    }

    @NonNull
    public static ActivityInsuredDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes root and attachToRoot through unchanged; the tree is added to root only when
        // attachToRoot is true.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityInsuredDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityInsuredDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityInsuredDetailsBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_insured_details, root, attachToRoot, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static ActivityInsuredDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned root
        // to a container itself.
        return (ActivityInsuredDetailsBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_insured_details, null, false, bindingComponent);
    }
    public static ActivityInsuredDetailsBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityInsuredDetailsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of activity_insured_details; the result is cast to this type.
        return (ActivityInsuredDetailsBinding)androidx.databinding.ViewDataBinding.bind(bindingComponent, view, R.layout.activity_insured_details);
    }
}
