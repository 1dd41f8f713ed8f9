/*
 * Hosts the OPD claim submission as a multi-step form in a StepperLayout whose steps come from
 * StepperOpdFragmentAdapter. Finishing the last step closes the activity. Both the Up button and
 * Back go through a confirmation dialog; on Yes, it removes the saved "opd_claim_form_request"
 * preference and closes, so partly filled form data is discarded.
 */
package com.ixnedex.vipulselfcare.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.stepstone.stepper.StepperLayout;
import com.stepstone.stepper.VerificationError;
import com.ixnedex.vipulselfcare.R;
import com.ixnedex.vipulselfcare.adapters.StepperOpdFragmentAdapter;

public class OpdFormActivity extends AppCompatActivity implements StepperLayout.StepperListener {

    private StepperLayout mStepperLayout;
    AlertDialog.Builder alertDialogBuilder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_opd_form);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#26C463")));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle("Claim Submission");

        mStepperLayout = findViewById(R.id.stepperLayout);
        StepperOpdFragmentAdapter stepperFragmentAdapter = new StepperOpdFragmentAdapter(getSupportFragmentManager(), this);
        // The adapter supplies the step fragments from the support fragment manager.
        mStepperLayout.setAdapter(stepperFragmentAdapter);
        // Registers this activity for stepper events so completing the last step reaches
        // onCompleted.
        mStepperLayout.setListener(this);
    }

    @Override
    public void onCompleted(View completeButton) {

        Log.d("Stepper new position","completed");
        // Completing the final step just closes the form; nothing is cleared here.
        finish();
    }

    @Override
    public void onError(VerificationError verificationError) {

    }

    @Override
    public void onStepSelected(int newStepPosition) {
        // Logs each step change for debugging only.
        Log.d("Stepper new position",String.valueOf(newStepPosition));
    }

    @Override
    public void onReturn() {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {

            // Routes Up through onBackPressed so it gets the same confirmation as the Back key.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {

        alertDialogBuilder = new AlertDialog.Builder(this);
        // The dialog is not cancelable, so the user must pick Yes or No.
        alertDialogBuilder.setMessage("Are you sure to get back to Home?\n Filled data will get lost")
                .setCancelable(false)
                .setPositiveButton("Yes,Sure", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        // clear the saved OPD claim form request
                        SharedPreferences sharedPreferences = getSharedPreferences("vipulInsurance", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        // Putting null for a key removes it in SharedPreferences; commit writes
                        // synchronously, so the removal is stored before finish runs.
                        editor.putString("opd_claim_form_request",null);
                        editor.commit();

                        finish();
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // No keeps the user on the form with its data intact.
                        dialog.dismiss();
                    }
                });
        AlertDialog alert = alertDialogBuilder.create();
        alert.setTitle("Alert");
        alert.show();
    }
}
