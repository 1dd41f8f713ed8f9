/*
 * Holds typed references to the views of the claim intimation form layout, so callers can read the
 * patient, policy, hospital, date, cost and contact inputs without looking views up by id. Each
 * view reference is final and is set once, in the protected constructor, from arguments a subclass
 * supplies. The static inflate overloads build the view tree from the layout resource and return
 * the binding. The bind overloads wrap a view tree that already exists. The overloads without a
 * component argument supply DataBindingUtil.getDefaultComponent() and forward to the
 * component-taking overloads, which do the work.
 */
package com.ixnedex.vipulselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Abstract, so instances come from the inflate and bind methods, which cast the ViewDataBinding
 * the library returns for this layout to this type.
 */
public abstract class ActivityClaimIntimationNewBinding extends ViewDataBinding {
    /**
     * The two Button fields share a type, so only argument position in the constructor decides
     * which view becomes btnReset and which becomes btnSubmit.
     */
    @NonNull
    public final Button btnReset;

    @NonNull
    public final Button btnSubmit;

    @NonNull
    public final ConstraintLayout constraintLayout7;

    /**
     * Each etX text field has a TextInputLayout field further down with the same suffix, for
     * example etPolicyNumber and tilPolicyNumber; all fourteen suffixes match one to one.
     */
    @NonNull
    public final TextInputEditText etAdmissionDate;

    @NonNull
    public final TextInputEditText etDischargeDate;

    @NonNull
    public final TextInputEditText etEmailId;

    @NonNull
    public final TextInputEditText etHospitalAddress;

    @NonNull
    public final TextInputEditText etHospitalCity;

    @NonNull
    public final TextInputEditText etHospitalName;

    @NonNull
    public final TextInputEditText etHospitalPhone;

    @NonNull
    public final TextInputEditText etHospitalState;

    @NonNull
    public final TextInputEditText etIdCardNumber;

    @NonNull
    public final TextInputEditText etIntimationCost;

    @NonNull
    public final TextInputEditText etIntimationDate;

    @NonNull
    public final TextInputEditText etMobileNumber;

    @NonNull
    public final TextInputEditText etPatientName;

    @NonNull
    public final TextInputEditText etPolicyNumber;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final RadioButton rbNetwork;

    @NonNull
    public final RadioButton rbNonNetwork;

    @NonNull
    public final RadioGroup rgHospitalType;

    @NonNull
    public final TextView textView9;

    @NonNull
    public final TextInputLayout tilAdmissionDate;

    @NonNull
    public final TextInputLayout tilDischargeDate;

    @NonNull
    public final TextInputLayout tilEmailId;

    @NonNull
    public final TextInputLayout tilHospitalAddress;

    @NonNull
    public final TextInputLayout tilHospitalCity;

    @NonNull
    public final TextInputLayout tilHospitalName;

    @NonNull
    public final TextInputLayout tilHospitalPhone;

    @NonNull
    public final TextInputLayout tilHospitalState;

    @NonNull
    public final TextInputLayout tilIdCardNumber;

    @NonNull
    public final TextInputLayout tilIntimationCost;

    @NonNull
    public final TextInputLayout tilIntimationDate;

    @NonNull
    public final TextInputLayout tilMobileNumber;

    @NonNull
    public final TextInputLayout tilPatientName;

    @NonNull
    public final TextInputLayout tilPolicyNumber;

    /**
     * Stores each view argument in the field of the same name, by position only. A subclass that
     * passes views in a different order still compiles whenever the types agree, as with the two
     * Buttons or any two TextInputEditText arguments, and would bind the wrong view to a field.
     */
    protected ActivityClaimIntimationNewBinding(Object _bindingComponent, View _root,
                                                int _localFieldCount, Button btnReset, Button btnSubmit,
                                                ConstraintLayout constraintLayout7, TextInputEditText etAdmissionDate,
                                                TextInputEditText etDischargeDate, TextInputEditText etEmailId,
                                                TextInputEditText etHospitalAddress, TextInputEditText etHospitalCity,
                                                TextInputEditText etHospitalName, TextInputEditText etHospitalPhone,
                                                TextInputEditText etHospitalState, TextInputEditText etIdCardNumber,
                                                TextInputEditText etIntimationCost, TextInputEditText etIntimationDate,
                                                TextInputEditText etMobileNumber, TextInputEditText etPatientName,
                                                TextInputEditText etPolicyNumber, LinearLayout linearLayout,
                                                RadioButton rbNetwork, RadioButton rbNonNetwork,
                                                RadioGroup rgHospitalType, TextView textView9,
                                                TextInputLayout tilAdmissionDate, TextInputLayout tilDischargeDate,
                                                TextInputLayout tilEmailId, TextInputLayout tilHospitalAddress,
                                                TextInputLayout tilHospitalCity, TextInputLayout tilHospitalName,
                                                TextInputLayout tilHospitalPhone, TextInputLayout tilHospitalState,
                                                TextInputLayout tilIdCardNumber, TextInputLayout tilIntimationCost,
                                                TextInputLayout tilIntimationDate, TextInputLayout tilMobileNumber,
                                                TextInputLayout tilPatientName, TextInputLayout tilPolicyNumber) {
        // _localFieldCount sizes the base class's table of observed local fields; the subclass
        // below passes 0, so it observes none.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnReset = btnReset;
        this.btnSubmit = btnSubmit;
        this.constraintLayout7 = constraintLayout7;
        this.etAdmissionDate = etAdmissionDate;
        this.etDischargeDate = etDischargeDate;
        this.etEmailId = etEmailId;
        this.etHospitalAddress = etHospitalAddress;
        this.etHospitalCity = etHospitalCity;
        this.etHospitalName = etHospitalName;
        this.etHospitalPhone = etHospitalPhone;
        this.etHospitalState = etHospitalState;
        this.etIdCardNumber = etIdCardNumber;
        this.etIntimationCost = etIntimationCost;
        this.etIntimationDate = etIntimationDate;
        this.etMobileNumber = etMobileNumber;
        this.etPatientName = etPatientName;
        this.etPolicyNumber = etPolicyNumber;
        this.linearLayout = linearLayout;
        this.rbNetwork = rbNetwork;
        this.rbNonNetwork = rbNonNetwork;
        this.rgHospitalType = rgHospitalType;
        this.textView9 = textView9;
        this.tilAdmissionDate = tilAdmissionDate;
        this.tilDischargeDate = tilDischargeDate;
        this.tilEmailId = tilEmailId;
        this.tilHospitalAddress = tilHospitalAddress;
        this.tilHospitalCity = tilHospitalCity;
        this.tilHospitalName = tilHospitalName;
        this.tilHospitalPhone = tilHospitalPhone;
        this.tilHospitalState = tilHospitalState;
        this.tilIdCardNumber = tilIdCardNumber;
        this.tilIntimationCost = tilIntimationCost;
        this.tilIntimationDate = tilIntimationDate;
        this.tilMobileNumber = tilMobileNumber;
        this.tilPatientName = tilPatientName;
        this.tilPolicyNumber = tilPolicyNumber;
    }

    /**
     * With attachToRoot true the new tree is added to root. With a non-null root and false, root
     * only supplies layout parameters. With a null root the tree stands alone.
     */
    @NonNull
    public static ActivityClaimIntimationNewBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Accepts an explicit binding component; the three-argument overload above forwards here with
     * the default component.
     */
    @NonNull
    @Deprecated
    public static ActivityClaimIntimationNewBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates activity_claim_intimation_new and returns its binding as a
        // ViewDataBinding; the cast throws ClassCastException if that layout maps to another
        // binding type.
        return (ActivityClaimIntimationNewBinding) ViewDataBinding.inflateInternal(inflater, com.ixnedex.vipulselfcare.R.layout.activity_claim_intimation_new, root, attachToRoot, component);
    }

    /**
     * Parent-less form: it forwards with the default component, and the inflated tree is not
     * attached anywhere.
     */
    @NonNull
    public static ActivityClaimIntimationNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityClaimIntimationNewBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable Object component) {
        // Passes a null root and attachToRoot false, so the caller must add getRoot() to a parent
        // or set it as the content view itself.
        return (ActivityClaimIntimationNewBinding) ViewDataBinding.inflateInternal(inflater, com.ixnedex.vipulselfcare.R.layout.activity_claim_intimation_new, null, false, component);
    }

    /**
     * Wraps an already inflated view tree instead of inflating a new one; the view is expected to
     * be the root of activity_claim_intimation_new.
     */
    public static ActivityClaimIntimationNewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityClaimIntimationNewBinding bind(@NonNull View view,
                                                         @Nullable Object component) {
        // Passes this layout's id so the library can choose the binding class for it; the result
        // is cast to this type, as in the inflate methods.
        return (ActivityClaimIntimationNewBinding) ViewDataBinding.bind(component, view, com.ixnedex.vipulselfcare.R.layout.activity_claim_intimation_new);
    }
}
