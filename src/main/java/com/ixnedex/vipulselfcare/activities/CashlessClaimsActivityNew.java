/*
 * Lists a user's cashless claims and lets each claim's documents be opened in a web view. onCreate
 * reads the "From" and "FromHome" extras, sets up the data-bound list and calls getCashlessClaims.
 * That method takes the username from the intent for an HR search, or from stored preferences
 * otherwise, and requests every claim for that user. cashlessClaimsOnResponse parses the reply
 * with Gson and keeps either all claims or only those whose ID card number matches the
 * "idCardNumber" extra. A document button leads to onBtnClick, whose reply fills viewDocumentlists
 * and opens a picker dialog; the picked index is looked up in that same list to launch
 * WebViewActivity.
 */
package com.ixnedex.vipulselfcare.activities;

import android.content.Context;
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
import com.google.gson.Gson;
import com.ixnedex.vipulselfcare.R;
import com.ixnedex.vipulselfcare.adapters.CashlessclaimAdapterNew;
import com.ixnedex.vipulselfcare.databinding.ActivityReimbursementBinding;
import com.ixnedex.vipulselfcare.dialogs.HospitalAttributeDialogFragment;
import com.ixnedex.vipulselfcare.helpers.Hospital;
import com.ixnedex.vipulselfcare.helpers.Utils;
import com.ixnedex.vipulselfcare.models.CashlessClaimAll;
import com.ixnedex.vipulselfcare.models.ViewDocumentsModel;
import com.ixnedex.vipulselfcare.models.ViewDocumentsResponse;
import com.ixnedex.vipulselfcare.network.ViewDocumentsListeners;
import com.ixnedex.vipulselfcare.network.VolleySingleton;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CashlessClaimsActivityNew extends BaseActivity implements CashlessclaimAdapterNew.CashlessclaimAdapterNewListener, VolleySingleton.CashlessClaimsListener,
        CashlessclaimAdapterNew.BtnClickListener, ViewDocumentsListeners, HospitalAttributeDialogFragment.HospitalAttributeDialogListener {
    ActivityReimbursementBinding reimbursementBinding;
    private CashlessclaimAdapterNew cashlessclaimAdapterNew;
    /**
     * Set from the "FromHome" extra in onCreate. True keeps every returned claim; false keeps only
     * claims matching the "idCardNumber" extra.
     */
    boolean fromHome;
    /**
     * Static, so every instance of this activity shares the value until the next getCashlessClaims
     * call overwrites it.
     */
    private static String username;
    /**
     * Static like username; holds the "From" extra, which getCashlessClaims reads to choose where
     * the username comes from.
     */
    private static String hrIntentget;
    /**
     * Cleared and refilled on each claims response, then handed to the adapter.
     */
    private List<CashlessClaimAll> cashlessClaimDetailList = new ArrayList<>();
    private ViewDocumentsModel selectedMemberInfo;
    /**
     * Filled by OnresponseViewDocumentsCashless. Its order fixes the indexes used by the picker
     * dialog and by hospitalTypeOkButtonClicked.
     */
    private ArrayList<ViewDocumentsModel> viewDocumentlists;

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    /**
     * Shows a toast and stops when the chosen username is null or empty. Otherwise it opens the
     * progress dialog, registers this activity as the claims listener and requests claim details
     * for that username.
     */
    private void getCashlessClaims() {
        // When "From" is set but is not "hrsearch", username is read from the stored preferences.
        if(hrIntentget != null && hrIntentget.equalsIgnoreCase("hrsearch")) {

                // HR search: the username comes from the launching intent's "username" extra
                // rather than from preferences.
                username = getIntent().getStringExtra("username");
        } else {
            SharedPreferences sharedPreferences = getSharedPreferences("vipulInsurance", Context.MODE_PRIVATE);

            username = sharedPreferences.getString("username", "");
        }

        if (username == null || username.isEmpty()) {
            Toast.makeText(this, "User not available.", Toast.LENGTH_SHORT).show();
            return;
        }

        showProgressDialog();
        VolleySingleton volleySingleton = VolleySingleton.getInstance();
        volleySingleton.setCashlessClaimListener(this);
        volleySingleton.getCashlessClaimsDetails(username);
    }


    @Override
    public void OnresponseViewDocuments(JSONObject response) {

    }

    @Override
    public void OnresponseViewDocumentsCashless(JSONObject response) {
        // An "error" key in the reply means no documents. When the key is missing, getString
        // throws, the exception is printed and the reply is parsed as documents.
        try {
            if(response.getString("error") != null){
                Toast.makeText(getApplicationContext(), "Data not found.", Toast.LENGTH_SHORT).show();
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            ViewDocumentsResponse viewDocumentModel = new Gson().fromJson(response.toString(), ViewDocumentsResponse.class);
            // Any failure from here on, such as a null data list, is caught below and an error is
            // shown.
            viewDocumentlists = (ArrayList<ViewDocumentsModel>) viewDocumentModel.getData();
            // A non-empty list opens the picker. An empty list and any exception both end in the
            // same "No Documents Found" dialog.
            if(viewDocumentlists.size() > 0) {
                showHospitalAttributeDialogFragment(Hospital.Attribute.viewDocumentsList);
            } else {
                Utils.showDialogWithError(CashlessClaimsActivityNew.this, "No Documents Found");
            }
        } catch (Exception e) {
            e.printStackTrace();
            Utils.showDialogWithError(CashlessClaimsActivityNew.this, "No Documents Found");
        }
    }

    @Override
    public void OnerrorViewDocuments(VolleyError error) {

    }

    @Override
    public void OnerrorViewDocumentsCashless(VolleyError error) {

    }

    /**
     * Only the viewDocumentsList attribute fills the dialog; for any other attribute the dialog is
     * shown with nothing set. Document types and file names are added in list order, so a position
     * the dialog returns indexes viewDocumentlists directly.
     */
    private void showHospitalAttributeDialogFragment(Hospital.Attribute attribute) {
        HospitalAttributeDialogFragment hospitalAttributeDialogFragment = new HospitalAttributeDialogFragment();
        hospitalAttributeDialogFragment.setHospitalAttributeDialogListener(this);
        if(attribute.equals(Hospital.Attribute.viewDocumentsList)) {
            List<String> attributeList = new ArrayList<>();
            List<String> fileNameList = new ArrayList<>();
            for (int i=0; i< viewDocumentlists.size(); i++) {
                attributeList.add(viewDocumentlists.get(i).getDOCTYPE());
                fileNameList.add(viewDocumentlists.get(i).getFILENAME());
            }
            hospitalAttributeDialogFragment.setSelectedHospitalAttribute(Hospital.Attribute.viewDocumentsList);
            hospitalAttributeDialogFragment.setHospitalAttributeList(attributeList);
            hospitalAttributeDialogFragment.setFileNameList(fileNameList);
            hospitalAttributeDialogFragment.setTitle("Select a document");
        }

        hospitalAttributeDialogFragment.show(getSupportFragmentManager(), "ok");
    }

    /**
     * Closes the progress dialog opened in getCashlessClaims and reports the Volley error.
     */
    @Override
    public void cashlessClaimsOnError(VolleyError error) {
        dismissProgressDialog();
        showVolleyErrorResponseMessage(error);
    }

    @Override
    public void cashlessClaimsOnResponse(JSONArray response) {
        dismissProgressDialog();
        System.out.println("Claims: " + response.toString());

        try {
            // Only the first element is checked for an error; its "error" text is shown through
            // Utils.showCloseDialogWithError. An empty array throws here, the exception is
            // printed, and the method falls through to the "Data not found." dialog below.
            JSONObject jsonObject = response.getJSONObject(0);
            //check error
            if(jsonObject.has("error")){
                Utils.showCloseDialogWithError(CashlessClaimsActivityNew.this, jsonObject.getString("error"));
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            //clear the list
            cashlessClaimDetailList.clear();

            //parse again
            for (int i = 0; i < response.length(); i++) {

                // Each element is mapped by Gson onto CashlessClaimAll. A JSONException stops the
                // loop but keeps the claims already added.
                JSONObject jsonObject = response.getJSONObject(i);

                CashlessClaimAll cashlessClaimDetails = new CashlessClaimAll();

                cashlessClaimDetails = new Gson().fromJson(jsonObject.toString(), CashlessClaimAll.class);

                if(fromHome) {
                    cashlessClaimDetailList.add(cashlessClaimDetails);
                }
                else {
                    // The match is trimmed and ignores case, so an extra of " ab12 " keeps a claim
                    // whose ID card number is "AB12". A null on either side drops the claim.
                    String idCardNo = getIntent().getStringExtra("idCardNumber");
                    if(idCardNo != null && cashlessClaimDetails.getIDCardNumber() != null && idCardNo.trim().equalsIgnoreCase(cashlessClaimDetails.getIDCardNumber().trim())) {
                        cashlessClaimDetailList.add(cashlessClaimDetails);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // When nothing passes the filter, the closing error dialog is shown and the adapter keeps
        // its previous contents.
        if(cashlessClaimDetailList.isEmpty()) {
            Utils.showCloseDialogWithError(CashlessClaimsActivityNew.this, "Data not found.");
        }
        else {
            cashlessclaimAdapterNew.setClaimList(cashlessClaimDetailList);
            cashlessclaimAdapterNew.notifyDataSetChanged();
        }
    }

    @Override
    public void hospitalTypeOkButtonClicked(int position, Hospital.Attribute attribute) {
        // position comes from the dialog and must fall within viewDocumentlists. The document's
        // file path, its type as the title and an empty reason are passed to WebViewActivity.
        if(attribute.equals(Hospital.Attribute.viewDocumentsList)) {
            selectedMemberInfo = viewDocumentlists.get(position);
            Intent intent = new Intent(CashlessClaimsActivityNew.this, WebViewActivity.class);
            intent.putExtra("urlString", selectedMemberInfo.getFilePath());
            intent.putExtra("reason", "");
            intent.putExtra("title", selectedMemberInfo.getDOCTYPE());
            startActivity(intent);
        }
    }

    @Override
    public void moreDetailsButtonClicked(boolean showProgress) {
        // Called through the listener set with setClaimsAdapterListener; true shows the progress
        // dialog and false dismisses it.
        if(showProgress)
            showProgressDialog();
        else
            dismissProgressDialog();

    }

    @Override
    public void onBtnClick(String claimNumber) {
        // Registers this activity for the document callbacks before the request, so the reply
        // comes back through the ViewDocumentsListeners methods. No progress dialog is shown for
        // this request.
        VolleySingleton volleySingleton = VolleySingleton.getInstance();
        volleySingleton.setViewDocumentsListeners(this);
        volleySingleton.getviewDocumentsForCashless(claimNumber);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        reimbursementBinding = DataBindingUtil.setContentView(this, R.layout.activity_reimbursement);


        ActionBar actionBar = getSupportActionBar();
        ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor("#26C463"));
        actionBar.setBackgroundDrawable(colorDrawable);
        actionBar.setDisplayHomeAsUpEnabled(true);

        reimbursementBinding.claimsRecyclerView.setHasFixedSize(true);

        cashlessclaimAdapterNew = new CashlessclaimAdapterNew(this, this);
        reimbursementBinding.claimsRecyclerView.setAdapter(cashlessclaimAdapterNew);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        reimbursementBinding.claimsRecyclerView.setLayoutManager(linearLayoutManager);
        // Both extras are read before getCashlessClaims runs, because that method and the response
        // handler depend on them.
        hrIntentget = getIntent().getStringExtra("From");
        cashlessclaimAdapterNew.setClaimsAdapterListener(this);
        fromHome = getIntent().getBooleanExtra("FromHome", false);
        getCashlessClaims();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_claims, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }
        // The up arrow closes the screen; the settings item is consumed without any action.
        if (id == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
