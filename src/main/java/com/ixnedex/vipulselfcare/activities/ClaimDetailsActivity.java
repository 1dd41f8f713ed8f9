/*
 * Shows the detail rows for one claim. onCreate connects a RecyclerView to a
 * ClaimCashlessDetailsAdapter, reads the claim number from the launching intent and asks
 * VolleySingleton for that claim's status under the username saved in the "vipulInsurance"
 * preferences. The reply arrives in fetchClaimStatusByClaimNumberOnResponse, which turns each JSON
 * object into a ClaimDetails, fills claimDetailsList and hands it to the adapter, or in the error
 * callback, which reports the Volley error. The progress dialog opened before the request is
 * closed by whichever callback fires. When a row's PDF button is tapped, the adapter calls
 * claimsViewPdfButtonClicked, which opens PdfViewActivity for rejected, query or settled claims.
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
import com.ixnedex.vipulselfcare.adapters.ClaimCashlessDetailsAdapter;
import com.ixnedex.vipulselfcare.models.ClaimDetails;
import com.ixnedex.vipulselfcare.network.VolleySingleton;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ClaimDetailsActivity extends BaseActivity implements VolleySingleton.ClaimDetailsListener, ClaimCashlessDetailsAdapter.ClaimDetailsAdapterListener {
    /**
     * Holds the "ClaimNumber" intent extra, which is null when the extra is absent; this is the
     * value sent in the request.
     */
    private String claimNumber = "";
    /**
     * Rows parsed from the latest response; it is cleared at the start of each parse, so a
     * repeated response replaces the rows instead of appending duplicates.
     */
    private List<ClaimDetails> claimDetailsList = new ArrayList<>();
    private RecyclerView claimDetailsRecyclerView;
    private ClaimCashlessDetailsAdapter claimDetailsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_claim_details);
        ActionBar actionBar = getSupportActionBar();
        ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor("#26C463"));
        actionBar.setBackgroundDrawable(colorDrawable);
        actionBar.setDisplayHomeAsUpEnabled(true);
        claimDetailsRecyclerView = (RecyclerView) findViewById(R.id.claimDetailsRecyclerView);
        claimDetailsRecyclerView.setHasFixedSize(true);
        claimDetailsAdapter = new ClaimCashlessDetailsAdapter();
        // The adapter calls back through this listener when a row's PDF button is tapped, which
        // lands in claimsViewPdfButtonClicked.
        claimDetailsAdapter.setClaimDetailsAdapterListener(this);
        claimDetailsRecyclerView.setAdapter(claimDetailsAdapter);
        claimDetailsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        Intent intent = getIntent();
        claimNumber = intent.getStringExtra("ClaimNumber");
        // The request goes out each time the activity is created, so a recreated activity fetches
        // the data again.
        fetchClaimStatusByClaimNumber(claimNumber);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_claim_details, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // The settings item is consumed with no action.
            return true;
        } else if (id == android.R.id.home) {
            // The up arrow only closes this screen, which returns to whatever launched it.
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    @Override
    public void fetchClaimStatusByClaimNumberOnResponse(JSONArray response) {
        // Closed first so that the dialog is gone on every path below, including the early return.
        dismissProgressDialog();
        System.out.println("Claim Details : " + response.toString());
        try {
            // An error reply is recognised by its first object. If that object has an "error" key,
            // the toast shows and parsing stops. A normal row lacks the key, so getString throws
            // and the catch lets control fall through to parsing. An empty array also throws here,
            // parses nothing and ends in the empty-list toast below.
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
            claimDetailsList.clear();
            // A missing key, or a value that getInt cannot convert, throws and ends the loop; rows
            // added before it stay in the list and are still shown.
            for (int i = 0; i < response.length(); i++) {
                JSONObject itemJson = response.getJSONObject(i);

                // This local shadows the claimNumber field, so the field keeps the value taken
                // from the intent.
                String claimNumber = itemJson.getString("Claim No");
                String claimReceivedDate = itemJson.getString("Claim Received Date");
                // Amounts are read as integers and turned into text, so a JSON 5000 becomes
                // "5000".
                String claimAmount = String.valueOf(itemJson.getInt("Claim Amount"));
                String billAmount = String.valueOf(itemJson.getInt("Bill Amount"));
                String treatmentType = itemJson.getString("Treatment Type");
                String admissionDate = itemJson.getString("Admission Date");
                String dischargeDate = itemJson.getString("Discharge Date");
                String hospitalName = itemJson.getString("Hospital Name");
                String claimStatus = itemJson.getString("Claim status");
                String claimApprovalDate = itemJson.getString("Claim Approval Date");
                String approvedAmount = String.valueOf(itemJson.getInt("Approved Amount"));
                String paymentDate = itemJson.getString("Payment Date");
                String paymentReferenceNo = itemJson.getString("Payment Ref No");
                String patientName = itemJson.getString("Patient Name");
                String idCardNumber = itemJson.getString("ID Card Number");
                String copayDeduction = String.valueOf(itemJson.getInt("Co-Pay Deduction"));
                String excessDeduction = String.valueOf(itemJson.getInt("Excess Deduction"));
                String otherDeductionAmount = String.valueOf(itemJson.getInt("Other Deduction Amount"));
                String deductionReason = itemJson.getString("Deduction Reason");
                String codeNo = itemJson.getString("CODENO");
                String orderNumber = String.valueOf(itemJson.getInt("orderNo"));
                String type = itemJson.getString("Type");
                String orderStatus = itemJson.getString("orderStatus");

                // Each value is passed through the inherited removeWhiteSpaces before it is stored
                // on the model.
                ClaimDetails claimDetails = new ClaimDetails();

                if (claimNumber != null) {
                    claimNumber = removeWhiteSpaces(claimNumber);
                    claimDetails.setClaimNo(claimNumber);
                }
                if (claimReceivedDate != null) {
                    claimReceivedDate = removeWhiteSpaces(claimReceivedDate);
                    claimDetails.setClaimReceivedDate(claimReceivedDate);
                }
                if (claimAmount != null) {
                    claimAmount = removeWhiteSpaces(claimAmount);
                    claimDetails.setClaimAmount(claimAmount);
                }
                if (billAmount != null) {
                    billAmount = removeWhiteSpaces(billAmount);
                    claimDetails.setBillAmount(billAmount);
                }
                if (treatmentType != null) {
                    treatmentType = removeWhiteSpaces(treatmentType);
                    claimDetails.setTreatmentType(treatmentType);
                }
                if (admissionDate != null) {
                    admissionDate = removeWhiteSpaces(admissionDate);
                    claimDetails.setAdmissionDate(admissionDate);
                }
                if (dischargeDate != null) {
                    dischargeDate = removeWhiteSpaces(dischargeDate);
                    claimDetails.setDischargeDate(dischargeDate);
                }
                if (hospitalName != null) {
                    hospitalName = removeWhiteSpaces(hospitalName);
                    claimDetails.setHospitalName(hospitalName);
                }
                if (claimStatus != null) {
                    claimStatus = removeWhiteSpaces(claimStatus);
                    claimDetails.setClaimStatus(claimStatus);
                }
                if (claimApprovalDate != null) {
                    claimApprovalDate = removeWhiteSpaces(claimApprovalDate);
                    claimDetails.setClaimApprovalDate(claimApprovalDate);
                }
                if (approvedAmount != null) {
                    approvedAmount = removeWhiteSpaces(approvedAmount);
                    claimDetails.setApprovedAmount(approvedAmount);
                }
                if (paymentDate != null) {
                    paymentDate = removeWhiteSpaces(paymentDate);
                    claimDetails.setPaymentDate(paymentDate);
                }
                if (paymentReferenceNo != null) {
                    paymentReferenceNo = removeWhiteSpaces(paymentReferenceNo);
                    claimDetails.setPaymentReferenceNo(paymentReferenceNo);
                }
                if (patientName != null) {
                    patientName = removeWhiteSpaces(patientName);
                    claimDetails.setPatientName(patientName);
                }
                if (idCardNumber != null) {
                    idCardNumber = removeWhiteSpaces(idCardNumber);
                    claimDetails.setIdCardNumber(idCardNumber);
                }
                if (copayDeduction != null) {
                    copayDeduction = removeWhiteSpaces(copayDeduction);
                    claimDetails.setCopayDeduction(copayDeduction);
                }
                if (excessDeduction != null) {
                    excessDeduction = removeWhiteSpaces(excessDeduction);
                    claimDetails.setExcessDeduction(excessDeduction);
                }
                if (otherDeductionAmount != null) {
                    otherDeductionAmount = removeWhiteSpaces(otherDeductionAmount);
                    claimDetails.setOtherDeductionAmount(otherDeductionAmount);
                }
                if (deductionReason != null) {
                    deductionReason = removeWhiteSpaces(deductionReason);
                    claimDetails.setDeductionReason(deductionReason);
                }
                if (codeNo != null) {
                    codeNo = removeWhiteSpaces(codeNo);
                    claimDetails.setCodeNo(codeNo);
                }
                if (orderNumber != null) {
                    orderNumber = removeWhiteSpaces(orderNumber);
                    claimDetails.setOrderNumber(orderNumber);
                }
                if (type != null) {
                    type = removeWhiteSpaces(type);
                    claimDetails.setType(type);
                }
                if (orderStatus != null) {
                    orderStatus = removeWhiteSpaces(orderStatus);
                    claimDetails.setOrderStatus(orderStatus);
                }

                claimDetailsList.add(claimDetails);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // An empty list covers both an empty reply and a first row that failed to parse; the
        // adapter is updated only when at least one row was built.
        if (claimDetailsList.isEmpty()) {
            Toast.makeText(this, "Data not found.", Toast.LENGTH_SHORT).show();
        } else {
            claimDetailsAdapter.setClaimDetailsList(claimDetailsList);
            // notifyDataSetChanged redraws every row, because the whole list may have changed.
            claimDetailsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void fetchClaimStatusByClaimNumberOnError(VolleyError error) {
        // On the error path the dialog is closed and the inherited showVolleyErrorResponseMessage
        // reports the VolleyError.
        dismissProgressDialog();
        showVolleyErrorResponseMessage(error);
    }

    /**
     * Requires a saved username. Without one it shows a toast and returns before the progress
     * dialog appears, so no callback arrives and there is nothing to dismiss.
     */
    private void fetchClaimStatusByClaimNumber(String claimNumber) {
        SharedPreferences sharedPreferences = getSharedPreferences("vipulInsurance", MODE_PRIVATE);
        String userName = sharedPreferences.getString("username", "");
        if (userName.isEmpty()) {
            Toast.makeText(this, "User not available.", Toast.LENGTH_SHORT).show();
            return;
        }

        showProgressDialog();
        VolleySingleton singleton = VolleySingleton.getInstance();
        // Registering this activity before the request makes the response and error callbacks come
        // back here.
        singleton.setClaimDetailsListener(this);
        singleton.fetchClaimStatusByClaimNumber(userName, claimNumber);
    }

    /**
     * Decides from the row's status text whether the tapped row can show a PDF, matching
     * case-insensitively by substring. "Partially Settled" contains "settled" and opens
     * PdfViewActivity, while "Pending" matches none of the three and only shows a toast with the
     * status.
     */
    @Override
    public void claimsViewPdfButtonClicked(ClaimDetails claimDetails) {
        String claimStatus = claimDetails.getClaimStatus();
        String codeNo = claimDetails.getCodeNo();
        String orderNumber = claimDetails.getOrderNumber();
        String claimNumber = claimDetails.getClaimNo();

        Intent intent = null;

        //if claim status is Rejected or rejected then get PDF
        if (claimStatus.toLowerCase().contains("rejected")) {
            intent = new Intent(this, PdfViewActivity.class);
        } else if (claimStatus.toLowerCase().contains("query")) {
            intent = new Intent(this, PdfViewActivity.class);
        } else if (claimStatus.toLowerCase().contains("settled")) {
            intent = new Intent(this, PdfViewActivity.class);
        } else {
            Toast.makeText(this, "Claim Status is " + claimStatus, Toast.LENGTH_SHORT).show();
            return;
        }
        // PdfViewActivity receives the parent screen's name plus the status, claim number, code
        // number and order number of the tapped row.
        intent.putExtra("ParentActivity", "ClaimDetailsActivity");
        intent.putExtra("claimStatus", claimStatus);
        intent.putExtra("claimNo", claimNumber);
        intent.putExtra("codeNo", codeNo);
        intent.putExtra("orderNo", orderNumber);
        startActivity(intent);
    }
}
