/*
 * Shows the agent's policies in a list. onCreate sets up the action bar and a RecyclerView backed
 * by ViewPolicyDetailAdapter, then requests policy details for the username and policy number
 * saved in "vipulInsurance". The reply arrives in onResponse, which turns each JSON row into an
 * AgentPolicyDetails item and hands the list to the adapter. Error replies, JSON errors and
 * network failures are reported with toasts or BaseActivity's message helpers.
 */
package com.ixnedex.vipulselfcare.activities;

import android.app.Activity;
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
import com.ixnedex.vipulselfcare.adapters.ViewPolicyDetailAdapter;
import com.ixnedex.vipulselfcare.models.AgentPolicyDetails;
import com.ixnedex.vipulselfcare.network.VolleySingleton;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AgentViewPolicyDetails extends BaseActivity implements VolleySingleton.ViewPolicyListener {

    private RecyclerView policiesRecyclerView;
    private ViewPolicyDetailAdapter viewPolicyDetailAdapter;
    /**
     * Each response adds rows to this list without clearing it first.
     */
    private List<AgentPolicyDetails> AgentPolicyDetailsList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_policy_details);

        final ActionBar actionBar = getSupportActionBar();
        actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#26C463")));
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle("Policy Details");

        policiesRecyclerView = findViewById(R.id.policiesRecyclerView);
        // Tells RecyclerView that content changes do not change the view's own size, so it can
        // skip relayout.
        policiesRecyclerView.setHasFixedSize(true);

        viewPolicyDetailAdapter = new ViewPolicyDetailAdapter();
        policiesRecyclerView.setAdapter(viewPolicyDetailAdapter);
        policiesRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        getPolicyDetails();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_branches, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        // The toolbar up arrow closes this screen.
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The progress dialog is shown before the request and closed in both onResponse and
     * onErrorResponse.
     */
    private void getPolicyDetails() {
        SharedPreferences sharedPreferences = getSharedPreferences("vipulInsurance", Activity.MODE_PRIVATE);
        String username = sharedPreferences.getString("username", "");
        String policyno = sharedPreferences.getString("policyNo", "");
        showProgressDialog();
        VolleySingleton volleySingleton = VolleySingleton.getInstance();
        volleySingleton.setViewPolicyListener(this);
        volleySingleton.getPolicyDetails(username, policyno);
    }

    @Override
    public void onResponse(JSONArray jsonArray) {
        System.out.println("AgentPolicyDetails response " + jsonArray.toString());

        int length = jsonArray.length();
        dismissProgressDialog();

        try {
            // getString throws when "error" is absent, so normal rows fall through to parsing. If
            // the key is present, its text is shown and parsing is skipped.
            String errorMessage = jsonArray.getJSONObject(0).getString("error");
            if (errorMessage != null) {
                Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show();
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            showJsonExceptionMessage(e);
        }

        try {
            for (int index = 0; index < length; index++) {
                JSONObject jsonObject = jsonArray.getJSONObject(index);

                // "Name" is stored as the name and "Policy From" as the start date; any row
                // missing one of the three keys throws and ends the loop.
                String policyNumber = jsonObject.getString("Policy Number");
                String policyFrom = jsonObject.getString("Name");
                String policyTo = jsonObject.getString("Policy From");
                AgentPolicyDetails agentPolicyDetails = new AgentPolicyDetails();
                if (policyNumber != null) {
                    agentPolicyDetails.setPolicyNumber(removeWhiteSpaces(policyNumber));
                }
                if (policyFrom != null) {
                    agentPolicyDetails.setName(removeWhiteSpaces(policyFrom));
                }
                if (policyTo != null) {
                    agentPolicyDetails.setPolicyFrom(removeWhiteSpaces(policyTo));
                }

                AgentPolicyDetailsList.add(agentPolicyDetails);
            }

        } catch (JSONException e) {
            e.printStackTrace();
            showJsonExceptionMessage(e);
        }

        // An empty list, whether from no rows or a failure on the first row, shows "Data not
        // found." and leaves the adapter untouched.
        if (AgentPolicyDetailsList.isEmpty()) {
            Toast.makeText(this, "Data not found.", Toast.LENGTH_SHORT).show();
            return;
        }
        // The adapter receives the whole list, and notifyDataSetChanged redraws every row.
        viewPolicyDetailAdapter.setAgentPolicyDetailsList(AgentPolicyDetailsList);
        viewPolicyDetailAdapter.notifyDataSetChanged();
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // Hides the progress dialog before showing the Volley error message.
        dismissProgressDialog();
        showVolleyErrorResponseMessage(volleyError);
    }


}
