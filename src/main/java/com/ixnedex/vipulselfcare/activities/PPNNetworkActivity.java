/*
 * Lets a user pick a city and browse the PPN network hospitals in it. The select-city button reads
 * the stored username and asks the shared VolleySingleton for the city list. The city reply fills
 * cityList and opens a choice dialog, and the dialog's OK callback requests hospitals for the
 * chosen city. The hospital reply is turned into PpnHospital objects, handed to the adapter and
 * then filtered by the search box as the user types. Each request registers this activity as the
 * singleton's listener just before sending, so replies arrive through the callback methods here.
 */
package com.ixnedex.vipulselfcare.activities;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.VolleyError;
import com.ixnedex.vipulselfcare.R;
import com.ixnedex.vipulselfcare.adapters.PPNNetworkAdapter;
import com.ixnedex.vipulselfcare.databinding.ActivityPpnnetworkBinding;
import com.ixnedex.vipulselfcare.dialogs.PPNNetworkCityDialogFragment;
import com.ixnedex.vipulselfcare.helpers.Utils;
import com.ixnedex.vipulselfcare.models.PpnHospital;
import com.ixnedex.vipulselfcare.network.VolleySingleton;
import com.ixnedex.vipulselfcare.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as both the network listener and the city dialog listener, so server replies and dialog
 * buttons all land in the methods below.
 */
public class PPNNetworkActivity extends BaseActivity implements VolleySingleton.PPNNetworkListener, PPNNetworkCityDialogFragment.PPNNetworkCityDialogListener {

    private ActivityPpnnetworkBinding binding;
    /**
     * Filled by selectCityOnResponse and read by okButtonClickedOnDialog, which treats the
     * dialog's position as an index into this list.
     */
    private List<String> cityList = new ArrayList<>();
    /**
     * Reused across city selections: cleared and refilled on each hospital reply, then given to
     * the adapter.
     */
    private List<PpnHospital> ppnHospitalList = new ArrayList<>();
    private PPNNetworkAdapter ppnNetworkAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_ppnnetwork);

        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar is used without a null check, so the activity's theme must supply an
        // action bar.
        actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#26C463")));
        actionBar.setDisplayHomeAsUpEnabled(true);



        binding.selectCityButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectCityButtonClicked(v);
            }
        });

        binding.ppnHospitalRecyclerView.setHasFixedSize(true);
        // The adapter starts with no hospitals; rows appear only after
        // ppnHospitalDetailsOnResponse hands it a list.
        ppnNetworkAdapter = new PPNNetworkAdapter();
        binding.ppnHospitalRecyclerView.setAdapter(ppnNetworkAdapter);
        binding.ppnHospitalRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        this.search(binding.searchView);

        // Row actions pass the application context to the helpers, except the missing-location
        // dialog, which needs this activity.
        ppnNetworkAdapter.setPpnNetworkInteractionListener(new PPNNetworkAdapter.PPNNetworkInteractionListener() {
            @Override
            public void onShareClick(String text) {
                Utils.shareText(getApplicationContext(), text);
            }

            @Override
            public void onCallClick(String phoneNo) {
                Utils.call(getApplicationContext(), phoneNo);
            }

            @Override
            public void onDirectionClick(PpnHospital hospital) {
                // Null, empty or "null" coordinates get an error dialog instead of navigation. Any
                // other value must parse as a double, for example "19.07".
                if(hospital.getLatitude() == null || hospital.getLongitude() == null
                        || hospital.getLatitude().isEmpty() || hospital.getLongitude().isEmpty()
                        || "null".equals(hospital.getLatitude()) || "null".equals(hospital.getLongitude())) {
                    Utils.showDialogWithError(PPNNetworkActivity.this, "Location Not Provided!!!");
                } else {
                    AppUtils.INSTANCE.navigateToDestination(
                            getApplicationContext(),
                            Double.parseDouble(hospital.getLatitude()),
                            Double.parseDouble(hospital.getLongitude())
                    );
                }
            }
        });
    }

    /**
     * Reads "username" from the "vipulInsurance" preferences, and an absent or empty name shows a
     * toast and sends nothing. Otherwise the progress dialog stays up until selectCityOnResponse
     * or selectCityOnErrorResponse dismisses it.
     */
    private void getPpnNetworkCities() {
        SharedPreferences sharedPreferences=getSharedPreferences("vipulInsurance", 0);
        String username = sharedPreferences.getString("username", "");
        if (username.isEmpty()) {
            Toast.makeText(this, "User not available.", Toast.LENGTH_SHORT).show();
        }
        else {
            showProgressDialog();
            VolleySingleton volleySingleton=VolleySingleton.getInstance();
            // The singleton is shared, so the listener is set right before each request to make
            // sure this activity receives the reply.
            volleySingleton.setPpnNetworkListener(this);
            volleySingleton.getPpnNetworkCities(username);
        }
    }

    /**
     * Follows the same username rule as getPpnNetworkCities, and its reply arrives in
     * ppnHospitalDetailsOnResponse or ppnHospitalDetailsOnError.
     */
    private void getPpnHospitalsDetails(String city) {
        SharedPreferences sharedPreferences=getSharedPreferences("vipulInsurance", 0);
        String username = sharedPreferences.getString("username", "");
        if (username.isEmpty()) {
            Toast.makeText(this, "User not available.", Toast.LENGTH_SHORT).show();
        }
        else {
            showProgressDialog();
            VolleySingleton volleySingleton=VolleySingleton.getInstance();
            volleySingleton.setPpnNetworkListener(this);
            volleySingleton.getPPNHospitalsDetails(username, city);
        }
    }

    private void search(SearchView searchView) {
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to the SearchView's default handling, because
                // filtering already happens on every text change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Each change passes the whole current text to the adapter's filter, so clearing
                // the box passes an empty string.
                ppnNetworkAdapter.getFilter().filter(newText);

                return true;
            }
        });
    }

    private void selectCityButtonClicked(View view) {
        System.out.println("Select city button clicked");
        getPpnNetworkCities();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_ppnnetwork, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // The settings item is consumed without doing anything.
            return true;
        } else if(id == android.R.id.home) {
            // The up arrow in the action bar closes this activity.
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void selectCityOnErrorResponse(VolleyError error) {
        dismissProgressDialog();
        showVolleyErrorResponseMessage(error);
    }

    @Override
    public void selectCityOnResponse(JSONArray response) {
        // Dismissing first means every path below, including the early return, removes the
        // progress dialog.
        dismissProgressDialog();
        try {
            // Only the first element is checked for an "error" key; when present its message is
            // toasted and cityList keeps its previous contents. An empty array throws here
            // instead, the message is shown, and the loop below then adds nothing.
            JSONObject jsonObject=response.getJSONObject(0);
            if (jsonObject.has("error")) {
                Toast.makeText(this, jsonObject.getString("error").toString(), Toast.LENGTH_SHORT).show();
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            showJsonExceptionMessage(e);
        }
        try {
            cityList.clear();
            // A missing PPNCITY key makes getString throw, ending the loop but keeping the cities
            // added so far. For example, [{"PPNCITY":"A"},{"PPNCITY":"B"}] yields two entries and
            // a dialog listing both.
            for(int i=0; i<response.length(); i++) {
                JSONObject jsonObject = response.getJSONObject(i);
                String city = jsonObject.getString("PPNCITY");
                if (city != null) {
                    city = removeWhiteSpaces(city);
                    cityList.add(city);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            showJsonExceptionMessage(e);
        }

        // Reached after either catch too, so a reply with no readable city ends in this toast
        // rather than an empty dialog.
        if(cityList.isEmpty()) {
            Toast.makeText(this, "Data not found.", Toast.LENGTH_SHORT).show();
        }
        else {
            PPNNetworkCityDialogFragment dialogFragment = new PPNNetworkCityDialogFragment();
            dialogFragment.setPpnNetworkCityDialogListener(this);
            dialogFragment.setCityList(cityList);
            dialogFragment.show(getSupportFragmentManager(), "PpnNetworkCitySelection");
        }
    }

    @Override
    public void okButtonClickedOnDialog(int position) {
        // With the two-city example above, position 1 puts "B" in the text field and requests
        // hospitals for "B".
        binding.etSelectCity.setText(cityList.get(position));
        getPpnHospitalsDetails(cityList.get(position));
    }

    /**
     * Cancelling leaves the city field and any loaded hospital list unchanged.
     */
    @Override
    public void cancelButtonClickedOnDialog() {

    }

    @Override
    public void ppnHospitalDetailsOnError(VolleyError error) {
        dismissProgressDialog();
        showVolleyErrorResponseMessage(error);
    }

    @Override
    public void ppnHospitalDetailsOnResponse(JSONArray response) {
        // Unlike the city reply, JSON errors here are only printed, so the user sees just the
        // dialog shown at the end of this method.
        dismissProgressDialog();
        try {
            // An "error" key on the first element shows a closing error dialog and leaves the
            // previous hospital list in place.
            JSONObject jsonObject=response.getJSONObject(0);
            if (jsonObject.has("error")) {
                Utils.showCloseDialogWithError(this, jsonObject.getString("error"));
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            ppnHospitalList.clear();
            // Every key must exist or getString throws and the loop stops; hospitals built before
            // that stay in the list and are still shown. A JSON null value can arrive as the text
            // "null", which the direction callback treats as no location.
            for(int i=0; i<response.length(); i++) {
                JSONObject jsonObject = response.getJSONObject(i);
                String hospitalName = jsonObject.getString("Hospital Name");
                String address = jsonObject.getString("Address");
                String city = jsonObject.getString("City");
                String state = jsonObject.getString("State");
                String pincode = jsonObject.getString("Pincode");
                String phoneNo = jsonObject.getString("Phone No.");
                String faxNo = jsonObject.getString("Fax No.");
                String latitude = jsonObject.getString("Latitude");
                String longitude = jsonObject.getString("Longitude");

                // A setter runs only for a non-null value, so a skipped field keeps whatever
                // PpnHospital holds by default.
                PpnHospital ppnHospital = new PpnHospital();
                if (hospitalName != null) {
                    hospitalName = removeWhiteSpaces(hospitalName);
                    ppnHospital.setHospitalName(hospitalName);
                }
                if (address != null) {
                    address = removeWhiteSpaces(address);
                    ppnHospital.setAddress(address);
                }
                if (city != null) {
                    city = removeWhiteSpaces(city);
                    ppnHospital.setCity(city);
                }
                if (state != null) {
                    state = removeWhiteSpaces(state);
                    ppnHospital.setState(state);
                }
                if (pincode != null) {
                    pincode = removeWhiteSpaces(pincode);
                    ppnHospital.setPincode(pincode);
                }
                if (phoneNo != null) {
                    phoneNo = removeWhiteSpaces(phoneNo);
                    ppnHospital.setPhoneNo(phoneNo);
                }
                if (faxNo != null) {
                    faxNo = removeWhiteSpaces(faxNo);
                    ppnHospital.setFaxNo(faxNo);
                }
                if (latitude != null) {
                    latitude = removeWhiteSpaces(latitude);
                    ppnHospital.setLatitude(latitude);
                }
                if (longitude != null) {
                    longitude = removeWhiteSpaces(longitude);
                    ppnHospital.setLongitude(longitude);
                }
                ppnHospitalList.add(ppnHospital);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // An empty array, or a failure on the first hospital, leaves the list empty and ends in
        // this dialog.
        if (ppnHospitalList.isEmpty())
            Utils.showCloseDialogWithError(this, "Data not found.");
        else {
            // The search box is made visible here, once a non-empty list has loaded.
            binding.searchView.setVisibility(View.VISIBLE);
            // The adapter receives ppnHospitalList itself, and notifyDataSetChanged then redraws
            // the rows from it.
            ppnNetworkAdapter.setPpnHospitalList(this, ppnHospitalList);
            ppnNetworkAdapter.notifyDataSetChanged();
        }
    }
}
