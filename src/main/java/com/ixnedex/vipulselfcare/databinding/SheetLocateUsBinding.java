/*
 * Exposes the views of the sheet_locate_us layout, a LinearLayout root with name and description
 * TextViews and a direction FloatingActionButton, as typed final fields. It provides static
 * inflate and bind factories for that layout. Overloads without a component forward
 * DataBindingUtil.getDefaultComponent() to the versions that take one. Those call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.sheet_locate_us and cast
 * the result to this type.
 */
package com.ixnedex.vipulselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ixnedex.vipulselfcare.R;

/**
 * Binding for sheet_locate_us: the branch sheet (root bottom_sheet) with its name, address and direction button.
 */
public abstract class SheetLocateUsBinding extends ViewDataBinding {
    /**
     * Typed as LinearLayout, so the sheet container can be reached without a cast; declared
     * non-null after construction.
     */
    @NonNull
    public final LinearLayout bottomSheet;

    @NonNull
    public final TextView description;

    /**
     * Material FloatingActionButton from the com.google.android.material library, referenced
     * directly from the layout.
     */
    @NonNull
    public final FloatingActionButton fabDirection;

    @NonNull
    public final TextView name;

    /**
     * Parameters are in alphabetical field order. A subclass must match it, because description
     * and name are both TextViews and a swap would still compile.
     */
    protected SheetLocateUsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout bottomSheet
        , TextView description
        , FloatingActionButton fabDirection
        , TextView name) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomSheet = bottomSheet;
        this.description = description;
        this.fabDirection = fabDirection;
        this.name = name;
    }

    /**
     * With attachToRoot true the sheet is added to root; otherwise root only supplies layout
     * parameters.
     */
    @NonNull
    public static SheetLocateUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SheetLocateUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (SheetLocateUsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.sheet_locate_us, root, attachToRoot, component);
    }

    @NonNull
    public static SheetLocateUsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SheetLocateUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (SheetLocateUsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.sheet_locate_us, null, false, component);
    }

    /**
     * Wraps a view already inflated from sheet_locate_us, using the default component.
     */
    public static SheetLocateUsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SheetLocateUsBinding bind(@NonNull View view, @Nullable Object component) {
        return (SheetLocateUsBinding) ViewDataBinding.bind(component, view, R.layout.sheet_locate_us);
    }
}
