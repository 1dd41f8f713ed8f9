/*
 * Collects a feedback type, free text and a rating from the user and submits them together with
 * the stored user, policy and card numbers. As the user picks, the two radio groups record the
 * label of the checked button in selectedFeedback and selectedRating. The submit button runs
 * submitButtonClicked, which validates the three inputs and builds a Feedback object.
 * submitFeedback then checks the stored identifiers and sends the request through the shared
 * VolleySingleton. The reply arrives in submitFeedbackOnError or submitFeedbackOnResponse, and a
 * reply that carries a status closes the screen.
 */
package com.ixnedex.vipulselfcare.activities;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;

import com.android.volley.VolleyError;
import com.ixnedex.vipulselfcare.R;
import com.ixnedex.vipulselfcare.models.Feedback;
import com.ixnedex.vipulselfcare.network.VolleySingleton;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FeedbackActivity extends BaseActivity implements VolleySingleton.FeedbackListener {

    private EditText feedbackEditText;
    private RadioGroup feedbackRadioGroup;
    private RadioGroup ratingRadioGroup;
    private Button submitButton;

    /**
     * These hold the visible text of the checked radio buttons, not their view ids; both start as
     * "" in onCreate so the empty checks work before any choice is made.
     */
    private String selectedFeedback;
    private String selectedRating;

    private void feedbackRadioGroupCheckedChanged(RadioGroup radioGroup, int id) {
        RadioButton radioButton = (RadioButton) findViewById(id);
        // Whatever text the checked button displays is what is later sent as the feedback type.
        selectedFeedback = radioButton.getText().toString();
    }

    private void ratingRadioGroupCheckedChanged(RadioGroup radioGroup, int id) {
        RadioButton radioButton = (RadioButton) findViewById(id);
        selectedRating = radioButton.getText().toString();
    }

    private void submitButtonClicked(View view) {

        // The checks run in a fixed order (type, text, rating), and the first failure shows its
        // toast and stops, so at most one message appears per tap.
        if (selectedFeedback.isEmpty()) {
            Toast.makeText(this, "Select feedback type.", Toast.LENGTH_SHORT).show();
            return;
        }

        // The value returned by removeWhiteSpaces, not the raw input, is both checked and sent.
        String feedback = removeWhiteSpaces(feedbackEditText.getText().toString());

        if (feedback.isEmpty()) {
            Toast.makeText(this, "Empty feedback.", Toast.LENGTH_SHORT).show();
            return;
        }

        if (selectedRating.isEmpty()) {
            Toast.makeText(this, "Select rating.", Toast.LENGTH_SHORT).show();
            return;
        }

        Feedback feedbackObj = new Feedback();
        feedbackObj.setFeedbackType(selectedFeedback);
        feedbackObj.setFeedbackText(feedback);
        feedbackObj.setRating(selectedRating);

        submitFeedback(feedbackObj);
    }

    private void submitFeedback(Feedback feedback) {

        SharedPreferences sharedPreferences = getSharedPreferences("vipulInsurance", Context.MODE_PRIVATE);
        // Each identifier defaults to "" when it was never stored. The three are checked in turn,
        // and the first missing one stops submission with its own toast before any dialog is
        // shown.
        String username = sharedPreferences.getString("username", "");

        if (username.isEmpty()) {
            Toast.makeText(this, "User not available.", Toast.LENGTH_SHORT).show();
            return;
        }

        String policyNo = sharedPreferences.getString("policyNo", "");

        if (policyNo.isEmpty()) {
            Toast.makeText(this, "Policy no. not available.", Toast.LENGTH_SHORT).show();
            return;
        }

        String cardNo = sharedPreferences.getString("cardNo", "");

        if (cardNo.isEmpty()) {
            Toast.makeText(this, "Card no. not available.", Toast.LENGTH_SHORT).show();
            return;
        }

        // The listener is registered before the request goes out so that either callback can close
        // the dialog.
        showProgressDialog();
        VolleySingleton volleySingleton = VolleySingleton.getInstance();
        volleySingleton.setFeedbackListener(this);
        volleySingleton.submitFeedback(username, policyNo, cardNo, feedback);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);

        // Toolbar
        ActionBar actionBar = getSupportActionBar();
        actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#26C463")));
        actionBar.setDisplayHomeAsUpEnabled(true);

        // These must be set before any click can happen, since submitButtonClicked calls isEmpty
        // on both and a null value would throw.
        selectedFeedback = "";
        selectedRating = "";

        feedbackEditText = (EditText) findViewById(R.id.feedbackEditText);

        feedbackRadioGroup = (RadioGroup) findViewById(R.id.feedbackRadioGroup);
        ratingRadioGroup = (RadioGroup) findViewById(R.id.ratingRadioGroup);

        feedbackRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                feedbackRadioGroupCheckedChanged(radioGroup, id);
            }
        });

        ratingRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                ratingRadioGroupCheckedChanged(radioGroup, id);
            }
        });

        submitButton = (Button) findViewById(R.id.feedbackSubmitButton);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitButtonClicked(view);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_feedback, menu);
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
        } else if (id == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void submitFeedbackOnError(VolleyError volleyError) {
        dismissProgressDialog();
        showVolleyErrorResponseMessage(volleyError);
    }

    @Override
    public void submitFeedbackOnResponse(JSONArray response) {

        dismissProgressDialog();

        // Checking error response.
        try {
            // A first object with an "error" key shows a generic failure toast and returns without
            // displaying the server's text. A missing key or an empty array throws here, is only
            // logged, and falls through to the status check.
            JSONObject errorJsonObject = response.getJSONObject(0);
            String error = errorJsonObject.getString("error");
            if (error != null) {
                Toast.makeText(this, "Feedback submission failed.", Toast.LENGTH_SHORT).show();
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {

            // A "Status" value is shown and the activity finishes. With an empty array or no
            // "Status" key, getString throws and the exception is logged. The user then sees
            // a failure toast after the dialog closes.
            JSONObject jsonObject = response.getJSONObject(0);
            String status = jsonObject.getString("Status");

            if (status != null) {
                Toast.makeText(this, status, Toast.LENGTH_SHORT).show();
                // Only a reply with a status closes the screen; on failure the user stays on the
                // form with the typed input kept.
                finish();
            } else {
                Toast.makeText(this, "Feedback submission failed.", Toast.LENGTH_SHORT).show();
            }

        } catch (JSONException e) {
            e.printStackTrace();
            // Reached when the reply has no usable "Status"; the dialog is already closed and the
            // form is left as typed.
            Toast.makeText(this, "Feedback submission failed.", Toast.LENGTH_SHORT).show();
        }
    }
}
