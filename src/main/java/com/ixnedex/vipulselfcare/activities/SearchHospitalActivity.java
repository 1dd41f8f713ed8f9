/*
 * Lets the user search hospitals by network type, state, city and name, then return a chosen
 * hospital to the calling screen. onCreate requests provider types and states through
 * VolleySingleton, and the response callbacks fill the lists that the picker dialog reads by
 * index. Choosing a state clears the city and fetches that state's cities. Search checks the
 * inputs, reads the insurer id from the stored employee details and requests hospitals; the result
 * rebuilds the adapter. Tapping a hospital puts it into the result intent as JSON and finishes the
 * activity.
 */
package com.ixnedex.vipulselfcare.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.ixnedex.vipulselfcare.R;
import com.ixnedex.vipulselfcare.adapters.claimform.HospitalListAdapter;
import com.ixnedex.vipulselfcare.dialogs.HospitalAttributeDialogFragment;
import com.ixnedex.vipulselfcare.helpers.Hospital;
import com.ixnedex.vipulselfcare.helpers.Utils;
import com.ixnedex.vipulselfcare.models.ClaimForm.CitiesResponse;
import com.ixnedex.vipulselfcare.models.ClaimForm.CityModel;
import com.ixnedex.vipulselfcare.models.ClaimForm.EmployeeDetailsModel;
import com.ixnedex.vipulselfcare.models.ClaimForm.EmployeeDetailsResponse;
import com.ixnedex.vipulselfcare.models.ClaimForm.HospitalDetails;
import com.ixnedex.vipulselfcare.models.ClaimForm.HospitalListResponse;
import com.ixnedex.vipulselfcare.models.ClaimForm.NetworkTypeModel;
import com.ixnedex.vipulselfcare.models.ClaimForm.ProviderTypeResponse;
import com.ixnedex.vipulselfcare.models.ClaimForm.StatesModel;
import com.ixnedex.vipulselfcare.models.ClaimForm.StatesResponse;
import com.ixnedex.vipulselfcare.network.CitiesListener;
import com.ixnedex.vipulselfcare.network.HospitalListener;
import com.ixnedex.vipulselfcare.network.ProviderTypeListener;
import com.ixnedex.vipulselfcare.network.StatesListener;
import com.ixnedex.vipulselfcare.network.VolleySingleton;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchHospitalActivity extends BaseActivity implements
        ProviderTypeListener,
        HospitalAttributeDialogFragment.HospitalAttributeDialogListener,
        View.OnClickListener,
        StatesListener,
        CitiesListener,
        HospitalListener,
        HospitalListAdapter.HospitalSelectorListener {

    private RecyclerView rvHospitalList;
    private TextInputLayout tilNetworkType, tilState, tilCity, tilName;
    /**
     * These four lists are replaced wholesale by the response callbacks. Dialog indexes are
     * positions in whichever list is current when OK is pressed.
     */
    private ArrayList<NetworkTypeModel> networkList = new ArrayList<>();
    private ArrayList<StatesModel> statesList = new ArrayList<>();
    private ArrayList<CityModel> cityList = new ArrayList<>();
    private ArrayList<HospitalDetails> hospitalList = new ArrayList<>();
    /**
     * The text in these fields is the selection state: search reads it, and the city picker checks
     * stateInput.
     */
    TextInputEditText cityInput,stateInput,networkTypeInput,nameInput;
    private Button btnSearch;

    private HospitalListAdapter hospitalListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_hospital);
        // Views must be bound before the requests, because the callbacks and setRecyclerView use
        // them.
        findViewByIds();
        getNetworkTypes();
        // Builds the adapter before any hospital response can arrive, since getHospitalsOnResponse
        // calls notifyDataSetChanged on it.
        setRecyclerView();
        getStates();
    }

    private void findViewByIds() {
        rvHospitalList = findViewById(R.id.rv_hospital_list);
        tilNetworkType = findViewById(R.id.til_selecttype);
        networkTypeInput = findViewById(R.id.et_selecttype);
        networkTypeInput.setOnClickListener(this);
        tilState = findViewById(R.id.til_selectstate);
        stateInput = findViewById(R.id.et_selectstate);
        stateInput.setOnClickListener(this);
        tilCity = findViewById(R.id.til_selectcity);
        cityInput = findViewById(R.id.et_selectcity);
        cityInput.setOnClickListener(this);
        tilName = findViewById(R.id.til_name);
        nameInput = findViewById(R.id.et_name);
        btnSearch = findViewById(R.id.btn_search);
        btnSearch.setOnClickListener(this);
    }

    private void getStates() {
        showProgressDialog();
        VolleySingleton volleySingleton = VolleySingleton.getInstance();
        volleySingleton.setStateListener(this);
        volleySingleton.getStates();
    }

    private void getCities(StatesModel state) {
        showProgressDialog();
        VolleySingleton volleySingleton = VolleySingleton.getInstance();
        volleySingleton.setCityListener(this);
        // Cities are fetched by the state's code, not its display name.
        volleySingleton.getCities(state.getStateCode());
    }

    @Override
    public void getStatesOnResponse(JSONObject response) {
        dismissProgressDialog();
        try {
            // An "error" key ends the call with a toast and the old list is kept. A JSONException
            // is only printed, and parsing goes on.
            if (response.has("error")) {
                String errorMessage = response.getString("error");
                Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show();
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        StatesResponse statesResponse = new Gson().fromJson(response.toString(), StatesResponse.class);
        // The cast assumes Gson built an ArrayList for the data field.
        statesList = (ArrayList<StatesModel>) statesResponse.getData();
    }

    @Override
    public void getStatesOnError(VolleyError e) {
        dismissProgressDialog();
        Utils.showDialogWithError(this, e.toString());
    }

    @Override
    public void getHospitalsOnResponse(JSONObject response) {
        dismissProgressDialog();
        try {
            if (response.has("error")) {
                String errorMessage = response.getString("error");
                Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show();
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        HospitalListResponse hospitalListResponse = new Gson().fromJson(response.toString(), HospitalListResponse.class);
        // hospitalList now points to a new list, while the current adapter still holds the old
        // one. So setRecyclerView builds a fresh adapter on the new list to show the results.
        hospitalList = (ArrayList<HospitalDetails>) hospitalListResponse.getData();
        hospitalListAdapter.notifyDataSetChanged();
        setRecyclerView();
    }

    @Override
    public void getHospitalsOnError(VolleyError e) {
        dismissProgressDialog();
        Utils.showDialogWithError(this, e.toString());
    }

    @Override
    public void getCitiesOnError(VolleyError e) {
        dismissProgressDialog();
        Utils.showDialogWithError(this, e.toString());
    }

    @Override
    public void getCitiesOnResponse(JSONObject response) {
        dismissProgressDialog();
        try {
            if (response.has("error")) {
                String errorMessage = response.getString("error");
                Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show();
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        CitiesResponse citiesResponse = new Gson().fromJson(response.toString(), CitiesResponse.class);
        cityList = (ArrayList<CityModel>) citiesResponse.getData();
    }

    private void setRecyclerView() {
        hospitalListAdapter = new HospitalListAdapter(hospitalList, this);
        rvHospitalList.setAdapter(hospitalListAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvHospitalList.setLayoutManager(layoutManager);
    }

    private void getNetworkTypes() {
        showProgressDialog();
        VolleySingleton volleySingleton = VolleySingleton.getInstance();
        volleySingleton.setProviderTypeListener(this);
        volleySingleton.getProviderTypes();
    }

    @Override
    public void providerTypeOnResponse(JSONObject response) {
        dismissProgressDialog();
        try {
            if (response.has("error")) {
                String errorMessage = response.getString("error");
                Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show();
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ProviderTypeResponse providerTypeResponse = new Gson().fromJson(response.toString(), ProviderTypeResponse.class);
        networkList = (ArrayList<NetworkTypeModel>) providerTypeResponse.getData();
    }

    @Override
    public void providerTypeOnError(VolleyError e) {
        dismissProgressDialog();
        // A failure here uses showCloseDialogWithError, while the states, cities and hospitals
        // failures use showDialogWithError.
        Utils.showCloseDialogWithError(this, e.toString());
    }

    /**
     * Builds the picker for one attribute from the matching list in its current order, so the
     * index returned on OK maps straight back to that list. An empty list, such as cities still
     * loading, gives an empty picker.
     */
    private void showHospitalAttributeDialogFragment(Hospital.Attribute attribute) {
        HospitalAttributeDialogFragment hospitalAttributeDialogFragment = new HospitalAttributeDialogFragment();
        hospitalAttributeDialogFragment.setHospitalAttributeDialogListener(this);
        if (attribute.equals(Hospital.Attribute.NetworkType)) {
            List<String> networkTypes = new ArrayList<>();
            for (int i=0; i<networkList.size(); i++) {
                networkTypes.add(networkList.get(i).getHospitalType());
            }
            hospitalAttributeDialogFragment.setSelectedHospitalAttribute(Hospital.Attribute.NetworkType);
            hospitalAttributeDialogFragment.setHospitalAttributeList(networkTypes);
        } else if (attribute.equals(Hospital.Attribute.State)) {
            List<String> stateNames = new ArrayList<>();
            for (int i=0; i<statesList.size(); i++) {
                stateNames.add(statesList.get(i).getStateName());
            }
            hospitalAttributeDialogFragment.setSelectedHospitalAttribute(Hospital.Attribute.State);
            hospitalAttributeDialogFragment.setHospitalAttributeList(stateNames);
        } else if (attribute.equals(Hospital.Attribute.City)) {
            List<String> cityNames = new ArrayList<>();
            for (int i=0; i<cityList.size(); i++) {
                cityNames.add(cityList.get(i).getCityName());
            }
            hospitalAttributeDialogFragment.setSelectedHospitalAttribute(Hospital.Attribute.City);
            hospitalAttributeDialogFragment.setHospitalAttributeList(cityNames);
        }
        hospitalAttributeDialogFragment.show(getSupportFragmentManager(), "ok");
    }

    @Override
    public void hospitalTypeOkButtonClicked(int selectedHospitalTypeIndex, Hospital.Attribute attribute) {
        if (attribute.equals(Hospital.Attribute.NetworkType)) {
            networkTypeInput.setText(networkList.get(selectedHospitalTypeIndex).getHospitalType());
        } else if (attribute.equals(Hospital.Attribute.State)) {
            stateInput.setText(statesList.get(selectedHospitalTypeIndex).getStateName());
            // Picking a state empties the city field and the city list before the new request.
            // This way a city from the previous state cannot be chosen while the new cities load.
            cityInput.setText("");
            cityList = new ArrayList<>();
            getCities(statesList.get(selectedHospitalTypeIndex));
        } else if (attribute.equals(Hospital.Attribute.City)) {
            cityInput.setText(cityList.get(selectedHospitalTypeIndex).getCityName());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.et_selecttype:
                showHospitalAttributeDialogFragment(Hospital.Attribute.NetworkType);
                break;
            case R.id.et_selectstate:
                showHospitalAttributeDialogFragment(Hospital.Attribute.State);
                break;
            case R.id.et_selectcity:
                // The city picker opens only after a state name is in the field; otherwise the
                // user gets a toast.
                if (stateInput.getText().toString().isEmpty()) {
                    Toast.makeText(this, "Please Select State First", Toast.LENGTH_SHORT).show();
                    return;
                }
                showHospitalAttributeDialogFragment(Hospital.Attribute.City);
                break;
            case R.id.btn_search:
                // The search sends all four field texts, and state and city may still be empty
                // because validation does not require them.
                if (checkValidations()) {
                    getHospitalList(networkTypeInput.getText().toString(),stateInput.getText().toString(),cityInput.getText().toString(),nameInput.getText().toString());
                }
        }
    }

    private void getHospitalList(String networkType, String state, String city, String name) {
        showProgressDialog();
        VolleySingleton volleySingleton = VolleySingleton.getInstance();
        volleySingleton.setHospitalListListener(this);
        SharedPreferences sharedPreferences = getSharedPreferences("vipulInsurance",
                MODE_PRIVATE);
        // Employee details are stored as a JSON string under "employeeDetails". The insurer id
        // comes from the first element of its data list.
        String employeeDetailResponse = sharedPreferences.getString("employeeDetails", "");
        EmployeeDetailsResponse employeeDetailsResponse =  new Gson().fromJson(employeeDetailResponse, EmployeeDetailsResponse.class);
        EmployeeDetailsModel employeeDetailsModel = (EmployeeDetailsModel) employeeDetailsResponse.getData().get(0);
        volleySingleton.getHospitalsList(networkType,state,city,name,employeeDetailsModel.getInsurerId());
    }

    /**
     * Network type is checked first, then name, and only the first missing one is reported. State
     * and city are optional.
     */
    private boolean checkValidations() {
        if (networkTypeInput.getText().toString().isEmpty()) {
            Toast.makeText(this, "Please Select Network Type", Toast.LENGTH_SHORT).show();
            return false;
        } else if (nameInput.getText().toString().isEmpty()) {
            Toast.makeText(this, "Please Type Name", Toast.LENGTH_SHORT).show();
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void onHospitalSelected(HospitalDetails hospitalDetails) {
        Gson gson = new Gson();
        // The hospital type is overwritten with the chosen network type before serialising, so the
        // caller receives the type the user searched with.
        hospitalDetails.setHospitalType(networkTypeInput.getText().toString());
        String hospitalDetailJson = gson.toJson(hospitalDetails);
        Intent intent = new Intent();
        intent.putExtra("hospitalDetails",hospitalDetailJson.toString());
        // The caller gets RESULT_OK with the hospital as a JSON string under the "hospitalDetails"
        // extra.
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
