/*
 * Holds typed references to the views of the activity_ecsintimation layout: eight text fields for
 * the bank account, IFSC, contact and account-holder details, their TextInputLayout fields, three
 * buttons, a ConstraintLayout and an ImageView. Each reference is set once by the protected
 * constructor. The static inflate overloads build the view tree from the layout resource, and the
 * bind overloads wrap an existing one. Overloads without a component forward
 * DataBindingUtil.getDefaultComponent() to the deprecated component-taking ones.
 */
package com.ixnedex.vipulselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ActivityEcsintimationBinding extends ViewDataBinding {
    /**
     * Three Button fields share one type, so the constructor's argument order alone decides which
     * view becomes btnReset, btnSubmit or btnUploadCheque.
     */
    @NonNull
    public final Button btnReset;

    @NonNull
    public final Button btnSubmit;

    @NonNull
    public final Button btnUploadCheque;

    @NonNull
    public final ConstraintLayout constraintLayout;

    /**
     * The TextInputLayout fields below share a name suffix with seven of these eight text fields;
     * etEmailId has no til-named counterpart.
     */
    @NonNull
    public final TextInputEditText etAccountHolderName;

    @NonNull
    public final TextInputEditText etAccountNumber;

    @NonNull
    public final TextInputEditText etAccountType;

    @NonNull
    public final TextInputEditText etBankAddress;

    @NonNull
    public final TextInputEditText etBankName;

    @NonNull
    public final TextInputEditText etEmailId;

    @NonNull
    public final TextInputEditText etIfscCode;

    @NonNull
    public final TextInputEditText etMobileNumber;

    @NonNull
    public final ImageView ivCheque;

    @NonNull
    public final TextInputLayout textInputLayout6;

    @NonNull
    public final TextInputLayout tilAccHolderName;

    @NonNull
    public final TextInputLayout tilAccountNumber;

    @NonNull
    public final TextInputLayout tilAccountType;

    @NonNull
    public final TextInputLayout tilBankAddress;

    @NonNull
    public final TextInputLayout tilBankName;

    @NonNull
    public final TextInputLayout tilIfscCode;

    @NonNull
    public final TextInputLayout tilMobileNumber;

    /**
     * Assigns each argument to the field of the same name, by position only. A swapped pair of
     * same-typed arguments, such as two TextInputEditText views, compiles and silently wires the
     * wrong view.
     */
    protected ActivityEcsintimationBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button btnReset, Button btnSubmit, Button btnUploadCheque, ConstraintLayout constraintLayout
            , TextInputEditText etAccountHolderName, TextInputEditText etAccountNumber
            , TextInputEditText etAccountType, TextInputEditText etBankAddress, TextInputEditText etBankName
            , TextInputEditText etEmailId, TextInputEditText etIfscCode, TextInputEditText etMobileNumber
            , ImageView ivCheque, TextInputLayout textInputLayout6, TextInputLayout tilAccHolderName
            , TextInputLayout tilAccountNumber, TextInputLayout tilAccountType, TextInputLayout tilBankAddress
            , TextInputLayout tilBankName, TextInputLayout tilIfscCode, TextInputLayout tilMobileNumber) {
        // _localFieldCount sizes the base class's table of observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnReset = btnReset;
        this.btnSubmit = btnSubmit;
        this.btnUploadCheque = btnUploadCheque;
        this.constraintLayout = constraintLayout;
        this.etAccountHolderName = etAccountHolderName;
        this.etAccountNumber = etAccountNumber;
        this.etAccountType = etAccountType;
        this.etBankAddress = etBankAddress;
        this.etBankName = etBankName;
        this.etEmailId = etEmailId;
        this.etIfscCode = etIfscCode;
        this.etMobileNumber = etMobileNumber;
        this.ivCheque = ivCheque;
        this.textInputLayout6 = textInputLayout6;
        this.tilAccHolderName = tilAccHolderName;
        this.tilAccountNumber = tilAccountNumber;
        this.tilAccountType = tilAccountType;
        this.tilBankAddress = tilBankAddress;
        this.tilBankName = tilBankName;
        this.tilIfscCode = tilIfscCode;
        this.tilMobileNumber = tilMobileNumber;
    }

    /**
     * With attachToRoot true the new tree is added to root; with false, a non-null root only
     * supplies layout parameters.
     */
    @NonNull
    public static ActivityEcsintimationBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityEcsintimationBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates activity_ecsintimation through the library and casts the result; a layout
        // mapped to another binding type fails here with ClassCastException.
        return (ActivityEcsintimationBinding) ViewDataBinding.inflateInternal(inflater, com.ixnedex.vipulselfcare.R.layout.activity_ecsintimation, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityEcsintimationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityEcsintimationBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable Object component) {
        // Null root and no attach: the returned binding's getRoot() has no parent until the caller
        // adds it.
        return (ActivityEcsintimationBinding) ViewDataBinding.inflateInternal(inflater, com.ixnedex.vipulselfcare.R.layout.activity_ecsintimation, null, false, component);
    }

    public static ActivityEcsintimationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps an already inflated tree, passing this layout's id so the library picks the matching
     * binding class; the result is cast as in inflate.
     */
    @Deprecated
    public static ActivityEcsintimationBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityEcsintimationBinding) ViewDataBinding.bind(component, view, com.ixnedex.vipulselfcare.R.layout.activity_ecsintimation);
    }
}
