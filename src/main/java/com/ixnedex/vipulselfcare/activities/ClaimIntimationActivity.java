/*
 * Lets a user fill in and send a hospital claim intimation form: patient, policy and ID card
 * fields, hospital details picked from lists the server supplies, dates, estimated cost and
 * contact details. Each picker button starts a request through the shared VolleySingleton after
 * registering this activity as its listener. The matching OnResponse callback parses the JSONArray
 * into one of the list fields and opens HospitalAttributeDialogFragment with it, and
 * hospitalTypeOkButtonClicked maps the chosen position back into that same list to fill the form.
 * A state must be picked before a city, because the city request sends selectedState. Submit
 * checks every field, highlights the failures, and posts a ClaimIntimationDetails built from the
 * form only when every field passes.
 */
package com.ixnedex.vipulselfcare.activities;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;

import com.android.volley.VolleyError;
import com.ixnedex.vipulselfcare.R;
import com.ixnedex.vipulselfcare.dialogs.HospitalAttributeDialogFragment;
import com.ixnedex.vipulselfcare.helpers.Hospital;
import com.ixnedex.vipulselfcare.models.ClaimIntimationDetails;
import com.ixnedex.vipulselfcare.models.InsuredDetail;
import com.ixnedex.vipulselfcare.models.Patient;
import com.ixnedex.vipulselfcare.network.VolleySingleton;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Listens to three sets of callbacks: claim intimation requests and insured details from
 * VolleySingleton, and the OK button of the picker dialog. Placeholder strings such as "SELECT
 * STATE" serve as the "nothing chosen" marker in the labels, in selectedState and in the
 * validation checks, so all of these have to stay in step.
 */
public class ClaimIntimationActivity extends BaseActivity implements VolleySingleton.ClaimIntimationListener,
        HospitalAttributeDialogFragment.HospitalAttributeDialogListener, VolleySingleton.InsuredDetailsListener {

    private TextView patientNameTextView;
    private TextView policyNoTextView;
    private TextView idCardNoTextView;
    private EditText hospitalNameEditView;
    private TextView hospitalTypeTextView;
    private TextView hospitalStateTextView;
    private TextView hospitalCityTextView;
    private EditText hospitalAddressEditView;
    private EditText hospitalPhoneNoEditView;
    private EditText admissionDateEditView;
    private EditText expectedDischargeDateEditView;
    private TextView intimationDateTextView;
    private EditText estimatedCostEditText;
    private EditText mobileNoEditText;
    private EditText emailIdEditText;

    private Button patientNameButton;
    private Button hospitalTypeButton;
    private Button hospitalCityButton;
    private Button hospitalStateButton;
    /**
     * Starts at the same placeholder the state label shows. fetchHospitalCity refuses to run while
     * it still equals "SELECT STATE", and only a state pick in hospitalTypeOkButtonClicked changes
     * it.
     */
    private String selectedState = "SELECT STATE";
    /**
     * Empty until validatePolicyNoOnResponse stores the server's poltype value. fetchMemberDetails
     * stops with a toast while it is empty, so the policy validation step has to run first.
     */
    private String policyType = "";
    private ImageButton submitImageButton;
    private ImageButton resetImageButton;

    /**
     * Filled by fetchMemberDetailsOnResponse and offered under the PatientName attribute. Dialog
     * positions index straight into this list, so its order must not change while the dialog is
     * open.
     */
    private List<Patient> patientList = new ArrayList<>();
    /**
     * This list and the state and city lists below are each cleared and refilled on every matching
     * response, so a dialog position always refers to the most recent fetch.
     */
    private List<String> hospitalTypeList = new ArrayList<>();
    private List<String> hospitalStateList = new ArrayList<>();
    private List<String> hospitalCityList = new ArrayList<>();

    private ImageView patientDropdownImageView;

    /**
     * Filled by insuredDetailsOnResponse and offered under the Patient attribute, which is the
     * path the patient button takes when the screen is opened from the menu.
     */
    private List<InsuredDetail> insuredDetailList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_claim_intimation);

        ActionBar actionBar = getSupportActionBar();
        // Sets the action bar colour and shows the up arrow, which onOptionsItemSelected handles
        // by closing the screen.
        actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#26C463")));
        actionBar.setDisplayHomeAsUpEnabled(true);

        patientNameTextView = (TextView) findViewById(R.id.patientNameTextView);
        policyNoTextView = (TextView) findViewById(R.id.policyNoTextView);
        idCardNoTextView = (TextView) findViewById(R.id.idCardNoTextView);
        hospitalNameEditView = (EditText) findViewById(R.id.hospitalNameEditText);
        hospitalTypeTextView = (TextView) findViewById(R.id.hospitalTypeTextView);
        hospitalStateTextView = (TextView) findViewById(R.id.hospitalStateTextView);
        hospitalCityTextView = (TextView) findViewById(R.id.hospitalCityTextView);
        hospitalAddressEditView = (EditText) findViewById(R.id.hospitalAddressEditText);
        hospitalPhoneNoEditView = (EditText) findViewById(R.id.hospitalPhoneNoEditText);
        admissionDateEditView = (EditText) findViewById(R.id.admissionDateEditText);
        expectedDischargeDateEditView = (EditText) findViewById(R.id.expectedDischargeDateEditText);
        intimationDateTextView = (TextView) findViewById(R.id.intimationDateTextView);
        estimatedCostEditText = (EditText) findViewById(R.id.estimatedCostEditText);
        mobileNoEditText = (EditText) findViewById(R.id.mobileNoEditText);
        emailIdEditText = (EditText) findViewById(R.id.emailIdEditText);

        // These placeholder texts are the exact values validateClaimIntimationDetails compares
        // against to detect a missing choice. resetClaimIntimationDetails and selectedState use
        // the same strings, so a change here has to be made in every one of those places.
        patientNameTextView.setText("SELECT NAME");
        hospitalTypeTextView.setText("SELECT TYPE");
        hospitalStateTextView.setText("SELECT STATE");
        hospitalCityTextView.setText("SELECT CITY");
        patientNameButton = (Button) findViewById(R.id.selectPatientNameButton);
        hospitalTypeButton = (Button) findViewById(R.id.selectHospitalTypeButton);
        // Each click listener only forwards to a private handler. The handlers start network
        // requests, and the results arrive later through the listener callbacks.
        hospitalTypeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hospitalTypeButtonClicked(view);
            }
        });
        hospitalStateButton = (Button) findViewById(R.id.selectHospitalStateButton);
        hospitalStateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hospitalStateButtonClicked(view);
            }
        });
        hospitalCityButton = (Button) findViewById(R.id.selectHospitalCityButton);
        hospitalCityButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hospitalCityButtonClicked(view);
            }
        });
        submitImageButton = (ImageButton) findViewById(R.id.submitImageButton);
        submitImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitImageButtonClicked(view);
            }
        });
        resetImageButton = (ImageButton) findViewById(R.id.resetImageButton);
        resetImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resetImageButtonClicked(view);
            }
        });

        patientDropdownImageView = (ImageView) findViewById(R.id.patientDropdownImageView);

        // When the "isFromMenu" extra is missing or false, the patient fields come from the intent
        // extras, the dropdown arrow is hidden and the patient button gets no listener, so the
        // patient cannot be changed. When it is true, the button loads the list of insured members
        // to choose from.
        if (!getIntent().getBooleanExtra("isFromMenu", false)) {
            hideView(patientDropdownImageView);

            setInitialDetails();
        } else {
            patientNameButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    patientNameButtonClicked(view);
                }
            });
        }
        // Set current date as default intimation date.
        Calendar calendar = Calendar.getInstance();
        // The pattern gives a two-digit day, a short month name and a four-digit year separated by
        // slashes, in the device's default locale.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MMM/yyyy");
        String currentDateString = simpleDateFormat.format(calendar.getTime());

        // This local lookup finds the same view already held in the intimationDateTextView field.
        TextView intimationDateTextView = (TextView) findViewById(R.id.intimationDateTextView);
        intimationDateTextView.setText(currentDateString);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_claim_intimation, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home item, the up arrow enabled in onCreate, closes the activity. The settings item
        // is consumed with no action taken. Any other item goes to the superclass.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }
        if (id == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void hospitalTypeButtonClicked(View v) {
        System.out.println("Hospital Type Button Clicked");
        fetchHospitalType();
    }

    /**
     * The first press only fetches states. It then replaces this button's listener, so every later
     * press also puts the city label back to "SELECT CITY" before fetching the states again.
     */
    private void hospitalStateButtonClicked(View v) {
        System.out.println("Hospital State Button Clicked");
        fetchHospitalState();
        hospitalStateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hospitalCityTextView.setText("SELECT CITY");
                hospitalStateButtonClicked(view);
            }
        });
    }

    private void hospitalCityButtonClicked(View v) {
        System.out.println("Hospital City Button Clicked");
        fetchHospitalCity();
    }

    /**
     * This listener is attached only when the screen is opened from the menu. It loads the insured
     * details for the stored username, and the response opens the Patient picker.
     */
    private void patientNameButtonClicked(View v) {
        String intentPatientName = getIntent().getStringExtra("PatientName");
        String intentIdCardNumber = getIntent().getStringExtra("IdCardNumber");
        String intentPolicyNumber = getIntent().getStringExtra("PolicyNumber");
        System.out.println("Patient Name Button Clicked");
        getInsuredDetails();
    }

    /**
     * Submission always goes through validation, so no request is sent for a form that has not
     * passed every check.
     */
    private void submitImageButtonClicked(View v) {
        System.out.println("Submit button clicked");
        validateClaimIntimationDetails();
    }

    private void resetImageButtonClicked(View v) {
        System.out.println("Reset button clicked");
        resetClaimIntimationDetails();
    }

    /**
     * Resets all borders first, so only fields that fail this pass are highlighted. Every check
     * runs even after an earlier one fails, so the user sees all the bad fields at once. The
     * request is sent only if the flag is still true at the end.
     */
    private void validateClaimIntimationDetails() {

        resetAllEditTextAndTextViewBorderColors();

        boolean isAllDetailsValid = true;

        String patientName = patientNameTextView.getText().toString();
        patientName = removeWhiteSpaces(patientName);
        // Compares against the placeholder set in onCreate. An unchanged placeholder means no
        // patient was picked or set from the extras, and the button border is marked rather than
        // the label.
        if (patientName.equals("SELECT NAME")) {
            isAllDetailsValid = false;

            changeButtonBorderColor(patientNameButton);
        }

        // Policy and ID card numbers are only ever filled together with the patient name, by
        // setInitialDetails or a picker selection, so these checks usually fail along with the
        // name check.
        String policyNo = policyNoTextView.getText().toString();
        policyNo = removeWhiteSpaces(policyNo);
        if (policyNo.isEmpty()) {
            isAllDetailsValid = false;

            changeTextViewBorderColor(policyNoTextView);
        }

        String idCardNo = idCardNoTextView.getText().toString();
        idCardNo = removeWhiteSpaces(idCardNo);
        if (idCardNo.isEmpty()) {
            isAllDetailsValid = false;

            changeTextViewBorderColor(idCardNoTextView);
        }

        String hospitalName = hospitalNameEditView.getText().toString();
        hospitalName = removeWhiteSpaces(hospitalName);
        if (hospitalName.isEmpty()) {
            isAllDetailsValid = false;

            changeEditTextBorderColor(hospitalNameEditView);
        }

        String hospitalType = hospitalTypeTextView.getText().toString();
        hospitalType = removeWhiteSpaces(hospitalType);
        // The three picker labels are checked against their placeholders, and the border of the
        // corresponding button is marked, because the labels themselves are not tappable.
        if (hospitalType.equals("SELECT TYPE")) {
            isAllDetailsValid = false;

            changeButtonBorderColor(hospitalTypeButton);
        }

        String hospitalState = hospitalStateTextView.getText().toString();
        hospitalState = removeWhiteSpaces(hospitalState);
        if (hospitalState.equals("SELECT STATE")) {
            isAllDetailsValid = false;

            changeButtonBorderColor(hospitalStateButton);
        }

        String hospitalCity = hospitalCityTextView.getText().toString();
        hospitalCity = removeWhiteSpaces(hospitalCity);
        if (hospitalCity.equals("SELECT CITY")) {
            isAllDetailsValid = false;

            changeButtonBorderColor(hospitalCityButton);
        }

        String hospitalAddress = hospitalAddressEditView.getText().toString();
        hospitalAddress = removeWhiteSpaces(hospitalAddress);
        if (hospitalAddress.isEmpty()) {
            isAllDetailsValid = false;

            changeEditTextBorderColor(hospitalAddressEditView);
        }

        String hospitalPhoneNo = hospitalPhoneNoEditView.getText().toString();
        hospitalPhoneNo = removeWhiteSpaces(hospitalPhoneNo);
        // The hospital phone must be non-empty and also pass isValidPhoneNumber from BaseActivity.
        if (hospitalPhoneNo.isEmpty() || !isValidPhoneNumber(hospitalPhoneNo)) {
            isAllDetailsValid = false;

            changeEditTextBorderColor(hospitalPhoneNoEditView);
        }

        String admissionDate = admissionDateEditView.getText().toString();
        admissionDate = removeWhiteSpaces(admissionDate);
        if (admissionDate.isEmpty()) {
            isAllDetailsValid = false;

            changeEditTextBorderColor(admissionDateEditView);
        }

        String expectedDischargeDate = expectedDischargeDateEditView.getText().toString();
        expectedDischargeDate = removeWhiteSpaces(expectedDischargeDate);
        if (expectedDischargeDate.isEmpty()) {
            isAllDetailsValid = false;

            changeEditTextBorderColor(expectedDischargeDateEditView);
        }

        String intimationDate = intimationDateTextView.getText().toString();
        intimationDate = removeWhiteSpaces(intimationDate);
        if (intimationDate.isEmpty()) {
            isAllDetailsValid = false;

            changeTextViewBorderColor(intimationDateTextView);
        }
        // The estimated cost is required. Leaving it empty fails the check below in the same way
        // as a malformed number.
        String estimatedCost = estimatedCostEditText.getText().toString();
        estimatedCost = removeWhiteSpaces(estimatedCost);
        Log.d("Est cost ", "check val : " + estimatedCost);
        // Pattern.matches needs the whole string to match: one or more digits, optionally followed
        // by a dot and one or two digits. So "1500" and "1500.5" pass, while "1500.505", "1,500"
        // and "" fail and mark the field.
        if (!estimatedCost.isEmpty() && !Pattern.matches("[a-zA-Z]+", estimatedCost) && Pattern.matches("((\\d+)((\\.\\d{1,2})?))$", estimatedCost)) {
            Log.d("cost cost ", "passed");
        } else {
            Log.d("cost cost ", "failed");
            isAllDetailsValid = false;
            changeEditTextBorderColor(estimatedCostEditText);
        }

        String mobileNo = mobileNoEditText.getText().toString();
        mobileNo = removeWhiteSpaces(mobileNo);
        // This regex only logs and colours the border. For example, "+9876543210" matches, with an
        // optional plus and exactly ten digits. Whether the form is blocked depends only on the
        // check that follows.
        if (mobileNo.matches("^[+]?[0-9]{10}$")) {
            Log.d("number passed", "passed");
        } else {
            Log.d("number failed", "failed");
            changeEditTextBorderColor(mobileNoEditText);
        }
        // This is the check that decides validity for the mobile number: it must be non-empty and
        // pass isValidPhoneNumber.
        if (mobileNo.isEmpty() || !isValidPhoneNumber(mobileNo)) {
            isAllDetailsValid = false;

            changeEditTextBorderColor(mobileNoEditText);
        }

        String emailId = emailIdEditText.getText().toString();
        emailId = removeWhiteSpaces(emailId);
        // The email must be non-empty and pass the static isValidEmail check on BaseActivity.
        if (emailId.isEmpty() || !BaseActivity.isValidEmail(emailId)) {
            isAllDetailsValid = false;

            changeEditTextBorderColor(emailIdEditText);
        }

        // The object is built from the cleaned values whether or not validation passed, but it is
        // handed on only when every check succeeded.
        ClaimIntimationDetails claimIntimationDetails = new ClaimIntimationDetails();
        claimIntimationDetails.setPatientName(patientName);
        claimIntimationDetails.setPolicyNo(policyNo);
        claimIntimationDetails.setIdCardNo(idCardNo);
        claimIntimationDetails.setHospitalName(hospitalName);
        claimIntimationDetails.setHospitalType(hospitalType);
        claimIntimationDetails.setHospitalState(hospitalState);
        claimIntimationDetails.setHospitalCity(hospitalCity);
        claimIntimationDetails.setHospitalAddress(hospitalAddress);
        claimIntimationDetails.setHospitalPhoneNo(hospitalPhoneNo);
        claimIntimationDetails.setAdmissionDate(admissionDate);
        claimIntimationDetails.setExpectedDischargeDate(expectedDischargeDate);
        claimIntimationDetails.setIntimationDate(intimationDate);
        claimIntimationDetails.setEstimatedCost(estimatedCost);
        claimIntimationDetails.setMobileNo(mobileNo);
        claimIntimationDetails.setEmailId(emailId);

        if (isAllDetailsValid) {
            submitClaimIntimationDetails(claimIntimationDetails);
        }
    }

    /**
     * Clears the hospital, date, cost and contact inputs and restores the picker placeholders. The
     * patient name, policy number, ID card number and intimation date keep their values, and
     * selectedState keeps the last picked state, so the city button still works without picking a
     * state again.
     */
    private void resetClaimIntimationDetails() {

        hospitalNameEditView.setText("");
        hospitalTypeTextView.setText("SELECT TYPE");
        hospitalStateTextView.setText("SELECT STATE");
        hospitalCityTextView.setText("SELECT CITY");
        hospitalAddressEditView.setText("");
        hospitalPhoneNoEditView.setText("");
        admissionDateEditView.setText("");
        expectedDischargeDateEditView.setText("");
        estimatedCostEditText.setText("");
        mobileNoEditText.setText("");
        emailIdEditText.setText("");

        resetAllEditTextAndTextViewBorderColors();
    }

    /**
     * Returns every border to its normal look through the BaseActivity helpers, including the
     * three picker buttons and the patient button whose borders validation may have marked.
     */
    private void resetAllEditTextAndTextViewBorderColors() {
        resetButtonBorderColor(patientNameButton);
        resetTextViewBorderColor(policyNoTextView);
        resetTextViewBorderColor(idCardNoTextView);
        resetEditTextBorderColor(hospitalNameEditView);
        resetButtonBorderColor(hospitalTypeButton);
        resetButtonBorderColor(hospitalStateButton);
        resetButtonBorderColor(hospitalCityButton);
        resetEditTextBorderColor(hospitalAddressEditView);
        resetEditTextBorderColor(hospitalPhoneNoEditView);
        resetEditTextBorderColor(admissionDateEditView);
        resetEditTextBorderColor(expectedDischargeDateEditView);
        resetTextViewBorderColor(intimationDateTextView);
        resetEditTextBorderColor(estimatedCostEditText);
        resetEditTextBorderColor(mobileNoEditText);
        resetEditTextBorderColor(emailIdEditText);
    }

    private void hideView(View view) {
        view.setVisibility(View.GONE);
    }

    /**
     * Reads the three extras and stops at the first one that is null or empty, with a toast. None
     * of the three fields is set in that case. For example, a present name with a missing ID card
     * leaves "SELECT NAME" and empty policy and ID fields, which validation then flags.
     */
    private void setInitialDetails() {
        String patientName = getIntent().getStringExtra("PatientName");
        String idCardNumber = getIntent().getStringExtra("IdCardNumber");
        String policyNumber = getIntent().getStringExtra("PolicyNumber");

        if (patientName == null || patientName.isEmpty()) {
            // Alerts user and return.
            Toast.makeText(this, "Empty patient name.", Toast.LENGTH_SHORT).show();
            return;
        }
        if (idCardNumber == null || idCardNumber.isEmpty()) {
            // Alerts user and return.
            Toast.makeText(this, "Empty ID card no.", Toast.LENGTH_SHORT).show();
            return;
        }
        if (policyNumber == null || policyNumber.isEmpty()) {
            // Alerts user and return.
            Toast.makeText(this, "Empty policy no.", Toast.LENGTH_SHORT).show();
            return;
        }

        patientNameTextView.setText(patientName);
        idCardNoTextView.setText(idCardNumber);
        policyNoTextView.setText(policyNumber);
    }

    /**
     * Needs a stored policyNo, a stored cardNo and a policyType already set. Each missing value
     * shows a toast and returns before the progress dialog is shown, so no dialog is left open.
     * The result arrives in fetchMemberDetailsOnResponse.
     */
    private void fetchMemberDetails() {
        System.out.println("Fetching member details");

        SharedPreferences sharedPreferences = getSharedPreferences("vipulInsurance", Context.MODE_PRIVATE);

        String policyNo = sharedPreferences.getString("policyNo", "");
        if (policyNo.isEmpty()) {
            // Alerts user and return.
            Toast.makeText(this, "Policy no. not available.", Toast.LENGTH_SHORT).show();
            return;
        }

        String cardNo = sharedPreferences.getString("cardNo", "");
        System.out.println("cardNo: " + cardNo);
        if (cardNo.isEmpty()) {
            // Alerts user and return.
            Toast.makeText(this, "Card no. not available.", Toast.LENGTH_SHORT).show();
            return;
        }

        if (policyType.isEmpty()) {
            // Alerts user and return.
            Toast.makeText(this, "Policy type not available.", Toast.LENGTH_SHORT).show();
            return;
        }

        // The progress dialog is shown only after all checks pass. Each response or error callback
        // dismisses it as its first step.
        showProgressDialog();

        // The singleton is shared, so registering this activity as the listener right before the
        // request is what routes the callback here.
        VolleySingleton volleySingleton = VolleySingleton.getInstance();
        volleySingleton.setClaimIntimationListener(this);
        volleySingleton.fetchMemberDetails(policyNo, cardNo, policyType);
    }

    /**
     * Needs no stored values. The types arrive in fetchHospitalTypeOnResponse, which opens the
     * Type picker.
     */
    private void fetchHospitalType() {
        showProgressDialog();

        VolleySingleton volleySingleton = VolleySingleton.getInstance();
        volleySingleton.setClaimIntimationListener(this);
        volleySingleton.fetchHospitalType();
    }

    /**
     * Sends the stored username. Without one, a toast is shown and no request or progress dialog
     * follows.
     */
    private void fetchHospitalState() {
        SharedPreferences sharedPreferences = getSharedPreferences("vipulInsurance", Context.MODE_PRIVATE);
        String username = sharedPreferences.getString("username", "");
        if (username.isEmpty()) {
            // Alerts user and return.
            Toast.makeText(this, "User not available.", Toast.LENGTH_SHORT).show();
            return;
        }
        showProgressDialog();

        VolleySingleton volleySingleton = VolleySingleton.getInstance();
        volleySingleton.setClaimIntimationListener(this);
        volleySingleton.fetchHospitalState(username);
    }

    private void fetchHospitalCity() {
        SharedPreferences sharedPreferences = getSharedPreferences("vipulInsurance", Context.MODE_PRIVATE);
        String username = sharedPreferences.getString("username", "");
        if (username.isEmpty()) {
            // Alerts user and return.
            Toast.makeText(this, "User not available.", Toast.LENGTH_SHORT).show();
            return;
        }

        // A state must be chosen first. Once a state is picked in the dialog, selectedState holds
        // that name and is sent here along with the username.
        if (selectedState.equals("SELECT STATE")) {
            Toast.makeText(this, "State not selected.", Toast.LENGTH_SHORT).show();
            return;
        }
        showProgressDialog();

        VolleySingleton volleySingleton = VolleySingleton.getInstance();
        volleySingleton.setClaimIntimationListener(this);
        volleySingleton.fetchHospitalCity(username, selectedState);
    }

    /**
     * Builds the list for the given attribute. For PatientName and Patient, names are copied from
     * the model lists in the same order, so position i maps back to patientList.get(i) or
     * insuredDetailList.get(i) in hospitalTypeOkButtonClicked. Type, State and City hand over the
     * list fields themselves.
     */
    private void showHospitalAttributeDialogFragment(Hospital.Attribute attribute) {

        HospitalAttributeDialogFragment hospitalAttributeDialogFragment = new HospitalAttributeDialogFragment();
        hospitalAttributeDialogFragment.setHospitalAttributeDialogListener(this);

        if (attribute.equals(Hospital.Attribute.PatientName)) {
            List<String> patientNameList = new ArrayList<>();
            for (int i = 0; i < patientList.size(); i++) {
                patientNameList.add(patientList.get(i).getName());
            }
            hospitalAttributeDialogFragment.setSelectedHospitalAttribute(Hospital.Attribute.PatientName);
            hospitalAttributeDialogFragment.setHospitalAttributeList(patientNameList);

        } else if (attribute.equals(Hospital.Attribute.Type)) {

            hospitalAttributeDialogFragment.setSelectedHospitalAttribute(Hospital.Attribute.Type);
            hospitalAttributeDialogFragment.setHospitalAttributeList(hospitalTypeList);

        } else if (attribute.equals(Hospital.Attribute.State)) {

            hospitalAttributeDialogFragment.setSelectedHospitalAttribute(Hospital.Attribute.State);
            hospitalAttributeDialogFragment.setHospitalAttributeList(hospitalStateList);

        } else if (attribute.equals(Hospital.Attribute.City)) {

            hospitalAttributeDialogFragment.setSelectedHospitalAttribute(Hospital.Attribute.City);
            hospitalAttributeDialogFragment.setHospitalAttributeList(hospitalCityList);

        } else if (attribute.equals(Hospital.Attribute.Patient)) {
            List<String> patientNameList = new ArrayList<>();
            for (int i = 0; i < insuredDetailList.size(); i++) {
                patientNameList.add(insuredDetailList.get(i).getName());
            }
            hospitalAttributeDialogFragment.setSelectedHospitalAttribute(Hospital.Attribute.Patient);
            hospitalAttributeDialogFragment.setHospitalAttributeList(patientNameList);

        }

        // The dialog reports the chosen position through the listener set above, with the
        // attribute it was given, so the callback can tell which list to index.
        hospitalAttributeDialogFragment.show(getSupportFragmentManager(), "ClaimIntimationHospitalAttribute");
    }

    /**
     * Needs the stored username. The device IP address from BaseActivity's getIPAddress is sent
     * with the details. The result arrives in submitClaimIntimationDetailsOnResponse.
     */
    private void submitClaimIntimationDetails(ClaimIntimationDetails claimIntimationDetails) {
        SharedPreferences sharedPreferences = getSharedPreferences("vipulInsurance", Context.MODE_PRIVATE);
        String username = sharedPreferences.getString("username", "");
        if (username.isEmpty()) {
            Toast.makeText(this, "User not available.", Toast.LENGTH_SHORT).show();
            return;
        }

        String ipAddress = getIPAddress();

        showProgressDialog();

        VolleySingleton volleySingleton = VolleySingleton.getInstance();
        volleySingleton.setClaimIntimationListener(this);
        volleySingleton.submitClaimIntimationDetails(username, claimIntimationDetails, ipAddress);
    }

    /**
     * Starts the member-details chain. The stored policyNo is checked on the server,
     * validatePolicyNoOnResponse stores policyType and calls fetchMemberDetails, and
     * fetchMemberDetailsOnResponse then opens the PatientName picker.
     */
    private void validatePolicyNumber() {
        SharedPreferences sharedPreferences = getSharedPreferences("vipulInsurance", Context.MODE_PRIVATE);
        String policyNo = sharedPreferences.getString("policyNo", "");
        System.out.println("POLICY NO" + policyNo);
        if (policyNo.isEmpty()) {
            Toast.makeText(this, "Policy no. not available.", Toast.LENGTH_SHORT).show();
            return;
        }

        showProgressDialog();

        VolleySingleton volleySingleton = VolleySingleton.getInstance();
        volleySingleton.setClaimIntimationListener(this);
        volleySingleton.validatePolicyNumber(policyNo);
    }

    /**
     * All the response handlers follow this shape. getJSONObject(0) throws JSONException on an
     * empty array, and getString throws when the key is absent.
     */
    @Override
    public void validatePolicyNoOnResponse(JSONArray validatePolicyNoResponse) {
        dismissProgressDialog();
        System.out.println("validate policy no: " + validatePolicyNoResponse.toString());
        try {
            // If the first element carries an "error" key, a toast is shown and the handler stops.
            // Without that key, getString throws, the catch passes the exception to
            // showJsonExceptionMessage, and execution goes on to the next block. The other
            // handlers use the same check.
            String error = validatePolicyNoResponse.getJSONObject(0).getString("error");
            if (error != null) {
                Toast.makeText(this, "Invalid policy no.", Toast.LENGTH_SHORT).show();
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            showJsonExceptionMessage(e);
        }
        try {
            JSONObject jsonObject = validatePolicyNoResponse.getJSONObject(0);
            // The poltype value is stored in the field after removeWhiteSpaces, because
            // fetchMemberDetails reads the field and not this local.
            String policyType = jsonObject.getString("poltype");
            if (policyType != null) {
                policyType = removeWhiteSpaces(policyType);
                this.policyType = policyType;
            } else {
                Toast.makeText(this, "Policy type not available.", Toast.LENGTH_SHORT).show();
                return;
            }

            // Reached only when poltype was read, which keeps the policyType check in
            // fetchMemberDetails from failing.
            fetchMemberDetails();

        } catch (JSONException e) {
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
     * Uses the same error-key check as validatePolicyNoOnResponse, then turns each element into a
     * Patient.
     */
    @Override
    public void fetchMemberDetailsOnResponse(JSONArray memberDetailsResponse) {
        dismissProgressDialog();
        System.out.println("Member details: " + memberDetailsResponse.toString());
        try {
            String error = memberDetailsResponse.getJSONObject(0).getString("error");
            if (error != null) {
                Toast.makeText(this, "Data not found.", Toast.LENGTH_SHORT).show();
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            showJsonExceptionMessage(e);
        }
        try {
            // Cleared so that dialog positions refer only to the rows of this response.
            patientList.clear();

            for (int i = 0; i < memberDetailsResponse.length(); i++) {
                JSONObject jsonObject = memberDetailsResponse.getJSONObject(i);
                Patient patient = new Patient();

                // Every element must have MEMNAME and MEMCARDNO. A missing key throws and ends the
                // loop, and because that catch only prints the trace, no dialog opens even when
                // earlier rows were added.
                String name = jsonObject.getString("MEMNAME");
                if (name != null) {
                    name = removeWhiteSpaces(name);
                    patient.setName(name);
                }
                Log.w("TAG", name);
                String idCardNo = jsonObject.getString("MEMCARDNO");
                if (idCardNo != null) {
                    idCardNo = removeWhiteSpaces(idCardNo);
                    patient.setIdCardNo(idCardNo);
                }

                // Every patient gets the same stored policyNo, because the response supplies only
                // the name and card number.
                SharedPreferences sharedPreferences = getSharedPreferences("vipulInsurance", Context.MODE_PRIVATE);
                String policyNo = sharedPreferences.getString("policyNo", "");
                patient.setPolicyNo(policyNo);

                patientList.add(patient);
            }

            // An empty array never reaches this line, since getJSONObject(0) throws first. This
            // branch covers a parse that added no rows.
            if (patientList.isEmpty()) {
                Toast.makeText(this, "Data not found.", Toast.LENGTH_SHORT).show();
            } else {
                showHospitalAttributeDialogFragment(Hospital.Attribute.PatientName);
            }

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
     * Uses the same error-key check, then collects the "Hospitaltype" value of each element.
     */
    @Override
    public void fetchHospitalTypeOnResponse(JSONArray hospitalTypeResponse) {
        dismissProgressDialog();
        try {
            String error = hospitalTypeResponse.getJSONObject(0).getString("error");
            if (error != null) {
                Toast.makeText(this, "Data not found.", Toast.LENGTH_SHORT).show();
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            showJsonExceptionMessage(e);
        }
        try {
            hospitalTypeList.clear();
            for (int i = 0; i < hospitalTypeResponse.length(); i++) {
                JSONObject jsonObject = hospitalTypeResponse.getJSONObject(i);

                String hospitalType = jsonObject.getString("Hospitaltype");
                if (hospitalType != null) {
                    hospitalType = removeWhiteSpaces(hospitalType);
                    this.hospitalTypeList.add(hospitalType);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            showJsonExceptionMessage(e);
        }

        // This check sits outside the try. If element k lacks "Hospitaltype", the loop ends at k
        // and the dialog still opens with the first k types. If k is 0, "Data not found." is shown
        // instead.
        if (hospitalTypeList.isEmpty()) {
            Toast.makeText(this, "Data not found.", Toast.LENGTH_SHORT).show();
        } else {
            showHospitalAttributeDialogFragment(Hospital.Attribute.Type);
        }
    }

    @Override
    public void fetchHospitalTypeOnError(VolleyError error) {
        dismissProgressDialog();

        showVolleyErrorResponseMessage(error);
    }

    /**
     * Collects the "State" value of each element. Unlike the type handler, the empty check sits
     * inside the try, so a parse failure skips both the toast and the dialog.
     */
    @Override
    public void fetchHospitalStateOnResponse(final JSONArray hospitalStateResponse) {
        dismissProgressDialog();

        try {
            String error = hospitalStateResponse.getJSONObject(0).getString("error");
            if (error != null) {
                Toast.makeText(this, "Data not found.", Toast.LENGTH_SHORT).show();
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            showJsonExceptionMessage(e);
        }
        try {
            hospitalStateList.clear();

            // Clearing the list first and rebuilding it here replaces any states from an earlier
            // press of the state button.
            for (int i = 0; i < hospitalStateResponse.length(); i++) {
                JSONObject jsonObject = hospitalStateResponse.getJSONObject(i);
                String state = jsonObject.getString("State");
                if (state != null) {
                    state = removeWhiteSpaces(state);
                    hospitalStateList.add(state);
                }
            }

            if (hospitalStateList.isEmpty()) {
                Toast.makeText(this, "Data not found.", Toast.LENGTH_SHORT).show();
            } else {
                showHospitalAttributeDialogFragment(Hospital.Attribute.State);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void fetchHospitalStateOnError(VolleyError error) {
        dismissProgressDialog();
        System.out.println("Hospital state error: " + error);

        showVolleyErrorResponseMessage(error);
    }

    /**
     * Works like the state handler, reading the "City" value of each element. It runs only after
     * fetchHospitalCity sent a chosen state.
     */
    @Override
    public void fetchHospitalCityOnResponse(JSONArray hospitalCityResponse) {
        dismissProgressDialog();
        System.out.println("Hospital City: " + hospitalCityResponse.toString());

        try {
            String error = hospitalCityResponse.getJSONObject(0).getString("error");
            if (error != null) {
                Toast.makeText(this, "Data not found.", Toast.LENGTH_SHORT).show();
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            showJsonExceptionMessage(e);

        }
        try {
            hospitalCityList.clear();

            for (int i = 0; i < hospitalCityResponse.length(); i++) {
                JSONObject jsonObject = hospitalCityResponse.getJSONObject(i);
                String city = jsonObject.getString("City");
                if (city != null) {
                    city = removeWhiteSpaces(city);
                    hospitalCityList.add(city);
                }
            }
            // With the empty check inside the try, a parse failure leaves the city label unchanged
            // and opens no dialog.
            if (hospitalCityList.isEmpty()) {
                Toast.makeText(this, "Data not found.", Toast.LENGTH_SHORT).show();
            } else {
                showHospitalAttributeDialogFragment(Hospital.Attribute.City);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void fetchHospitalCityOnError(VolleyError error) {
        dismissProgressDialog();
        System.out.println("Hospital City error: " + error);

        showVolleyErrorResponseMessage(error);
    }

    /**
     * The "error" key produces "Invalid submission." Otherwise a "ReferenceId" in the first
     * element produces "Claim intimation saved.". If that key is absent, getString throws, the
     * trace is printed and no saved toast appears.
     */
    @Override
    public void submitClaimIntimationDetailsOnResponse(JSONArray submitClaimIntimationResponse) {
        dismissProgressDialog();
        System.out.println("submit intimation details response: " + submitClaimIntimationResponse.toString());
        try {
            String error = submitClaimIntimationResponse.getJSONObject(0).getString("error");
            if (error != null) {
                Toast.makeText(this, "Invalid submission.", Toast.LENGTH_SHORT).show();
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            showJsonExceptionMessage(e);

        }

        try {
            JSONObject jsonObject = submitClaimIntimationResponse.getJSONObject(0);
            String referenceId = jsonObject.getString("ReferenceId");
            if (referenceId != null) {
                referenceId = removeWhiteSpaces(referenceId);
                Toast.makeText(this, "Claim intimation saved.", Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void submitClaimIntimationDetailsOnError(VolleyError error) {
        dismissProgressDialog();
        showVolleyErrorResponseMessage(error);
    }

    /**
     * Handles all five attributes, not just type. selectedPosition indexes the list passed to the
     * dialog for that attribute. For example, with states ["A", "B"], position 1 sets the label to
     * "B" and selectedState to "B", and the next city fetch sends "B".
     */
    @Override
    public void hospitalTypeOkButtonClicked(int selectedPosition, Hospital.Attribute attribute) {
        if (attribute.equals(Hospital.Attribute.PatientName)) {

            // A patient pick fills the name, ID card number and policy number together, so these
            // three fields stay consistent.
            Patient patient = patientList.get(selectedPosition);
            String name = patient.getName();
            patientNameTextView.setText(name);
            idCardNoTextView.setText(patient.getIdCardNo());
            policyNoTextView.setText(patient.getPolicyNo());
            System.out.println("Patient Name selected : " + name);

        } else if (attribute.equals(Hospital.Attribute.Type)) {

            String hospitalType = hospitalTypeList.get(selectedPosition);
            hospitalTypeTextView.setText(hospitalType);
            System.out.println("Hospital type selected : " + hospitalType);

        } else if (attribute.equals(Hospital.Attribute.State)) {

            String hospitalState = hospitalStateList.get(selectedPosition);
            hospitalStateTextView.setText(hospitalState);
            // Keeping selectedState in step with the label is what lets fetchHospitalCity send the
            // chosen state. The city label is not changed here.
            selectedState = hospitalState;
            System.out.println("Hospital State selected : " + hospitalState);

        } else if (attribute.equals(Hospital.Attribute.City)) {

            String hospitalCity = hospitalCityList.get(selectedPosition);
            hospitalCityTextView.setText(hospitalCity);
            System.out.println("Hospital City selected : " + hospitalCity);

        } else if (attribute.equals(Hospital.Attribute.Patient)) {
            // The Patient attribute reads from insuredDetailList, whose entries carry their own ID
            // card and policy numbers.
            InsuredDetail insuredDetail = insuredDetailList.get(selectedPosition);
            String name = insuredDetail.getName();
            patientNameTextView.setText(name);
            idCardNoTextView.setText(insuredDetail.getIdCardNumber());
            policyNoTextView.setText(insuredDetail.getPolicyNumber());
            System.out.println("Patient  selected : " + name);

        }
    }

    /**
     * Needs the stored username. This request registers through setInsuredDetailsListener rather
     * than the claim intimation listener, so its callbacks are insuredDetailsOnResponse and
     * insuredDetailsOnErrorResponse.
     */
    private void getInsuredDetails() {
        SharedPreferences sharedPreferences = getSharedPreferences("vipulInsurance", Context.MODE_PRIVATE);
        String username = sharedPreferences.getString("username", "");
        if (username.isEmpty()) {
            // Alerts user and return.
            Toast.makeText(this, "User not available.", Toast.LENGTH_SHORT).show();
            return;
        }

        showProgressDialog();

        VolleySingleton volleySingleton = VolleySingleton.getInstance();
        volleySingleton.setInsuredDetailsListener(this);
        volleySingleton.getInsuredDetails(username);
    }

    @Override
    public void insuredDetailsOnErrorResponse(VolleyError error) {
        dismissProgressDialog();

        showVolleyErrorResponseMessage(error);
        System.out.println("insuredDetailsOnErrorResponse : " + error.toString());
    }

    /**
     * Unlike the other handlers, this one shows the server's own error text in the toast.
     */
    @Override
    public void insuredDetailsOnResponse(JSONArray insuredDetailsResponse) {
        dismissProgressDialog();
        try {

            String error = insuredDetailsResponse.getJSONObject(0).getString("error");
            if (error != null) {
                Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            showJsonExceptionMessage(e);
        }
        try {
            // Cleared so that picker positions match only this response.
            insuredDetailList.clear();
            for (int i = 0; i < insuredDetailsResponse.length(); i++) {
                JSONObject jsonObject = insuredDetailsResponse.getJSONObject(i);

                // Each element must carry all 19 keys read below. If any one of them is missing,
                // getString throws and the loop ends. The entries added before that element stay
                // in the list, and since the empty check is outside the try, the picker still
                // opens with them.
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
                // The object is created only after every key has been read, so a failed read never
                // leaves a half-filled entry in the list.
                InsuredDetail insuredDetail = new InsuredDetail();
                if (balanceSumInsured != null) {
                    balanceSumInsured = removeWhiteSpaces(balanceSumInsured);
                    insuredDetail.setBalanceSumInsured(balanceSumInsured);
                }
                if (age != null) {
                    age = removeWhiteSpaces(age);
                    insuredDetail.setAge(age);
                }
                if (sumInsured != null) {
                    sumInsured = removeWhiteSpaces(sumInsured);
                    insuredDetail.setSumInsured(sumInsured);
                }
                if (periodOfCoverage != null) {
                    periodOfCoverage = removeWhiteSpaces(periodOfCoverage);
                    insuredDetail.setPeriodOfCoverage(periodOfCoverage);
                }
                if (claimDetail != null) {
                    claimDetail = removeWhiteSpaces(claimDetail);
                    insuredDetail.setClaimDetail(claimDetail);
                }
                if (policyNumber != null) {
                    policyNumber = removeWhiteSpaces(policyNumber);
                    insuredDetail.setPolicyNumber(policyNumber);
                }
                if (claimIntimation != null) {
                    claimIntimation = removeWhiteSpaces(claimIntimation);
                    insuredDetail.setClaimIntimation(claimIntimation);
                }
                if (ecard != null) {
                    ecard = removeWhiteSpaces(ecard);
                    insuredDetail.setEcard(ecard);
                }
                if (name != null) {
                    name = removeWhiteSpaces(name);
                    insuredDetail.setName(name);
                }
                if (status != null) {
                    status = removeWhiteSpaces(status);
                    insuredDetail.setStatus(status);
                }
                if (employeeCode != null) {
                    employeeCode = removeWhiteSpaces(employeeCode);
                    insuredDetail.setEmployeeCode(employeeCode);
                }
                if (cashlessDetail != null) {
                    cashlessDetail = removeWhiteSpaces(cashlessDetail);
                    insuredDetail.setCashlessDetail(cashlessDetail);
                }
                if (policyTnC != null) {
                    policyTnC = removeWhiteSpaces(policyTnC);
                    insuredDetail.setPolicyTnC(policyTnC);
                }
                if (propname != null) {
                    propname = removeWhiteSpaces(propname);
                    insuredDetail.setPropname(propname);
                }
                if (gender != null) {
                    gender = removeWhiteSpaces(gender);
                    insuredDetail.setGender(gender);
                }
                if (corporateId != null) {
                    corporateId = removeWhiteSpaces(corporateId);
                    insuredDetail.setCorporateId(corporateId);
                }
                if (dateOfCover != null) {
                    dateOfCover = removeWhiteSpaces(dateOfCover);
                    insuredDetail.setDateOfCover(dateOfCover);
                }
                if (relationship != null) {
                    relationship = removeWhiteSpaces(relationship);
                    insuredDetail.setRelationship(relationship);
                }
                if (idCardNumber != null) {
                    idCardNumber = removeWhiteSpaces(idCardNumber);
                    insuredDetail.setIdCardNumber(idCardNumber);
                }
                insuredDetailList.add(insuredDetail);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            showJsonExceptionMessage(e);
        }
        // Opens the Patient picker with whatever entries were parsed, or shows "Data not found."
        // when there are none.
        if (insuredDetailList.isEmpty()) {
            Toast.makeText(this, "Data not found.", Toast.LENGTH_SHORT).show();
        } else {
            showHospitalAttributeDialogFragment(Hospital.Attribute.Patient);
        }
        System.out.println("JSONArray" + insuredDetailsResponse.toString());
    }
}
