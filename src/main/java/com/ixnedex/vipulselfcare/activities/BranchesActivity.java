/*
 * Downloads the list of branch offices and shows it in a RecyclerView. onCreate builds the adapter
 * and list, then calls getBranches, which shows a progress dialog and registers the activity as
 * the VolleySingleton branches listener. The JSON array in the reply is turned into Branch objects
 * field by field, with each value run through removeWhiteSpaces, and the result is handed to the
 * adapter.
 */
package com.ixnedex.vipulselfcare.activities;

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
import com.ixnedex.vipulselfcare.adapters.BranchesAdapter;
import com.ixnedex.vipulselfcare.models.Branch;
import com.ixnedex.vipulselfcare.network.VolleySingleton;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BranchesActivity extends BaseActivity implements VolleySingleton.BranchesListener {

    /**
     * Entries are appended, not replaced, so each onResponse call adds to whatever the list
     * already holds.
     */
    private List<Branch> branchList = new ArrayList<>();
    private RecyclerView branchRecyclerView;
    private BranchesAdapter branchesAdapter;

    private void getBranches() {
        showProgressDialog();
        VolleySingleton volleySingleton = VolleySingleton.getInstance();
        volleySingleton.setBranchesListener(this);
        volleySingleton.getBranches();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_branches);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#26C463")));
        actionBar.setDisplayHomeAsUpEnabled(true);
        branchRecyclerView = findViewById(R.id.branchesRecyclerView);
        // Declares that item changes never resize the RecyclerView itself.
        branchRecyclerView.setHasFixedSize(true);
        branchesAdapter = new BranchesAdapter();
        branchRecyclerView.setAdapter(branchesAdapter);
        branchRecyclerView.setLayoutManager(new LinearLayoutManager(BranchesActivity.this));
        getBranches();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_branches, menu);
        return true;
    }

    /**
     * Closes the progress dialog from getBranches before reporting the network error.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        dismissProgressDialog();
        showVolleyErrorResponseMessage(error);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_settings) {
            return true;
        }
        if(id==android.R.id.home){
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResponse(JSONArray response) {
        System.out.println("Branches response " + response.toString());
        dismissProgressDialog();
        try {
            JSONObject responseObject = response.getJSONObject(0);
            String error = responseObject.getString("error");
            if (error != null) {
                Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            showJsonExceptionMessage(e);
        }
        try {
            // Every object must carry all nine keys, because getString throws on any missing one.
            // That ends the loop, and branches already added stay in the list.
            for (int i = 0; i < response.length(); i++) {
                JSONObject responseObject = response.getJSONObject(i);
                String phone = responseObject.getString("PHONE");
                String pincode = responseObject.getString("PINCODE");
                String state = responseObject.getString("STATE");
                String city = responseObject.getString("CITY");
                String email = responseObject.getString("Email");
                String fax = responseObject.getString("FAX");
                String address = responseObject.getString("ADDRESS");
                String latitude = responseObject.getString("Latitude");
                String longitude = responseObject.getString("Longitude");

                // Each field is set only after whitespace removal, and the branch is added whether
                // or not every field was set.
                Branch branch = new Branch();
                if (phone != null) {
                    phone = removeWhiteSpaces(phone);
                    branch.setPhone(phone);
                }
                if (pincode != null) {
                    pincode = removeWhiteSpaces(pincode);
                    branch.setPincode(pincode);
                }
                if (state != null) {
                    state = removeWhiteSpaces(state);
                    branch.setState(state);
                }
                if (city != null) {
                    city = removeWhiteSpaces(city);
                    branch.setCity(city);
                }
                if (email != null) {
                    email = removeWhiteSpaces(email);
                    branch.setEmail(email);
                }
                if (fax != null) {
                    fax = removeWhiteSpaces(fax);
                   branch.setFax(fax);
                }
                if (address != null) {
                    address = removeWhiteSpaces(address);
                    branch.setAddress(address);
                }
                if (latitude != null) {
                    latitude = removeWhiteSpaces(latitude);
                    branch.setLatitude(latitude);
                }
                if (longitude != null) {
                    longitude = removeWhiteSpaces(longitude);
                    branch.setLongitude(longitude);
                }
                branchList.add(branch);

            }
        } catch (JSONException e) {
            e.printStackTrace();
            showJsonExceptionMessage(e);
        }

        // An empty list gets a toast. Otherwise the whole list goes to the adapter and every row
        // is redrawn.
        if (branchList.isEmpty()) {
            Toast.makeText(this, "Data not found.", Toast.LENGTH_SHORT).show();
        } else {
            branchesAdapter.setBranchList(branchList);
            branchesAdapter.notifyDataSetChanged();
        }
    }
}
