/*
 * Shows the signed-in user's policies in a list and lets the user pick one as the default.
 * onCreate sets up the RecyclerView and adapter. getPolicies then reads the username from shared
 * preferences and asks VolleySingleton for the list, which comes back in policyOnResponse. Tapping
 * make-default on a row opens a confirmation dialog. Confirming sends the request through
 * makePolicyDefault, and a successful reply saves the policy number and reloads the list. The
 * isPolicyChanged flag goes back to the caller through returnResult when the screen is left with
 * Up or Back.
 */
package com.ixnedex.vipulselfcare.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.VolleyError;
import com.ixnedex.vipulselfcare.R;
import com.ixnedex.vipulselfcare.adapters.PolicyAdapter;
import com.ixnedex.vipulselfcare.databinding.ActivityPolicyBinding;
import com.ixnedex.vipulselfcare.dialogs.PolicyDefaultDialogFragment;
import com.ixnedex.vipulselfcare.models.PolicyDetail;
import com.ixnedex.vipulselfcare.network.VolleySingleton;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PolicyActivity extends BaseActivity implements VolleySingleton.PolicyListener,
        PolicyAdapter.PolicyDetailListener, PolicyDefaultDialogFragment.MakeDefaultPolicyListener,
        VolleySingleton.MakePolicyDefaultListener {
    private List<PolicyDetail> policyDetailList = new ArrayList<>();
    private PolicyAdapter policyAdapter;
    /**
     * Set to true in MakePolicyDefaultOnResponse and sent back to the caller as the
     * "isPolicyChanged" result extra.
     */
    private boolean isPolicyChanged = false;
    private ActivityPolicyBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Data binding inflates the layout and exposes its views, such as policyRecyclerView, as
        // fields of binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_policy);
        getIntent().getStringExtra("From");

        ActionBar actionBar = getSupportActionBar();

        actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#26C463")));

        actionBar.setDisplayHomeAsUpEnabled(true);

        Log.i("DETAILS", String.valueOf(policyDetailList));

        binding.policyRecyclerView.setHasFixedSize(true);

        // The adapter starts with no data. Rows arrive later through setPolicyDetailList in
        // policyOnResponse, and row button taps come back through the listener set below.
        policyAdapter = new PolicyAdapter();
        binding.policyRecyclerView.setAdapter(policyAdapter);
        binding.policyRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        policyAdapter.setPolicyDetailListener(this);

        Log.d("DETAILS", String.valueOf(policyDetailList));
        // Starts the network request. The progress dialog it shows is dismissed in whichever
        // Volley callback runs.
        getPolicies();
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
            return true;
        }
        else if (id == android.R.id.home) {

            // The result has to be set before finish, or the caller never receives
            // isPolicyChanged.
            returnResult();
            finish();

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Sets the result before super.onBackPressed finishes the activity, so the Back key
        // returns the flag just as the Up button does.
        returnResult();
        super.onBackPressed();
    }

    @Override
    public void policyOnResponse(JSONArray jArray) {
        dismissProgressDialog();

        try {
            // The server reports failure with an "error" key on the first element, and that
            // message is shown in place of the list. If the array is empty, getJSONObject(0)
            // throws, the exception message is shown, and control still falls through to the
            // parsing loop below.
            JSONObject jo = jArray.getJSONObject(0);
            if (jo.has("error")) {
                String error = jo.getString("error").toString();
                Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            showJsonExceptionMessage(e);
        }

        try {
            // Cleared first because getPolicies runs again after a default change. Without this,
            // the reloaded rows would be added after the old ones.
            policyDetailList.clear();
            // Extract data from json and store into ArrayList as class objects
            for(int i = 0 ; i < jArray.length(); i++){
                // Creating a json object of the current index
                JSONObject jsonObject = jArray.getJSONObject(i);

                // getString throws JSONException when a key is absent. So a row missing any of
                // these four keys ends the loop, and the rows parsed before it stay in the list.
                String policyNo = jsonObject.getString("POLICYNO");
                String proposerName = jsonObject.getString("PROPOSERANE");
                String policyFrom = jsonObject.getString("POLICYFROM");
                String defaultPolicy = jsonObject.getString("DEFAULT");

                PolicyDetail policyDetail = new PolicyDetail();

                if (policyNo != null) {
                    policyDetail.setPOLICYNO(removeWhiteSpaces(policyNo));
                }

                if (proposerName != null) {
                    policyDetail.setPROPOSERANE(removeWhiteSpaces(proposerName));
                }

                if (policyFrom != null) {
                    policyDetail.setPOLICYFROM(removeWhiteSpaces(policyFrom));
                }

                if (defaultPolicy != null) {
                    policyDetail.setDEFAULTPOLICY(removeWhiteSpaces(defaultPolicy));
                }

                policyDetailList.add(policyDetail);

                System.out.println("POLICIES" + policyDetailList);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            showJsonExceptionMessage(e);
        }

        // With no rows, the adapter gets no new list, only a refresh call, and the user sees a
        // "Data not found." toast.
        if (policyDetailList.isEmpty()) {
            Toast.makeText(this, "Data not found.", Toast.LENGTH_SHORT).show();
            policyAdapter.notifyDataSetChanged();
        }
        else {
            policyAdapter.setPolicyDetailList(policyDetailList);
            policyAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void policyOnErrorResponse(VolleyError error) {
        dismissProgressDialog();
        showVolleyErrorResponseMessage(error);
    }

    @Override
    public void currentDefaultButtonClicked(int position) {

    }

    /**
     * The tapped position is used as an index into policyDetailList to fetch the policy number
     * that the dialog will confirm.
     */
    @Override
    public void makeDefaultButtonClicked(int position) {
        PolicyDefaultDialogFragment policyDefaultDialogFragment = new PolicyDefaultDialogFragment();
        policyDefaultDialogFragment.setMakeDefaultPolicyListener(this);

        policyDefaultDialogFragment.setPolicyNo(policyDetailList.get(position).getPOLICYNO());

        policyDefaultDialogFragment.show(getSupportFragmentManager(), "Policy");
    }

    @Override
    public void confirmMakeDefault(String policyNo) {
        // Reached only when the dialog is confirmed. cancelMakeDefault is empty, so a cancelled
        // dialog sends no request.
        makePolicyDefault(policyNo);
    }

    @Override
    public void cancelMakeDefault() {
    }

    /**
     * The username is read from the app's private preferences. If it is empty, no progress dialog
     * is shown and no request is sent.
     */
    private void getPolicies() {
        String username = "";
        SharedPreferences sp = getSharedPreferences("vipulInsurance", MODE_PRIVATE);
        username = sp.getString("username", "");

        if (username.isEmpty()) {
            Toast.makeText(this, "User not available.", Toast.LENGTH_SHORT).show();
        }
        else {
            showProgressDialog();

            VolleySingleton volleySingleton = VolleySingleton.getInstance();
            // Registering before the call is what routes the reply back to policyOnResponse or
            // policyOnErrorResponse.
            volleySingleton.setPolicyListener(this);
            Log.w("TAG", username);
            volleySingleton.getPolicies(username);
        }
    }

    /**
     * Uses the same username check as getPolicies. The policy number is passed along so that
     * MakePolicyDefaultOnResponse receives it and can store it.
     */
    private void makePolicyDefault(String policyNo) {
        String username = "";
        SharedPreferences sp = getSharedPreferences("vipulInsurance", MODE_PRIVATE);
        username = sp.getString("username", "");

        if (username.isEmpty()) {
            Toast.makeText(this, "User not available.", Toast.LENGTH_SHORT).show();
        }
        else {
            showProgressDialog();

            VolleySingleton volleySingleton = VolleySingleton.getInstance();
            volleySingleton.setMakePolicyDefaultListener(this);
            Log.w("TAG", username);
            volleySingleton.makePolicyDefault(username, policyNo);
        }
    }

    /**
     * Reuses the launching intent as the result and adds isPolicyChanged to it. RESULT_OK is set
     * even when nothing changed, so callers have to read the flag.
     */
    private void returnResult() {
        Intent returnIntent = getIntent();
        returnIntent.putExtra("isPolicyChanged", isPolicyChanged);
        setResult(RESULT_OK, returnIntent);
    }

    @Override
    public void MakePolicyDefaultOnResponse(JSONArray jArray, String policyNo) {
        // The flag is set as soon as any reply arrives, before the error check below runs.
        isPolicyChanged = true;
        dismissProgressDialog();

        try {
            JSONObject jo = jArray.getJSONObject(0);
            if (jo.has("error")) {
                String error = jo.getString("error").toString();
                Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            showJsonExceptionMessage(e);
        }

        try {

            // Each element carries a Status text. Only a case-insensitive match of "Successfully
            // Updated." saves the policy number and reloads the list. Any other status is only
            // shown as a toast.
            for(int i = 0 ; i < jArray.length(); i++){
                // Creating a json object of the current index
                JSONObject jsonObject = jArray.getJSONObject(i);
                String status = jsonObject.getString("Status");

                if (status.equalsIgnoreCase("Successfully Updated.")) {
                    // store Policy No into shared preferences
                    SharedPreferences.Editor editor = getSharedPreferences("vipulInsurance", MODE_PRIVATE).edit();
                    editor.putString("policyNo", policyNo);
                    // commit writes synchronously, so the new policyNo is stored before
                    // getPolicies reruns and before PolicyTnCActivity next reads it.
                    editor.commit();

                    Toast.makeText(this, status, Toast.LENGTH_SHORT).show();

                    // refresh the policies list
                    getPolicies();
                }
                else {
                    Toast.makeText(this, status, Toast.LENGTH_SHORT).show();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            showJsonExceptionMessage(e);
        }
    }

    @Override
    public void MakePolicyDefaultOnErrorResponse(VolleyError error) {
        dismissProgressDialog();
        showVolleyErrorResponseMessage(error);
    }
}
