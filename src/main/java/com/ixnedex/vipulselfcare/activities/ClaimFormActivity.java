/*
 * Hosts the multi-step claim submission form in a StepperLayout whose pages come from
 * StepperFragmentAdapter, and closes when the stepper reports completion. Leaving early, by the up
 * arrow or the back key, goes through a confirmation dialog. Its Yes button clears the saved
 * "claim_form_request" entry in the "vipulInsurance" preferences before finishing, and its No
 * button only closes the dialog.
 */
package com.ixnedex.vipulselfcare.activities;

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
import com.ixnedex.vipulselfcare.adapters.StepperFragmentAdapter;

public class ClaimFormActivity extends AppCompatActivity implements StepperLayout.StepperListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_claim_form);
        ActionBar actionBar = getSupportActionBar();
        ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor("#26C463"));
        actionBar.setBackgroundDrawable(colorDrawable);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle("Claim Submission");
        mStepperLayout = (StepperLayout) findViewById(R.id.stepperLayout);
        // The stepper reports completion, errors, step changes and returns to this activity
        // through the listener set next.
        mStepperLayout.setAdapter(new StepperFragmentAdapter(getSupportFragmentManager(), this));
        mStepperLayout.setListener(this);

    }

    /**
     * Declared after onCreate but assigned there, before any stepper callback can fire.
     */
    private StepperLayout mStepperLayout;
    @Override
    public void onCompleted(View completeButton) {
        Log.d("Stepper new position", "completed");
        // Finishing on completion leaves "claim_form_request" as it is; only the exit dialog
        // clears it.
        finish();
    }

    /**
     * Verification errors and returns get no handling in this activity.
     */
    @Override
    public void onError(VerificationError verificationError) {
    }

    @Override
    public void onStepSelected(int newStepPosition) {
        Log.d("Stepper new position", "" + newStepPosition);
    }

    @Override
    public void onReturn() {
    }
    /**
     * Rebuilt each time the exit dialog is shown.
     */
    AlertDialog.Builder exitDialogBuilder ;

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            exitDialogBuilder = new AlertDialog.Builder(this);
            // setCancelable(false) keeps the dialog open until one of its two buttons is pressed,
            // so tapping outside it or pressing back does not close it.
            exitDialogBuilder.setMessage("Are you sure to get back to Home?\n Filled data will get lost")
                    .setCancelable(false)
                    .setPositiveButton("Yes,Sure", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            SharedPreferences shp= getSharedPreferences("vipulInsurance", MODE_PRIVATE);
                            SharedPreferences.Editor edit = shp.edit();
                            // Writing null for the key removes it, so a later form starts without
                            // the saved request.
                            edit.putString("claim_form_request", null);
                            edit.apply();
                            finish();
                        }
                    })
                    .setNegativeButton("No", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                        }
                    });
            AlertDialog alert = exitDialogBuilder.create();
            alert.setTitle("Alert");

            alert.show();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        exitDialogBuilder = new AlertDialog.Builder(this);
        exitDialogBuilder.setMessage("Are you sure to get back to Home?\n Filled data will get lost")
                .setCancelable(false)
                .setPositiveButton("Yes,Sure", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        SharedPreferences shp= getSharedPreferences("vipulInsurance", MODE_PRIVATE);
                        SharedPreferences.Editor edit = shp.edit();
                        edit.putString("claim_form_request", null);
                        edit.apply();
                        finish();

                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
        AlertDialog alert = exitDialogBuilder.create();
        alert.setTitle("Alert");

        alert.show();
    }

}
