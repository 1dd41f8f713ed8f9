/*
 * Declares the binding type for a layout whose only exposed view is a RecyclerView, and gives
 * callers static ways to obtain it. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with R.layout.activity_escalation_matrix. Both bind overloads go through ViewDataBinding.bind
 * with the same layout ID. The overloads that take no component first fill in
 * DataBindingUtil.getDefaultComponent(), and ActivityEscalationMatrixBindingImpl supplies the view
 * through the protected constructor.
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

public abstract class ActivityEscalationMatrixBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView escalationMatrixRecyclerView;

    /**
     * Only stores the reference; tagging and the first rebind happen in the subclass constructor.
     */
    protected ActivityEscalationMatrixBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView escalationMatrixRecyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.escalationMatrixRecyclerView = escalationMatrixRecyclerView;
    }

    @NonNull
    public static ActivityEscalationMatrixBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passes a null parent and attachToRoot false, so the root comes back detached with no parent
     * layout params applied.
     */
    @NonNull
    public static ActivityEscalationMatrixBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityEscalationMatrixBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The cast assumes the data-binding mapper resolves this layout ID to a subclass of this
        // type.
        return (ActivityEscalationMatrixBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_escalation_matrix, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static ActivityEscalationMatrixBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityEscalationMatrixBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_escalation_matrix, root, attachToRoot, bindingComponent);
    }
    /**
     * The view passed in must be the root of an inflated activity_escalation_matrix layout.
     */
    public static ActivityEscalationMatrixBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityEscalationMatrixBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityEscalationMatrixBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_escalation_matrix);
    }
}
