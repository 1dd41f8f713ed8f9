/*
 * Shows the cashless claims linked to one ID card number and opens a details screen for a chosen
 * claim. onCreate sets up the action bar, the RecyclerView with its adapter and a Jackson
 * ObjectMapper, then requests claims using the "idCardNumber" extra and the stored username.
 * VolleySingleton calls back into this activity, and the progress dialog stays open from the
 * request until the reply. The parsed claims go into cashlessClaimList, which is handed to the
 * adapter and later read by moreDetailsButtonClicked.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.ixnedex.vipulselfcare.R;
import com.ixnedex.vipulselfcare.adapters.CashlessClaimsAdapter;
import com.ixnedex.vipulselfcare.models.CashlessClaimNew;
import com.ixnedex.vipulselfcare.network.VolleySingleton;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CashlessClaimsActivity extends BaseActivity implements VolleySingleton.ClaimsCashlessListener, CashlessClaimsAdapter.CashlessClaimsAdapterListener {

    private RecyclerView cashlessClaimsRecyclerView;
    private CashlessClaimsAdapter cashlessClaimsAdapter;
    /**
     * Rebuilt on every response; moreDetailsButtonClicked uses adapter positions as indexes into
     * it.
     */
    private List<CashlessClaimNew> cashlessClaimList = new ArrayList<>();
    /**
     * Created in onCreate before the request is sent, so it exists when a response is parsed.
     */
    private ObjectMapper objectMapper;




    /**
     * Stops with a toast if the ID card number is empty, or if no username is stored under
     * "username" in "vipulInsurance" (a missing key gives ""). Otherwise it registers this
     * activity as the listener before firing the request, so the reply reaches this instance.
     */
    private void getCashlessByInsuredDetails(final String idCardNo) {
        if(idCardNo.isEmpty()){
            Toast.makeText(this, "Empty ID card no.", Toast.LENGTH_SHORT).show();
            return;
        }

        SharedPreferences sharedPreferences = getSharedPreferences("vipulInsurance", Context.MODE_PRIVATE);

        String username = sharedPreferences.getString("username","");
        if(username.isEmpty()){
            Toast.makeText(this, "User not available.", Toast.LENGTH_SHORT).show();
            return;
        }
        showProgressDialog();
        VolleySingleton volleySingleton = VolleySingleton.getInstance();
        volleySingleton.setClaimsCashlessListener(this);
        volleySingleton.getCashlessByInsuredDetails(username,idCardNo);
    }

    @Override
    public void getCashlessByInsuredDetailsOnError(VolleyError error) {
        dismissProgressDialog();
        showVolleyErrorResponseMessage(error);
    }

    @Override
    public void getCashlessByInsuredDetailsOnResponse(JSONArray response) {
        dismissProgressDialog();
        // If the first element has an "error" key, the reply is treated as no data. When the key
        // is absent, getString throws, the exception is only printed and parsing goes on. An empty
        // array also throws here; the loop then adds nothing and the "Data not found." toast
        // appears.
        try {
            //check error
            JSONObject errorObject = response.getJSONObject(0);
            if(errorObject.getString("error") != null){
                Toast.makeText(this, "Data not found.", Toast.LENGTH_SHORT).show();
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        //clear the list
        cashlessClaimList.clear();
        //actual parse of data

        try {
            // Each element is turned back into a JSON string and mapped by Jackson onto
            // CashlessClaimNew. A failure on one element stops the loop but keeps the claims
            // already added.
            for (int i = 0; i < response.length(); i++) {
                JSONObject jsonObject = response.getJSONObject(i);
                CashlessClaimNew cashlessClaimNew = objectMapper.readValue(jsonObject.toString(), CashlessClaimNew.class);
                //add the object to the list
                cashlessClaimList.add(cashlessClaimNew);
            }

        } catch (JSONException | IOException e) {
            e.printStackTrace();
        }

        // The list reaches the adapter only when it is not empty, so an empty result leaves the
        // adapter's previous contents in place.
        if(cashlessClaimList.isEmpty())
            Toast.makeText(this, "Data not found.", Toast.LENGTH_SHORT).show();
        else{
            cashlessClaimsAdapter.setCashlessClaimList(cashlessClaimList);
            cashlessClaimsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void moreDetailsButtonClicked(int position) {
        // position must be valid in cashlessClaimList; the claim number goes to
        // CashlessClaimDetailsActivity as "ClaimNumber".
        String claimNo = cashlessClaimList.get(position).getClaimNo();
        Intent intent = new Intent(this, CashlessClaimDetailsActivity.class);
        intent.putExtra("ClaimNumber", claimNo);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_claims_cashless);

        ActionBar actionBar = getSupportActionBar();
        ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor("#26C463"));
        actionBar.setBackgroundDrawable(colorDrawable);
        actionBar.setDisplayHomeAsUpEnabled(true);

        objectMapper = new ObjectMapper();

        cashlessClaimsRecyclerView = findViewById(R.id.cashlessClaimsRecyclerView);
        cashlessClaimsRecyclerView.setHasFixedSize(true);

        cashlessClaimsAdapter = new CashlessClaimsAdapter();
        cashlessClaimsRecyclerView.setAdapter(cashlessClaimsAdapter);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        cashlessClaimsRecyclerView.setLayoutManager(linearLayoutManager);

        cashlessClaimsAdapter.setCashlessClaimsAdapterListener(this);

        Intent intent = getIntent();
        String idCardNo = intent.getStringExtra("idCardNumber");
        getCashlessByInsuredDetails(idCardNo);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_claims_cashless, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }
        // The up arrow enabled in onCreate closes this screen; the settings item is consumed
        // without any action.
        if (id == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
