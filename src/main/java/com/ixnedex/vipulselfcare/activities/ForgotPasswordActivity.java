/*
 * Asks for a username, mobile number and email id and sends a password recovery request with them.
 * The button first runs checkValidation, which marks every failing field on its TextInputLayout.
 * Only when all checks pass does forgotPasswordButtonClicked clear the form and start the request
 * through the shared VolleySingleton under a progress dialog. The text watchers set up in onCreate
 * remove a field's error as soon as that field is edited. forgotPasswordOnResponse handles the
 * string reply and shows either its "error" or its "Status" text, and the screen stays open in
 * both cases.
 */
package com.ixnedex.vipulselfcare.activities;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.VolleyError;
import com.google.android.material.textfield.TextInputLayout;
import com.ixnedex.vipulselfcare.R;
import com.ixnedex.vipulselfcare.network.VolleySingleton;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ForgotPasswordActivity extends BaseActivity implements VolleySingleton.ForgotPasswordListener {

    /**
     * Log tag used for the click message and the response-parsing error.
     */
    private static final String TAG = "ForgotPasswordActivity";
    private EditText editTextUsername;
    private EditText editTextMobileNumber;
    private EditText editTextEmailId;
    private Button buttonForgotPassword;
    private TextInputLayout mUsernameLayout;
    private TextInputLayout mEMailLayout;
    private TextInputLayout mMobileNumberLayout;

    /**
     * Every check runs without returning early, so all failing fields show their errors at once.
     * For example, an empty username together with an email id that isValidEmail rejects marks
     * both layouts but shows only the email toast.
     */
    private boolean checkValidation() {

        dismissKeyboard(buttonForgotPassword.getWindowToken());

        boolean isValidated = true;
        String username = editTextUsername.getText().toString();
        if (username.isEmpty()) {
            showValidationError(mUsernameLayout, "Required !!!");
            isValidated = false;
        }
        String mobileNumber = editTextMobileNumber.getText().toString();
        if (mobileNumber.isEmpty()) {
            showValidationError(mMobileNumberLayout, "Required !!!");
            isValidated = false;
        }
        String emailId = editTextEmailId.getText().toString();
        if (emailId.isEmpty()) {
            showValidationError(mEMailLayout, "Required !!!");
            isValidated = false;
        }

        if (!isValidPhoneNumber(mobileNumber)) {
            showValidationError(mMobileNumberLayout, "Required !!!");
            Toast.makeText(this, "Invalid mobile number", Toast.LENGTH_SHORT).show();
            isValidated = false;
        }

        if (!isValidEmail(emailId)) {
            showValidationError(mEMailLayout, "Required !!!");
            Toast.makeText(this, "Invalid email id", Toast.LENGTH_SHORT).show();
            isValidated = false;
        }

        return isValidated;
    }

    private void forgotPasswordButtonClicked() {

        Log.i(TAG, "Forgot button clicked");

        dismissKeyboard(buttonForgotPassword.getWindowToken());

        // The values are read before the fields are cleared. Clearing also fires the text
        // watchers, which remove any validation errors still shown.
        String username = editTextUsername.getText().toString();
        String mobileNumber = editTextMobileNumber.getText().toString();
        String emailId = editTextEmailId.getText().toString();

        editTextUsername.setText("");
        editTextMobileNumber.setText("");
        editTextEmailId.setText("");

        // The listener is set before the request is queued so the reply reaches this activity; the
        // progress dialog is shown only after the call.
        VolleySingleton volleySingleton = VolleySingleton.getInstance();
        volleySingleton.setForgotPasswordListener(this);
        volleySingleton.forgotPassword(username, mobileNumber, emailId);
        showProgressDialog();
    }

    @Override
    public void forgotPasswordOnErrorResponse(VolleyError volleyError) {
        dismissProgressDialog();
        showVolleyErrorResponseMessage(volleyError);
    }

    /**
     * The reply arrives as a string and is parsed twice as a JSON array. Text that is not an
     * array, an empty array or a missing key is logged and the user is shown an error message.
     */
    @Override
    public void forgotPasswordOnResponse(String response) {

        dismissProgressDialog();

        // Checking error response.
        try {
            // Any JSONException here is swallowed without logging, whether it comes from text that
            // is not an array, an empty array or a first object without "error". That is how a
            // reply without an "error" key reaches the status check below.
            JSONArray jsonArrayError = new JSONArray(response.toString());
            JSONObject errorJsonObject = jsonArrayError.getJSONObject(0);
            String error = errorJsonObject.getString("error");
            if (error != null) {
                Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
                return;
            }
        } catch (JSONException e) {
        }

        // Response not an error so checking for status.
        try {
            JSONArray jsonArray = new JSONArray(response.toString());
            JSONObject jsonObject = jsonArray.getJSONObject(0);
            String status = jsonObject.getString("Status");
            // The status is shown as a toast, but the activity stays open with the now-empty form
            // on screen.
            if (status != null) {
                Toast.makeText(this, status, Toast.LENGTH_SHORT).show();
            }

        } catch (JSONException e) {
            Log.e(TAG, "Unable to parse forgot password response", e);
            Toast.makeText(this, "Unable to process the server response", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);

        // Toolbar
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The layout supplies its own toolbar, which is installed as the action bar and then given
        // its title and colours.
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle("FORGOT PASSWORD");
        actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#26C463")));
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);

        editTextUsername = findViewById(R.id.usernameEditText);
        editTextMobileNumber = findViewById(R.id.mobileNumberEditText);
        editTextEmailId = findViewById(R.id.emailIdEditText);
        buttonForgotPassword = findViewById(R.id.buttonForgotPassword);

        mUsernameLayout = findViewById(R.id.username_layout);
        mEMailLayout = findViewById(R.id.email_layout);
        mMobileNumberLayout = findViewById(R.id.mobile_layout);

        // Clear the validation error once the field is edited
        editTextEmailId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                hideValidationError(mEMailLayout);
            }
        });

        // Clear the validation error once the field is edited
        editTextMobileNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                hideValidationError(mMobileNumberLayout);
            }
        });

        // Clear the validation error once the field is edited
        editTextUsername.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                hideValidationError(mUsernameLayout);
            }
        });

        // Validation gates the request: nothing is sent and the form keeps its text unless
        // checkValidation returns true.
        buttonForgotPassword.setOnClickListener(v -> {
            boolean isAllDataValidate = checkValidation();
            if (isAllDataValidate) {
                forgotPasswordButtonClicked();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // No options menu is inflated here, so the home button is the only item handled.
        if (id == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
