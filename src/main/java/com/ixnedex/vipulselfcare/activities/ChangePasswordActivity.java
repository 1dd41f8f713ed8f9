/*
 * Lets the logged-in user change their password. On a button press, checkValidation marks each
 * empty field on its TextInputLayout and flags a mismatch between the new and confirm passwords.
 * Only if every check passes does changePasswordButtonClicked recheck the fields and pass the old
 * and new values to changePassword. That method reads the stored username, opens the progress
 * dialog and sends the request through VolleySingleton, which calls back into this activity. Each
 * field's TextWatcher clears that field's error on any edit, and a successful reply empties all
 * three fields.
 */
package com.ixnedex.vipulselfcare.activities;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;

import com.android.volley.VolleyError;
import com.google.android.material.textfield.TextInputLayout;
import com.ixnedex.vipulselfcare.R;
import com.ixnedex.vipulselfcare.network.VolleySingleton;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChangePasswordActivity extends BaseActivity implements VolleySingleton.ChangePasswordListener {


    private EditText oldPasswordEditText, newPasswordEditText, confirmNewPasswordEditText;
    private Button changePasswordButton;

    /**
     * These layouts wrap the three fields and carry the "Required !!!" errors from checkValidation
     * until the matching field is edited.
     */
    private TextInputLayout mOldPasswordLayout,mNewPasswordLayout,mConfirmPasswordLayout;


    /**
     * Expects values already passed through removeWhiteSpaces. Stops with a toast when no username
     * is stored under "username" in "vipulInsurance". Otherwise the listener is set before the
     * request, so the reply reaches this instance.
     */
    private void changePassword(String oldPassword, String newPassword) {
        SharedPreferences sharedPreferences = getSharedPreferences("vipulInsurance", Context.MODE_PRIVATE);

        String username = sharedPreferences.getString("username","");
        if(username.isEmpty()){
            Toast.makeText(this, "User not available.", Toast.LENGTH_SHORT).show();
            return;
        }
        showProgressDialog();
        VolleySingleton volleySingleton = VolleySingleton.getInstance();
        volleySingleton.setChangePasswordListener(this);
        volleySingleton.changePassword(username, oldPassword, newPassword);
    }

    /**
     * Checks run in the order old, new, confirm, then mismatch, and stop at the first failure with
     * one toast naming it. The values sent are the ones returned by removeWhiteSpaces.
     */
    private void changePasswordButtonClicked() {

        //get the data
        String oldPassword = oldPasswordEditText.getText().toString();
        String newPassword = newPasswordEditText.getText().toString();
        String confirmNewPassword = confirmNewPasswordEditText.getText().toString();

        //remove the white spaces
        oldPassword = removeWhiteSpaces(oldPassword);
        newPassword = removeWhiteSpaces(newPassword);
        confirmNewPassword = removeWhiteSpaces(confirmNewPassword);

        String errorMessage;

        if(oldPassword != null && oldPassword.isEmpty()){
            errorMessage = "Empty old password.";
        } else if(newPassword != null && newPassword.isEmpty()){
            errorMessage = "Empty new password.";
        } else if(confirmNewPassword != null && confirmNewPassword.isEmpty()){
            errorMessage = "Empty confirm password.";
        } else if (!newPassword.equals(confirmNewPassword)) {
            errorMessage = "Different new and confirm password.";
        } else {
            //call change password
            changePassword(oldPassword, newPassword);
            return;
        }

        Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show();
    }

    /**
     * Unlike changePasswordButtonClicked, every check runs here, so two empty fields both get
     * "Required !!!" at once. A mismatch has no single field to mark, so it is shown as a toast.
     * Empty new and confirm fields compare equal and produce no mismatch toast.
     */
    private boolean checkValidation() {
        boolean isValid = true;

        //get the data
        String oldPassword = oldPasswordEditText.getText().toString();
        String newPassword = newPasswordEditText.getText().toString();
        String confirmNewPassword = confirmNewPasswordEditText.getText().toString();

        //remove the white spaces
        oldPassword = removeWhiteSpaces(oldPassword);
        newPassword = removeWhiteSpaces(newPassword);
        confirmNewPassword = removeWhiteSpaces(confirmNewPassword);

        if(oldPassword != null && oldPassword.isEmpty()){
            isValid = false;
            showValidationError(mOldPasswordLayout, "Required !!!");
        }
        if(newPassword != null && newPassword.isEmpty()){
            isValid = false;
            showValidationError(mNewPasswordLayout, "Required !!!");
        }
        if(confirmNewPassword != null && confirmNewPassword.isEmpty()){
            isValid = false;
            showValidationError(mConfirmPasswordLayout, "Required !!!");
        }
        if (!newPassword.equals(confirmNewPassword)) {
            isValid = false;
            Toast.makeText(this, "Different new and confirm password.", Toast.LENGTH_SHORT).show();
        }

        return isValid;
    }


    @Override
    public void changePasswordOnErrorResponse(VolleyError error) {
        dismissProgressDialog();
        showVolleyErrorResponseMessage(error);
    }

    /**
     * Reads "Status" from the first element and shows it as a toast. Only "password changed
     * successfully", compared without case, clears the fields. A missing element or key throws,
     * and the error is reported through showJsonExceptionMessage.
     */
    @Override
    public void changePasswordOnResponse(JSONArray response) {
        // Dismissed first so the dialog closes whatever the reply holds.
        dismissProgressDialog();
        try {
            JSONObject changePasswordObject = response.getJSONObject(0);
            String status = changePasswordObject.getString("Status");
            if(status != null) {
                Toast.makeText(this, status, Toast.LENGTH_SHORT).show();
                if(status.equalsIgnoreCase("password changed successfully")){
                    confirmNewPasswordEditText.setText("");
                    newPasswordEditText.setText("");
                    oldPasswordEditText.setText("");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            showJsonExceptionMessage(e);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);

        ActionBar actionBar = getSupportActionBar();
        ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor("#26C463"));
        actionBar.setBackgroundDrawable(colorDrawable);
        actionBar.setDisplayHomeAsUpEnabled(true);

        oldPasswordEditText = findViewById(R.id.oldPasswordEditText);
        newPasswordEditText = findViewById(R.id.newPasswordEditText);
        confirmNewPasswordEditText = findViewById(R.id.confirmNewPasswordEditText);
        changePasswordButton = findViewById(R.id.changePasswordbutton);

        mOldPasswordLayout=findViewById(R.id.oldpassword_layout);
        mNewPasswordLayout=findViewById(R.id.newpassword_layout);
        mConfirmPasswordLayout=findViewById(R.id.confirmpassword_layout);

        // Editing a field removes only that field's validation error.
        oldPasswordEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                hideValidationError(mOldPasswordLayout);
            }
        });
        newPasswordEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                hideValidationError(mNewPasswordLayout);

            }
        });

        confirmNewPasswordEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                hideValidationError(mConfirmPasswordLayout);

            }
        });

        // checkValidation runs first and shows its field errors; changePasswordButtonClicked is
        // reached only when it returns true.
        changePasswordButton.setOnClickListener(onClickListener -> {
             if(checkValidation()){
                 changePasswordButtonClicked();
           }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_change_password, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }
        // The up arrow enabled in onCreate closes the screen; the settings item is consumed
        // without any action.
        if (id == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
