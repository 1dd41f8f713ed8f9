/*
 * Declares the binding type for a search layout with two text inputs and their TextInputLayouts, a
 * search button and a RecyclerView for results. The protected constructor only stores the view
 * references handed over by ActivityHrSearchBindingImpl. The static helpers inflate or bind
 * R.layout.activity_hr_search through ViewDataBinding. The overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads, which do
 * the actual work.
 */
package com.ixnedex.vipulselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ixnedex.vipulselfcare.R;

public abstract class ActivityHrSearchBinding extends ViewDataBinding {

    @NonNull
    public final TextInputEditText etCriteria;
    /**
     * It is paired with tilSearchtype, which wraps it, and both are exposed so the wrapper and the
     * text field can be reached separately.
     */
    @NonNull
    public final TextInputEditText etSearchType;
    @NonNull
    public final RecyclerView hrSearchDataRecyclerView;
    @NonNull
    public final Button searchButton;
    @NonNull
    public final TextInputLayout tilCriteria;
    @NonNull
    public final TextInputLayout tilSearchtype;

    /**
     * This parameter order fixes the cast order that ActivityHrSearchBindingImpl must follow.
     * Reordering it without updating that constructor would put views into the wrong fields or
     * fail with a ClassCastException.
     */
    protected ActivityHrSearchBinding(Object _bindingComponent, View _root, int _localFieldCount, TextInputEditText etCriteria, TextInputEditText etSearchType, RecyclerView hrSearchDataRecyclerView, Button searchButton, TextInputLayout tilCriteria, TextInputLayout tilSearchtype) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etCriteria = etCriteria;
        this.etSearchType = etSearchType;
        this.hrSearchDataRecyclerView = hrSearchDataRecyclerView;
        this.searchButton = searchButton;
        this.tilCriteria = tilCriteria;
        this.tilSearchtype = tilSearchtype;
    }

    @NonNull
    public static ActivityHrSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityHrSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityHrSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the returned root is detached.
        return (ActivityHrSearchBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_hr_search, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static ActivityHrSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is true the inflated views are added to root, and the binding is
        // created for those added views.
        return (ActivityHrSearchBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_hr_search, root, attachToRoot, bindingComponent);
    }
    public static ActivityHrSearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityHrSearchBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Returns the binding for a view that is the root of this layout. The cast relies on the
        // mapper resolving the layout ID to a subclass of this type.
        return (ActivityHrSearchBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_hr_search);
    }
}
