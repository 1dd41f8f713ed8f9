/*
 * Lists the terms and conditions for the policy number saved in shared preferences under
 * "policyNo", the value PolicyActivity writes after a successful default change. onCreate sets up
 * the RecyclerView and adapter, then calls getPolicyTnCs. That method sends the request through
 * VolleySingleton with this activity as the listener. getPolicyTnCsOnResponse turns the reply into
 * PolicyTnC rows or shows the server's error, and onDestroy unregisters the listener.
 */
package com.ixnedex.vipulselfcare.activities;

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
import com.ixnedex.vipulselfcare.adapters.PolicyTnCAdapter;
import com.ixnedex.vipulselfcare.helpers.Utils;
import com.ixnedex.vipulselfcare.models.PolicyTnC;
import com.ixnedex.vipulselfcare.network.VolleySingleton;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PolicyTnCActivity extends BaseActivity implements VolleySingleton.PolicyTnCListener {
    private RecyclerView policyTnCRecyclerView;
    private List<PolicyTnC> policyTnCList = new ArrayList<>();
    private PolicyTnCAdapter policyTnCAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_policy_tnc);

        ActionBar actionBar = getSupportActionBar();

        actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#26C463")));

        actionBar.setDisplayHomeAsUpEnabled(true);

        policyTnCRecyclerView = findViewById(R.id.policyTnCRecyclerView);
        policyTnCRecyclerView.setHasFixedSize(true);

        policyTnCAdapter = new PolicyTnCAdapter();
        policyTnCRecyclerView.setAdapter(policyTnCAdapter);
        policyTnCRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The list is loaded only here, once each time the activity is created.
        getPolicyTnCs();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_policy_tnc, menu);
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
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void getPolicyTnCs() {
        String policyNo = "";

        SharedPreferences sp = getSharedPreferences("vipulInsurance", MODE_PRIVATE);
        policyNo = sp.getString("policyNo", "");

        // Without a saved policy number, no request is sent, no progress dialog appears, and the
        // list stays empty.
        if (policyNo.isEmpty()) {
            Toast.makeText(this, "Policy no. not available.", Toast.LENGTH_SHORT).show();
        }
        else {
            showProgressDialog();

            VolleySingleton volleySingleton = VolleySingleton.getInstance();
            // Registered before the request so the reply reaches getPolicyTnCsOnResponse or
            // getPolicyTnCsOnError.
            volleySingleton.setPolicyTnCListener(this);
            volleySingleton.getPolicyTnCs(policyNo);
        }
    }

    @Override
    public void getPolicyTnCsOnResponse(JSONArray jArray) {
        dismissProgressDialog();

        try {
            JSONObject jo = jArray.getJSONObject(0);
            // An "error" key on the first element is shown through Utils.showCloseDialogWithError,
            // and parsing stops. An empty array throws here instead: its message is shown and
            // parsing continues, finding zero rows.
            String error = jo.has("error") ? jo.getString("error") : null;

            if (error != null) {
                Utils.showCloseDialogWithError(this, error);
                return;
            }

        } catch (JSONException e) {
            e.printStackTrace();
            showJsonExceptionMessage(e);
        }

        try {
            // Cleared before refilling so rows from an earlier reply are not kept.
            policyTnCList.clear();
            // Extract data from json and store into ArrayList as class objects
            for(int i = 0 ; i < jArray.length(); i++){
                PolicyTnC policyTnC = new PolicyTnC();

                // Creating a json object of the current index
                JSONObject jsonObject = jArray.getJSONObject(i);

                // Both keys are required. getString throws when either is missing, which ends the
                // loop and keeps the rows already added.
                String condition = jsonObject.getString("Condition");
                String remarks = jsonObject.getString("Remarks");

                if (condition != null) {
                    policyTnC.setCondition(removeWhiteSpaces(condition));
                }

                if (remarks != null) {
                    policyTnC.setRemarks(removeWhiteSpaces(remarks));
                }

                policyTnCList.add(policyTnC);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            showJsonExceptionMessage(e);
        }

        // With no rows, the adapter is left as it was and only the toast appears.
        if (policyTnCList.isEmpty()) {
            Toast.makeText(this, "Data not found.", Toast.LENGTH_SHORT).show();
        }
        else {
            policyTnCAdapter.setPolicyTnCList(policyTnCList);
            policyTnCAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getPolicyTnCsOnError(VolleyError error) {
        dismissProgressDialog();
        showVolleyErrorResponseMessage(error);
    }

    @Override
    protected void onDestroy() {
        // Clearing the listener first stops the singleton from holding or calling back into this
        // activity after it is destroyed.
        VolleySingleton.getInstance().setPolicyTnCListener(null);
        super.onDestroy();
    }
}
