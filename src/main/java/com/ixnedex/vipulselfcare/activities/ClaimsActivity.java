/*
 * Lists the claims filed against one ID card. onCreate reads the card number and policy number
 * from the intent. If a username is saved in the "vipulInsurance" preferences and the card number
 * is not empty, it shows a progress dialog and asks VolleySingleton for the claims. The response
 * callback turns each JSON object into a Claim and gives the list, together with the policy
 * number, to ClaimsAdapterNew. The error callback reports the Volley error. The adapter can also
 * show or hide the same progress dialog through moreDetailsButtonClicked.
 */
package com.ixnedex.vipulselfcare.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.ixnedex.vipulselfcare.R;
import com.ixnedex.vipulselfcare.adapters.ClaimsAdapterNew;
import com.ixnedex.vipulselfcare.models.Claim;
import com.ixnedex.vipulselfcare.network.VolleySingleton;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ClaimsActivity extends BaseActivity implements VolleySingleton.ClaimsListener, ClaimsAdapterNew.ClaimsAdapterListener {
    private List<Claim> claimList = new ArrayList<>();
    private RecyclerView claimsRecyclerView;
    private ClaimsAdapterNew claimsAdapter;
    /**
     * Policy number from the intent; it is not used in the request and is only handed to the
     * adapter with each list.
     */
    private String selectedPolicyNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_claims);
        ActionBar actionBar = getSupportActionBar();
        ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor("#26C463"));
        actionBar.setBackgroundDrawable(colorDrawable);
        actionBar.setDisplayHomeAsUpEnabled(true);
        claimsRecyclerView = (RecyclerView) findViewById(R.id.claimsRecyclerView);
        claimsRecyclerView.setHasFixedSize(true);
        claimsAdapter = new ClaimsAdapterNew(this);
        claimsRecyclerView.setAdapter(claimsAdapter);
        claimsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        claimsAdapter.setClaimsAdapterListener(this);

        Intent intent = getIntent();
        String idCardNumber = intent.getStringExtra("idCardNumber");
        selectedPolicyNo = intent.getStringExtra("policyNumber");
        // The claims are fetched by ID card number, not by policy number.
        getClaimsByInsurerDetails(idCardNumber);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_claims, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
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

    /**
     * Both checks return before the progress dialog is shown, so an early exit leaves no dialog
     * open.
     */
    private void getClaimsByInsurerDetails(String idCardNumber) {
        SharedPreferences sharedPreferences = getSharedPreferences("vipulInsurance", MODE_PRIVATE);
        String userName = sharedPreferences.getString("username", "");
        if (userName.isEmpty()) {
            Toast.makeText(this, "User not available.", Toast.LENGTH_SHORT).show();
            return;
        }

        sharedPreferences.getString("cardNo", "");

        if (idCardNumber.isEmpty()) {
            Toast.makeText(this, "Card no. not available.", Toast.LENGTH_SHORT).show();
            return;
        }

        showProgressDialog();
        VolleySingleton singleton = VolleySingleton.getInstance();
        // Registering this activity first makes the response and error callbacks come back here.
        singleton.setClaimsListener(this);
        singleton.getClaimsByInsurerDetails(userName, idCardNumber);
    }

    @Override
    public void claimsByInsurerDetailsOnResponse(JSONArray response) {
        dismissProgressDialog();
        System.out.println("Claims: " + response.toString());

        try {
            // An error reply is recognised by an "error" key in its first object. A normal row
            // lacks that key, so getString throws, the catch swallows the exception and parsing
            // continues. An empty array also throws here and later ends in the empty-list toast.
            JSONObject errorJson = response.getJSONObject(0);
            String errorMessage = errorJson.getString("error");
            if (errorMessage != null) {
                Toast.makeText(this, "Data not found.", Toast.LENGTH_SHORT).show();
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            // Cleared first so that a repeated response replaces the list instead of appending to
            // it.
            claimList.clear();
            // A missing key, or an amount that getInt cannot convert, throws and ends the loop;
            // claims added before it are kept and shown.
            for (int i = 0; i < response.length(); i++) {
                JSONObject itemJson = response.getJSONObject(i);

                String claimNumber = itemJson.getString("Claim No");
                String patientName = itemJson.getString("Patient Name");
                String idCardNumber = itemJson.getString("ID Card Number");
                String admissionDate = itemJson.getString("Admission Date");
                String dischargeDate = itemJson.getString("Discharge Date");
                String claimReceivedDate = itemJson.getString("Claim Received Date");
                // Claim Amount is read as an integer and stored as text, so 12000 becomes "12000".
                String claimAmount = String.valueOf(itemJson.getInt("Claim Amount"));
                String claimStatus = itemJson.getString("Claim status");

                Claim claim = new Claim();

                // Each field passes through the inherited removeWhiteSpaces before it is set.
                if (claimNumber != null) {
                    claimNumber = removeWhiteSpaces(claimNumber);
                    claim.setClaimNo(claimNumber);
                }
                if (patientName != null) {
                    patientName = removeWhiteSpaces(patientName);
                    claim.setPatientName(patientName);
                }
                if (idCardNumber != null) {
                    idCardNumber = removeWhiteSpaces(idCardNumber);
                    claim.setIdCardNumber(idCardNumber);
                }
                if (admissionDate != null) {
                    admissionDate = removeWhiteSpaces(admissionDate);
                    claim.setAdmissionDate(admissionDate);
                }
                if (dischargeDate != null) {
                    dischargeDate = removeWhiteSpaces(dischargeDate);
                    claim.setDischargeDate(dischargeDate);
                }
                if (claimReceivedDate != null) {
                    claimReceivedDate = removeWhiteSpaces(claimReceivedDate);
                    claim.setClaimReceivedDate(claimReceivedDate);
                }
                if (claimAmount != null) {
                    claimAmount = removeWhiteSpaces(claimAmount);
                    claim.setClaimAmount(claimAmount);
                }
                if (claimStatus != null) {
                    claimStatus = removeWhiteSpaces(claimStatus);
                    claim.setClaimStatus(claimStatus);
                }

                claimList.add(claim);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The adapter is given the list only when at least one claim was parsed.
        if (claimList.isEmpty()) {
            Toast.makeText(this, "Data not found.", Toast.LENGTH_SHORT).show();
        } else {
            // The adapter receives the policy number from the intent together with the claims.
            claimsAdapter.setClaimList(claimList, selectedPolicyNo);
            claimsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void claimsByInsurerDetailsOnError(VolleyError error) {
        dismissProgressDialog();
        showVolleyErrorResponseMessage(error);
    }

    /**
     * Called by the adapter: true shows the progress dialog and false dismisses it, so the adapter
     * decides when this screen looks busy.
     */
    @Override
    public void moreDetailsButtonClicked(boolean isApiCall) {
        if (isApiCall) {
            showProgressDialog();
        } else {
            dismissProgressDialog();
        }
    }
}
