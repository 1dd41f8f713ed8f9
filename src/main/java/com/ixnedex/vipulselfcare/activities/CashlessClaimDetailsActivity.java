/*
 * On create, reads the stored username, registers itself as the VolleySingleton's cashless
 * listener and requests the rows for the claim number extra. The response callback converts each
 * JSON object into a CashlessClaimDetail with Jackson and hands the list to the adapter. When a
 * row's status button is tapped, the adapter returns that row's position, which indexes the same
 * list. The error callback dismisses the progress dialog and shows the Volley error toast.
 */
package com.ixnedex.vipulselfcare.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.ixnedex.vipulselfcare.R;
import com.ixnedex.vipulselfcare.adapters.CashlessClaimDetailsAdapter;
import com.ixnedex.vipulselfcare.models.CashlessClaimDetail;
import com.ixnedex.vipulselfcare.network.VolleySingleton;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows the cashless rows for the claim number passed in the "ClaimNumber" extra. A row's status
 * button opens the PDF screen for statuses that have a letter.
 */
public class CashlessClaimDetailsActivity extends BaseActivity implements VolleySingleton.CashlessClaimDetailsListener,
        CashlessClaimDetailsAdapter.CashlessClaimDetailsAdapterListener {

    /**
     * Created in onCreate with this activity as its listener, before any reply can arrive.
     */
    private CashlessClaimDetailsAdapter cashlessClaimDetailsAdapter;
    /**
     * Shared with the adapter. Each reply clears and refills it, and button positions from the
     * adapter index into it.
     */
    private List<CashlessClaimDetail> cashlessClaimDetailList = new ArrayList<>();
    /**
     * Reused for every row of every reply.
     */
    private ObjectMapper objectMapper = new ObjectMapper();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cashless_claim_details);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#26C463")));
        actionBar.setDisplayHomeAsUpEnabled(true);

        RecyclerView recyclerView = findViewById(R.id.cashlessClaimDetailsRecyclerView);
        recyclerView.setHasFixedSize(true);
        cashlessClaimDetailsAdapter = new CashlessClaimDetailsAdapter();
        cashlessClaimDetailsAdapter.setCashlessClaimDetailsAdapterListener(this);
        recyclerView.setAdapter(cashlessClaimDetailsAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        fetchCashlessStatusByClaimNo(getIntent().getStringExtra("ClaimNumber"));
    }

    private void fetchCashlessStatusByClaimNo(String claimNumber) {
        SharedPreferences sharedPreferences = getSharedPreferences("vipulInsurance", Context.MODE_PRIVATE);
        String userName = sharedPreferences.getString("username", "");
        // Without a stored username no request is sent and no progress dialog is shown.
        if (userName.isEmpty()) {
            Toast.makeText(this, "User not available.", Toast.LENGTH_SHORT).show();
            return;
        }

        // Each of the two callbacks dismisses this dialog.
        showProgressDialog();
        VolleySingleton volleySingleton = VolleySingleton.getInstance();
        // Set before the request so that its reply reaches this instance.
        volleySingleton.setCashlessClaimDetailsListener(this);
        volleySingleton.fetchCashlessStatusByClaimNo(userName, claimNumber);
    }

    @Override
    public void fetchCashlessStatusByClaimNoOnResponse(JSONArray response) {
        dismissProgressDialog();
        try {
            // Probes the first element for an "error" key. An empty array throws here and is
            // caught; the loop then adds nothing, so "Data not found." appears.
            JSONObject errorObject = response.getJSONObject(0);
            // getString throws when "error" is absent, so a normal data row ends in the catch and
            // parsing continues. Only a present key reaches the toast and return.
            if (errorObject.getString("error") != null) {
                Toast.makeText(this, "Data not found.", Toast.LENGTH_SHORT).show();
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Cleared first, so a repeated reply replaces the rows instead of appending to them.
        cashlessClaimDetailList.clear();
        // One try covers the whole loop. If row 3 fails to parse, rows 0 to 2 are kept and later
        // rows are dropped.
        try {
            for (int i = 0; i < response.length(); i++) {
                JSONObject jsonObject = response.getJSONObject(i);
                cashlessClaimDetailList.add(objectMapper.readValue(jsonObject.toString(), CashlessClaimDetail.class));
            }
        } catch (JSONException | IOException e) {
            e.printStackTrace();
        }

        // When nothing parsed, the adapter keeps whatever it showed before.
        if (cashlessClaimDetailList.isEmpty()) {
            Toast.makeText(this, "Data not found.", Toast.LENGTH_SHORT).show();
        } else {
            // Hands over the same list the activity keeps, then redraws.
            cashlessClaimDetailsAdapter.setCashlessClaimList(cashlessClaimDetailList);
            cashlessClaimDetailsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void fetchCashlessStatusByClaimNoOnError(VolleyError error) {
        dismissProgressDialog();
        showVolleyErrorResponseMessage(error);
    }

    /**
     * The letter kinds and extras are those of the cashless list (CashlessclaimAdapterNew).
     */
    @Override
    public void cashlessStatusButtonClicked(int position) {
        CashlessClaimDetail cashlessClaimDetail = cashlessClaimDetailList.get(position);
        String cashlessStatus = cashlessClaimDetail.getCashlessStatus();
        // Lowercased so matching ignores case. For example, "Claim Approved" contains "approved"
        // and opens the letter screen, while "Pending" only shows the toast "Cashless Status is
        // Pending".
        String status = cashlessStatus.toLowerCase();
        if (status.contains("rejected") || status.contains("query") || status.contains("settled")
                || status.contains("approved") || status.contains("paid")) {
            Intent intent = new Intent(this, PdfViewActivity.class);
            // PdfViewActivity chooses which letter to request from this extra together with
            // CashlessStatus and TransactionType.
            intent.putExtra("ParentActivity", "CashlessClaimDetailsActivity");
            intent.putExtra("CashlessStatus", cashlessStatus);
            intent.putExtra("ClaimNo", cashlessClaimDetail.getClaimNo());
            intent.putExtra("OrderNo", cashlessClaimDetail.getOrderNo());
            intent.putExtra("CodeNo", cashlessClaimDetail.getCodeNo());
            intent.putExtra("TransactionType", cashlessClaimDetail.getTransactionType());
            intent.putExtra("ApprovalDate", cashlessClaimDetail.getCashlessApprovalDateTime());
            startActivity(intent);
        } else {
            Toast.makeText(this, "Cashless Status is " + cashlessStatus, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Finishes rather than navigating up, returning to the number entry screen.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
