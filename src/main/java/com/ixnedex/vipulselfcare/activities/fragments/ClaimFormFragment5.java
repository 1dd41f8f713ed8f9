/*
 * Holds the step of a multi-step claim form that collects the hospital stay and the policy
 * holder's details. When the stepper selects this step, onSelected fills most fields from the
 * claim JSON kept in shared preferences under "claim_form_request". When Next is pressed,
 * saveToPref writes every field back into that same JSON before the stepper moves on. Each text
 * field except the hospital name has a watcher that turns error display off on its layout after
 * any edit. A stored claim must already exist before this step is shown, because both the read and
 * the save call methods on the parsed object without a null check.
 */
package com.ixnedex.vipulselfcare.activities.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.stepstone.stepper.BlockingStep;
import com.stepstone.stepper.Step;
import com.stepstone.stepper.StepperLayout;
import com.stepstone.stepper.VerificationError;
import com.ixnedex.vipulselfcare.R;
import com.ixnedex.vipulselfcare.models.ClaimForm.claimRequest.EClaimDetails;

/**
 * BlockingStep makes the stepper wait for this fragment: Next and Back move only when
 * onNextClicked or onBackClicked calls goToNextStep or goToPrevStep on the callback it is given.
 */
public class ClaimFormFragment5 extends Fragment implements Step, BlockingStep {

    /**
     * Each layout pairs with the edit text of the same prefix below. In this class the layouts are
     * used only to switch error display off.
     */
    protected TextInputLayout hospitalNameLayout, hospitalAddressLayout, patientNameLayout, hospitalUhidLayout,
            admissionDateLayout, dischargeDateLayout, diagnosisLayout, holderNameLayout, holderAddressLayout,
            holderContactLayout, holderPolicyLayout, holderCardLayout;

    /**
     * All twelve fields are read by saveToPref, but setPrefilledText writes only nine of them; the
     * UHID, diagnosis and holder address fields are not filled from the stored claim.
     */
    protected EditText hospitalNameEdit, hospitalAddressEdit, patientNameEdit, hospitalUhidEdit, admissionDateEdit,
            dischargeDateEdit, diagnosisEdit, holderNameEdit, holderAddressEdit, holderContactEdit, holderPolicyEdit, holderCardNumberEdit;
    protected TextView footerText;

    ProgressDialog progressDialog;

    public ClaimFormFragment5() {
        // Required empty public constructor
    }


    public static ClaimFormFragment5 newInstance(String param1, String param2) {
        ClaimFormFragment5 fragment = new ClaimFormFragment5();
        // Setting an empty bundle means getArguments() returns a bundle rather than null.
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Please Wait...");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_claim_form5, container, false);

        // Every view field is assigned here, so onSelected, onNextClicked and onResume all depend
        // on onCreateView having run first.
        hospitalNameLayout = (TextInputLayout) view.findViewById(R.id.til_hospital_name);
        hospitalAddressLayout = (TextInputLayout) view.findViewById(R.id.til_hospital_address);
        patientNameLayout = (TextInputLayout) view.findViewById(R.id.til_patientName);
        hospitalUhidLayout = (TextInputLayout) view.findViewById(R.id.til_hospital_uhid);
        admissionDateLayout = (TextInputLayout) view.findViewById(R.id.til_admission_date);
        dischargeDateLayout = (TextInputLayout) view.findViewById(R.id.til_discharge_date);
        diagnosisLayout = (TextInputLayout) view.findViewById(R.id.til_diagnosis);

        holderNameLayout = (TextInputLayout) view.findViewById(R.id.til_holder_name);
        holderAddressLayout = (TextInputLayout) view.findViewById(R.id.til_holder_address);
        holderContactLayout = (TextInputLayout) view.findViewById(R.id.til_holder_contact);
        holderPolicyLayout = (TextInputLayout) view.findViewById(R.id.til_holder_policy);
        holderCardLayout = (TextInputLayout) view.findViewById(R.id.til_holder_card);

        hospitalNameEdit = (EditText) view.findViewById(R.id.et_hospital_name);
        hospitalAddressEdit = (EditText) view.findViewById(R.id.et_hospital_address);
        patientNameEdit = (EditText) view.findViewById(R.id.et_patient_name);
        hospitalUhidEdit = (EditText) view.findViewById(R.id.et_hospital_uhid_no);
        admissionDateEdit = (EditText) view.findViewById(R.id.et_admission_date);
        dischargeDateEdit = (EditText) view.findViewById(R.id.et_discharge_date);
        diagnosisEdit = (EditText) view.findViewById(R.id.et_diagnosis);

        holderNameEdit = (EditText) view.findViewById(R.id.et_holder_name);
        holderAddressEdit = (EditText) view.findViewById(R.id.et_holder_address);
        holderContactEdit = (EditText) view.findViewById(R.id.et_holder_contact);
        holderPolicyEdit = (EditText) view.findViewById(R.id.et_holder_policy);
        holderCardNumberEdit = (EditText) view.findViewById(R.id.et_holder_card_number);
        footerText = (TextView) view.findViewById(R.id.footertext_consentform);

        // After any change, including one made by setText during prefill, the watcher turns the
        // error off on its own layout. The watchers that follow do the same for their own fields.
        hospitalAddressEdit.addTextChangedListener(new TextWatcher() {
            // Only afterTextChanged acts; the other two callbacks stay empty but must be
            // overridden because TextWatcher declares all three.
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                hideValidationError(hospitalAddressLayout);

            }
        });
        patientNameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                hideValidationError(patientNameLayout);

            }
        });
        hospitalUhidEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                hideValidationError(hospitalUhidLayout);

            }
        });
        // The date text is stored exactly as typed; nothing here parses it or checks its format.
        admissionDateEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                hideValidationError(admissionDateLayout);

            }
        });
        // saveToPref stores this field as the claim's mobile number.
        holderContactEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                hideValidationError(holderContactLayout);

            }
        });
        // saveToPref stores this field as the policy number.
        holderPolicyEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                hideValidationError(holderPolicyLayout);

            }
        });

        // saveToPref stores this field as the employee card number.
        holderCardNumberEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                hideValidationError(holderCardLayout);
            }
        });
        // saveToPref stores this field as the employee name.
        holderNameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                hideValidationError(holderNameLayout);
            }
        });
        // saveToPref stores this field as the employee address.
        holderAddressEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                hideValidationError(holderAddressLayout);
            }
        });
        dischargeDateEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                hideValidationError(dischargeDateLayout);
            }
        });
        diagnosisEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                hideValidationError(diagnosisLayout);
            }
        });
        return view;
    }

    /**
     * setErrorEnabled(false) removes the error text and the space reserved for it. Calling it when
     * no error is showing has no visible effect.
     */
    public void hideValidationError(TextInputLayout layout) {
        layout.setErrorEnabled(false);
    }

    /**
     * Returning null tells the stepper the step is valid. Because this is a BlockingStep, moving
     * on still waits for onNextClicked.
     */
    @Nullable
    @Override
    public VerificationError verifyStep() {
        return null;
    }

    /**
     * Not reached from this step, since verifyStep never returns an error.
     */
    @Override
    public void onError(@NonNull VerificationError e) {

    }

    /**
     * The prefill runs each time this step is shown, so it picks up earlier steps' edits and leaves
     * text typed here alone when the app is paused and resumed. setText also fires the watchers
     * above, which clears any error shown on those layouts.
     */
    @Override
    public void onSelected() {
        setPrefilledText();
    }

    @Override
    public void onCompleteClicked(final StepperLayout.OnCompleteClickedCallback callback) {

    }

    @Override
    public void onNextClicked(StepperLayout.OnNextClickedCallback callback) {
        // checkValidations returns true, so every press of Next saves and then advances.
        if (checkValidations())
        {
            // The save comes before goToNextStep so that the next step, which reads the same
            // preference key, sees these values.
            saveToPref();
            callback.goToNextStep();
            // Progress on the stepper is hidden after the move, so no indicator stays up on the
            // new step.
            callback.getStepperLayout().hideProgress();
        }

    }

    @Override
    public void onBackClicked(StepperLayout.OnBackClickedCallback callback) {
        // Back does not save: text typed on this step since the last Next is not written to the
        // stored claim.
        callback.goToPrevStep();
        callback.getStepperLayout().hideProgress();
    }

    /**
     * This is the only gate onNextClicked checks before saving.
     */
    private boolean checkValidations() {
        return true;
    }

    /**
     * This is a read-modify-write of the whole stored claim. Every field of this step is written
     * back, and every other field keeps the value written by earlier steps. The key must already
     * hold JSON: Gson returns null for a null string, and the first setter would then throw.
     */
    private void saveToPref(){
        String savedRequest;
        // Uses the same preference file and key as setPrefilledText and the final step.
        // MODE_PRIVATE limits the file to this app.
        SharedPreferences pref = getActivity().getSharedPreferences("vipulInsurance",Context.MODE_PRIVATE);
        savedRequest = pref.getString("claim_form_request",null);

        Gson gson = new Gson();
        EClaimDetails eClaimDetails = gson.fromJson(savedRequest, EClaimDetails.class);
        // Each setter takes the current text, including an empty string, so clearing a field here
        // overwrites an earlier value with empty text.
        eClaimDetails.setHospitalUhidNo(hospitalUhidEdit.getText().toString());
        eClaimDetails.setDiagnosis(diagnosisEdit.getText().toString());
        eClaimDetails.setMobileNumber(holderContactEdit.getText().toString());
        eClaimDetails.setHospitalName(hospitalNameEdit.getText().toString());
        eClaimDetails.setHospitalAddress(hospitalAddressEdit.getText().toString());
        eClaimDetails.setPatientName(patientNameEdit.getText().toString());
        eClaimDetails.setAdmissionDate(admissionDateEdit.getText().toString());
        eClaimDetails.setDischargeDate(dischargeDateEdit.getText().toString());
        eClaimDetails.setEmployeeName(holderNameEdit.getText().toString());
        eClaimDetails.setEmployeeAddress(holderAddressEdit.getText().toString());
        eClaimDetails.setPolicyNumber(holderPolicyEdit.getText().toString());
        eClaimDetails.setEmployeeCardnumber(holderCardNumberEdit.getText().toString());

        savedRequest = gson.toJson(eClaimDetails);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("claim_form_request", savedRequest);
        // commit writes synchronously and returns once the file is updated, so the next step reads
        // the new JSON at once.
        editor.commit();
    }

    private void setPrefilledText(){
        String savedRequest;
        SharedPreferences pref = getActivity().getSharedPreferences("vipulInsurance", Context.MODE_PRIVATE);
        // The same precondition as saveToPref applies here: without stored JSON, fromJson yields
        // null and the first getter call throws.
        savedRequest = pref.getString("claim_form_request", null);

        Gson gson = new Gson();
        EClaimDetails eClaimDetails = gson.fromJson(savedRequest, EClaimDetails.class);

        // Set hospital details
        hospitalNameEdit.setText(eClaimDetails.getHospitalName());
        // A null getter result shows an empty field, since TextView.setText treats null as empty
        // text.
        hospitalAddressEdit.setText(eClaimDetails.getHospitalAddress());
        patientNameEdit.setText(eClaimDetails.getPatientName());
        admissionDateEdit.setText(eClaimDetails.getAdmissionDate());
        dischargeDateEdit.setText(eClaimDetails.getDischargeDate());

        // Set holder details
        holderNameEdit.setText(eClaimDetails.getEmployeeName());
        // The stored mobile number fills the contact field, which is the reverse of the mapping
        // used in saveToPref.
        holderContactEdit.setText(eClaimDetails.getMobileNumber());
        holderPolicyEdit.setText(eClaimDetails.getPolicyNumber());
        holderCardNumberEdit.setText(eClaimDetails.getEmployeeCardnumber());
    }

    /**
     * The footer is rewritten on every resume. The text is constant, so each call sets the same
     * content again.
     */
    @Override
    public void onResume() {
        super.onResume();
        footerText.setText("Self attested photo id proof of Patient/Guardian (if patient is minor) is attached\n" +
                "\n" +
                "Thanking you. Yours truly,\n" +
                "\n" +
                "(Signature of the Paitent / Guardian (if the patient is minor))" +
                "Policy Holder's Details :-");
    }
}
