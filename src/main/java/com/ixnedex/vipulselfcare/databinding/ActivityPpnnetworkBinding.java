/*
 * Declares the typed view references for the activity_ppnnetwork layout and the static ways to get
 * them. inflate builds the layout together with its binding, and bind attaches a binding to a view
 * already inflated from that layout. The overloads without a component pass DataBindingUtil's
 * default component. The concrete subclass fills the four fields from the layout's views.
 */
package com.ixnedex.vipulselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnedex.vipulselfcare.R;

/**
 * Binding for activity_ppnnetwork: the chosen city, its button, the search box and the hospital list.
 */
public abstract class ActivityPpnnetworkBinding extends ViewDataBinding {
    /**
     * The fields are final and set once by the constructor, so they point at the same views for
     * the binding's whole life.
     */
    @NonNull
    public final EditText etSelectCity;

    @NonNull
    public final RecyclerView ppnHospitalRecyclerView;

    @NonNull
    public final SearchView searchView;

    @NonNull
    public final Button selectCityButton;

    /**
     * _localFieldCount is the number of observable fields the binding tracks; the subclass passes
     * 0.
     */
    protected ActivityPpnnetworkBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText etSelectCity
        , RecyclerView ppnHospitalRecyclerView
        , SearchView searchView
        , Button selectCityButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etSelectCity = etSelectCity;
        this.ppnHospitalRecyclerView = ppnHospitalRecyclerView;
        this.searchView = searchView;
        this.selectCityButton = selectCityButton;
    }

    @NonNull
    public static ActivityPpnnetworkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPpnnetworkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Casts the result of inflateInternal for this layout; root and attachToRoot act as they
        // do in LayoutInflater.inflate.
        return (ActivityPpnnetworkBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_ppnnetwork, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityPpnnetworkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPpnnetworkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the root view
        // itself.
        return (ActivityPpnnetworkBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_ppnnetwork, null, false, component);
    }

    public static ActivityPpnnetworkBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPpnnetworkBinding bind(@NonNull View view, @Nullable Object component) {
        // Gets or creates the binding for a view that was already inflated from
        // activity_ppnnetwork.
        return (ActivityPpnnetworkBinding) ViewDataBinding.bind(component, view, R.layout.activity_ppnnetwork);
    }
}
