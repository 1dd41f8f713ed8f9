/*
 * Gathers the first page of an outpatient claim inside a stepper and saves it for the later steps.
 * onCreate shows a progress dialog and asks VolleySingleton for the employee's details and the
 * insured members, using the card and policy numbers kept in shared preferences. The network layer
 * calls back into the FragmnetOpdForm1Listener methods, which fill the form and keep
 * employeeDetails and memberInfoList in fields. Taps on the patient, medical-scheme and visit-date
 * fields open a pick list or a date picker, and the pick comes back through
 * hospitalTypeOkButtonClicked. On Next the form is validated, merged with the fetched data into an
 * EClaimDetails, written as Gson JSON to preferences, and only then does the stepper advance.
 */
package com.ixnedex.vipulselfcare.activities.fragments;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.stepstone.stepper.BlockingStep;
import com.stepstone.stepper.Step;
import com.stepstone.stepper.StepperLayout;
import com.stepstone.stepper.VerificationError;
import com.ixnedex.vipulselfcare.R;
import com.ixnedex.vipulselfcare.activities.BaseActivity;
import com.ixnedex.vipulselfcare.activities.SignUPActivity;
import com.ixnedex.vipulselfcare.dialogs.HospitalAttributeDialogFragment;
import com.ixnedex.vipulselfcare.helpers.Hospital;
import com.ixnedex.vipulselfcare.helpers.Utils;
import com.ixnedex.vipulselfcare.models.ClaimForm.EmployeeDetailsModel;
import com.ixnedex.vipulselfcare.models.ClaimForm.EmployeeDetailsResponse;
import com.ixnedex.vipulselfcare.models.ClaimForm.MemberInfoAllResponse;
import com.ixnedex.vipulselfcare.models.ClaimForm.MemberInfoModel;
import com.ixnedex.vipulselfcare.models.ClaimForm.claimRequest.EClaimDetails;
import com.ixnedex.vipulselfcare.network.FragmnetOpdForm1Listener;
import com.ixnedex.vipulselfcare.network.VolleySingleton;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OpdFormFragment1 extends Fragment implements Step, BlockingStep, FragmnetOpdForm1Listener, HospitalAttributeDialogFragment.HospitalAttributeDialogListener, View.OnClickListener {

    /**
     * Filled by the member-info response; hospitalTypeOkButtonClicked reads it by the index the
     * dialog returns, so its order must match the list the dialog was built from.
     */
    private ArrayList<MemberInfoModel> memberInfoList;
    /**
     * Rebuilt as Yes then No each time the medical-scheme dialog opens, so index 0 means Yes and 1
     * means No.
     */
    private ArrayList<String> medicaldropdownlist;
    private View view;
    /**
     * Shared by both startup requests and dismissed by each of the four response and error
     * callbacks, so the first reply to arrive hides it.
     */
    ProgressDialog progressDialog;
    private String cardno,policyno;
    /**
     * First entry of the employee-details response; stays null until that response parses, which
     * is why onNextClicked checks it before saving.
     */
    private EmployeeDetailsModel employeeDetails;
    /**
     * Copied from employeeDetails when it arrives; setDate parses them to bound the date picker.
     */
    String policyFromDate,policyToDate;
    /**
     * Set only when a member is picked in the member dialog; saveToPref reads the patient card
     * number, gender, DOB, age and relationship from it.
     */
    private MemberInfoModel selectedMemberInfo;

    /**
     * One instance kept for the fragment's life; each Next overwrites its fields before it is
     * serialized again.
     */
    EClaimDetails claimRequest = new EClaimDetails();
    private EditText et_employeeName;
    private EditText et_department;
    private EditText et_claimOpd;
    private EditText et_employeeCode;
    private EditText et_cardNo;
    private EditText et_band;
    private EditText et_location;
    private EditText et_claimId;
    private EditText et_phoneNo;
    private EditText et_patientName;
    private EditText et_ageWithRealtionship;
    private EditText et_natureOfDisease;
    private EditText et_medicalScheme;
    private EditText et_dateOFVisit;
    private TextInputLayout til_employeeName;
    private TextInputLayout til_department;
    private TextInputLayout til_claimOpd;
    private TextInputLayout til_employeeCode;
    private TextInputLayout til_cardNo;
    private TextInputLayout til_band;
    private TextInputLayout til_location;
    private TextInputLayout til_claimId;
    private TextInputLayout til_phoneNo;
    private TextInputLayout til_patientName;
    private TextInputLayout til_ageWithRealtionship;
    private TextInputLayout til_natureOfDisease;
    private TextInputLayout til_medicalScheme;
    private TextInputLayout til_dateOFVisit;
    public OpdFormFragment1() {
    }
    /**
     * Tests the fields in a fixed order and flags only the first one that fails, returning false;
     * true only when all six pass. With an empty name and a bad phone number, only the name error
     * shows until the name is filled and Next is pressed again. Department, band, claim id and the
     * other fields are not checked here.
     */
    private boolean checkValidations() {
        if(et_employeeName.getText().toString().isEmpty())
        {
            til_employeeName.setError("Name cannot be empty");
        }
        else if (!BaseActivity.isValidPhoneNumber(et_phoneNo.getText()))
        {
            til_phoneNo.setError("Please enter valid Mobile Number");
        }
        else if(et_natureOfDisease.getText().toString().isEmpty())
        {
            til_natureOfDisease.setError("Please Fill Nature Of Disease/Accident");
        }
        else if(et_medicalScheme.getText().toString().isEmpty())
        {
            til_medicalScheme.setError("Please Select Whether Covered under other medical scheme");
        }
        else if(et_dateOFVisit.getText().toString().isEmpty())
        {
            til_dateOFVisit.setError("Please Select Date of Visit/Consultaion");
        }else if(et_patientName.getText().toString().isEmpty())
        {
            til_patientName.setError("Please Select Patient Name");
        }
        else {
            return true;
        }
        return false;
    }

    @Override
    public void onError(@NonNull VerificationError verificationError) {

    }
    /**
     * dailogflag is passed through to the request and returned in
     * OnresponsefragmentOpdGetMemberinfo: false from onCreate loads the list quietly, true from a
     * patient-name tap opens the member dialog once the list arrives.
     */
    private void fetchmemberinfo(boolean dailogflag)
    {
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("vipulInsurance", Context.MODE_PRIVATE);
        String cardNo = sharedPreferences.getString("cardNo", "");
        String policyNo = sharedPreferences.getString("policyNo", "");
        // The request is dropped only when both values are missing; if just one is empty the call
        // is still made with an empty string for it.
        if (policyNo.isEmpty() && cardNo.isEmpty()) {
            Toast.makeText(getActivity(), "Something went Wrong", Toast.LENGTH_SHORT).show();
            return;
        } else {
            VolleySingleton volleySingleton = VolleySingleton.getInstance();
            // The singleton must know this instance before the request starts, or the response
            // callbacks would have no fragment to reach.
            volleySingleton.setOpdFormFragment1(this);
            volleySingleton.fetchOpdMemberInfo(policyNo, cardNo,dailogflag);

        }
    }
    /**
     * Same pattern as fetchmemberinfo, but the card and policy numbers are kept in fields and the
     * reply comes to OnresponsefragmentOpdEmployeeDetails.
     */
    private void fetchprimaryInsured()
    {
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("vipulInsurance", Context.MODE_PRIVATE);
        cardno = sharedPreferences.getString("cardNo", "");
        policyno = sharedPreferences.getString("policyNo", "");
        if (policyno.isEmpty() && cardno.isEmpty()) {
            Toast.makeText(getActivity(), "no", Toast.LENGTH_SHORT).show();
            return;
        } else {
            VolleySingleton volleySingleton = VolleySingleton.getInstance();
            volleySingleton.setOpdFormFragment1(this);
            volleySingleton.fetchEmployeeinfo(policyno, cardno);

        }
    }


    /**
     * Always reports the step as valid; as a BlockingStep, the real check runs in onNextClicked,
     * which decides whether to advance.
     */
    @Nullable
    @Override
    public VerificationError verifyStep() {
        return null;
    }
    /**
     * Re-entering this step does not reload anything; the data from onCreate stays in place.
     */
    @Override
    public void onSelected() {

    }
    /**
     * Merges three sources into claimRequest: the server's employeeDetails, the picked
     * selectedMemberInfo and the text typed in the form. employeeDetails is checked by the caller,
     * but checkValidations only confirms the patient-name text is non-empty, so a member is
     * expected to have been picked from the dialog.
     */
    private void saveToPref() {
        claimRequest.setEmployeeName(employeeDetails.getEmployeeName());
        claimRequest.setTypeOfClaim(et_claimOpd.getText().toString());
        claimRequest.setPolicyNumber(employeeDetails.getPolicyNumber());
        claimRequest.setProposerName(employeeDetails.getProposerName());
        claimRequest.setProposerCode(employeeDetails.getProposerCode());
        claimRequest.setEmailId(employeeDetails.getEmailId());
        claimRequest.setMemberCode(employeeDetails.getMemberCode());
        claimRequest.setBODO(employeeDetails.getBODO());
        claimRequest.setInsurerId(employeeDetails.getInsurerId());
        claimRequest.setBranchId(employeeDetails.getBranchId());
        claimRequest.setPatientCardNumber(selectedMemberInfo.getMemberCardNumber());
        claimRequest.setGender(selectedMemberInfo.getGender());
        claimRequest.setDOB(selectedMemberInfo.getDOB());
        // Hospital type, name and code are fixed constants for every claim made from this form.
        claimRequest.setHospitalType("NNW");
        claimRequest.setHospitalName("OPD");
        claimRequest.setHospitalCode("C01B012687");
        claimRequest.setDepartment(et_department.getText().toString());
        // Type of claim and claim-for both take the same et_claimOpd text.
        claimRequest.setClaimFor(et_claimOpd.getText().toString());
        claimRequest.setEmployeecode(employeeDetails.getEmployeeCode());
        claimRequest.setEmployeeCardnumber(employeeDetails.getCardNumber());
        claimRequest.setBand(et_band.getText().toString());
        claimRequest.setLocation(employeeDetails.getLOCATION());
        claimRequest.setClaimId(et_claimId.getText().toString());
        claimRequest.setMobileNumber(et_phoneNo.getText().toString());
        claimRequest.setPatientName(selectedMemberInfo.getMemberName());
        claimRequest.setPatientAge(selectedMemberInfo.getAge());
        claimRequest.setRelationship(selectedMemberInfo.getRelationship());
        claimRequest.setNatureOfDisease(et_natureOfDisease.getText().toString());
        claimRequest.setUnderMedicalScheme(et_medicalScheme.getText().toString());
        // The one visit date fills visit, admission and discharge, so the claim spans a single
        // day.
        claimRequest.setDateOfVisit(et_dateOFVisit.getText().toString());
        claimRequest.setAdmissionDate(et_dateOFVisit.getText().toString());
        claimRequest.setDischargeDate(et_dateOFVisit.getText().toString());
        Gson gson = new Gson();
        String jsonString = gson.toJson(claimRequest);
        // commit writes synchronously, so the JSON is stored before goToNextStep hands control to
        // the next step.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("vipulInsurance", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("opd_claim_form_request", jsonString);
        editor.commit();
    }
    /**
     * Advances only when validation passes and employee data is loaded; in any other case the
     * callback is left uncalled and the stepper stays on this step.
     */
    @Override
    public void onNextClicked(StepperLayout.OnNextClickedCallback callback) {
        if (checkValidations()) {
            if (employeeDetails == null) {
                Toast.makeText(getActivity(), "Employee details not available. Please try again.", Toast.LENGTH_SHORT).show();
                return;
            }
            saveToPref();
            callback.goToNextStep();
            // Clears any progress indicator the stepper layout may be showing once the step has
            // changed.
            callback.getStepperLayout().hideProgress();
        }
    }
    @Override
    public void onBackClicked(StepperLayout.OnBackClickedCallback callback) {

    }
    /**
     * Opens a picker bounded by the policy start date and today, starting on today's date.
     * Date(String) throws IllegalArgumentException on text it cannot parse, which the catch turns
     * into a dialog showing both raw dates.
     */
    private void setDate() {
        String start = policyFromDate;
        String end = policyToDate;

        try {
            Date startDate = new Date(start);
            // parsed only so that an invalid end date is reported below
            Date endDate = new Date(end);

            long startMillis = startDate.getTime();
            long endMillis = endDate.getTime();


            Calendar c = Calendar.getInstance();
            int mYear = c.get(Calendar.YEAR);
            int mMonth = c.get(Calendar.MONTH);
            int mDay = c.get(Calendar.DAY_OF_MONTH);
            DatePickerDialog dialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {

                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    Calendar newDate = Calendar.getInstance();
                    newDate.set(mYear, mMonth, mDay);
                    // monthOfYear is zero-based, hence the +1: picking the 5th of the third month
                    // gives dayOfMonth 5 and monthOfYear 2, written as the checkDigit forms of 5
                    // and 3, then the year, joined by slashes.
                    et_dateOFVisit.setText(SignUPActivity.checkDigit(dayOfMonth) + "/" + (SignUPActivity.checkDigit(monthOfYear + 1)) + "/" + (year));

                }
            }, mYear, mMonth, mDay);
            // Visits in the future cannot be chosen.
            dialog.getDatePicker().setMaxDate(new Date().getTime());
            // The earliest choosable day is the policy start parsed above.
            dialog.getDatePicker().setMinDate(startMillis);
            // The Cancel button only closes the dialog; the date field keeps its old value.
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {


                }
            });
            dialog.show();
        } catch (IllegalArgumentException e) {
            Utils.showCloseDialogWithError(getActivity(), e.getMessage() + "\nStart Date: " + start + "\nEnd Date: " + end);
        }
    }
    /**
     * Copies the source list for the given attribute into plain strings and shows them. The dialog
     * returns the chosen position to hospitalTypeOkButtonClicked, which indexes the same list, so
     * both must be unchanged between show and pick. For membername, memberInfoList must already be
     * loaded.
     */
    private void showHospitalAttributeDialogFragment(Hospital.Attribute attribute) {
        HospitalAttributeDialogFragment hospitalAttributeDialogFragment = new HospitalAttributeDialogFragment();
        hospitalAttributeDialogFragment.setHospitalAttributeDialogListener(this);
        List<String> hospitalAttributes = new ArrayList<>();
        if (attribute.equals(Hospital.Attribute.membername)) {
            for (int i = 0; i < memberInfoList.size(); i++) {
                hospitalAttributes.add(memberInfoList.get(i).getMemberName());
            }
            attribute = Hospital.Attribute.membername;
            hospitalAttributeDialogFragment.setSelectedHospitalAttribute(attribute);
            hospitalAttributeDialogFragment.setHospitalAttributeList(hospitalAttributes);
        } else if (attribute.equals(Hospital.Attribute.medicaldropdown)) {
            for (int i = 0; i < medicaldropdownlist.size(); i++) {
                hospitalAttributes.add(medicaldropdownlist.get(i));
            }
            attribute = Hospital.Attribute.medicaldropdown;
            hospitalAttributeDialogFragment.setSelectedHospitalAttribute(attribute);
            hospitalAttributeDialogFragment.setHospitalAttributeList(hospitalAttributes);
        }
        hospitalAttributeDialogFragment.show(getFragmentManager(), "ok");
    }

    /**
     * Runs before onCreateView, so both requests start before the form exists; their callbacks
     * later write into the views bound there.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading...");
        progressDialog.show();
        fetchprimaryInsured();
        // false keeps the member dialog closed at startup; the list is only cached for later.
        fetchmemberinfo(false);
    }
    /**
     * Turning the error off also removes the message; a later setError call on the layout shows it
     * again.
     */
    public void hideValidationError(TextInputLayout textInputLayout) {
        textInputLayout.setErrorEnabled(false);
    }

    /**
     * Binds every layout and text field, routes the three picker fields to onClick, and attaches a
     * TextWatcher to each field. Each watcher clears its field's error after any change, including
     * text set by code, so a value filled from a response or a dialog also removes a stale error.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_opd_form1, container, false);
        til_employeeName = view.findViewById(R.id.til_employeeName);
        til_department = view.findViewById(R.id.til_department);
        til_claimOpd = view.findViewById(R.id.til_claimOpd);
        til_employeeCode = view.findViewById(R.id.til_employeeCode);
        til_cardNo = view.findViewById(R.id.til_cardNo);
        til_band = view.findViewById(R.id.til_band);
        til_location = view.findViewById(R.id.til_location);
        til_claimId = view.findViewById(R.id.til_claimId);
        til_phoneNo = view.findViewById(R.id.til_phoneNo);
        til_patientName = view.findViewById(R.id.til_patientName);
        til_ageWithRealtionship = view.findViewById(R.id.til_ageWithRealtionship);
        til_natureOfDisease = view.findViewById(R.id.til_natureOfDisease);
        til_medicalScheme = view.findViewById(R.id.til_medicalScheme);
        til_dateOFVisit = view.findViewById(R.id.til_dateOFVisit);
        et_employeeName = view.findViewById(R.id.et_employeeName);
        et_department = view.findViewById(R.id.et_department);
        et_claimOpd = view.findViewById(R.id.et_claimOpd);
        et_employeeCode = view.findViewById(R.id.et_employeeCode);
        et_cardNo = view.findViewById(R.id.et_cardNo);
        et_band = view.findViewById(R.id.et_band);
        et_location = view.findViewById(R.id.et_location);
        et_claimId = view.findViewById(R.id.et_claimId);
        et_phoneNo = view.findViewById(R.id.et_phoneNo);
        et_patientName = view.findViewById(R.id.et_patientName);
        et_ageWithRealtionship = view.findViewById(R.id.et_ageWithRealtionship);
        et_natureOfDisease = view.findViewById(R.id.et_natureOfDisease);
        et_medicalScheme = view.findViewById(R.id.et_medicalScheme);
        et_dateOFVisit = view.findViewById(R.id.et_dateOFVisit);
        et_patientName.setOnClickListener(this);
        et_medicalScheme.setOnClickListener(this);
        et_dateOFVisit.setOnClickListener(this);
        et_employeeName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                hideValidationError(til_employeeName);
            }
        });
        et_department.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                hideValidationError(til_department);
            }
        });
        et_claimOpd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                hideValidationError(til_claimOpd);
            }
        });
        et_employeeCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                hideValidationError(til_employeeCode);
            }
        });
        et_cardNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                hideValidationError(til_cardNo);
            }
        });
        et_band.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                hideValidationError(til_band);
            }
        });
        et_location.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                hideValidationError(til_location);
            }
        });
        et_claimId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                hideValidationError(til_claimId);
            }
        });
        et_phoneNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                hideValidationError(til_phoneNo);
            }
        });
        et_patientName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                hideValidationError(til_patientName);
            }
        });
        et_natureOfDisease.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                hideValidationError(til_natureOfDisease);
            }
        });
        et_ageWithRealtionship.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                hideValidationError(til_ageWithRealtionship);
            }
        });
        et_medicalScheme.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                hideValidationError(til_medicalScheme);
            }
        });
        et_dateOFVisit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                hideValidationError(til_dateOFVisit);
            }
        });
        return view;
    }
    /**
     * Network failure for the member list: the progress dialog is closed and the error handling is
     * left to Utils.
     */
    @Override
    public void OnErrorfragmentGetMemberinfo(VolleyError error)
    {
        progressDialog.dismiss();
        Utils.resolveVolleyError(getActivity(),error);
    }
    /**
     * A body with an "error" key only shows a toast. Otherwise the JSON is re-parsed with Gson
     * into MemberInfoAllResponse and its data list kept. Despite its name, hideprogressdialog
     * decides whether the member dialog opens; it is the flag passed to fetchmemberinfo.
     */
    @Override
    public void OnresponsefragmentOpdGetMemberinfo(JSONObject object,boolean hideprogressdialog)
    {
        progressDialog.dismiss();
        try {
            if(object.has("error"))
            {
                // getString can throw JSONException, which the outer catch handles.
                String errorcoe=object.getString("error");
                Toast.makeText(getActivity(),"Data not found.",Toast.LENGTH_SHORT).show();
            }else {
                try {

                    MemberInfoAllResponse allemployeeDetailsResponse = new Gson().fromJson(object.toString(), MemberInfoAllResponse.class);
                    // The cast needs getData to return an ArrayList; any other list type throws
                    // ClassCastException, which the inner catch reports with a toast.
                    memberInfoList = (ArrayList<MemberInfoModel>) allemployeeDetailsResponse.getData();
                    if (hideprogressdialog) {
                        showHospitalAttributeDialogFragment(Hospital.Attribute.membername);
                    }
                }catch (Exception e)
                {
                    e.printStackTrace();
                    Toast.makeText(getActivity(),"Unable to load member details.",Toast.LENGTH_SHORT).show();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Stores the raw reply under "opdemployeedetails", then parses it and fills five form fields,
     * using "" for any null value. Only the first entry of the data list is used; an empty list
     * throws in get(0), the catch shows a toast and employeeDetails keeps its earlier value, null
     * on first load, which later blocks Next.
     */
    @Override
    public void OnresponsefragmentOpdEmployeeDetails(JSONObject object)
    {
        progressDialog.dismiss();
        try {
            if(object.has("error"))
            {
                String errorcoe=object.getString("error");
                Toast.makeText(getActivity(),"Data not found.",Toast.LENGTH_SHORT).show();
            }else {
                try {
                    SharedPreferences sharedPreferences = getActivity().getSharedPreferences("vipulInsurance", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("opdemployeedetails", object.toString());
                    editor.commit();
                    employeeDetails= new Gson().fromJson(object.toString(), EmployeeDetailsResponse.class).getData().get(0);
                    policyFromDate=employeeDetails.getPolicyFromDate();
                    policyToDate=employeeDetails.getPolicyToDate();
                    et_employeeName.setText(employeeDetails.getEmployeeName() != null ? employeeDetails.getEmployeeName() :"");
                    et_phoneNo.setText(employeeDetails.getMobileNumber() != null ? employeeDetails.getMobileNumber() :"");
                    et_cardNo.setText(employeeDetails.getCardNumber() != null ? employeeDetails.getCardNumber() : "");
                    et_location.setText(employeeDetails.getLOCATION() != null ? employeeDetails.getLOCATION() :"");
                    et_employeeCode.setText(employeeDetails.getEmployeeCode() != null ? employeeDetails.getEmployeeCode() :"");
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                    Toast.makeText(getActivity(),"Unable to load employee details.",Toast.LENGTH_SHORT).show();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
    /**
     * Always shows the error text in a dialog, and adds a status-code toast only for some error
     * types.
     */
    @Override
    public void OnErrorfragmentOpdEmployeeDetails(VolleyError error)
    {
        progressDialog.dismiss();
        Utils.showDialogWithError(getActivity(), error.toString());
        // errors without a server response carry no status code
        if ((error instanceof TimeoutError || error instanceof NoConnectionError || error instanceof AuthFailureError
                || !(error instanceof ServerError) && (error instanceof NetworkError || error instanceof ParseError))
                && error.networkResponse != null) {
            Toast.makeText(getActivity(),String.valueOf(error.networkResponse.statusCode), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * selectedAttribute is the position in the list that was shown. For a member, the patient name
     * is set, and the age field becomes age, two dashes, relationship when either part is
     * non-empty: age "34" and relationship "Spouse" give "34--Spouse", an empty age gives
     * "--Spouse". When both are empty the field keeps its earlier text.
     */
    @Override
    public void hospitalTypeOkButtonClicked(int selectedAttribute, Hospital.Attribute hospitalTypeEnum) {
        if (hospitalTypeEnum.equals(Hospital.Attribute.membername)) {
            selectedMemberInfo=memberInfoList.get(selectedAttribute);
            et_patientName.setText(selectedMemberInfo.getMemberName() != null ? selectedMemberInfo.getMemberName() :"");
            if(!selectedMemberInfo.getAge().isEmpty() || !selectedMemberInfo.getRelationship().isEmpty())
            {
                et_ageWithRealtionship.setText(selectedMemberInfo.getAge() +"--"+ selectedMemberInfo.getRelationship());
            }
        } else if (hospitalTypeEnum.equals(Hospital.Attribute.medicaldropdown)) {
            String item= medicaldropdownlist.get(selectedAttribute);
            et_medicalScheme.setText(item);
        }

    }
    /**
     * Yes and No are added in that order, so the returned index 0 is Yes.
     */
    public void medicalschemeoption() {
        medicaldropdownlist = new ArrayList<>();
        medicaldropdownlist.add("Yes");
        medicaldropdownlist.add("No");
        showHospitalAttributeDialogFragment(Hospital.Attribute.medicaldropdown);
    }

    /**
     * A patient-name tap fetches the member list again each time and opens the dialog only when
     * the reply arrives.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.et_patientName:
                fetchmemberinfo(true);
                break;
            case R.id.et_medicalScheme:
              medicalschemeoption();
                break;
            case R.id.et_dateOFVisit:
           setDate();
                break;
        }
    }
    /**
     * The Complete callback is never called, so the stepper does nothing when Complete is pressed
     * here.
     */
    @Override
    public void onCompleteClicked(StepperLayout.OnCompleteClickedCallback callback) {

    }
}
