/*
 * Shows the queries raised earlier for the card number saved in shared preferences under "cardNo".
 * onCreate sets up the list and calls getPreviousQueryDetails, which registers this activity with
 * VolleySingleton and requests the data. onResponse turns the JSON rows into PreviousQueryDetails
 * objects for the adapter, and onErrorResponse reports Volley failures. onDestroy unregisters the
 * listener so the singleton stops calling back.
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
import com.ixnedex.vipulselfcare.adapters.PreviousQueryAdapter;
import com.ixnedex.vipulselfcare.models.PreviousQueryDetails;
import com.ixnedex.vipulselfcare.network.VolleySingleton;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PreviousQueryDetailsActivity extends BaseActivity implements VolleySingleton.PreviousQueryListener {
    private String cardNumber = "";
    /**
     * Filled by onResponse and then passed to the adapter as a whole.
     */
    private List<PreviousQueryDetails> queryDetailsList = new ArrayList<>();
    private PreviousQueryAdapter previousQueryAdapter;
    private RecyclerView previousQueryRecyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_previous_query_details);

        ActionBar actionBar = getSupportActionBar();

        actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#26C463")));

        actionBar.setDisplayHomeAsUpEnabled(true);

        previousQueryRecyclerView = findViewById(R.id.previousQueryRecyclerView);
        previousQueryRecyclerView.setHasFixedSize(true);

        previousQueryAdapter = new PreviousQueryAdapter();
        previousQueryRecyclerView.setAdapter(previousQueryAdapter);
        previousQueryRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The only place the query list is requested.
        getPreviousQueryDetails();
    }

    @Override
    protected void onDestroy() {
        // Clearing the listener first stops the singleton from holding or calling back into this
        // activity after it is destroyed.
        VolleySingleton.getInstance().setPreviousQueryListener(null);
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_previous_query_details, menu);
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

    private void getPreviousQueryDetails() {
        String cardNo = "";

        SharedPreferences sp = getSharedPreferences("vipulInsurance", MODE_PRIVATE);
        cardNo = sp.getString("cardNo", "");

        // An empty card number means no request is sent and no progress dialog is shown, only the
        // toast.
        if (cardNo.isEmpty()) {
            Toast.makeText(this, "Card no. not available.", Toast.LENGTH_SHORT).show();
        }
        else {
            showProgressDialog();

            VolleySingleton volleySingleton = VolleySingleton.getInstance();
            // Registered before the request so the reply reaches onResponse or onErrorResponse.
            volleySingleton.setPreviousQueryListener(this);
            volleySingleton.getPreviousQueryDetails(cardNo);
        }
    }

    @Override
    public void onResponse(JSONArray jArray) {
        dismissProgressDialog();

        try {
            JSONObject jo = jArray.getJSONObject(0);
            // An "error" key on the first element is shown as a toast, and parsing stops. An empty
            // array throws here instead: its message is shown, and parsing continues with zero
            // rows.
            String error = jo.has("error") ? jo.getString("error") : null;
            if (error != null) {
                Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            showJsonExceptionMessage(e);
        }

        try {
            // Extract data from json and store into ArrayList as class objects
            for(int i = 0 ; i < jArray.length(); i++){
                PreviousQueryDetails query = new PreviousQueryDetails();

                // Creating a json object of the current index
                JSONObject jsonObject = jArray.getJSONObject(i);

                // All five keys are required. getString throws when any one is missing, which ends
                // the loop and keeps the rows already added.
                String insuredName = jsonObject.getString("INSUREDNAME");
                String proposerName = jsonObject.getString("PROPNAME");
                String queryRemarks = jsonObject.getString("QREMARKS");
                String queryReply = jsonObject.getString("QREPLY");
                String queryDate = jsonObject.getString("Querydate");

                if (insuredName != null) {
                    query.setInsuredName(removeWhiteSpaces(insuredName));
                }

                if (proposerName != null) {
                    query.setProposerName(removeWhiteSpaces(proposerName));
                }

                if (queryRemarks != null) {
                    query.setQueryRemarks(removeWhiteSpaces(queryRemarks));
                }

                if (queryReply != null) {
                    query.setQueryReply(removeWhiteSpaces(queryReply));
                }

                if (queryDate != null) {
                    query.setQueryDate(removeWhiteSpaces(queryDate));
                }

                queryDetailsList.add(query);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            showJsonExceptionMessage(e);
        }

        // Only a non-empty list is handed to the adapter. Otherwise the adapter is left as it was
        // and the toast explains why nothing is shown.
        if (!queryDetailsList.isEmpty()) {
            previousQueryAdapter.setQueryDetailsList(queryDetailsList);
            previousQueryAdapter.notifyDataSetChanged();
        }
        else {
            Toast.makeText(this, "Data not found.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Dismissed here as well, so the progress dialog closes on failure as well as on success.
        dismissProgressDialog();
        showVolleyErrorResponseMessage(error);
    }
}
