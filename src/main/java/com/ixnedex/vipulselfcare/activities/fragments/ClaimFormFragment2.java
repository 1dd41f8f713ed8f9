/*
 * Second step of a stepped claim form. It collects the hospital, room category, hospitalisation
 * reason, and admission and discharge dates and times. Fields start hidden and appear in stages:
 * any change to the hospital name reveals the address and room category, and any room choice
 * reveals the reason, dates and times. The claim draft is a JSON string in SharedPreferences under
 * "claim_form_request". Clicks and date picks read it to check the claim type, and Next validates
 * and writes the hospital, reason and dates back. Date pickers are bounded below by the policy
 * start date, taken from the stored employee details, and above by today.
 */
package com.ixnedex.vipulselfcare.activities.fragments;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.stepstone.stepper.BlockingStep;
import com.stepstone.stepper.Step;
import com.stepstone.stepper.StepperLayout;
import com.stepstone.stepper.VerificationError;
import com.ixnedex.vipulselfcare.R;
import com.ixnedex.vipulselfcare.activities.SearchHospitalActivity;
import com.ixnedex.vipulselfcare.activities.SignUPActivity;
import com.ixnedex.vipulselfcare.dialogs.SelectHospitalFragment;
import com.ixnedex.vipulselfcare.helpers.Utils;
import com.ixnedex.vipulselfcare.models.ClaimForm.AddBillModel;
import com.ixnedex.vipulselfcare.models.ClaimForm.EmployeeDetailsModel;
import com.ixnedex.vipulselfcare.models.ClaimForm.EmployeeDetailsResponse;
import com.ixnedex.vipulselfcare.models.ClaimForm.HospitalDetails;
import com.ixnedex.vipulselfcare.models.ClaimForm.claimRequest.EClaimDetails;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class ClaimFormFragment2 extends Fragment implements Step, BlockingStep,
        SelectHospitalFragment.HospitalSelectedListener, View.OnClickListener {
    /**
     * Request code passed to startActivityForResult and matched in onActivityResult to recognise
     * the hospital search result.
     */
    private static final int SEARCH_HOPITAL_REQUEST_CODE = 1001;
    private View view;
    private TextInputEditText etDateOfInjury, etDateOfAdmission, etDateOfDischarge,
            etTimeOfAdmission, etTimeOfDischarge, etHospitalName, etHospitalAddress;
    private TextInputLayout tilDateOfInjury, tilDateOfAdmission, tilDateOfDischarge, tilHospitalAddress,
            tilTimeOfAdmission, tilTimeOfDischarge, tilHospitalName;
    private RadioGroup  rgRoomCategory, rgHospitalizationReason;
    /**
     * Reassigned every time getHopitalizationReason reads the checked reason, so it always points
     * at the button last read, not at a saved choice.
     */
    RadioButton selectedReasonButton;
    private TextView tv_room, tv_reason;
    /**
     * Set only when the hospital search returns RESULT_OK; while it is null, saveToPref leaves the
     * hospital name, type, code and address already in the draft untouched.
     */
    private HospitalDetails selectedHospital;


    public ClaimFormFragment2() {

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.fragment_claim_form2, container, false);
        // Runs on every inflate, so a recreated view starts with its fields hidden and its
        // listeners attached again.
        findViewByIds(view);
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    private void findViewByIds(View view) {
        etHospitalName = view.findViewById(R.id.et_nameofhospital);
        tilHospitalName = view.findViewById(R.id.til_nameofhospital);
        etHospitalAddress = view.findViewById(R.id.et_hospitaladdress);
        tilHospitalAddress = view.findViewById(R.id.til_hospitaladdress);
        etDateOfInjury = view.findViewById(R.id.et_Dateofinjury);
        tilDateOfInjury = view.findViewById(R.id.til_Dateofinjury);
        etDateOfAdmission = view.findViewById(R.id.et_Dateofadmission);
        tilDateOfAdmission = view.findViewById(R.id.til_Dateofadmission);
        etTimeOfAdmission = view.findViewById(R.id.et_admissiontime);
        tilTimeOfAdmission = view.findViewById(R.id.til_admissiontime);
        etDateOfDischarge = view.findViewById(R.id.et_Dateofdischarge);
        tilDateOfDischarge = view.findViewById(R.id.til_Dateofdischarge);
        etTimeOfDischarge = view.findViewById(R.id.et_dischargetime);
        tilTimeOfDischarge = view.findViewById(R.id.til_dischargetime);
        rgRoomCategory = view.findViewById(R.id.rg_roomcategory);
        rgHospitalizationReason = view.findViewById(R.id.rg_dueto);
        tv_room = view.findViewById(R.id.tv_room);
        tv_reason = view.findViewById(R.id.tv_reason);

        // Only these six inputs route through onClick, where they act as buttons that open pickers
        // or the search screen; the address field gets no click handler.
        etHospitalName.setOnClickListener(this);
        etDateOfInjury.setOnClickListener(this);
        etDateOfAdmission.setOnClickListener(this);
        etTimeOfAdmission.setOnClickListener(this);
        etDateOfDischarge.setOnClickListener(this);
        etTimeOfDischarge.setOnClickListener(this);
        //hide the fields by default



        tv_room.setVisibility(View.INVISIBLE);
        tv_reason.setVisibility(View.INVISIBLE);
        rgHospitalizationReason.setVisibility(View.INVISIBLE);
        rgRoomCategory.setVisibility(View.INVISIBLE);
        etDateOfInjury.setVisibility(View.INVISIBLE);
        tilDateOfInjury.setVisibility(View.INVISIBLE);
        etDateOfAdmission.setVisibility(View.INVISIBLE);
        tilDateOfAdmission.setVisibility(View.INVISIBLE);
        etTimeOfAdmission.setVisibility(View.INVISIBLE);
        tilTimeOfAdmission.setVisibility(View.INVISIBLE);
        etDateOfDischarge.setVisibility(View.INVISIBLE);
        tilDateOfDischarge.setVisibility(View.INVISIBLE);
        etTimeOfDischarge.setVisibility(View.INVISIBLE);
        tilTimeOfDischarge.setVisibility(View.INVISIBLE);
        etHospitalAddress.setVisibility(View.INVISIBLE);
        tilHospitalAddress.setVisibility(View.INVISIBLE);


        // afterTextChanged fires on any change, including setText from onActivityResult or
        // setPrefilledData, so a prefilled hospital also reveals the address and room category;
        // nothing here hides them again.
        etHospitalName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                tv_room.setVisibility(View.VISIBLE);
                etHospitalAddress.setVisibility(View.VISIBLE);
                tilHospitalAddress.setVisibility(View.VISIBLE);
                rgRoomCategory.setVisibility(View.VISIBLE);
            }
        });

        // Any room choice reveals the remaining fields, including the injury date, whatever reason
        // is later chosen, until the reason listener from Injuryclicked reacts to a reason choice.
        rgRoomCategory.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                tv_reason.setVisibility(View.VISIBLE);
                rgHospitalizationReason.setVisibility(View.VISIBLE);
                etDateOfInjury.setVisibility(View.VISIBLE);
                tilDateOfInjury.setVisibility(View.VISIBLE);
                etDateOfAdmission.setVisibility(View.VISIBLE);
                tilDateOfAdmission.setVisibility(View.VISIBLE);
                etTimeOfAdmission.setVisibility(View.VISIBLE);
                tilTimeOfAdmission.setVisibility(View.VISIBLE);
                etDateOfDischarge.setVisibility(View.VISIBLE);
                tilDateOfDischarge.setVisibility(View.VISIBLE);
                etTimeOfDischarge.setVisibility(View.VISIBLE);
                tilTimeOfDischarge.setVisibility(View.VISIBLE);
            }
        });


    }


    @Override
    public void onClick(View view) {
        // The draft is read fresh on every click so the claim type chosen in an earlier step is
        // current; getTypeOfClaim is called directly, so a stored draft with a claim type is
        // needed before any field is tapped.
        EClaimDetails claimDetails = getEclaimDetailsFromPref();
        switch (view.getId()) {
            case R.id.et_nameofhospital:
                //hospital can be picked for hospitalisation claims or while no hospital is set yet
                if (claimDetails.getTypeOfClaim().equalsIgnoreCase("hospitalisation") || etHospitalName.getText().toString().isEmpty()) {
                    showSelectHospitalDialogFragment();
                }
                break;
            case R.id.et_Dateofinjury:
                setDate(etDateOfInjury);

                break;
            case R.id.et_Dateofadmission:
            // The admission date picker opens only for hospitalisation claims; for other claim
            // types the field keeps whatever setPrefilledData loaded.
            if (claimDetails.getTypeOfClaim().equalsIgnoreCase("hospitalisation")) {
                setDate(etDateOfAdmission);
            }


                break;
            case R.id.et_admissiontime:
                setTime(etTimeOfAdmission);
                break;
            case R.id.et_Dateofdischarge:
                if (claimDetails.getTypeOfClaim().equalsIgnoreCase("hospitalisation")) {
                    // Discharge goes through emptyadmission, which opens the picker only once an
                    // admission date exists, because setDate parses that date to set the picker's
                    // minimum.
                    emptyadmission(etDateOfAdmission);
                }
                break;

            case R.id.et_dischargetime:
                setTime(etTimeOfDischarge);
            default:
                break;
        }
    }

    /**
     * Shows a toast when the admission field is empty; otherwise opens the date picker for the
     * discharge field.
     */
    private void emptyadmission(TextInputEditText etDateOfAdmission) {
        if (String.valueOf(etDateOfAdmission.getText()).isEmpty()){

            Toast.makeText(getActivity(), "Kindly,select admission date first.", Toast.LENGTH_SHORT).show();
        }else{
            setDate(etDateOfDischarge);
        }
    }


    /**
     * Attaches the reason listener; it is called from onResume, after onCreateView has bound the
     * group. GONE removes the injury date from the layout, unlike the INVISIBLE used when first
     * hiding fields.
     */
    public void Injuryclicked(){
        rgHospitalizationReason.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {

                    View radioButton = rgHospitalizationReason.findViewById(checkedId);
                    // indexOfChild gives the checked button's position among the group's children,
                    // so the mapping follows layout order rather than ids: checking the first
                    // child gives 0 and shows the injury date, checking the second gives 1 and
                    // hides it.
                    int index = rgHospitalizationReason.indexOfChild(radioButton);
                    switch (index){

                        case 0:
                        etDateOfInjury.setVisibility(View.VISIBLE);
                        tilDateOfInjury.setVisibility(View.VISIBLE);
                        break;
                    default:
                        etDateOfInjury.setVisibility(View.GONE);
                        tilDateOfInjury.setVisibility(View.GONE);
                        break;
                    }

                }
            });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled search, or any other request code, leaves the fields and selectedHospital
        // unchanged.
        if (requestCode == SEARCH_HOPITAL_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // The search screen returns the chosen hospital as a JSON string under
            // "hospitalDetails", decoded with Gson into HospitalDetails.
            String hospitalString = data.getStringExtra("hospitalDetails");
            selectedHospital = new Gson().fromJson(hospitalString, HospitalDetails.class);
            // Setting the name fires the TextWatcher, which reveals the address and room category.
            etHospitalName.setText(selectedHospital.getProviderName());
            etHospitalAddress.setText(selectedHospital.getProviderAddress());
        }
    }

    private void showSelectHospitalDialogFragment() {
        // Opens SearchHospitalActivity for a result rather than a dialog; the choice comes back
        // through onActivityResult.
        startActivityForResult(new Intent(getActivity(), SearchHospitalActivity.class), SEARCH_HOPITAL_REQUEST_CODE);
    }

    @Override
    public void onHospitalSelected(AddBillModel billModel) {

    }


    @Override
    @Nullable
    public VerificationError verifyStep() {
        return null;
    }

    @Override
    public void onSelected() {

    }

    @Override
    public void onError(@NonNull VerificationError error) {

    }

    @Override
    public void onNextClicked(StepperLayout.OnNextClickedCallback callback) {
        // As a BlockingStep, the stepper waits for the callback, so when validation fails nothing
        // is called and the user stays here with the field error shown. The draft is saved before
        // goToNextStep so the next step reads the updated values.
        if (checkValidations()) {
            saveToPref();
            callback.goToNextStep();
            callback.getStepperLayout().hideProgress();
        }
    }

    private boolean checkValidations() {
        // Checks stop at the first empty field, so one error shows at a time; only the hospital
        // name and the admission and discharge dates are required.
        if (etHospitalName.getText().toString().isEmpty()) {
            tilHospitalName.setError("Please select Hospital");
            return false;
        } else if (etDateOfAdmission.getText().toString().isEmpty()) {
            tilDateOfAdmission.setError("Please select date of admission");
            return false;
        } else if (etDateOfDischarge.getText().toString().isEmpty()) {
            tilDateOfDischarge.setError("Please select date of discharge");
            return false;
        }
        return true;

    }

    private void saveToPref() {
        // Read-modify-write of the draft written by earlier steps; decoding and re-encoding the
        // whole object keeps every field this step does not set.
        SharedPreferences pref = getActivity().getSharedPreferences("vipulInsurance", Context.MODE_PRIVATE);
        String claimDetailsString = pref.getString("claim_form_request", null);
        EClaimDetails eClaimDetails = new Gson().fromJson(claimDetailsString, EClaimDetails.class);
        if (selectedHospital != null) {
            eClaimDetails.setHospitalName(selectedHospital.getProviderName());
            eClaimDetails.setHospitalType(selectedHospital.getHospitalType());
            eClaimDetails.setHospitalCode(selectedHospital.getProviderCode());
            eClaimDetails.setHospitalAddress(selectedHospital.getProviderAddress());
        }
        // The reason is stored as the checked button's label text, not its id.
        eClaimDetails.setHospitalisationReason(getHopitalizationReason());
        // Dates are stored as the text in the fields, which the picker writes in day/month/year
        // order.
        eClaimDetails.setAdmissionDate(etDateOfAdmission.getText().toString());
        eClaimDetails.setDischargeDate(etDateOfDischarge.getText().toString());
        claimDetailsString = new Gson().toJson(eClaimDetails);
        SharedPreferences.Editor prefsEditor = pref.edit();
        prefsEditor.putString("claim_form_request", claimDetailsString);
        // commit writes synchronously, so a step that reads preferences after goToNextStep sees
        // the new draft.
        prefsEditor.commit();
    }

    private String getHopitalizationReason() {

        // The checked id is resolved to its button so that its label text can be returned.
        int selectedId = rgHospitalizationReason.getCheckedRadioButtonId();

        selectedReasonButton = rgHospitalizationReason.findViewById(selectedId);
        return (String) selectedReasonButton.getText();
    }

    @Override
    public void onCompleteClicked(StepperLayout.OnCompleteClickedCallback callback) {

    }

    @Override
    public void onBackClicked(StepperLayout.OnBackClickedCallback callback) {
        // Going back skips validation and saving, so edits on this step are not written to the
        // draft.
        callback.goToPrevStep();
        callback.getStepperLayout().hideProgress();
    }

    private void setDate(final TextInputEditText dateInput) {
        // The policy period comes from the "employeeDetails" JSON in preferences, using the first
        // entry of its data list.
        SharedPreferences pref = getActivity().getSharedPreferences("vipulInsurance", Context.MODE_PRIVATE);
        String empDetailsString = pref.getString("employeeDetails", null);
        EmployeeDetailsResponse empDetailsResponse = new Gson().fromJson(empDetailsString, EmployeeDetailsResponse.class);
        EmployeeDetailsModel employeeDetailsModel = empDetailsResponse.getData().get(0);
        String policyStartDate = employeeDetailsModel.getPolicyFromDate();
        String policyEndDate = employeeDetailsModel.getPolicyToDate();
        try {
            // new Date(String) is the lenient parser; unparseable text throws
            // IllegalArgumentException, which is caught below and shown with both policy dates.
            Date startDate = new Date(policyStartDate);
            // parsing the end date rejects an invalid policy end date
            new Date(policyEndDate).getTime();
            // By default the earliest pickable date is the policy start.
            Long startDateLong = startDate.getTime();

            // For discharge, the minimum becomes the admission date, parsed with the same
            // dd/MM/yyyy pattern the picker writes, so discharge cannot come before admission.
            if (dateInput.getId() == R.id.et_Dateofdischarge) {
                if(etDateOfAdmission.getText().toString().isEmpty()){
                    Toast.makeText(getActivity(), "Kindly,select admission date first.", Toast.LENGTH_SHORT).show();
                }else{
                    SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");
                    Date admissionDate = df.parse(etDateOfAdmission.getText().toString());
                    startDateLong = admissionDate.getTime();
                }
            }

            // The dialog opens on today's date.
            final Calendar c = Calendar.getInstance();
            final int mYear = c.get(Calendar.YEAR);
            final int mMonth = c.get(Calendar.MONTH);
            final int mDay = c.get(Calendar.DAY_OF_MONTH);
            DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(),
                    new DatePickerDialog.OnDateSetListener() {

                        @Override
                        public void onDateSet(DatePicker view, int year,
                                              int monthOfYear, int dayOfMonth) {
                            Calendar c = Calendar.getInstance();
                            c.set(mYear, mMonth, mDay);
                            EClaimDetails claimDetails = getEclaimDetailsFromPref();
                            // For OPD claims, any picker other than the injury date writes the
                            // picked day into both admission and discharge; otherwise only the
                            // field that opened the picker is set.
                            if (claimDetails.getTypeOfClaim().equalsIgnoreCase("opd") && dateInput.getId() != R.id.et_Dateofinjury) {
                                // monthOfYear is zero-based, so September arrives as 8 and 9 is
                                // passed to checkDigit.
                                etDateOfAdmission.setText(SignUPActivity.checkDigit(dayOfMonth) + "/" + SignUPActivity.checkDigit((monthOfYear + 1)) + "/" + year);
                                etDateOfDischarge.setText(SignUPActivity.checkDigit(dayOfMonth) + "/" + SignUPActivity.checkDigit((monthOfYear + 1)) + "/" + year);
                            } else {
                                dateInput.setText(SignUPActivity.checkDigit(dayOfMonth) + "/" + SignUPActivity.checkDigit((monthOfYear + 1)) + "/" + year);
                            }
                        }
                    }, mYear, mMonth, mDay);
            // The pickable range runs from the minimum set above up to today, so future dates
            // cannot be chosen.
            datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());     //set max date
            datePickerDialog.getDatePicker().setMinDate(startDateLong);
            // The Cancel button has an empty listener; as with any dialog button, pressing it
            // still closes the dialog.
            datePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {

                }
            });
            datePickerDialog.show();
        } catch (IllegalArgumentException e) {
            Utils.showCloseDialogWithError(getActivity(), e.getMessage() + "\nStart Date: " + policyStartDate + "\nEnd Date: " + policyEndDate);
        } catch (NullPointerException e) {
            Utils.showCloseDialogWithError(getActivity(), e.getMessage() + "\nStart Date: " + policyStartDate + "\nEnd Date: " + policyEndDate);
        } catch (Exception e) {
            Utils.showCloseDialogWithError(getActivity(), e.getMessage() + "\nStart Date: " + policyStartDate + "\nEnd Date: " + policyEndDate);
        }
    }

    private void setTime(final TextInputEditText timeInput) {
        // The picker opens at the current hour and minute, in 24-hour mode because the last
        // argument is true.
        Calendar now = Calendar.getInstance();

        int hour = now.get(Calendar.HOUR_OF_DAY);
        int minute = now.get(Calendar.MINUTE);

        TimePickerDialog tpd = new TimePickerDialog(getActivity(), new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hour, int minute) {

                // Hour and minute are concatenated as plain numbers, so 9 and 5 are written as
                // "9:5".
                timeInput.setText(hour + ":" + minute);
            }
        }, hour, minute, true);
        tpd.setTitle("Select Time");
        tpd.show();
    }

    /**
     * Gson returns null for a null string, so this yields null when no draft is stored.
     */
    private EClaimDetails getEclaimDetailsFromPref() {
        SharedPreferences pref = getActivity().getSharedPreferences("vipulInsurance", Context.MODE_PRIVATE);
        String claimDetailsString = pref.getString("claim_form_request", null);
        return new Gson().fromJson(claimDetailsString, EClaimDetails.class);

    }

    /**
     * Prefills only non-hospitalisation claims, so a hospitalisation claim starts this step empty;
     * stored nulls become empty strings.
     */
    private void setPrefilledData() {
        EClaimDetails claimDetails = getEclaimDetailsFromPref();
        if (claimDetails != null) {
            if (!claimDetails.getTypeOfClaim().equalsIgnoreCase("hospitalisation")) {
                // Setting the hospital name fires the TextWatcher, revealing the address and room
                // category for prefilled claims.
                etHospitalName.setText(claimDetails.getHospitalName() != null ? claimDetails.getHospitalName() : "");
                etHospitalAddress.setText(claimDetails.getHospitalAddress() != null ? claimDetails.getHospitalAddress() : "");
                etDateOfAdmission.setText(claimDetails.getAdmissionDate() != null ? claimDetails.getAdmissionDate() : "");
                etDateOfDischarge.setText(claimDetails.getDischargeDate() != null ? claimDetails.getDischargeDate() : "");

            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            setPrefilledData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reattaches the reason listener each time the fragment resumes.
        Injuryclicked();
    }
}
