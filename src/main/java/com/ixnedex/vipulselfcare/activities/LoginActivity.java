/*
 * Signs a user in either with a phone number and one-time password or with a username and
 * password, and skips the screen when saved preferences already identify a user. Button clicks
 * check the input, show a progress dialog and set this activity as the matching VolleySingleton
 * listener before making the request. The response callbacks dismiss the dialog, read the first
 * element of the returned data, and either show an error toast or save the user's fields to the
 * "vipulInsurance" preferences. goToMenuActivity then picks the next screen from the user type,
 * and the keys written here are the ones onCreate reads on the next launch.
 */
package com.ixnedex.vipulselfcare.activities;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.ixnedex.vipulselfcare.R;
import com.ixnedex.vipulselfcare.helpers.Constants;
import com.ixnedex.vipulselfcare.helpers.ItemDataSourceUsername;
import com.ixnedex.vipulselfcare.helpers.Utils;
import com.ixnedex.vipulselfcare.models.LoginDetails;
import com.ixnedex.vipulselfcare.models.LoginResponse;
import com.ixnedex.vipulselfcare.network.VolleySingleton;
import com.ixnedex.vipulselfcare.utils.Validation;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity implements VolleySingleton.LoginListener, VolleySingleton.AgentPolicyListener, VolleySingleton.SendOtpListener {

    private EditText passwordTextField;
    private ImageView ivLocateUs;
    private TextView tvLocateUs, textViewForgotPassword;
    private Button loginButton, text_view_signup;
    private EditText usernameTextField;
    private RadioGroup radioGroup;
    /**
     * Chooses which path loginButtonClicked takes; it starts true, so until the radio group
     * reports a change the button requests an OTP for the typed number.
     */
    private boolean isLoginWithOtp = true;

    /**
     * Last value read from the username field. sendOtpOnResponse passes it to VerifyOtpActivity,
     * so it must still hold the phone number when that response arrives, and
     * getValidateAgentPolicy also sends it.
     */
    private String username = "";
    private String password = "";
    private TextView tv_company_name;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_mx);

        usernameTextField = (EditText) findViewById(R.id.usernameTextField);
        radioGroup = (RadioGroup) findViewById(R.id.radioBtnWithOTP);
        passwordTextField = (EditText) findViewById(R.id.passwordTextField);
        loginButton = (Button) findViewById(R.id.btnSignIn);
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loginButtonClicked();
            }
        });
        // Only the two known radio ids change the mode; any other checked id leaves isLoginWithOtp
        // and the form untouched.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rBtnOTP:
                        isLoginWithOtp = true;
                        handleOtpView();
                        break;
                    case R.id.rBtnPassword:
                        isLoginWithOtp = false;
                        handleOtpView();
                        break;
                }
            }
        });


        ivLocateUs = (ImageView) findViewById(R.id.iv_locate_us);
        ivLocateUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                branchImageButtonClicked(v);
            }
        });
        tvLocateUs = (TextView) findViewById(R.id.tv_locate_us);
        tvLocateUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                branchImageButtonClicked(v);
            }
        });

        tv_company_name = findViewById(R.id.tv_company_name);
        String companyName = Utils.getComanyName(this);
        tv_company_name.setText(companyName, TextView.BufferType.SPANNABLE);

        textViewForgotPassword = (TextView) findViewById(R.id.text_view_forgot_password);
        textViewForgotPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                forgotPasswordClicked();
            }
        });

        text_view_signup = (Button) findViewById(R.id.text_view_signup);
       text_view_signup.setOnClickListener(new View.OnClickListener() {

          @Override
          public void onClick(View v){
              signUPClicked();
          }
      });

        // The saved keys decide whether this screen is skipped. A user of type U needs username,
        // policyNo and cardNo all non-empty, and an A user needs only a username. Any other type
        // with a username is passed on, so H reaches its menu, while goToMenuActivity ignores
        // unknown or empty types and the form stays. For example, userType "A" with a username and
        // policyNo "" goes straight to ChangepolicyActivity.
        SharedPreferences sharedPreferences = getSharedPreferences("vipulInsurance", MODE_PRIVATE);
        String usrnm = sharedPreferences.getString("username", "");
        String policy = sharedPreferences.getString("policyNo", "");
        String searchNo = sharedPreferences.getString("cardNo", "");
        String userType = sharedPreferences.getString("userType", "");

        if (userType != null && userType.equalsIgnoreCase("U")) {
            if (usrnm != null && !usrnm.isEmpty() && policy != null && !policy.isEmpty() && searchNo != null && !searchNo.isEmpty()) {
                goToMenuActivity(userType);
                System.out.println("Direct to Menu " + usrnm + " " + policy + " " + searchNo);
            }
        } else if (userType != null && userType.equalsIgnoreCase("A")) {
            if (usrnm != null && !usrnm.isEmpty()) {
                goToMenuActivity(userType);
                System.out.println("Direct to Menu " + usrnm + " " + policy + " " + searchNo);
            }
        } else if (usrnm != null && !usrnm.isEmpty()) {
            goToMenuActivity(userType);
            System.out.println("Direct to Menu " + usrnm + " " + policy + " " + searchNo);
        }
        // Runs even after goToMenuActivity has called finish(), because finish() does not end this
        // method; the static flag is set to the string "true" on every creation.
        ItemDataSourceUsername.update = "true";

    }

    /**
     * Switching mode always clears the username field, so text typed for one mode is not carried
     * into the other. OTP mode hides the password field and limits input to digits; password mode
     * shows it again and accepts name text.
     */
    private void handleOtpView() {
        if (isLoginWithOtp) {
            usernameTextField.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_phone_green, 0, 0, 0);
            passwordTextField.setVisibility(View.GONE);
            usernameTextField.setText("");
            usernameTextField.setInputType(InputType.TYPE_CLASS_NUMBER);
            usernameTextField.setHint(getString(R.string.text_phone_number));
            loginButton.setText(getString(R.string.text_get_otp));
        } else {
            usernameTextField.setText("");
            usernameTextField.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_user_name, 0, 0, 0);
            usernameTextField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
            passwordTextField.setVisibility(View.VISIBLE);
            usernameTextField.setHint(getString(R.string.text_user_name));

            loginButton.setText(getString(R.string.text_sign_in));
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_login, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Reads the form into the username and password fields and then either starts one request or
     * shows one toast. In OTP mode only the phone number is checked, first for empty and then with
     * isValidPhoneNumber. In password mode both values pass through removeWhiteSpaces first, so
     * the empty checks apply to the results of that call.
     */
    private void loginButtonClicked() {
        if (isLoginWithOtp) {
            username = usernameTextField.getText().toString();
            if (username.isEmpty()) {
                Toast.makeText(this, "Empty phone number.", Toast.LENGTH_SHORT).show();
            } else if (!isValidPhoneNumber(username)) {
                Toast.makeText(this, "Empty valid phone number.", Toast.LENGTH_SHORT).show();
            } else {
                sendOtp(username);
            }
        } else {
            System.out.println("Login button clicked");
            username = usernameTextField.getText().toString();
            password = passwordTextField.getText().toString();
            username = removeWhiteSpaces(username);
            password = removeWhiteSpaces(password);
            System.out.println("username = " + username);


            if (username.isEmpty()) {
                Toast.makeText(this, "Empty username.", Toast.LENGTH_SHORT).show();
            } else if (password.isEmpty()) {
                Toast.makeText(this, "Empty password.", Toast.LENGTH_SHORT).show();
            } else {
                validateUserLogin(username, password);
            }
        }
    }

    private void signUPClicked() {
        Intent intent = new Intent(LoginActivity.this, SignUPActivity.class);
        startActivity(intent);
    }

    /**
     * The argument is the phone number, not an OTP. The listener is set before each request rather
     * than once in onCreate, and both send-OTP callbacks below dismiss the progress dialog shown
     * here.
     */
    private void sendOtp(String otp) {
        showProgressDialog();
        VolleySingleton volleySingleton = VolleySingleton.getInstance();
        volleySingleton.setSendOtpListener(this);
        volleySingleton.sendOtp(otp);
    }

    /**
     * Same order as sendOtp (progress dialog, listener, then request); loginOnResponse and
     * loginOnErrorResponse each dismiss the dialog.
     */
    private void validateUserLogin(String username, String password) {
        showProgressDialog();
        VolleySingleton volleySingleton = VolleySingleton.getInstance();
        volleySingleton.setLoginListener(this);
        volleySingleton.validateUserLogin(username, password);
    }

    /**
     * Sends the username field together with the typed policy number; agentPolicyOnResponse
     * receives a username and policy number and saves them when the status is valid.
     */
    private void getValidateAgentPolicy(String policyType, String policyNo) {
        showProgressDialog();
        VolleySingleton volleySingleton = VolleySingleton.getInstance();
        volleySingleton.setAgentPolicyListener(this);
        volleySingleton.validateAgentPolicy(username, policyNo);
    }
    /**
     * Maps the user type, ignoring case, to the next screen: A to ChangepolicyActivity, U to
     * HomeActivityNew, H to HrMenuActivity. Any other value, including an empty string, returns
     * without starting anything or finishing, so the login screen stays. finish() removes this
     * screen so back does not return to it. Callers must pass a non-null type, since
     * equalsIgnoreCase is called on it.
     */
    private void goToMenuActivity(String userType) {
        Intent intent = null;
        if (userType.equalsIgnoreCase("A")) {
            intent = new Intent(LoginActivity.this, ChangepolicyActivity.class);
        } else if (userType.equalsIgnoreCase("U")) {
            intent = new Intent(LoginActivity.this, HomeActivityNew.class);
        } else if (userType.equalsIgnoreCase("H")) {
            intent = new Intent(LoginActivity.this, HrMenuActivity.class);
        } else {
            return;
        }
        startActivity(intent);
        finish();
    }

    /**
     * The body must hold a "data" array whose first element describes the user; an "error" key
     * there ends with its text as a toast. Otherwise the whole first element is saved as JSON
     * under Constants.userDetails, the separate fields are written according to the user type, and
     * goToMenuActivity opens that type's screen. A null user type stops without navigating.
     */
    @Override
    public void loginOnResponse(JSONObject response) {
        dismissProgressDialog();
        try {
            Log.d("sdadsa",response.toString());
            JSONObject json = response.getJSONArray("data").getJSONObject(0);
            try {
                String errorMessage = json.getString("error");
                if (errorMessage != null) {
                    Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show();
                    return;
                }
            } catch (JSONException e) {
                e.printStackTrace();
                showJsonExceptionMessage(e);
            }
            SharedPreferences sharedPreferences = getSharedPreferences("vipulInsurance",
                    MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            Gson gson = new Gson();
            // The response is parsed a second time, with Gson into LoginResponse, so the first
            // user can be stored as one JSON string alongside the individual keys written below.
            LoginResponse loginResponse = gson.fromJson(response.toString(), LoginResponse.class);
            LoginDetails LoginDetails = loginResponse.getData().get(0);

            String str = gson.toJson(LoginDetails);
            editor.putString(Constants.userDetails, str);
            editor.commit();

            String username = LoginDetails.getUserName();
            String policyNo = LoginDetails.getPolicyNo();
            String cardNo = LoginDetails.getCardNo();
            String userType = LoginDetails.getUserType();
            String DisplayName = LoginDetails.getDisplayName();
            // A second editor on the same preferences file. Each commit writes synchronously, so
            // the values are stored before goToMenuActivity finishes this activity.
            SharedPreferences.Editor editor1 = getSharedPreferences("vipulInsurance",
                    MODE_PRIVATE).edit();

            if (null != userType) {
                editor1.putString("userType", userType);
                editor1.commit();

                // For agents, policyNo is reset to empty, so on a later launch onCreate's A branch
                // needs only the username to skip login. The username is stored as received,
                // without removeWhiteSpaces, and is also copied into ItemDataSourceUsername.User.
                if (userType.equalsIgnoreCase("A")) {
                    if (null != username) {
                        editor1.putString("username", username);
                        ItemDataSourceUsername.User = username;
                        editor1.commit();
                    }
                    editor1.putString("policyNo", "");
                    editor1.commit();
                    if (null != cardNo) {
                        cardNo = removeWhiteSpaces(cardNo);
                        System.out.println("cardNo :" + cardNo + "end");
                        editor1.putString("cardNo", cardNo);
                        editor1.commit();
                    }
                    if (null != DisplayName) {
                        DisplayName = removeWhiteSpaces(DisplayName);
                        System.out.println("DisplayName :" + DisplayName + "end");
                        editor1.putString("displayname", DisplayName);
                        editor1.commit();
                    }
                    goToMenuActivity(userType);

                } else if (userType.equalsIgnoreCase("U")) {
                    // username, policyNo and cardNo are the three keys onCreate requires to be
                    // non-empty for a U user; a field that comes back null is simply not written.
                    if (null != username) {
                        username = removeWhiteSpaces(username);
                        System.out.println("username :" + username + "end");
                        editor1.putString("username", username);
                        editor1.commit();
                    }

                    if (null != policyNo) {
                        policyNo = removeWhiteSpaces(policyNo);
                        System.out.println("policyNo :" + policyNo + "end");
                        editor1.putString("policyNo", policyNo);
                        editor1.commit();
                    }

                    if (null != cardNo) {
                        cardNo = removeWhiteSpaces(cardNo);
                        System.out.println("cardNo :" + cardNo + "end");

                        editor1.putString("cardNo", cardNo);
                        editor1.commit();
                    }

                    if (null != DisplayName) {
                        DisplayName = removeWhiteSpaces(DisplayName);
                        System.out.println("DisplayName :" + DisplayName + "end");
                        editor1.putString("displayname", DisplayName);
                        editor1.commit();
                    }
                    goToMenuActivity(userType);
                } else if (userType.equalsIgnoreCase("H")) {
                    // H users keep only username and policyNo; onCreate's last branch needs just
                    // the username to send them to HrMenuActivity.
                    if (null != username) {
                        username = removeWhiteSpaces(username);
                        editor1.putString("username", username);
                        editor1.commit();
                    }
                    if (null != policyNo) {
                        policyNo = removeWhiteSpaces(policyNo);
                        editor1.putString("policyNo", policyNo);
                        editor1.commit();
                    }
                    goToMenuActivity(userType);
                } else {
                    return;
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
            showJsonExceptionMessage(e);
        }
    }

    @Override
    public void loginOnErrorResponse(VolleyError error) {
        dismissProgressDialog();
        showVolleyErrorResponseMessage(error);
    }

    /**
     * Checks the first array element twice. An "error" key, whatever its text, shows "Data not
     * found."; when the key is absent getString throws, the exception is only printed, and the
     * "Status" check runs. A status of "VALID POLICY", in any case, saves the given username and
     * policy number and navigates; any other status text is shown as a toast.
     */
    @Override
    public void agentPolicyOnResponse(JSONArray response, String username, String policyNo) {
        dismissProgressDialog();
        String errorMsg = null;
        try {
            errorMsg = response.getJSONObject(0).getString("error");
            if (errorMsg != null) {
                Toast.makeText(this, "Data not found.", Toast.LENGTH_SHORT).show();
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            String errorMessage = response.getJSONObject(0).getString("Status");
            if (errorMessage.equalsIgnoreCase("VALID POLICY")) {
                SharedPreferences sharedPreferences = getSharedPreferences("vipulInsurance",
                        MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("username", username);
                editor.commit();
                editor.putString("policyNo", policyNo);
                editor.commit();
                // The user type comes from the preferences written by loginOnResponse, not from
                // this response; if it is empty, goToMenuActivity does nothing.
                String userType = sharedPreferences.getString("userType", "");
                goToMenuActivity(userType);
            } else {
                Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show();
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            showJsonExceptionMessage(e);
        }
    }

    @Override
    public void agentPolicyOnErrorResponse(VolleyError error) {
        dismissProgressDialog();
        showVolleyErrorResponseMessage(error);
    }

    /**
     * The error key here is upper-case "ERROR" and is checked with has(), so a missing key does
     * not throw. A non-empty "Message" opens VerifyOtpActivity with the phone number kept in the
     * username field, and this activity is not finished, so back from verification returns here.
     * An empty Message does nothing, and a body with neither key shows a generic toast.
     */
    @Override
    public void sendOtpOnResponse(JSONObject response) {
        dismissProgressDialog();
        Log.d("dfdfsfsd",response.toString());
        try {
            JSONObject json = response.getJSONArray("data").getJSONObject(0);
            if (json.has("ERROR")){
                String errorMessage = json.getString("ERROR");
                if (errorMessage != null) {
                    Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            if (json.has("Message")) {
                String message = json.getString("Message");
                if (!message.isEmpty()) {
                    Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
                    Intent intent = VerifyOtpActivity.getActivityIntent(this, username);
                    startActivity(intent);
                }
            } else {
                Toast.makeText(this, "Something went wrong!!", Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            showJsonExceptionMessage(e);
        }
    }

    @Override
    public void sendOtpOnErrorResponse(VolleyError error) {
        dismissProgressDialog();
        showVolleyErrorResponseMessage(error);
    }

    /**
     * The view argument is not read; the image and the text both open the same map screen.
     */
    private void branchImageButtonClicked(View v) {
        Intent intent = new Intent(LoginActivity.this, LocateUSMapNew.class);
        startActivity(intent);
    }


    private void forgotPasswordClicked() {
        Intent intent = new Intent(LoginActivity.this, ForgotPasswordActivity.class);
        startActivity(intent);
    }

    /**
     * Builds a non-cancellable, full-width dialog asking for a policy number. OK submits only when
     * Validation.isNull accepts the field and leaves the dialog open while the request runs;
     * Cancel dismisses it.
     */
    private void showPolicyDialog(final String policyType) {

        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_agent_policy);
        dialog.setCancelable(false);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        // Copies the window's current attributes first so that only the width and height change.
        layoutParams.copyFrom(window.getAttributes());
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);

        final EditText editText =  dialog.findViewById(R.id.et_policy_number);
        final TextInputLayout textInputLayout =  dialog.findViewById(R.id.til_policy_number);
        Button buttonOk =  dialog.findViewById(R.id.btn_submit);
        buttonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isOK = Validation.isNull(textInputLayout,editText);
                if(isOK) {
                    getValidateAgentPolicy(policyType, editText.getText().toString());
                }
            }
        });
        Button buttonCancel = (Button) dialog.findViewById(R.id.btn_cancel);
        buttonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
