/*
 * Shows insurance e-cards in a list and opens a PDF view for the card whose button is tapped.
 * Requests go through the shared VolleySingleton, with this activity registered as the listener.
 * onCreate asks for one card, using numbers from the launch intent or from stored preferences. The
 * insured-details path first fetches every insured member for a stored username, then sends one
 * e-card request per member. Each e-card reply is parsed into EcardDetails objects and appended to
 * one list that is handed to the adapter, and button taps index back into that same list.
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
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.VolleyError;
import com.ixnedex.vipulselfcare.R;
import com.ixnedex.vipulselfcare.adapters.EcardDetailsAdapter;
import com.ixnedex.vipulselfcare.databinding.ActivityEcardDetailsBinding;
import com.ixnedex.vipulselfcare.helpers.Utils;
import com.ixnedex.vipulselfcare.models.EcardDetails;
import com.ixnedex.vipulselfcare.models.InsuredDetail;
import com.ixnedex.vipulselfcare.network.VolleySingleton;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the callback target for both network listeners and for the adapter's PDF button. Each
 * e-card or insured request shows the progress dialog once, and each reply, success or error,
 * dismisses it once.
 */
public class EcardDetailsActivity extends BaseActivity implements VolleySingleton.InsuredDetailsListener, VolleySingleton.EcardDetailsListener, EcardDetailsAdapter.EcardDetailsAdapterListener {

    private ActivityEcardDetailsBinding binding;

    /**
     * Filled by insuredDetailsOnResponse and cleared at the start of its parsing, so it holds only
     * the members from the latest insured-details reply.
     */
    private List<InsuredDetail> insuredDetailList = new ArrayList<>();
    /**
     * Collects cards from every e-card reply and is cleared only by getAllEcardDetails. A
     * single-card request from onCreate therefore appends to whatever is already here. This same
     * list object is given to the adapter, and click positions index into it.
     */
    private List<EcardDetails> allEcardDetailList = new ArrayList<>();

    private EcardDetailsAdapter ecardDetailsAdapter;

    /**
     * Starts a fresh batch by clearing the card list, then sends one request per member whose card
     * and policy numbers are both non-empty; other members are skipped without a message. For
     * three members where one has an empty policy number, two requests go out, and their two
     * replies each append cards to the list.
     */
    private void getAllEcardDetails(final List<InsuredDetail> insuredDetailList) {

        allEcardDetailList.clear();
        for(int i = 0; i < insuredDetailList.size(); i++) {
            InsuredDetail insuredDetail = insuredDetailList.get(i);
            final String cardNo = insuredDetail.getIdCardNumber();
            final String policyNo = insuredDetail.getPolicyNumber();

            if(!cardNo.isEmpty() && !policyNo.isEmpty()) {
                getEcardDetails(cardNo, policyNo);
            }
        }
    }

    /**
     * Shows the dialog and registers this activity as the e-card listener before sending, so the
     * reply reaches ecardDetailsOnResponse or ecardDetailsOnErrorResponse. Both of those dismiss
     * the dialog.
     */
    private void getEcardDetails(String cardNo, String policyNo) {

        showProgressDialog();

        VolleySingleton volleySingleton = VolleySingleton.getInstance();
        volleySingleton.setEcardDetailsListener(this);
        volleySingleton.getEcardDetails(cardNo, policyNo);
    }

    /**
     * Reads the username from the vipulInsurance preferences, defaulting to empty. An empty value
     * stops with a toast and sends nothing. Otherwise the reply arrives at
     * insuredDetailsOnResponse, which drives the per-member e-card lookups.
     */
    private void getInsuredDetails() {

        SharedPreferences sharedPreferences = getSharedPreferences("vipulInsurance", MODE_PRIVATE);
        String username = sharedPreferences.getString("username", "");

        if(username.isEmpty()) {
            Toast.makeText(this, "User not available.", Toast.LENGTH_SHORT).show();
        } else {

            showProgressDialog();

            VolleySingleton volleySingleton = VolleySingleton.getInstance();
            volleySingleton.setInsuredDetailsListener(this);
            volleySingleton.getInsuredDetails(username);
        }
    }

    /**
     * A failed card request closes the dialog and reports the Volley error through the inherited
     * helper, leaving the card list as it was.
     */
    @Override
    public void ecardDetailsOnErrorResponse(VolleyError error) {

        dismissProgressDialog();

        showVolleyErrorResponseMessage(error);
    }

    @Override
    public void ecardDetailsOnResponse(JSONArray jsonArray, String cardNo, String policyNo) {

        dismissProgressDialog();

        try {

            // The first element doubles as an error envelope: if it has an error key, the server
            // message goes to a closing dialog and nothing is parsed. optString with a null
            // fallback returns null when the key is absent, so normal records fall through. An
            // empty array makes getJSONObject(0) throw; that is reported, the loop then finds no
            // records, and the empty-list dialog below follows.
            JSONObject errorObject = jsonArray.getJSONObject(0);
            String errorMessage = errorObject.optString("error", null);

            if(errorMessage != null) {
                Utils.showCloseDialogWithError(this, errorMessage);
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            showJsonExceptionMessage(e);
        }

        try {

            // Each record must contain all twelve keys, because getString throws JSONException on
            // a missing one. The throw abandons the rest of the array, but records appended before
            // it stay in the list.
            for(int i = 0; i < jsonArray.length(); i++) {

                JSONObject object = jsonArray.getJSONObject(i);

                String nameOfInsurer = object.getString("Name of Insurer");
                String nameOfProposer = object.getString("Name of Proposer");
                String nameOfInsured = object.getString("Name of Insured");
                String empCode = object.getString("Employee Code");
                String idCardNumber = object.getString("ID Card Number");
                String age = object.getString("Age");
                String gender = object.getString("Gender");
                String relationship = object.getString("RELATIONSHIP");
                String validFrom = object.getString("Valid From");
                String vipulLogo = object.getString("vipul_logo");
                String ecardLogo = object.getString("Ecard_logo");
                String insurerLogo = object.getString("Insurer_logo");

                EcardDetails ecardDetails = new EcardDetails();

                if(idCardNumber != null) {
                    // The cleaned value is stored both as the card number here and again as the ID
                    // card number below.
                    idCardNumber = removeWhiteSpaces(idCardNumber);
                    ecardDetails.setCardNo(idCardNumber);
                }
                // The policy number comes from the request arguments, not from the reply, so each
                // card keeps the policy it was looked up under.
                ecardDetails.setPolicyNo(policyNo);
                if(nameOfInsurer != null) {
                    ecardDetails.setNameOfInsurer(removeWhiteSpaces(nameOfInsurer));
                }
                if(nameOfProposer != null) {
                    ecardDetails.setNameOfProposer(removeWhiteSpaces(nameOfProposer));
                }
                if(nameOfInsured != null) {
                    ecardDetails.setNameOfInsured(removeWhiteSpaces(nameOfInsured));
                }
                if(empCode != null) {
                    ecardDetails.setEmpCode(removeWhiteSpaces(empCode));
                }
                if(idCardNumber != null) {
                    ecardDetails.setIdCardNumber(removeWhiteSpaces(idCardNumber));
                }
                if(age != null) {
                    ecardDetails.setAge(removeWhiteSpaces(age));
                }
                if(gender != null) {
                    ecardDetails.setGender(removeWhiteSpaces(gender));
                }
                if(relationship != null) {
                    ecardDetails.setRelationship(removeWhiteSpaces(relationship));
                }
                if(validFrom != null) {
                    ecardDetails.setValidFrom(removeWhiteSpaces(validFrom));
                }
                if(vipulLogo != null) {
                    ecardDetails.setVipulLogo(removeWhiteSpaces(vipulLogo));
                }
                if(ecardLogo != null) {
                    ecardDetails.setEcardLogo(removeWhiteSpaces(ecardLogo));
                }
                if(insurerLogo != null) {
                    ecardDetails.setInsurerLogo(removeWhiteSpaces(insurerLogo));
                }

                allEcardDetailList.add(ecardDetails);
            }

        } catch (JSONException e) {
            e.printStackTrace();
            showJsonExceptionMessage(e);
        }

        // The check covers the whole accumulated list. Once earlier replies have added cards, a
        // later reply with no records does not raise this dialog and simply re-sets the adapter
        // with the same list.
        if(allEcardDetailList.isEmpty()) {
            Utils.showCloseDialogWithError(this, "Data not found.");
        } else {
            ecardDetailsAdapter.setEcardDetailsList(this, allEcardDetailList);
            ecardDetailsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The adapter's position indexes allEcardDetailList directly, so the adapter must show that
     * list in the same order. The card travels to PdfViewActivity as an extra, together with a
     * ParentActivity tag naming this screen.
     */
    @Override
    public void ecardDetailsPdfImageButtonClicked(int position) {

        EcardDetails ecardDetails = allEcardDetailList.get(position);
        Intent intent = new Intent(this, PdfViewActivity.class);
        intent.putExtra("ParentActivity", "EcardDetailsActivity");
        intent.putExtra("EcardDetails", ecardDetails);
        startActivity(intent);
    }

    /**
     * -----------INSURED DETAILS METHODS---------------------
     */

    @Override
    public void insuredDetailsOnErrorResponse(VolleyError error) {

        // Handled like a card failure: no e-card requests follow.
        dismissProgressDialog();

        showVolleyErrorResponseMessage(error);
    }

    @Override
    public void insuredDetailsOnResponse(JSONArray jsonArray) {

        dismissProgressDialog();

        try {

            // Same error-envelope check as for cards, but the message appears as a toast rather
            // than a closing dialog, so this screen stays open.
            JSONObject errorObject = jsonArray.getJSONObject(0);
            String errorMessage = errorObject.optString("error", null);

            if(errorMessage != null) {
                Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show();
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            showJsonExceptionMessage(e);
        }

        try{
            // Cleared before parsing so a repeated reply does not duplicate members. Every record
            // needs all nineteen keys; a JSONException partway through keeps the members parsed
            // before it.
            insuredDetailList.clear();

            for(int i = 0; i < jsonArray.length(); i++) {

                JSONObject object = jsonArray.getJSONObject(i);

                String balanceSumInsured = object.getString("Balance Sum insured");
                String age = object.getString("Age");
                String sumInsured = object.getString("Sum insured");
                String periodOfCoverage = object.getString("Period of Coverage");
                String claimDetail = object.getString("Claim Detail");
                String policyNumber = object.getString("Policy Number");
                String claimIntimation = object.getString("Claim Intimation");
                String ecard = object.getString("Ecard");
                String name = object.getString("Name");
                String status = object.getString("Status");
                String employeeCode = object.getString("Employee Code");
                String cashlessDetail = object.getString("Cashless Detail");
                String policyTnC = object.getString("Policy T & C");
                String propname = object.getString("Propname");
                String gender = object.getString("Gender");
                String corporateId = object.getString("Corporate ID");
                String dateOfCover = object.getString("Date of Cover");
                String relationship = object.getString("RELATIONSHIP");
                String idCardNumber = object.getString("ID Card Number");

                InsuredDetail insuredDetail = new InsuredDetail();

                if(balanceSumInsured != null) {
                    insuredDetail.setBalanceSumInsured(removeWhiteSpaces(balanceSumInsured));
                }
                if(age != null) {
                    insuredDetail.setAge(removeWhiteSpaces(age));
                }
                if(sumInsured != null) {
                    insuredDetail.setSumInsured(removeWhiteSpaces(sumInsured));
                }
                if(periodOfCoverage != null) {
                    insuredDetail.setPeriodOfCoverage(removeWhiteSpaces(periodOfCoverage));
                }
                if(claimDetail != null) {
                    insuredDetail.setClaimDetail(removeWhiteSpaces(claimDetail));
                }
                if(policyNumber != null) {
                    insuredDetail.setPolicyNumber(removeWhiteSpaces(policyNumber));
                }
                if(claimIntimation != null) {
                    insuredDetail.setClaimIntimation(removeWhiteSpaces(claimIntimation));
                }
                if(ecard != null) {
                    insuredDetail.setEcard(removeWhiteSpaces(ecard));
                }
                if(name != null) {
                    insuredDetail.setName(removeWhiteSpaces(name));
                }
                if(status != null) {
                    insuredDetail.setStatus(removeWhiteSpaces(status));
                }
                if(employeeCode != null) {
                    insuredDetail.setEmployeeCode(removeWhiteSpaces(employeeCode));
                }
                if(cashlessDetail != null) {
                    insuredDetail.setCashlessDetail(removeWhiteSpaces(cashlessDetail));
                }
                if(policyTnC != null) {
                    insuredDetail.setPolicyTnC(removeWhiteSpaces(policyTnC));
                }
                if(propname != null) {
                    insuredDetail.setPropname(removeWhiteSpaces(propname));
                }
                if(gender != null) {
                    insuredDetail.setGender(removeWhiteSpaces(gender));
                }
                if(corporateId != null) {
                    insuredDetail.setCorporateId(removeWhiteSpaces(corporateId));
                }
                if(dateOfCover != null) {
                    insuredDetail.setDateOfCover(removeWhiteSpaces(dateOfCover));
                }
                if(relationship != null) {
                    insuredDetail.setRelationship(removeWhiteSpaces(relationship));
                }
                if(idCardNumber != null) {
                    insuredDetail.setIdCardNumber(removeWhiteSpaces(idCardNumber));
                }

                insuredDetailList.add(insuredDetail);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            showJsonExceptionMessage(e);
        }

        // Only a non-empty member list starts the card fan-out. The field itself is passed, so
        // getAllEcardDetails iterates this same list.
        if(insuredDetailList.isEmpty()) {
            Toast.makeText(this, "Data not found.", Toast.LENGTH_SHORT).show();
        } else {
            getAllEcardDetails(insuredDetailList);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflating through data binding gives typed access to the recycler view configured below.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_ecard_details);

        final ActionBar actionBar = getSupportActionBar();
        // Recolours the action bar and enables the up arrow, which onOptionsItemSelected handles
        // by finishing the activity.
        actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#26C463")));
        actionBar.setDisplayHomeAsUpEnabled(true);

        // The adapter starts with no data and is filled by setEcardDetailsList when the first card
        // reply with records arrives. setHasFixedSize tells the RecyclerView that its own size
        // does not change with the adapter content.
        binding.ecardDetailsRecyclerView.setHasFixedSize(true);
        ecardDetailsAdapter = new EcardDetailsAdapter();
        ecardDetailsAdapter.setEcardDetailsAdapterListener(this);
        binding.ecardDetailsRecyclerView.setAdapter(ecardDetailsAdapter);
        binding.ecardDetailsRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // An absent extra reads as false, so a plain launch takes the extras path and needs both
        // PolicyNumber and IdCardNumber. If either is missing or empty, a toast is shown and
        // onCreate returns, leaving the list empty and no dialog open.
        boolean fromMenu = getIntent().getBooleanExtra("isFromMenu", false);
        if(!fromMenu) {

            String policyNo = getIntent().getStringExtra("PolicyNumber");
            String cardNo = getIntent().getStringExtra("IdCardNumber");

            if(policyNo == null || policyNo.isEmpty()) {
                Toast.makeText(this, "Policy no. not available.", Toast.LENGTH_SHORT).show();
                return;
            }

            if(cardNo == null || cardNo.isEmpty()) {
                Toast.makeText(this, "Card number not available.", Toast.LENGTH_SHORT).show();
                return;
            }

            getEcardDetails(cardNo, policyNo);
        } else {

            // The menu path reads the policy and card numbers from the same preferences file, each
            // defaulting to an empty string, and requests them as read.
            SharedPreferences sharedPreferences = getSharedPreferences("vipulInsurance", MODE_PRIVATE);
            String policyNo = sharedPreferences.getString("policyNo", "");
            String cardNo = sharedPreferences.getString("cardNo", "");

            getEcardDetails(cardNo, policyNo);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_ecard_details, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // Settings is consumed without any action.
            return true;
        }

        // The up arrow enabled in onCreate closes this screen.
        if (id == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
