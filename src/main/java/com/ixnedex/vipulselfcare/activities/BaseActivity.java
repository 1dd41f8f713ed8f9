package com.ixnedex.vipulselfcare.activities;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.util.Patterns;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.VolleyError;
import com.google.android.material.textfield.TextInputLayout;
import com.ixnedex.vipulselfcare.R;
import com.ixnedex.vipulselfcare.helpers.Messages;
import com.ixnedex.vipulselfcare.helpers.Utils;

import org.json.JSONException;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * Superclass of the screens: progress dialog, error messages, field checks and validation marks.
 */
public class BaseActivity extends AppCompatActivity {

    private static final String TAG = "BaseActivity";

    /**
     * Created in onCreate, so it exists before any request starts.
     */
    protected ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        progressDialog.setCancelable(false);
    }

    public void showProgressDialog() {
        showProgressDialogWithMessage("Loading...");
    }

    public void showProgressDialogWithMessage(String message) {
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Handlers probe a reply's keys ("error", "Status") with getString and call this from the
     * catch, so a successful reply (which lacks the probed key) lands here too: an absent key is
     * only logged. Any other JSON problem (bad data, wrong type) shows the generic error toast.
     */
    public void showJsonExceptionMessage(JSONException e) {
        if (e.getMessage() != null && e.getMessage().startsWith("No value for ")) {
            Log.d(TAG, "Reply has no such key: " + e.getMessage());
            return;
        }
        Log.e(TAG, "JSON error", e);
        Toast.makeText(this, Messages.GenericError, Toast.LENGTH_SHORT).show();
    }

    /**
     * Toast of the text for the error's category (Constants.VOLLEY_*).
     */
    public void showVolleyErrorResponseMessage(VolleyError error) {
        Utils.resolveVolleyError(this, error);
    }

    public void showValidationError(TextInputLayout textInputLayout, String message) {
        textInputLayout.setErrorEnabled(true);
        textInputLayout.setError(message);
    }

    public void hideValidationError(TextInputLayout textInputLayout) {
        textInputLayout.setError(null);
        textInputLayout.setErrorEnabled(false);
    }

    /**
     * Trims spaces from both ends; inner spaces are kept.
     */
    public String removeWhiteSpaces(String text) {
        return text.trim();
    }

    /**
     * Ten digits, e.g. "9876543210".
     */
    public static boolean isValidPhoneNumber(CharSequence phoneNumber) {
        return phoneNumber != null && phoneNumber.toString().matches("[0-9]{10}");
    }

    public static boolean isValidEmail(CharSequence email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public void dismissKeyboard(IBinder windowToken) {
        InputMethodManager inputMethodManager =
                (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(windowToken, 0);
        }
    }

    /**
     * The device's first non-loopback IPv4 address, or "" when there is none.
     */
    public String getIPAddress() {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "getIPAddress", e);
        }
        return "";
    }

    /**
     * The update prompt. "Maj" (a newer major version) cannot be dismissed: Update is the only
     * button. Any other type ("Min") also offers Later.
     */
    public void showAlertDialog(String title, String message, final String packageName, String type) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("Update", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("market://details?id=" + packageName)));
                        } catch (ActivityNotFoundException e) {
                            startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                        }
                    }
                });
        if ("Maj".equals(type)) {
            builder.setCancelable(false);
        } else {
            builder.setNegativeButton("Later", null);
        }
        builder.show();
    }

    // Border marks used by ClaimIntimationActivity's checks: red when a field fails, plain again
    // on reset.
    public void changeEditTextBorderColor(EditText editText) {
        editText.setBackgroundResource(R.drawable.border_error);
    }

    public void resetEditTextBorderColor(EditText editText) {
        editText.setBackgroundResource(R.drawable.border_normal);
    }

    public void changeButtonBorderColor(Button button) {
        button.setBackgroundResource(R.drawable.border_error);
    }

    public void resetButtonBorderColor(Button button) {
        button.setBackgroundResource(R.drawable.border_normal);
    }

    public void changeTextViewBorderColor(TextView textView) {
        textView.setBackgroundResource(R.drawable.border_error);
    }

    public void resetTextViewBorderColor(TextView textView) {
        textView.setBackgroundResource(R.drawable.border_normal);
    }
}
