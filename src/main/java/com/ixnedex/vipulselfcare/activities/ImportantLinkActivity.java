/*
 * Shows a list of links for the user's stored policy number once write-to-storage permission is
 * held. onCreate sets up the list and calls grant(). If permission is already held, the links are
 * fetched at once; otherwise the fetch waits for onRequestPermissionsResult. The request goes
 * through VolleySingleton, and OnresponsegetImportantLinks either reports an error or parses the
 * response with Gson into a new ImportantLinkdapter. The progress dialog and error-message helpers
 * come from BaseActivity.
 */
package com.ixnedex.vipulselfcare.activities;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.ActionBar;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.ixnedex.vipulselfcare.R;
import com.ixnedex.vipulselfcare.adapters.ImportantLinkdapter;
import com.ixnedex.vipulselfcare.databinding.ActivityImportantLinkBinding;
import com.ixnedex.vipulselfcare.helpers.Utils;
import com.ixnedex.vipulselfcare.models.ImportantLinkPojo;
import com.ixnedex.vipulselfcare.network.VolleySingleton;

import org.json.JSONException;
import org.json.JSONObject;

public class ImportantLinkActivity extends BaseActivity implements VolleySingleton.ImportantLinkListener {

    ActivityImportantLinkBinding importantLinkBinding;

    ImportantLinkdapter importantLinkAdapter;

    /**
     * Requires "policyNo" in the vipulInsurance preferences. Without it, a toast is shown and no
     * progress dialog is opened, so nothing needs dismissing.
     */
    private void getImportantLinkData() {

        SharedPreferences sharedPreferences = getSharedPreferences("vipulInsurance", Context.MODE_PRIVATE);
        String policy = sharedPreferences.getString("policyNo", "");

        if(policy.isEmpty()){

            Toast.makeText(ImportantLinkActivity.this, "Policy no. not available.", Toast.LENGTH_SHORT).show();
        }else {
            showProgressDialog();
            VolleySingleton volleySingletonTwo = VolleySingleton.getInstance();
            // The listener is registered before the request so that the reply reaches this
            // activity's callbacks.
            volleySingletonTwo.setImportantLinkListenerApi(this);
            volleySingletonTwo.getImportantLinks(policy);
        }

    }

    /**
     * Dismisses the dialog and lets BaseActivity turn the Volley error into a message.
     */
    @Override
    public void OnErrorgetImportantLinks(VolleyError error) {
        dismissProgressDialog();
        showVolleyErrorResponseMessage(error);

    }

    @Override
    public void OnresponsegetImportantLinks(JSONObject response) {
        dismissProgressDialog();
        String message = null;
        String error = null;
        // The "error" value is expected to be JSON text with a "message" field. If it is plain
        // text, the JSONException leaves message null, so the dialog says "error" and the toast
        // says "Something Went wrong". Without an "error" key, both stay null and the links are
        // parsed.
        try {
            error = response.getString("error");
            JSONObject obj = new JSONObject(error);
            message = obj.getString("message");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (error != null) {
            Utils.showCloseDialogWithError(ImportantLinkActivity.this, message != null ? message : "error");
            Toast.makeText(ImportantLinkActivity.this, message != null ? message : "Something Went wrong", Toast.LENGTH_SHORT).show();
            return;
        } else {
            Gson gson1;
            gson1 = new Gson();
            ImportantLinkPojo importantLinkPojo = new ImportantLinkPojo();

            // The Gson result replaces the empty object created above, and a new adapter is built
            // on every successful response.
            importantLinkPojo = gson1.fromJson(response.toString(), ImportantLinkPojo.class);

            if (importantLinkPojo != null) {
                importantLinkAdapter = new ImportantLinkdapter(importantLinkPojo, ImportantLinkActivity.this);

                importantLinkBinding.recycleViewImportantLnk.setAdapter(importantLinkAdapter);

            }
        }



    }



    /**
     * Returns true only when permission is already held. Otherwise it asks with request code 1 and
     * returns false, and the outcome arrives in onRequestPermissionsResult.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    public boolean grant() {
        if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            Log.v("grant", "Permission is granted");
            return true;
        } else {
            Log.v("not", "Permission is revoked");
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            return false;
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        importantLinkBinding = DataBindingUtil.setContentView(this, R.layout.activity_important_link);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#26C463")));

        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle("Important Links");

        importantLinkBinding.recycleViewImportantLnk.setHasFixedSize(true);
        importantLinkBinding.recycleViewImportantLnk.setLayoutManager(new LinearLayoutManager(this));

        // When permission is missing, loading is left to onRequestPermissionsResult.
        if (grant()) {
            getImportantLinkData();
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_insured_details, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // The settings item is consumed without any action.
            return true;
        } else if (id == android.R.id.home) {//Back Arrow
            // Up navigation finishes this activity rather than calling onBackPressed.
            finish();
            return true;

        }

        return super.onOptionsItemSelected(item);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            // Code 1 matches the request made in grant(). After a denial, if a rationale can be
            // shown the permission is asked for again. Otherwise the app's settings screen opens
            // and this activity finishes.
            case 1:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //resume tasks needing this permission
                    getImportantLinkData();
                } else {
                    Toast.makeText(ImportantLinkActivity.this, "Please provide storage permissions to proceed", Toast.LENGTH_LONG).show();
                    if (ActivityCompat.shouldShowRequestPermissionRationale(ImportantLinkActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        ActivityCompat.requestPermissions(ImportantLinkActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                    } else {
                        // Permission permanently denied: open the app's settings screen
                        final Intent i = new Intent();
                        i.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        i.setData(Uri.fromParts("package", getPackageName(), null));
                        startActivity(i);
                        finish();

                    }
                }
                return;
        }
    }


}
