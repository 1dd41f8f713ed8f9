/*
 * Lets an HR user pick a search type, enter a criterion, and list matching claims or e-cards, then
 * open detail screens from a row. Tapping the search-type field fetches the available types
 * through VolleySingleton, and OnresponsehrSearchlist loads them into hrSearchListDetails and
 * shows a picker dialog. Confirming a choice writes its name into the field, which reveals the
 * criterion input and button, and binds the button to the chosen code. The button sends a second
 * request, and OnresponseGetData parses its rows into hrSearchDetailsmain for the adapter. The
 * adapter's callbacks start other activities, each tagged with From=hrsearch.
 */
package com.ixnedex.vipulselfcare.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.VolleyError;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.ixnedex.vipulselfcare.R;
import com.ixnedex.vipulselfcare.adapters.HrSearchListAdapter;
import com.ixnedex.vipulselfcare.databinding.ActivityHrSearchBinding;
import com.ixnedex.vipulselfcare.dialogs.HospitalAttributeDialogFragment;
import com.ixnedex.vipulselfcare.helpers.Constants;
import com.ixnedex.vipulselfcare.helpers.Hospital;
import com.ixnedex.vipulselfcare.models.HrSearchDetails;
import com.ixnedex.vipulselfcare.models.HrSearchListDetails;
import com.ixnedex.vipulselfcare.models.HrSearhListResponse;
import com.ixnedex.vipulselfcare.network.VolleySingleton;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HrSearchActivity extends AppCompatActivity implements View.OnClickListener,
        HospitalAttributeDialogFragment.HospitalAttributeDialogListener ,HrSearchListAdapter.HrsearchAdapterListener , VolleySingleton.HrSearchListener {


    /**
     * Set in onCreate from the "type" extra and read by the adapter, the request builder and the
     * response parser. Because it is static, every instance of this activity shares it.
     */
    public static String typeOfSelect;
    /**
     * Request keyword chosen in buttonSearchClick: FINDCLAIMS when typeOfSelect equals "claims"
     * ignoring case, otherwise FINDECARDS.
     */
    public static String searchFor;
    private HrSearchListAdapter hrSearchListAdapter;
    /**
     * Result rows shown by the adapter. OnresponseGetData appends to this list, so callers clear
     * it before each new request.
     */
    private List<HrSearchDetails> hrSearchDetailsmain = new ArrayList<>();

    /**
     * Name and code of the last confirmed search type, written in hospitalTypeOkButtonClicked.
     */
    private static String selectedName;
    private static String selectedCode;
    private HrSearchListDetails selected;
    /**
     * Search types from the last list response. Its order matches the names shown in the picker,
     * so a picker position indexes straight into it.
     */
    private List<HrSearchListDetails> hrSearchListDetails = new ArrayList<>();


    /**
     * The dialog cannot be cancelled, so every request path has to dismiss it. It is dismissed
     * either directly when a check fails or in a response or error callback.
     */
    ProgressDialog progressDialog;
    ActivityHrSearchBinding hrSearchBinding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before click() runs and before the views below are configured.
        hrSearchBinding = DataBindingUtil.setContentView(this,R.layout.activity_hr_search);
         typeOfSelect = getIntent().getStringExtra("type");
        click();
         progressDialog = new ProgressDialog(HrSearchActivity.this);
        progressDialog.setMessage("Loading ...");
        progressDialog.setCancelable(false);
        // The criterion input and search button stay hidden until a search type has been chosen
        // and written into etSearchType.
        hrSearchBinding.etCriteria.setVisibility(View.GONE);
        hrSearchBinding.tilCriteria.setVisibility(View.GONE);
        hrSearchBinding.searchButton.setVisibility(View.GONE);
        hrSearchBinding. hrSearchDataRecyclerView.setHasFixedSize(true);
        // The adapter receives typeOfSelect at construction, so the extra is read before this
        // line.
        hrSearchListAdapter = new HrSearchListAdapter(this, typeOfSelect);
        hrSearchBinding.hrSearchDataRecyclerView.setAdapter(hrSearchListAdapter);

        hrSearchBinding.hrSearchDataRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        hrSearchListAdapter.setHrsearchAdapterListener(this);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#26C463")));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle("Search");


        // Any change to the search-type text reveals the criterion controls.
        // hospitalTypeOkButtonClicked relies on this when it sets the chosen name.
        hrSearchBinding.etSearchType.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                hrSearchBinding.etCriteria.setVisibility(View.VISIBLE);
                hrSearchBinding.tilCriteria.setVisibility(View.VISIBLE);
                hrSearchBinding.searchButton.setVisibility(View.VISIBLE);

            }
        });

        hrSearchBinding.etCriteria.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing in the criterion clears the "* Required" error that buttonSearchClick
                // sets.
                hideValidationError(hrSearchBinding.tilCriteria);
            }
        });

    }

    /**
     * Only etSearchType is routed to onClick. The search button gets its own listener in
     * getDataAll.
     */
    private void click() {
        hrSearchBinding.etSearchType.setOnClickListener(this);
    }

    /**
     * Sends the result query with the stored username, the keyword, the given type code and the
     * criterion text. The reply arrives in OnresponseGetData or OnErrorResponseGetData. For
     * example, a claims type sends (username, FINDCLAIMS, code, criterion).
     */
    private void buttonSearchClick(String code) {

        progressDialog.show();

        if (typeOfSelect.equalsIgnoreCase("claims")) {

            searchFor = "FINDCLAIMS";
        }

        else {

            searchFor = "FINDECARDS";

        }

        // The username saved under "username" in the vipulInsurance preferences is required.
        // Without it no request is sent and the dialog is closed at once.
        SharedPreferences sharedPreferences = getSharedPreferences("vipulInsurance", Context.MODE_PRIVATE);
          String username = sharedPreferences.getString("username","");
        if (username.isEmpty()) {

            progressDialog.dismiss();
            Toast.makeText(HrSearchActivity.this , "Invalid or Something went wrong" , Toast.LENGTH_SHORT).show();

        } else {

            // searchFor is always set just above, so in practice this checks the code and the
            // criterion.
            if (!searchFor.isEmpty()  && !code.isEmpty() && !hrSearchBinding.etCriteria.getText().toString().isEmpty()) {

                // The listener is registered before the fetch so that the reply is delivered to
                // this activity's callbacks.
                VolleySingleton volleySingletonTwo = VolleySingleton.getInstance();
                volleySingletonTwo.setHrSearhList(this);
                volleySingletonTwo.fetchSeacrhListData(username, searchFor, code, hrSearchBinding.etCriteria.getText().toString());

            } else {

                // An empty criterion dismisses the dialog and marks the field. Otherwise the code
                // was empty, the dialog is dismissed and a toast is shown.
                if(hrSearchBinding.etCriteria.getText().toString().isEmpty()){
                  progressDialog.dismiss();
                    hrSearchBinding.tilCriteria.setError("* Required");
                }else {
                    progressDialog.dismiss();
                    Toast.makeText(HrSearchActivity.this, "Something Went wrong.Please try Again", Toast.LENGTH_SHORT).show();
                }

            }

        }
    }

    /**
     * Replaces the search button's listener with one bound to this code. After a new type is
     * confirmed, the button searches with the latest code.
     */
    private void getDataAll(String code) {

        hrSearchBinding.searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {



                // Clearing first matters because OnresponseGetData appends. With 3 old rows and 2
                // new ones, the list would show 5 without it.
                if (hrSearchDetailsmain.size() > 0) {
                    hrSearchDetailsmain.clear();
                    hrSearchListAdapter.notifyDataSetChanged();


                }
                buttonSearchClick(code);

            }
        });



    }

    /**
     * Fetches the list of search types for typeSelect. OnresponsehrSearchlist or
     * OnErrorResponsehrSearchlist handles the reply and dismisses the dialog.
     */
    private void getlist(String typeSelect) {
        progressDialog.show();
        SharedPreferences sharedPreferences = getSharedPreferences("vipulInsurance", Context.MODE_PRIVATE);
        String  username = sharedPreferences.getString("username","");
        if (username.isEmpty()) {

            progressDialog.dismiss();
            Toast.makeText(HrSearchActivity.this , "Invalid or Something went wrong" , Toast.LENGTH_SHORT).show();

        } else {
            VolleySingleton volleySingletonTwo = VolleySingleton.getInstance();
            volleySingletonTwo.setHrSearhList(this);
            volleySingletonTwo.fetchHrSearchList(username,typeSelect);

        }


    }


    /**
     * Only the hrSearchType attribute gets a list. Names are added in index order, so the position
     * the dialog returns maps to the same entry in hrSearchListDetails.
     */
    private void showHospitalAttributeDialogFragment(Hospital.Attribute attribute) {

        HospitalAttributeDialogFragment hospitalAttributeDialogFragment = new HospitalAttributeDialogFragment();
        hospitalAttributeDialogFragment.setHospitalAttributeDialogListener(this);

        if (attribute.equals(Hospital.Attribute.hrSearchType)) {

            List<String> stateList = new ArrayList<>();
            for (int i = 0; i < hrSearchListDetails.size(); i++) {
                stateList.add(hrSearchListDetails.get(i).getName());
            }
            hospitalAttributeDialogFragment.setSelectedHospitalAttribute(Hospital.Attribute.hrSearchType);
            hospitalAttributeDialogFragment.setHospitalAttributeList(stateList);



        }

        // The dialog reports the chosen position back through hospitalTypeOkButtonClicked.
        hospitalAttributeDialogFragment.show(getSupportFragmentManager(), "ok");


    }
    /**
     * Failure of the result query: dismisses the dialog and shows the Volley error text as a
     * toast.
     */
    @Override
    public void OnErrorResponseGetData(VolleyError volleyError) {

        progressDialog.dismiss();

        Toast.makeText(HrSearchActivity.this, volleyError.toString(), Toast.LENGTH_SHORT).show();

    }

    /**
     * Parses the result query's "data" array into HrSearchDetails rows and hands the whole list to
     * the adapter.
     */
    @Override
    public void OnresponseGetData(JSONObject response) {

        progressDialog.dismiss();

        // A present "error" key only adds a toast, and parsing still goes on. Without the key,
        // getString throws and the exception is only logged.
        String error = null;
        try {
            error = response.getString("error");
            Toast.makeText(HrSearchActivity.this,"Data not found.",Toast.LENGTH_SHORT).show();
        } catch (JSONException e) {
            e.printStackTrace();
        }



        // This empties the search-type list, not the results. The next tap on the search-type
        // field fetches the types again.
        hrSearchListDetails.clear();


        try {
            // A missing "data" key, or a missing field in any record, throws JSONException into
            // the catch below. Rows added before that point are kept and the rest are skipped.
            JSONArray data = response.getJSONArray("data");

            for (int i = 0; i < data.length(); i++) {
                JSONObject dataObj = data.getJSONObject(i);


               HrSearchDetails  hrSearchDetails = new HrSearchDetails();


                // Only "ecard" (in any case) selects the e-card fields, and every other type is
                // read as a claim. An empty string skips its setter, leaving that field unset.
                if(typeOfSelect.equalsIgnoreCase("ecard")){

                    String NameOfInsured = dataObj.getString("Name of Insured");
                    if(!NameOfInsured.isEmpty()){
                        hrSearchDetails.setNameOfInsured(NameOfInsured);
                    }
                    String PolicyNumber  = dataObj.getString("PolicyNumber");

                    if(!PolicyNumber.isEmpty()){
                        hrSearchDetails.setPolicyNumber(PolicyNumber);
                    }


                    String EmployeeCode = dataObj.getString("Employee Code");

                    if(!EmployeeCode.isEmpty()){
                        hrSearchDetails.setEmployeeCode(EmployeeCode);
                    }



                    String IDCardNumber = dataObj.getString("ID Card Number");
                    if(!IDCardNumber.isEmpty()){
                        hrSearchDetails.setIDCardNumber(IDCardNumber);
                    }



                    String Age = dataObj.getString("Age");
                    if(!Age.isEmpty()){
                        hrSearchDetails.setAge(Age);
                    }




                    String Gender = dataObj.getString("Gender");

                    if(!Gender.isEmpty()){
                        hrSearchDetails.setGender(Gender);
                    }



                    String RELATIONSHIP = dataObj.getString("RELATIONSHIP");

                    if(!RELATIONSHIP.isEmpty()){
                        hrSearchDetails.setRELATIONSHIP(RELATIONSHIP);
                    }





                    String ValidFrom = dataObj.getString("Valid From");

                    if(!ValidFrom.isEmpty()){
                        hrSearchDetails.setValidFrom(ValidFrom);
                    }



                    String vipulLogo= dataObj.getString("vipul_logo");

                    if(!vipulLogo.isEmpty()){
                        hrSearchDetails.setVipulLogo(vipulLogo);
                    }



                    String EcardLogo  = dataObj.getString("Ecard_logo");

                    if(!EcardLogo.isEmpty()){
                        hrSearchDetails.setEcardLogo(EcardLogo);
                    }



                    String UserName = dataObj.getString("UserName");

                    if(!UserName.isEmpty()){
                        hrSearchDetails.setUserName(UserName);
                    }


                    String Insurerlogo = dataObj.getString("Insurer_logo");

                    if(!Insurerlogo.isEmpty()){
                        hrSearchDetails.setInsurerLogo(Insurerlogo);
                    }


                }else {

                    String ClaimNo= dataObj.getString("Claim No");

                    if(!ClaimNo.isEmpty()){
                        hrSearchDetails.setClaimNo(ClaimNo);
                    }




                    String PatientName   = dataObj.getString("Patient Name");

                    if(!PatientName.isEmpty()){
                        hrSearchDetails.setPatientName(PatientName);
                    }



                    String AdmissionDate  = dataObj.getString("Admission Date");

                    if(!AdmissionDate.isEmpty()){
                        hrSearchDetails.setAdmissionDate(AdmissionDate);
                    }



                    String DischargeDate = dataObj.getString("Discharge Date");

                    if(!DischargeDate.isEmpty()){
                        hrSearchDetails.setDischargeDate(DischargeDate);
                    }




                    String ClaimReceivedDate = dataObj.getString("Claim Received Date");

                    if(!ClaimReceivedDate.isEmpty()){
                        hrSearchDetails.setClaimReceivedDate(ClaimReceivedDate);
                    }




                    String ClaimAmount = dataObj.getString("Claim Amount");

                    if(!ClaimAmount.isEmpty()){
                        hrSearchDetails.setClaimAmount(ClaimAmount);
                    }





                    String ClaimStatus = dataObj.getString("Claim status");

                    if(!ClaimStatus.isEmpty()){
                        hrSearchDetails.setClaimStatus(ClaimStatus);
                    }




                    String ClaimType = dataObj.getString("ClaimType");
                    if(!ClaimType.isEmpty()){
                        hrSearchDetails.setClaimType(ClaimType);
                    }


                    String UserName = dataObj.getString("UserName");

                    if(!UserName.isEmpty()){
                        hrSearchDetails.setUserName(UserName);
                    }


                    String IDCardNumber = dataObj.getString("ID Card Number");
                    if(!IDCardNumber.isEmpty()){
                        hrSearchDetails.setIDCardNumber(IDCardNumber);
                    }


                }



                // Appends to the shared list, which was cleared before this search was sent.
                hrSearchDetailsmain.add(hrSearchDetails);
                Log.d("final",hrSearchDetailsmain.toString());

            }

        } catch (JSONException e) {
            e.printStackTrace();

        }


        // If the list is still empty after parsing, because there were no rows or an early
        // exception, a toast is shown and the adapter is not given the list.
        if(hrSearchDetailsmain.isEmpty()){

            Toast.makeText(HrSearchActivity.this,"Data not found.",Toast.LENGTH_SHORT).show();
        }
        else {


            hrSearchListAdapter.setHrSearchDetails(hrSearchDetailsmain);
            hrSearchListAdapter.notifyDataSetChanged();

        }

    }

    /**
     * Failure of the search-type request: dismisses the dialog and shows the Volley error text.
     */
    @Override
    public void OnErrorResponsehrSearchlist(VolleyError volleyError) {
        progressDialog.dismiss();
        Toast.makeText(HrSearchActivity.this, volleyError.toString(), Toast.LENGTH_SHORT).show();

    }

    /**
     * Handles the search-type list. Any "error" key ends processing here with a toast, because
     * getString never returns null for a present key. Without the key, the thrown JSONException is
     * logged and processing continues.
     */
    @Override
    public void OnresponsehrSearchlist(JSONObject response) {
        String error = null;
        try {
            progressDialog.dismiss();
            error = response.getString("error");
            if (error!= null){
                Toast.makeText(HrSearchActivity.this, "Data not found.", Toast.LENGTH_SHORT).show();
                return;
            }
        }  catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            SharedPreferences sharedPreferences = getSharedPreferences("vipulInsurance", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            // The raw response is also cached in preferences under Constants.HrSearhList before
            // parsing.
            editor.putString(Constants.HrSearhList, response.toString());
            editor.commit();

            Gson gson1 = new Gson();
            HrSearhListResponse hrSearhListResponse = gson1.fromJson(response.toString(), HrSearhListResponse.class);

            // This cast needs getData to return an ArrayList. Any failure here, or in Gson, is
            // caught by the broad catch, which shows a toast instead of the dialog.
            hrSearchListDetails = (ArrayList<HrSearchListDetails>) hrSearhListResponse.getData();
            // A missing "data" list becomes an empty list, so showHospitalAttributeDialogFragment
            // iterates over zero items instead of a null list.
            if (hrSearchListDetails == null) {
                hrSearchListDetails = new ArrayList<>();
            }

            showHospitalAttributeDialogFragment(Hospital.Attribute.hrSearchType);

            progressDialog.dismiss();


        }catch (Exception e){
            e.printStackTrace();
            Toast.makeText(HrSearchActivity.this, "Something Went wrong.Please try Again", Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Adapter callback: opens ReimbursementActivity for the row's username and ID card number.
     */
    @Override
    public void Reimbursement(String username, String idCardNumber) {

        Intent i = new Intent(HrSearchActivity.this, ReimbursementActivity.class);
        i.putExtra("From","hrsearch");
        i.putExtra("username",username);
        i.putExtra("idCardNumber",idCardNumber);
        startActivity(i);
    }

    /**
     * Opens InsuredListActivityNew for the row's username. The position argument is not used.
     */
    @Override
    public void insuredFabClick(int position, String username) {

        Intent intent = new Intent(HrSearchActivity.this, InsuredListActivityNew.class);
        intent.putExtra("From","hrsearch");
        intent.putExtra("username",username);
        startActivity(intent);

    }




    /**
     * Opens CashlessClaimsActivityNew with the row's username and ID card number. The position
     * argument is not used.
     */
    @Override
    public void cashlessDetailsFabclicked(int position, String username, String idCardNumber) {

        Intent intent = new Intent(HrSearchActivity.this , CashlessClaimsActivityNew.class);
        intent.putExtra("From","hrsearch");
        intent.putExtra("username",username);
        intent.putExtra("idCardNumber",idCardNumber);
        startActivity(intent);

    }

    /**
     * Opens ClaimIntimationNew. The extra keys here (IdCardNumber, PolicyNumber, PatientName) are
     * capitalised differently from the other launches, so readers must use these exact names.
     */
    @Override
    public void claimIntimationButtonClicked(String personName, String idateNo, String policyNo) {


        Intent i = new Intent(HrSearchActivity.this, ClaimIntimationNew.class);
        i.putExtra("From","hrsearch");
        i.putExtra("IdCardNumber",idateNo);
        i.putExtra("PolicyNumber",policyNo);
        i.putExtra("PatientName", personName);
        startActivity(i);

    }

    /**
     * Opens PdfViewActivity for the e-card and also passes "InsuredDetailsActivity" as
     * ParentActivity.
     */
    @Override
    public void ecardPdfButtonClicked(String idCardNumber, String policyNumber) {

        Intent i = new Intent(HrSearchActivity.this, PdfViewActivity.class);
        i.putExtra("From","hrsearch");
        i.putExtra("ParentActivity", "InsuredDetailsActivity");
        i.putExtra("idCardNumber", idCardNumber);
        i.putExtra("policyNumber", policyNumber);
        startActivity(i);

    }

    /**
     * Only et_searchType is registered. Tapping it clears the old results and requests the
     * search-type list again, so the picker always shows the latest server data.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.et_searchType:

                if (hrSearchDetailsmain.size() > 0) {
                    hrSearchDetailsmain.clear();
                    hrSearchListAdapter.notifyDataSetChanged();


                }

                getlist(typeOfSelect);
                break;

        }
    }

    /**
     * Hide Validation Error
     */
    public void hideValidationError(TextInputLayout textInputLayout) {
        // Disabling the error also removes its message from the layout.
        textInputLayout.setErrorEnabled(false);
    }





    /**
     * Called with the picker position, which indexes hrSearchListDetails because that list holds
     * the names in the order shown.
     */
    @Override
    public void hospitalTypeOkButtonClicked(int position, Hospital.Attribute attribute) {


        if (attribute.equals(Hospital.Attribute.hrSearchType)) {

            selected = hrSearchListDetails.get(position);
            hrSearchBinding.etCriteria.setHint("Fill " + selected.getName());
            // Setting the text triggers the etSearchType watcher, which reveals the criterion
            // field and the search button.
            hrSearchBinding.etSearchType.setText(selected.getName());
            selectedName = selected.getName();
            selectedCode = selected.getCode();
            // Binds the search button to this type's code. Nothing is fetched until the button is
            // pressed.
            getDataAll(selectedCode);

        }

    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The action bar's up arrow behaves like the back button.
            case android.R.id.home://Back Arrow
                onBackPressed();
                return true;

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

}
