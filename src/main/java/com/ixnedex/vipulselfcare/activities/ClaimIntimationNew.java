/*
 * Drives a claim intimation form. The user fills in patient, policy, hospital, date, cost and
 * contact fields, and a form that passes validation is sent through the shared VolleySingleton
 * with the stored username and an IP address from getIPAddress. Patient, hospital state and
 * hospital city are chosen from server lists. A click starts a request, the matching listener
 * callback parses the JSONArray reply into one of the list fields, and a
 * HospitalAttributeDialogFragment shows those names and hands the chosen position back to
 * hospitalTypeOkButtonClicked. A state must be picked before cities can be fetched, and an
 * admission date before a discharge date. Each network callback first dismisses the progress
 * dialog that its request opened.
 */
package com.ixnedex.vipulselfcare.activities;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;

import com.android.volley.VolleyError;
import com.ixnedex.vipulselfcare.R;
import com.ixnedex.vipulselfcare.databinding.ActivityClaimIntimationNewBinding;
import com.ixnedex.vipulselfcare.dialogs.HospitalAttributeDialogFragment;
import com.ixnedex.vipulselfcare.helpers.Hospital;
import com.ixnedex.vipulselfcare.helpers.Utils;
import com.ixnedex.vipulselfcare.models.ClaimIntimationDetails;
import com.ixnedex.vipulselfcare.models.InsuredDetail;
import com.ixnedex.vipulselfcare.models.Patient;
import com.ixnedex.vipulselfcare.network.VolleySingleton;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the listener for insured-detail replies, for claim-intimation replies (policy check,
 * members, hospital type, state, city, submit) and for dialog selections. The request, the reply
 * and the pick for each list therefore all meet in the fields below.
 */
public class ClaimIntimationNew extends BaseActivity implements VolleySingleton.InsuredDetailsListener,
        HospitalAttributeDialogFragment.HospitalAttributeDialogListener,
        VolleySingleton.ClaimIntimationListener {

    /**
     * Assigned first in onCreate. All later view access goes through it, so setFindViewbyId and
     * the click listeners must be wired after that assignment.
     */
    ActivityClaimIntimationNewBinding binding;

    /**
     * Members parsed by fetchMemberDetailsOnResponse. The PatientName dialog lists their names in
     * this same order, so a dialog position indexes straight back into this list.
     */
    private List<Patient> patientList = new ArrayList<>();
    /**
     * Filled by the hospital type, state and city callbacks and handed to the selection dialog as
     * they are. Each is cleared before it is refilled, so a new reply replaces the earlier entries
     * instead of adding to them.
     */
    private List<String> hospitalTypeList = new ArrayList<>();
    private List<String> hospitalStateList = new ArrayList<>();
    private List<String> hospitalCityList = new ArrayList<>();
    /**
     * Insured persons parsed by insuredDetailsOnResponse. They back the Patient dialog that opens
     * from the patient name field when the screen was opened from the menu.
     */
    private List<InsuredDetail> insuredDetailList = new ArrayList<>();

    /**
     * Millis of the picked admission day, written by admissionDatePickerListener. Zero means none
     * has been picked yet, and the discharge field checks that before opening its picker; any
     * other value becomes that picker's minimum date.
     */
    long admissionDateMillis = 0;

    /**
     * Holds this placeholder until a state is chosen in the dialog. fetchHospitalCity compares
     * against this exact text to refuse a city lookup when no state has been picked.
     */
    private String selectedState = "SELECT STATE";

    /**
     * Looked up at the end of setFindViewbyId. Validation reads the label of its checked button as
     * the hospital type.
     */
    private RadioGroup rgHospitalType;
    private RadioButton rbHospitalType;

    /**
     * Set only by validatePolicyNoOnResponse. It stays empty until that reply arrives, and
     * fetchMemberDetails stops with a toast while it is empty.
     */
    private String policyType = "";

    /**
     * Sets up the action bar and wires the field watchers and pickers. It then either prefills
     * from the intent extras or, when isFromMenu is true, makes the patient name field start an
     * insured-details lookup. Finally it stamps today's date as the intimation date.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_claim_intimation_new);

        ActionBar actionBar = getSupportActionBar();
        ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor("#26C463"));
        actionBar.setBackgroundDrawable(colorDrawable);
        // Shows the up arrow; its clicks arrive as android.R.id.home in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle("Claim Intimation");

        // Watchers are registered before the prefill below. The setText calls in setInitialDetails
        // and for the intimation date therefore also fire them and clear those fields' errors.
        setFindViewbyId();
        // The default is false, so an intent without this extra takes the prefill path.
        boolean fromMenu = getIntent().getBooleanExtra("isFromMenu",false);;
        if(!fromMenu)
        {
            setInitialDetails();
        }else {
            // Only on the menu path does the name field become a picker. On the other path the
            // name comes from the extras and a click does nothing extra.
            binding.etPatientName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    patientNameButtonClicked(v);
                }
            });
        }

        // A state click starts a state request. A city click only gets through once a state has
        // been picked in the dialog.
        binding.etHospitalState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hospitalStateButtonClicked(v);
            }
        });
        binding.etHospitalCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hospitalCityButtonClicked(v);
            }
        });
        // Submit goes through validation first, and reset clears the form; neither starts a
        // request directly.
        binding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitImageButtonClicked(v);
            }
        });
        binding.btnReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetImageButtonClicked(v);
            }
        });

        // Uses the current time from a default-locale calendar in day/month/year form with zero
        // padding. For example, the ninth day of the third month becomes 09/03/ followed by the
        // four-digit year.
        Calendar c = Calendar.getInstance();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
        String strDate = simpleDateFormat.format(c.getTime());

        binding.etIntimationDate.setText(strDate);
    }

    /**
     * Starts the insured-details request. Its reply opens the Patient dialog, and the pick fills
     * the name, ID card and policy fields.
     */
    private void patientNameButtonClicked(View v) {

        String patientName = getIntent().getStringExtra("PatientName");
        String cardNo = getIntent().getStringExtra("IdCardNumber");
        String policyNo = getIntent().getStringExtra("PolicyNumber");

        System.out.println("Patient Name Button Clicked");
        getInsuredDetails();
    }

    /**
     * Requests the state list and puts the city field back to its placeholder at once, before the
     * reply arrives. A city chosen for the earlier state no longer shows, and validation will flag
     * the city until a new one is picked.
     */
    private void hospitalStateButtonClicked(View v) {

        System.out.println("Hospital State Button Clicked");
        fetchHospitalState();
        binding.etHospitalCity.setText("SELECT CITY");
    }

    /**
     * Requests cities for selectedState. The check in fetchHospitalCity stops this while no state
     * has been picked.
     */
    private void hospitalCityButtonClicked(View v) {

        System.out.println("Hospital City Button Clicked");
        fetchHospitalCity();
    }

    private void submitImageButtonClicked(View v) {

        System.out.println("Submit button clicked");
        validateClaimIntimationDetails();
    }

    /**
     * Clears the hospital, date, cost and contact fields and all error marks; see
     * resetClaimIntimationDetails for the fields that keep their values.
     */
    private void resetImageButtonClicked(View v) {

        System.out.println("Reset button clicked");
        resetClaimIntimationDetails();
    }

    /**
     * Attaches a watcher to each input that clears that field's error once its text changes, so an
     * error shown by validation vanishes as soon as the user edits. It also opens the date pickers
     * when the admission and discharge fields are clicked, and looks up the hospital type radio
     * group.
     */
    private void setFindViewbyId() {

        binding.etPatientName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Only afterTextChanged acts: it clears the error on the wrapping layout. The same
            // pattern repeats for every field below.
            @Override
            public void afterTextChanged(Editable s) {

                hideValidationError(binding.tilPatientName);
            }
        });

        binding.etPolicyNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                hideValidationError(binding.tilPolicyNumber);
            }
        });

        binding.etIdCardNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                hideValidationError(binding.tilIdCardNumber);
            }
        });

        binding.etHospitalName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                hideValidationError(binding.tilHospitalName);
            }
        });

        binding.etHospitalCity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                hideValidationError(binding.tilHospitalCity);
            }
        });

        binding.etHospitalState.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                hideValidationError(binding.tilHospitalState);
            }
        });

        binding.etHospitalAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                hideValidationError(binding.tilHospitalAddress);
            }
        });

        binding.etHospitalPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                hideValidationError(binding.tilHospitalPhone);
            }
        });

        binding.etAdmissionDate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                hideValidationError(binding.tilAdmissionDate);
            }
        });

        binding.etAdmissionDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The picker opens on today, and today is also the latest date it allows.
                Calendar c = Calendar.getInstance();
                int year = c.get(Calendar.YEAR);
                int month = c.get(Calendar.MONTH);
                int day = c.get(Calendar.DAY_OF_MONTH);

                Calendar newDate1 = Calendar.getInstance();
                newDate1.set(year + 70, month, day, 0, 0, 0);
                Calendar newDate2 = Calendar.getInstance();
                newDate2.set(year, month, day, 0, 0, 0);


                // Picks go to admissionDatePickerListener, which stores the millis and writes the
                // text.
                DatePickerDialog admissionDatePickerDialog = new DatePickerDialog(ClaimIntimationNew.this,
                        admissionDatePickerListener, year, month, day);

                // The minimum is now minus 10 × 24 × 60 × 60 × 1000 = 864,000,000 ms. That product
                // still fits in an int, so it does not overflow before it is subtracted from the
                // long time.
                admissionDatePickerDialog.getDatePicker().setMaxDate(new Date().getTime());
                // Admission date may be at most 10 days in the past
                admissionDatePickerDialog.getDatePicker().setMinDate(new Date().getTime() - 10 * 24 * 60 * 60 * 1000);

                // Replaces the negative button. Choosing Cancel empties the admission text, which
                // in turn fires its watcher and clears its error.
                admissionDatePickerDialog.setButton(DatePickerDialog.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if(which==DialogInterface.BUTTON_NEGATIVE) {
                            binding.etAdmissionDate.setText("");
                        }
                    }
                });

                admissionDatePickerDialog.show();
            }
        });

        binding.etDischargeDate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                hideValidationError(binding.tilDischargeDate);
            }
        });

        // The discharge picker depends on admissionDateMillis, so the admission date must be
        // picked first.
        binding.etDischargeDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Zero means no admission date was ever picked. The picker then stays closed and a
                // toast asks for one.
                if(admissionDateMillis!=0) {
                    Calendar c = Calendar.getInstance();
                    int year = c.get(Calendar.YEAR);
                    int month = c.get(Calendar.MONTH);
                    int day = c.get(Calendar.DAY_OF_MONTH);

                    Calendar newDate1 = Calendar.getInstance();
                    newDate1.set(year + 70, month, day, 0, 0, 0);
                    Calendar newDate2 = Calendar.getInstance();
                    newDate2.set(year, month, day, 0, 0, 0);


                    DatePickerDialog admissionDatePickerDialog = new DatePickerDialog(ClaimIntimationNew.this,
                            dischargeDatePickerListener, year, month, day);

                    // A discharge date cannot come before the stored admission moment. No maximum
                    // is set, so future discharge dates are allowed.
                    admissionDatePickerDialog.getDatePicker().setMinDate(admissionDateMillis);

                    // Cancel empties the discharge field, which validation treats as optional.
                    admissionDatePickerDialog.setButton(DatePickerDialog.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if(which==DialogInterface.BUTTON_NEGATIVE) {
                                binding.etDischargeDate.setText("");
                            }
                        }
                    });

                    admissionDatePickerDialog.show();
                }else
                {
                    Toast.makeText(ClaimIntimationNew.this, "Please select admission date first!!!", Toast.LENGTH_SHORT).show();
                }

            }
        });

        binding.etIntimationDate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                hideValidationError(binding.tilIntimationDate);
            }
        });

        // The cost watcher only clears the error. The number format is checked at submit time, not
        // while typing.
        binding.etIntimationCost.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                hideValidationError(binding.tilIntimationCost);
            }
        });

        binding.etMobileNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                hideValidationError(binding.tilMobileNumber);
            }
        });

        binding.etEmailId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                hideValidationError(binding.tilEmailId);
            }
        });

        // validateClaimIntimationDetails reads this group, so setFindViewbyId must run before any
        // submit.
        rgHospitalType = (RadioGroup) findViewById(R.id.rg_hospital_type);

    }

    /**
     * Fills patient name, ID card and policy from the intent extras. The extras are checked in
     * that order, and the first null or empty one shows a toast and returns before any field is
     * set. For example, a missing card number leaves even a present name unfilled.
     */
    private void setInitialDetails() {
        String patientName = getIntent().getStringExtra("PatientName");
        String cardNo = getIntent().getStringExtra("IdCardNumber");
        String policyNo = getIntent().getStringExtra("PolicyNumber");

        if (patientName == null || patientName.isEmpty()) {
            Toast.makeText(ClaimIntimationNew.this, "Empty patient name.", Toast.LENGTH_SHORT).show();
            return;
        }

        if (cardNo == null || cardNo.isEmpty()) {
            Toast.makeText(ClaimIntimationNew.this, "Empty ID card no.", Toast.LENGTH_SHORT).show();
            return;
        }

        if (policyNo == null || policyNo.isEmpty()) {
            Toast.makeText(ClaimIntimationNew.this, "Empty policy no.", Toast.LENGTH_SHORT).show();
            return;
        }

        binding.etPatientName.setText(patientName);
        binding.etIdCardNumber.setText(cardNo);
        binding.etPolicyNumber.setText(policyNo);

    }

    /**
     * Stores the picked day as millis for the discharge picker and writes it as day/month/year.
     */
    private final DatePickerDialog.OnDateSetListener admissionDatePickerListener =
            new DatePickerDialog.OnDateSetListener() {

                @Override
                public void onDateSet(DatePicker view, int year, int month, int day) {
                    // Show selected date
                    Calendar newDate = Calendar.getInstance();
                    // set(year, month, day) keeps the time of day from getInstance. The stored
                    // millis is therefore the picked day at the present clock time, and that value
                    // becomes the discharge picker's minimum.
                    newDate.set(year, month, day);
                    admissionDateMillis = newDate.getTimeInMillis();

                    // DatePicker months are zero-based, hence month + 1. Picking the third month
                    // delivers 2, and the text gets 3 after passing through checkDigit.
                    binding.etAdmissionDate.setText(new StringBuilder().append(SignUPActivity.checkDigit(day)).append("/")
                            .append(SignUPActivity.checkDigit(month + 1)).append("/").append(year));
                }
            };

    /**
     * Only writes the text. Nothing reads the discharge date until validation copies it into the
     * form.
     */
    private final DatePickerDialog.OnDateSetListener dischargeDatePickerListener =
            new DatePickerDialog.OnDateSetListener() {

                @Override
                public void onDateSet(DatePicker view, int year, int month, int day) {
                    // Show selected date
                    binding.etDischargeDate.setText(new StringBuilder().append(SignUPActivity.checkDigit(day)).append("/")
                            .append(SignUPActivity.checkDigit(month + 1)).append("/").append(year));
                }
            };

    /**
     * Sends the validated form with the stored username and the address from getIPAddress. Without
     * a stored username it stops with a toast before the progress dialog appears, so no dialog is
     * left open.
     */
    private void submitClaimIntimationDetails(ClaimIntimationDetails claimIntimationDetails) {

        SharedPreferences sharedPreferences = getSharedPreferences("vipulInsurance", MODE_PRIVATE);
        String username = sharedPreferences.getString("username", "");

        if (username.isEmpty()) {
            Toast.makeText(ClaimIntimationNew.this, "User not available.", Toast.LENGTH_SHORT).show();
            return;
        }

        String ipAddress = getIPAddress();

        showProgressDialog();

        VolleySingleton volleySingleton = VolleySingleton.getInstance();
        // The singleton is shared, so this activity registers itself again before each request.
        // That way the reply reaches submitClaimIntimationDetailsOnResponse or the matching error
        // callback.
        volleySingleton.setClaimIntimationListener(this);
        volleySingleton.submitClaimIntimationDetails(username, claimIntimationDetails, ipAddress);
    }

    /**
     * Has the same username guard as submit. The reply arrives in fetchHospitalStateOnResponse.
     */
    private void fetchHospitalState() {

        SharedPreferences sharedPreferences = getSharedPreferences("vipulInsurance", MODE_PRIVATE);
        String username = sharedPreferences.getString("username", "");

        if (username.isEmpty()) {
            Toast.makeText(ClaimIntimationNew.this, "User not available.", Toast.LENGTH_SHORT).show();
            return;
        }

        showProgressDialog();

        VolleySingleton volleySingleton = VolleySingleton.getInstance();
        volleySingleton.setClaimIntimationListener(this);
        volleySingleton.fetchHospitalState(username);
    }

    /**
     * Needs both a stored username and a picked state. Either missing value stops with its own
     * toast before the progress dialog opens.
     */
    private void fetchHospitalCity() {

        SharedPreferences sharedPreferences = getSharedPreferences("vipulInsurance", MODE_PRIVATE);
        String username = sharedPreferences.getString("username", "");

        if (username.isEmpty()) {
            Toast.makeText(ClaimIntimationNew.this, "User not available.", Toast.LENGTH_SHORT).show();
            return;
        }

        // Compares against the placeholder that selectedState holds until a state is picked in the
        // dialog.
        if (selectedState.equals("SELECT STATE")) {
            Toast.makeText(ClaimIntimationNew.this, "State not selected.", Toast.LENGTH_SHORT).show();
            return;
        }

        showProgressDialog();
        VolleySingleton volleySingleton = VolleySingleton.getInstance();
        volleySingleton.setClaimIntimationListener(this);
        volleySingleton.fetchHospitalCity(username, selectedState);
    }

    /**
     * Reads the policy and card numbers from shared preferences and also needs policyType, which
     * only validatePolicyNoOnResponse sets; that callback calls this method. Each missing value
     * stops with its own toast before any request.
     */
    private void fetchMemberDetails() {

        System.out.println("Fetching member details");
        SharedPreferences sharedPreferences = getSharedPreferences("vipulInsurance", MODE_PRIVATE);
        String policyNo = sharedPreferences.getString("policyNo", "");

        if (policyNo.isEmpty()) {
            Toast.makeText(ClaimIntimationNew.this, "Policy no. not available.", Toast.LENGTH_SHORT).show();
            return;
        }

        String cardNo = sharedPreferences.getString("cardNo","");
        System.out.println("cardNo: "+cardNo);

        if (cardNo.isEmpty()) {
            Toast.makeText(ClaimIntimationNew.this, "Card no. not available.", Toast.LENGTH_SHORT).show();
            return;
        }
        if (policyType.isEmpty()) {
            Toast.makeText(ClaimIntimationNew.this, "Policy type not available.", Toast.LENGTH_SHORT).show();
            return;
        }

        showProgressDialog();
        VolleySingleton volleySingleton = VolleySingleton.getInstance();
        volleySingleton.setClaimIntimationListener(this);
        volleySingleton.fetchMemberDetails(policyNo, cardNo,policyType);
    }

    /**
     * Registers as the insured-details listener rather than the claim-intimation one, because this
     * reply is delivered to insuredDetailsOnResponse.
     */
    private void getInsuredDetails() {

        SharedPreferences sharedPreferences = getSharedPreferences("vipulInsurance", MODE_PRIVATE);
        String username = sharedPreferences.getString("username", "");

        if (username.isEmpty()) {
            Toast.makeText(ClaimIntimationNew.this, "User not available.", Toast.LENGTH_SHORT).show();
            return;
        }

        showProgressDialog();

        VolleySingleton volleySingleton = VolleySingleton.getInstance();
        volleySingleton.setInsuredDetailsListener(this);
        volleySingleton.getInsuredDetails(username);
    }

    /**
     * Checks every field and marks each failing one instead of stopping at the first, so all
     * errors show together. The details object is filled in either case, but it is sent only when
     * all checks passed.
     */
    private void validateClaimIntimationDetails() {

        boolean isValid = true;

        //Patient Name
        String patientName = removeWhiteSpaces(binding.etPatientName.getText().toString());

        if (patientName.equals("")) {
            showValidationError(binding.tilPatientName, "Required !!!");
            isValid = false;
        }

        //Policy Number
        String policyNo = removeWhiteSpaces(binding.etPolicyNumber.getText().toString());

        if (policyNo.isEmpty()) {
            showValidationError(binding.tilPolicyNumber, "Required !!!");
            isValid = false;
        }

        //Id Card Number
        String idCardNo = removeWhiteSpaces(binding.etIdCardNumber.getText().toString());

        if (idCardNo.isEmpty()) {
            showValidationError(binding.tilIdCardNumber, "Required !!!");
            isValid = false;
        }

        //Hospital Name
        String hospitalName = removeWhiteSpaces(binding.etHospitalName.getText().toString());

        if (hospitalName.isEmpty()) {
            showValidationError(binding.tilHospitalName, "Required !!!");
            isValid = false;
        }

        //Hospital Type
        int selectedId = rgHospitalType.getCheckedRadioButtonId();
        // The checked button's label becomes the hospital type, so the group needs a checked
        // button by this point.
        rbHospitalType = (RadioButton) findViewById(selectedId);
        String hospitalType = rbHospitalType.getText().toString();

        //Hospital State
        String hospitalState = removeWhiteSpaces(binding.etHospitalState.getText().toString());

        // State and city are checked only against their placeholders. Those stay in the fields
        // until a dialog pick replaces them.
        if (hospitalState.equals("SELECT STATE")) {
            showValidationError(binding.tilHospitalState, "Required !!!");
            isValid = false;
        }

        //Hospital City
        String hospitalCity = removeWhiteSpaces(binding.etHospitalCity.getText().toString());

        if (hospitalCity.equals("SELECT CITY")) {
            showValidationError(binding.tilHospitalCity, "Required !!!");
            isValid = false;
        }

        //Hospital Address
        String hospitalAddress = removeWhiteSpaces(binding.etHospitalAddress.getText().toString());

        if (hospitalAddress.isEmpty()) {
            showValidationError(binding.tilHospitalAddress, "Required !!!");
            isValid = false;
        }

        //Hospital Phone No.
        String hospitalPhone = removeWhiteSpaces(binding.etHospitalPhone.getText().toString());

        // The hospital phone is required and must also pass isValidPhoneNumber. The mobile number
        // below runs the same check only when something was entered.
        if (hospitalPhone.isEmpty()) {
            showValidationError(binding.tilHospitalPhone, "Required !!!");
            isValid = false;
        } else if (!isValidPhoneNumber(hospitalPhone)) {
            showValidationError(binding.tilHospitalPhone, "Please enter valid phone number");
            isValid = false;
        }

        //Admission Date
        String admissionDate = removeWhiteSpaces(binding.etAdmissionDate.getText().toString());

        // The admission date is required. The discharge date read next has no check and is sent as
        // entered, even when empty.
        if (admissionDate.isEmpty()) {
            showValidationError(binding.tilAdmissionDate, "Required !!!");
            isValid = false;
        }

        //Expected Discharge Date
        String expectedDischargeDate = removeWhiteSpaces(binding.etDischargeDate.getText().toString());

        //Intimation Date
        String intimationDate = removeWhiteSpaces(binding.etIntimationDate.getText().toString());

        if (intimationDate.isEmpty()) {
            showValidationError(binding.tilIntimationDate, "Required !!!");
            isValid = false;
        }

        //Estimated Cost
        String estimatedCost = removeWhiteSpaces(binding.etIntimationCost.getText().toString());

        Log.d("Est cost ", "check val : "+ estimatedCost);

        // Pattern.matches needs the whole string to match: one or more digits, then an optional
        // dot with one or two decimals. So 1500 and 1500.5 pass, while 1500.505, .5, 1,500 and abc
        // all fail and show the Required error.
        if (estimatedCost.isEmpty() || Pattern.matches("[a-zA-Z]+", estimatedCost)||!Pattern.matches("((\\d+)((\\.\\d{1,2})?))$", estimatedCost)) {

            Log.d("cost cost ", "failed");
            showValidationError(binding.tilIntimationCost, "Required !!!");
            isValid = false;
        } else {
            Log.d("cost cost ", "passed");
        }

        //Mobile No.
        String mobileNo = removeWhiteSpaces(binding.etMobileNumber.getText().toString());

        if (!mobileNo.isEmpty() && !isValidPhoneNumber(mobileNo)) {
            showValidationError(binding.tilMobileNumber, "Please enter valid phone number");
            isValid = false;
        }

        //Email Id
        String emailId = removeWhiteSpaces(binding.etEmailId.getText().toString());

        // The email is required, and non-empty input must also pass isValidEmail.
        if (emailId.isEmpty()) {
            showValidationError(binding.tilEmailId, "Required !!!");
            isValid = false;
        }else if(!isValidEmail(emailId)){
            showValidationError(binding.tilEmailId, "Please enter valid email Id");
            isValid = false;
        }

        ClaimIntimationDetails claimIntimationDetails = new ClaimIntimationDetails();
        claimIntimationDetails.setPatientName(patientName);
        claimIntimationDetails.setPolicyNo(policyNo);
        claimIntimationDetails.setIdCardNo(idCardNo);
        claimIntimationDetails.setHospitalName(hospitalName);
        claimIntimationDetails.setHospitalType(hospitalType);
        claimIntimationDetails.setHospitalState(hospitalState);
        claimIntimationDetails.setHospitalCity(hospitalCity);
        claimIntimationDetails.setHospitalAddress(hospitalAddress);
        claimIntimationDetails.setHospitalPhoneNo(hospitalPhone);
        claimIntimationDetails.setAdmissionDate(admissionDate);
        claimIntimationDetails.setExpectedDischargeDate(expectedDischargeDate);
        claimIntimationDetails.setIntimationDate(intimationDate);
        claimIntimationDetails.setEstimatedCost(estimatedCost);
        claimIntimationDetails.setMobileNo(mobileNo);
        claimIntimationDetails.setEmailId(emailId);

        // Returning here keeps the request off the network while any field shows an error.
        if(!isValid) return;

        submitClaimIntimationDetails(claimIntimationDetails);
    }

    /**
     * Puts the hospital, date, cost and contact fields back to empty or placeholder text, then
     * clears every error. Patient name, policy number, ID card number and intimation date keep
     * their values.
     */
    private void resetClaimIntimationDetails() {

        binding.etHospitalName.setText("");
        binding.etHospitalState.setText("SELECT STATE");
        binding.etHospitalCity.setText("SELECT CITY");
        binding.etHospitalAddress.setText("");
        binding.etHospitalPhone.setText("");
        binding.etAdmissionDate.setText("");
        binding.etDischargeDate.setText("");
        binding.etIntimationCost.setText("");
        binding.etMobileNumber.setText("");
        binding.etEmailId.setText("");

        // Runs after the setText calls. The watchers already cleared most errors, but the patient,
        // policy, card and intimation fields were not touched here, so only this call clears their
        // errors.
        resetAllEditTextAndTextViewBorderColors();
    }

    private void resetAllEditTextAndTextViewBorderColors() {

        hideValidationError(binding.tilPatientName);
        hideValidationError(binding.tilPolicyNumber);
        hideValidationError(binding.tilIdCardNumber);
        hideValidationError(binding.tilHospitalName);
        hideValidationError(binding.tilHospitalState);
        hideValidationError(binding.tilHospitalCity);
        hideValidationError(binding.tilHospitalAddress);
        hideValidationError(binding.tilHospitalPhone);
        hideValidationError(binding.tilAdmissionDate);
        hideValidationError(binding.tilDischargeDate);
        hideValidationError(binding.tilIntimationDate);
        hideValidationError(binding.tilIntimationCost);
        hideValidationError(binding.tilMobileNumber);
        hideValidationError(binding.tilEmailId);
    }

    /**
     * The up arrow enabled in onCreate acts like back; any other item goes to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Parses the insured-details reply. If the first object has an error key, its text is shown
     * and nothing is parsed. Otherwise every object is read into insuredDetailList, and the
     * Patient dialog opens if at least one was read.
     */
    @Override
    public void insuredDetailsOnResponse(JSONArray jsonArray) {
        dismissProgressDialog();

        try {
            JSONObject jsonObject = jsonArray.getJSONObject(0);
            // org.json getString throws JSONException when the key is absent. A reply without an
            // error key therefore lands in the catch, and control continues to the parsing block.
            String error = jsonObject.getString("error");

            if(error!=null)
            {
                Toast.makeText(ClaimIntimationNew.this,error, Toast.LENGTH_SHORT).show();
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            showJsonExceptionMessage(e);
        }

        try {
            // Cleared first, so a new reply replaces the earlier list.
            insuredDetailList.clear();

            for(int i=0;i<jsonArray.length();i++) {

                JSONObject jsonObject = jsonArray.getJSONObject(i);

                // Every key is read with getString, which throws when a key is missing. That ends
                // the loop at that object, keeps the objects already added, and the catch reports
                // the problem.
                String balanceSumInsured = jsonObject.getString("Balance Sum insured");
                String age = jsonObject.getString("Age");
                String sumInsured = jsonObject.getString("Sum insured");
                String periodOfCoverage = jsonObject.getString("Period of Coverage");
                String claimDetail = jsonObject.getString("Claim Detail");
                String policyNumber = jsonObject.getString("Policy Number");
                String claimIntimation = jsonObject.getString("Claim Intimation");
                String ecard = jsonObject.getString("Ecard");
                String name = jsonObject.getString("Name");
                String status = jsonObject.getString("Status");
                String employeeCode = jsonObject.getString("Employee Code");

                String cashlessDetail = jsonObject.getString("Cashless Detail");

                String policyTnC = jsonObject.getString("Policy T & C");

                String propname = jsonObject.getString("Propname");

                String gender = jsonObject.getString("Gender");
                String corporateId = jsonObject.getString("Corporate ID");
                String dateOfCover = jsonObject.getString("Date of Cover");
                String relationship = jsonObject.getString("RELATIONSHIP");
                String idCardNumber = jsonObject.getString("ID Card Number");

                InsuredDetail insuredDetail = new InsuredDetail();

                if(balanceSumInsured!=null) insuredDetail.setBalanceSumInsured(removeWhiteSpaces(balanceSumInsured));
                if(age!=null) insuredDetail.setAge(removeWhiteSpaces(age));
                if(sumInsured!=null) insuredDetail.setSumInsured(removeWhiteSpaces(sumInsured));
                if(periodOfCoverage!=null) insuredDetail.setPeriodOfCoverage(removeWhiteSpaces(periodOfCoverage));
                if(claimDetail!=null) insuredDetail.setClaimDetail(removeWhiteSpaces(claimDetail));
                if(policyNumber!=null) insuredDetail.setPolicyNumber(removeWhiteSpaces(policyNumber));
                if(claimIntimation!=null) insuredDetail.setClaimIntimation(removeWhiteSpaces(claimIntimation));
                if(ecard!=null) insuredDetail.setEcard(removeWhiteSpaces(ecard));
                if(name!=null) insuredDetail.setName(removeWhiteSpaces(name));
                if(status!=null) insuredDetail.setStatus(removeWhiteSpaces(status));
                if(employeeCode!=null) insuredDetail.setEmployeeCode(removeWhiteSpaces(employeeCode));
                if(cashlessDetail!=null) insuredDetail.setCashlessDetail(removeWhiteSpaces(cashlessDetail));
                if(policyTnC!=null) insuredDetail.setPolicyTnC(removeWhiteSpaces(policyTnC));
                if(propname!=null) insuredDetail.setPropname(removeWhiteSpaces(propname));
                if(gender!=null) insuredDetail.setGender(removeWhiteSpaces(gender));
                if(corporateId!=null) insuredDetail.setCorporateId(removeWhiteSpaces(corporateId));
                if(dateOfCover!=null) insuredDetail.setDateOfCover(removeWhiteSpaces(dateOfCover));
                if(relationship!=null) insuredDetail.setRelationship(removeWhiteSpaces(relationship));
                if(idCardNumber!=null) insuredDetail.setIdCardNumber(removeWhiteSpaces(idCardNumber));

                insuredDetailList.add(insuredDetail);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            showJsonExceptionMessage(e);
        }

        // An empty list comes from an empty reply or a failure on the first object. Either case
        // ends in a toast instead of a dialog.
        if(insuredDetailList.isEmpty())
        {
            Toast.makeText(ClaimIntimationNew.this, "Data not found.", Toast.LENGTH_SHORT).show();
        }else
        {
            showHospitalAttributeDialogFragment(Hospital.Attribute.Patient);
        }

        System.out.println("JSONArray"+jsonArray.toString());
    }

    /**
     * On a network failure the progress dialog is closed, the Volley error is shown, and
     * insuredDetailList keeps its earlier contents.
     */
    @Override
    public void insuredDetailsOnErrorResponse(VolleyError error) {
        dismissProgressDialog();

        showVolleyErrorResponseMessage(error);

        System.out.println("insuredDetailsOnErrorResponse : "+error.toString());
    }

    /**
     * An error key in the first object is shown as an invalid policy number. Otherwise its poltype
     * is stored in policyType and the member lookup starts at once, so policyType is set before
     * fetchMemberDetails reads it.
     */
    @Override
    public void validatePolicyNoOnResponse(JSONArray jsonArray) {

        dismissProgressDialog();

        System.out.println("validate policy no: "+jsonArray.toString());

        try {
            JSONObject jsonObject = jsonArray.getJSONObject(0);
            String error = jsonObject.getString("error");

            if(error!=null)
            {
                Toast.makeText(ClaimIntimationNew.this, "Invalid policy no.", Toast.LENGTH_SHORT).show();
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            showJsonExceptionMessage(e);
        }
        try {
            JSONObject jobject = jsonArray.getJSONObject(0);
            String poltype=jobject.getString("poltype");

            if(poltype!=null)
            {
                poltype=removeWhiteSpaces(poltype);
            }else
            {
                Toast.makeText(ClaimIntimationNew.this, "Policy type not available.", Toast.LENGTH_SHORT).show();
                return;
            }

            policyType=poltype;

            // Called inside the try block, so a missing poltype key skips the member lookup.
            fetchMemberDetails();

        }catch (JSONException e){
            e.printStackTrace();

            showJsonExceptionMessage(e);
        }
    }

    @Override
    public void validatePolicyNoOnError(VolleyError error) {

        dismissProgressDialog();

        showVolleyErrorResponseMessage(error);
    }

    /**
     * Builds patientList from the MEMNAME and MEMCARDNO of each object. Each member gets the
     * policy number from shared preferences rather than from the reply. Then the PatientName
     * dialog opens.
     */
    @Override
    public void fetchMemberDetailsOnResponse(JSONArray jsonArray) {
        dismissProgressDialog();

        System.out.println("Member details: "+jsonArray.toString());

        try {
            JSONObject jsonObject = jsonArray.getJSONObject(0);
            String error = jsonObject.getString("error");

            // An error key means no members were found; the list keeps its earlier contents and no
            // dialog opens.
            if(error!=null)
            {
                Toast.makeText(ClaimIntimationNew.this, "Data not found.", Toast.LENGTH_SHORT).show();
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            showJsonExceptionMessage(e);
        }

        try {
            patientList.clear();

            for(int i=0;i<jsonArray.length();i++) {

                JSONObject jsonObject = jsonArray.getJSONObject(i);

                Patient patient = new Patient();

                String pName = jsonObject.getString("MEMNAME");

                if(pName!=null)
                {
                    pName=removeWhiteSpaces(pName);
                    patient.setName(pName);
                }

                Log.w("TAG",pName);

                String memberCardNo = jsonObject.getString("MEMCARDNO");

                if(memberCardNo!=null)
                {
                    memberCardNo=removeWhiteSpaces(memberCardNo);
                    patient.setIdCardNo(memberCardNo);
                }

                // Read inside the loop, so every member gets the same stored policy number.
                SharedPreferences sharedPreferences = getSharedPreferences("vipulInsurance", MODE_PRIVATE);
                String policyNo = sharedPreferences.getString("policyNo", "");


                patient.setPolicyNo(policyNo);

                patientList.add(patient);
            }

            // Checked inside the try block. A parse failure therefore skips both this toast and
            // the dialog, and only the stack trace is printed.
            if(patientList.isEmpty())
            {
                Toast.makeText(ClaimIntimationNew.this, "Data not found.", Toast.LENGTH_SHORT).show();
                return;
            }

            showHospitalAttributeDialogFragment(Hospital.Attribute.PatientName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void fetchMemberDetailsOnError(VolleyError error) {

        dismissProgressDialog();

        showVolleyErrorResponseMessage(error);
    }

    /**
     * Fills hospitalTypeList from each object's Hospitaltype and opens the Type dialog. The pick
     * is only logged in hospitalTypeOkButtonClicked; the submitted type comes from the radio
     * group.
     */
    @Override
    public void fetchHospitalTypeOnResponse(JSONArray jsonArray) {
        dismissProgressDialog();

        try {
            JSONObject jsonObject = jsonArray.getJSONObject(0);
            String error = jsonObject.getString("error");

            if(error!=null)
            {
                Toast.makeText(ClaimIntimationNew.this, "Data not found.", Toast.LENGTH_SHORT).show();
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            showJsonExceptionMessage(e);
        }

        try {
            hospitalTypeList.clear();

            for(int i=0;i<jsonArray.length();i++) {

                JSONObject jsonObject = jsonArray.getJSONObject(i);

                String hospitalType = jsonObject.getString("Hospitaltype");

                if(hospitalType!=null)
                {
                    hospitalType = removeWhiteSpaces(hospitalType);

                    hospitalTypeList.add(hospitalType);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            showJsonExceptionMessage(e);
        }

        // If the loop fails on the first object, this check shows the toast; otherwise any types
        // read before a failure are offered.
        if(hospitalTypeList.isEmpty())
        {
            Toast.makeText(ClaimIntimationNew.this, "Data not found.", Toast.LENGTH_SHORT).show();
        }else
        {
            showHospitalAttributeDialogFragment(Hospital.Attribute.Type);
        }
    }

    @Override
    public void fetchHospitalTypeOnError(VolleyError error) {
        dismissProgressDialog();

        showVolleyErrorResponseMessage(error);
    }

    /**
     * Has the same shape as the type reply but reads State. Here a failure inside the loop is only
     * printed, and no dialog opens.
     */
    @Override
    public void fetchHospitalStateOnResponse(JSONArray jsonArray) {
        dismissProgressDialog();

        try {
            JSONObject jsonObject = jsonArray.getJSONObject(0);
            String error = jsonObject.getString("error");

            if(error!=null)
            {
                Toast.makeText(ClaimIntimationNew.this, "Data not found.", Toast.LENGTH_SHORT).show();
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            showJsonExceptionMessage(e);
        }

        try {
            // Replacing the list here does not reset selectedState; that changes only when a state
            // is picked in the dialog.
            hospitalStateList.clear();

            for(int i=0;i<jsonArray.length();i++) {

                JSONObject jsonObject = jsonArray.getJSONObject(i);

                String hospitalState = jsonObject.getString("State");

                if(hospitalState!=null)
                {
                    hospitalState = removeWhiteSpaces(hospitalState);
                    hospitalStateList.add(hospitalState);
                }
            }

            if(hospitalStateList.isEmpty())
            {
                Toast.makeText(ClaimIntimationNew.this, "Data not found.", Toast.LENGTH_SHORT).show();
                return;
            }

            showHospitalAttributeDialogFragment(Hospital.Attribute.State);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void fetchHospitalStateOnError(VolleyError error) {
        dismissProgressDialog();

        System.out.println("Hospital state error: "+error);

        showVolleyErrorResponseMessage(error);
    }

    /**
     * Reads City from each object into hospitalCityList, replacing the cities of any earlier
     * state, and opens the City dialog.
     */
    @Override
    public void fetchHospitalCityOnResponse(JSONArray jsonArray) {
        dismissProgressDialog();

        System.out.println("Hospital City: "+jsonArray.toString());

        try {
            JSONObject jsonObject = jsonArray.getJSONObject(0);
            String error = jsonObject.getString("error");

            if(error!=null)
            {
                Toast.makeText(ClaimIntimationNew.this, "Data not found.", Toast.LENGTH_SHORT).show();
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            showJsonExceptionMessage(e);
        }

        try {
            hospitalCityList.clear();

            for(int i=0;i<jsonArray.length();i++) {

                JSONObject jsonObject = jsonArray.getJSONObject(i);

                String hospitalCity = jsonObject.getString("City");

                if(hospitalCity!=null)
                {
                    hospitalCity = removeWhiteSpaces(hospitalCity);
                    hospitalCityList.add(hospitalCity);
                }
            }

            if(hospitalCityList.isEmpty())
            {
                Toast.makeText(ClaimIntimationNew.this, "Data not found.", Toast.LENGTH_SHORT).show();
                return;
            }

            showHospitalAttributeDialogFragment(Hospital.Attribute.City);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void fetchHospitalCityOnError(VolleyError error) {
        dismissProgressDialog();

        System.out.println("Hospital City error: "+error);

        showVolleyErrorResponseMessage(error);
    }

    /**
     * Reads the first object three times in separate try blocks: error, then ReferenceId, then
     * Status. An error key shows its text and ends the method. Otherwise ReferenceId and Status
     * each show their own dialog through Utils.showCloseDialogWithError when present, so a reply
     * with both keys makes two calls.
     */
    @Override
    public void submitClaimIntimationDetailsOnResponse(JSONArray jsonArray) {

        dismissProgressDialog();

        System.out.println("submit intimation details response: "+jsonArray.toString());

        try {
            JSONObject jsonObject = jsonArray.getJSONObject(0);
            String errorResponse = jsonObject.getString("error");

            // A reply without the error key throws in getString, so the catch is the normal route
            // to the success checks below.
            if(errorResponse!=null)
            {
                Utils.showCloseDialogWithError(ClaimIntimationNew.this, errorResponse);
                return;
            }

        } catch (JSONException e) {
            e.printStackTrace();
            showJsonExceptionMessage(e);
        }
        try {
            JSONObject jsonObject = jsonArray.getJSONObject(0);
            String referenceId = jsonObject.getString("ReferenceId");

            if(referenceId!=null)
            {
                referenceId = removeWhiteSpaces(referenceId);
                Utils.showCloseDialogWithError(ClaimIntimationNew.this, "Claim intimation saved.");
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            JSONObject jsonObject = jsonArray.getJSONObject(0);
            String status = jsonObject.getString("Status");

            if(status!=null)
            {
                status = removeWhiteSpaces(status);
                Utils.showCloseDialogWithError(ClaimIntimationNew.this, status);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * On failure the form keeps its values, so the user can submit again without re-entering them.
     */
    @Override
    public void submitClaimIntimationDetailsOnError(VolleyError error) {
        dismissProgressDialog();

        showVolleyErrorResponseMessage(error);
    }

    /**
     * Builds a new selection dialog for each call. For the two patient kinds it maps the objects
     * to names in list order, so the returned position matches the index in patientList or
     * insuredDetailList. For type, state and city it passes the list field itself.
     */
    private void showHospitalAttributeDialogFragment(Hospital.Attribute selectedAttribute)
    {
        HospitalAttributeDialogFragment hospitalAttributeDialogFragment = new HospitalAttributeDialogFragment();
        hospitalAttributeDialogFragment.setHospitalAttributeDialogListener(this);

        if(selectedAttribute.equals(Hospital.Attribute.PatientName))
        {
            List<String> patientNameList = new ArrayList<>();

            for(int i=0;i<patientList.size();i++)
            {
                Patient patient = patientList.get(i);
                String patientName = patient.getName();

                patientNameList.add(patientName);
            }

            hospitalAttributeDialogFragment.setSelectedHospitalAttribute(Hospital.Attribute.PatientName);
            hospitalAttributeDialogFragment.setHospitalAttributeList(patientNameList);
        } else if (selectedAttribute.equals(Hospital.Attribute.Type)) {

            hospitalAttributeDialogFragment.setSelectedHospitalAttribute(Hospital.Attribute.Type);
            hospitalAttributeDialogFragment.setHospitalAttributeList(hospitalTypeList);
        } else if (selectedAttribute.equals(Hospital.Attribute.State)) {

            hospitalAttributeDialogFragment.setSelectedHospitalAttribute(Hospital.Attribute.State);
            hospitalAttributeDialogFragment.setHospitalAttributeList(hospitalStateList);
        }else if(selectedAttribute.equals(Hospital.Attribute.City))
        {
            hospitalAttributeDialogFragment.setSelectedHospitalAttribute(Hospital.Attribute.City);
            hospitalAttributeDialogFragment.setHospitalAttributeList(hospitalCityList);
        }else if (selectedAttribute.equals(Hospital.Attribute.Patient)) {

            // Names are taken in list order so that a picked position maps straight back to its
            // InsuredDetail.
            List<String> insuredDetailName = new ArrayList<>();

            for(int i=0;i<insuredDetailList.size();i++)
            {
                InsuredDetail patient = insuredDetailList.get(i);
                String patientName = patient.getName();

                insuredDetailName.add(patientName);
            }

            hospitalAttributeDialogFragment.setSelectedHospitalAttribute(Hospital.Attribute.Patient);
            hospitalAttributeDialogFragment.setHospitalAttributeList(insuredDetailName);
        }

        hospitalAttributeDialogFragment.show(getSupportFragmentManager(),"ClaimIntimationHospitalAttribute");
    }

    /**
     * Dialog callback: position is the index of the picked name and is used directly on the list
     * that fed the dialog, so that list must not change between opening the dialog and this call.
     * Both patient kinds fill the name, ID card and policy fields, and a state pick also updates
     * selectedState, which allows the city lookup.
     */
    @Override
    public void hospitalTypeOkButtonClicked(int position, Hospital.Attribute selectedAttribute) {

        if(selectedAttribute.equals(Hospital.Attribute.PatientName))
        {
            Patient patient = patientList.get(position);

            String patientName = patient.getName();

            binding.etPatientName.setText(patientName);
            binding.etIdCardNumber.setText(patient.getIdCardNo());
            binding.etPolicyNumber.setText(patient.getPolicyNo());

            System.out.println("Patient Name selected : "+patientName);

        } else if (selectedAttribute.equals(Hospital.Attribute.Type)) {
            String hType = hospitalTypeList.get(position);

            System.out.println("Hospital type selected : "+hType);

        } else if (selectedAttribute.equals(Hospital.Attribute.State)) {
            String state = hospitalStateList.get(position);

            binding.etHospitalState.setText(state);
            // Kept apart from the field text because fetchHospitalCity reads this value, not the
            // field.
            selectedState = state;

            System.out.println("Hospital State selected : "+state);
        }else if(selectedAttribute.equals(Hospital.Attribute.City))
        {
            String city = hospitalCityList.get(position);

            binding.etHospitalCity.setText(city);

            System.out.println("Hospital City selected : "+city);
        } else if (selectedAttribute.equals(Hospital.Attribute.Patient)) {

            InsuredDetail insuredDetail = insuredDetailList.get(position);

            String patientName = insuredDetail.getName();

            binding.etPatientName.setText(patientName);
            binding.etIdCardNumber.setText(insuredDetail.getIdCardNumber());
            binding.etPolicyNumber.setText(insuredDetail.getPolicyNumber());

            System.out.println("Patient  selected : "+patientName);

        }
    }
}
