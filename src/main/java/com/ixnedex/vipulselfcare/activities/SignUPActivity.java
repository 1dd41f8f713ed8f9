/*
 * Collects eight text fields and a security question, checks them here, and sends them through
 * VolleySingleton. The activity registers itself as the SignUpListener, so the reply comes back to
 * signUpOnError or signUpOnResponse. The date of birth field is filled only through a date picker,
 * and the static checkDigit pads its day and month.
 */
package com.ixnedex.vipulselfcare.activities;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.ixnedex.vipulselfcare.R;
import com.ixnedex.vipulselfcare.helpers.Constants;
import com.ixnedex.vipulselfcare.network.VolleySingleton;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Calendar;

/**
 * Sign-up screen (LoginActivity's "Sign up"): an insured member registers a user name and password
 * for a card and policy number through SIGNUP. Its date helper formats dates for the claim screens.
 */
public class SignUPActivity extends BaseActivity implements VolleySingleton.SignUpListener {

    /**
     * All eight text fields are required, and signUp checks them in this order, stopping at the
     * first empty one.
     */
    private EditText etCardNo, etPolicyNo, etEmail, etMobile, etDob, etUsername, etPassword, etAnswer;
    private Spinner spQuestion;

    /**
     * Two-digit text of a day or month for dd/MM/yyyy dates: 5 gives "05", 12 gives "12".
     */
    public static String checkDigit(int number) {
        return number <= 9 ? "0" + number : String.valueOf(number);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);
        getSupportActionBar().setTitle("Sign up");
        etCardNo = findViewById(R.id.et_card_no);
        etPolicyNo = findViewById(R.id.et_policy_no);
        etEmail = findViewById(R.id.et_email);
        etMobile = findViewById(R.id.et_mobile);
        etDob = findViewById(R.id.et_dob);
        etUsername = findViewById(R.id.et_username);
        etPassword = findViewById(R.id.et_password);
        etAnswer = findViewById(R.id.et_answer);
        spQuestion = findViewById(R.id.sp_question);
        spQuestion.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item,
                getResources().getStringArray(R.array.signup_questions)));
        etDob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens thirty years before today, on today's month and day.
                Calendar today = Calendar.getInstance();
                new DatePickerDialog(SignUPActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int day) {
                        // DatePicker months run from 0 to 11, hence month + 1: picking 3 March
                        // 1990 arrives as month 2 and is written "03/03/1990".
                        etDob.setText(checkDigit(day) + "/" + checkDigit(month + 1) + "/" + year);
                    }
                }, today.get(Calendar.YEAR) - 30, today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
        Button btnSignUp = findViewById(R.id.btn_sign_up);
        btnSignUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signUp();
            }
        });
    }

    /**
     * Every value used for validation and for the request passes through removeWhiteSpaces, so the
     * checks and the sent data see the same text.
     */
    private String text(EditText editText) {
        return removeWhiteSpaces(editText.getText().toString());
    }

    private void signUp() {
        // The order only decides which toast shows: an empty field wins over a bad mobile number,
        // which wins over a bad email.
        EditText[] required = {etCardNo, etPolicyNo, etEmail, etMobile, etDob, etUsername, etPassword, etAnswer};
        for (EditText editText : required) {
            if (text(editText).isEmpty()) {
                Toast.makeText(this, Constants.ErrorRequired, Toast.LENGTH_SHORT).show();
                return;
            }
        }
        if (!isValidPhoneNumber(text(etMobile))) {
            Toast.makeText(this, Constants.ErrorMobileNumber, Toast.LENGTH_SHORT).show();
            return;
        }
        if (!isValidEmail(text(etEmail))) {
            Toast.makeText(this, Constants.ErrorEmailId, Toast.LENGTH_SHORT).show();
            return;
        }
        // The progress dialog stays up until one of the two listener methods dismisses it.
        showProgressDialog();
        VolleySingleton volleySingleton = VolleySingleton.getInstance();
        // The reply comes back through this listener, so it is registered before the request is
        // sent.
        volleySingleton.setSignUPListener(this);
        // The question is sent as the spinner's displayed text, not as its position.
        volleySingleton.getSignUp2(text(etCardNo), text(etPolicyNo), text(etEmail), text(etMobile), text(etDob),
                text(etUsername), text(etPassword), spQuestion.getSelectedItem().toString(), text(etAnswer));
    }

    @Override
    public void signUpOnError(VolleyError error) {
        dismissProgressDialog();
        showVolleyErrorResponseMessage(error);
    }

    /**
     * {"data":[{"error":m}]} shows m and keeps the form; {"data":[{"Status":m}]} shows m and returns
     * to the login screen.
     */
    @Override
    public void signUpOnResponse(JSONObject response) {
        dismissProgressDialog();
        try {
            // Only the first entry of data is read; a missing or empty data array throws
            // JSONException and ends in showJsonExceptionMessage.
            JSONObject json = response.getJSONArray("data").getJSONObject(0);
            if (json.has("error")) {
                Toast.makeText(this, json.getString("error"), Toast.LENGTH_SHORT).show();
                return;
            }
            // A reply with neither "error" nor "Status" throws at getString, so the form stays
            // open.
            Toast.makeText(this, json.getString("Status"), Toast.LENGTH_SHORT).show();
            finish();
        } catch (JSONException e) {
            showJsonExceptionMessage(e);
        }
    }
}
