/*
 * onCreate registers this screen as the VolleySingleton's PDF listener. It then picks one request
 * from the ParentActivity extra and, for claims and cashless, from words in the status text. The
 * same path sets the title later passed to the web view. Every response callback goes through
 * openLetter with the key where the link is expected, and every error callback goes through
 * letterError. A successful reply starts WebViewActivity and finishes, and an error callback
 * finishes after its toast. The screen sets no layout of its own. A ParentActivity value that
 * matches no branch sends no request and shows no dialog.
 */
package com.ixnedex.vipulselfcare.activities;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;

import com.android.volley.VolleyError;
import com.ixnedex.vipulselfcare.helpers.Constants;
import com.ixnedex.vipulselfcare.helpers.Utils;
import com.ixnedex.vipulselfcare.models.EcardDetails;
import com.ixnedex.vipulselfcare.network.VolleySingleton;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Asks the portal for the letter the caller names through "ParentActivity" (an e-card, or the
 * letter of a claim or cashless status) and opens the link it gets back in WebViewActivity.
 */
public class PdfViewActivity extends BaseActivity implements VolleySingleton.PdfViewListener {

    /**
     * Passed to WebViewActivity as "title"; stays "" if no branch sets it.
     */
    private String title = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor(Constants.ActionBarColor)));

        Intent intent = getIntent();
        String parentActivity = intent.getStringExtra(Constants.ParentActivity);

        VolleySingleton volleySingleton = VolleySingleton.getInstance();
        // Set before any request so that the reply reaches this instance.
        volleySingleton.setPdfViewListener(this);

        if (Constants.EcardDetailsActivity.equals(parentActivity)) {
            EcardDetails ecardDetails = intent.getParcelableExtra(Constants.EcardDetails);
            title = "Ecard";
            showProgressDialog();
            // The card and policy numbers come from the EcardDetails parcel; the insured path
            // below reads them as plain string extras.
            volleySingleton.fetchEcardPdf(ecardDetails.getCardNo(), ecardDetails.getPolicyNo());
        } else if (Constants.InsuredDetailsActivity.equals(parentActivity)) {
            title = "Ecard";
            showProgressDialog();
            volleySingleton.fetchEcardPdf(intent.getStringExtra("idCardNumber"), intent.getStringExtra("policyNumber"));
        } else if (Constants.ClaimDetailsActivity.equals(parentActivity)) {
            // Matched in lowercase; the title keeps the original text. The order matters:
            // "rejected" is tested before the query word, and any other status, for example
            // "Approved", falls through to the settled request.
            String status = intent.getStringExtra(Constants.claimStatus).toLowerCase();
            String claimNo = intent.getStringExtra("claimNo");
            String codeNo = intent.getStringExtra("codeNo");
            String orderNo = intent.getStringExtra("orderNo");
            title = intent.getStringExtra(Constants.claimStatus);
            showProgressDialog();
            // The callers send no branch, so the letters that take one get it empty.
            if (status.contains("rejected")) {
                volleySingleton.fetchClaimRejectedPdfData(claimNo, codeNo, orderNo, Constants.EmptyString);
            } else if (status.contains(Constants.Query)) {
                volleySingleton.fetchClaimQueryPdfData(claimNo, codeNo, orderNo, Constants.EmptyString);
            } else {
                volleySingleton.fetchClaimSettledPdfData(claimNo);
            }
        } else if (Constants.CashlessClaimDetailsActivity.equals(parentActivity)) {
            // The checks run in order: rejected, the query word, then settled or paid. Any other
            // status, such as an approval, is split by whether the transaction type contains
            // Constants.Further, giving a further or an initial approval letter.
            String status = intent.getStringExtra("CashlessStatus").toLowerCase();
            String claimNo = intent.getStringExtra("ClaimNo");
            // The cashless adapter sends the order number as an Integer.
            String orderNo = String.valueOf(intent.getExtras().get("OrderNo"));
            String codeNo = intent.getStringExtra("CodeNo");
            String transactionType = intent.getStringExtra("TransactionType");
            String approvalDate = intent.getStringExtra("ApprovalDate");
            title = intent.getStringExtra("CashlessStatus");
            showProgressDialog();
            if (status.contains("rejected")) {
                volleySingleton.fetchRejectPdfData(claimNo, codeNo, orderNo);
            } else if (status.contains(Constants.Query)) {
                volleySingleton.fetchQueryPdfData(claimNo, orderNo);
            } else if (status.contains("settled") || status.contains("paid")) {
                volleySingleton.fetchCashlessSettledPdfData(claimNo);
            } else if (transactionType != null && transactionType.toLowerCase().contains(Constants.Further.toLowerCase())) {
                volleySingleton.fetchFurtherApprovalPdfData(claimNo, codeNo, orderNo, approvalDate);
            } else {
                volleySingleton.fetchInitialApprovalPdfData(claimNo, codeNo, orderNo, approvalDate);
            }
        }
    }

    /**
     * The reply is an array whose first element holds the link under linkKey, or an "error".
     */
    private void openLetter(JSONArray response, String linkKey) {
        // Dismissed first, so the dialog closes whatever the outcome.
        dismissProgressDialog();

        // Null for an empty array or a first element that is not an object.
        JSONObject jsonObject = response.optJSONObject(0);
        if (jsonObject == null) {
            Utils.showCloseDialogWithError(this, "Data not found.");
            return;
        }
        // An "error" key wins even when a link is also present.
        String error = jsonObject.optString("error", null);
        if (error != null) {
            Utils.showCloseDialogWithError(this, error);
            return;
        }
        // A missing link and an empty link give the same message.
        String link = jsonObject.optString(linkKey, "");
        if (link.isEmpty()) {
            Utils.showCloseDialogWithError(this, "Data not found.");
            return;
        }

        Intent webViewIntent = new Intent(this, WebViewActivity.class);
        webViewIntent.putExtra("urlString", link);
        webViewIntent.putExtra("reason", "");
        webViewIntent.putExtra("title", title);
        startActivity(webViewIntent);
        // Finished so that Back from the web view skips this blank screen.
        finish();
    }

    private void letterError(VolleyError error) {
        dismissProgressDialog();
        showVolleyErrorResponseMessage(error);
        // Finishes after the toast, so the user returns to the calling screen.
        finish();
    }

    @Override
    public void fetchEcardPdfOnResponse(JSONArray response) {
        // The e-card link is read under a different key from the other letters.
        openLetter(response, Constants.EcardLink);
    }

    @Override
    public void fetchEcardPdfOnError(VolleyError error) {
        letterError(error);
    }

    @Override
    public void fetchClaimSettledPdfDataOnResponse(JSONArray response) {
        openLetter(response, Constants.PdfLink);
    }

    @Override
    public void fetchClaimSettledPdfDataOnError(VolleyError error) {
        letterError(error);
    }

    @Override
    public void fetchInitialApprovalPdfDataOnResponse(JSONArray response) {
        openLetter(response, Constants.PdfLink);
    }

    @Override
    public void fetchInitialApprovalPdfDataOnError(VolleyError error) {
        letterError(error);
    }

    @Override
    public void fetchFurtherApprovalPdfDataOnResponse(JSONArray response) {
        openLetter(response, Constants.PdfLink);
    }

    @Override
    public void fetchFurtherApprovalPdfDataOnError(VolleyError error) {
        letterError(error);
    }

    @Override
    public void fetchQueryPdfDataOnResponse(JSONArray response) {
        openLetter(response, Constants.PdfLink);
    }

    @Override
    public void fetchQueryPdfDataOnError(VolleyError error) {
        letterError(error);
    }

    @Override
    public void fetchRejectPdfDataOnResponse(JSONArray response) {
        openLetter(response, Constants.PdfLink);
    }

    @Override
    public void fetchRejectPdfDataOnError(VolleyError error) {
        letterError(error);
    }

    @Override
    public void fetchClaimQueryPdfDataOnResponse(JSONArray response) {
        openLetter(response, Constants.PdfLink);
    }

    @Override
    public void fetchClaimQueryPdfDataOnError(VolleyError error) {
        letterError(error);
    }

    @Override
    public void fetchClaimRejectedPdfDataOnResponse(JSONArray response) {
        openLetter(response, Constants.PdfLink);
    }

    @Override
    public void fetchClaimRejectedPdfDataOnError(VolleyError error) {
        letterError(error);
    }

    @Override
    public void fetchDeductionDataOnResponse(JSONArray response) {
        openLetter(response, Constants.PdfLink);
    }

    @Override
    public void fetchDeductionDataOnError(VolleyError error) {
        letterError(error);
    }
}
