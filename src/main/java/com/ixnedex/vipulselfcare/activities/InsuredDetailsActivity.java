/*
 * Lists the insured members for the stored username and sends each row's buttons to other screens.
 * onCreate sets up the action bar and the RecyclerView with its adapter, makes this activity the
 * adapter's button listener, and then calls getInsuredDetails. That method reads the username from
 * the "vipulInsurance" preferences and asks the shared VolleySingleton for the data, with this
 * activity as the callback. insuredDetailsOnResponse rebuilds insuredDetailList from the JSON
 * array and hands it to the adapter. Every button callback looks up its row in that same list by
 * position, so the list and the adapter's rows must stay in step; onDestroy takes this activity
 * off the singleton.
 */
package com.ixnedex.vipulselfcare.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.ixnedex.vipulselfcare.R;
import com.ixnedex.vipulselfcare.adapters.InsuredDetailsAdapter;
import com.ixnedex.vipulselfcare.models.InsuredDetail;
import com.ixnedex.vipulselfcare.network.VolleySingleton;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements two callback interfaces: one for the network result of the insured-details request
 * and one for the per-row buttons of InsuredDetailsAdapter.
 */
public class InsuredDetailsActivity extends BaseActivity implements
        VolleySingleton.InsuredDetailsListener,
        InsuredDetailsAdapter.InsuredDetailsListener {

    private RecyclerView insuredDetailsRecyclerView;
    private InsuredDetailsAdapter insuredDetailsAdapter;
    /**
     * Backs the adapter's rows; starts empty and is cleared and refilled on each successful
     * response, and click positions index straight into it.
     */
    private List<InsuredDetail> insuredDetailList = new ArrayList<>();

    /**
     * A missing username key defaults to "", which is treated as no user: only a toast is shown,
     * so no request is made and no progress dialog opens.
     */
    private void getInsuredDetails() {
        SharedPreferences preferences = this.getSharedPreferences("vipulInsurance", MODE_PRIVATE);
        String username = preferences.getString("username", "");

        if (username.isEmpty()) {
            Toast.makeText(this, "User not available.", Toast.LENGTH_SHORT).show();
        } else {
            showProgressDialog();

            VolleySingleton volleySingleton = VolleySingleton.getInstance();
            // Registering the listener before starting the request makes sure the singleton has
            // somewhere to deliver this request's result or error.
            volleySingleton.setInsuredDetailsListener(this);
            Log.w("TAG", username);
            volleySingleton.getInsuredDetails(username);
        }
    }

    @Override
    public void cashlessDetailsButtonClicked(int position) {
        // position must be a valid index into insuredDetailList, which holds because the adapter
        // was given this same list; an out-of-range value would throw IndexOutOfBoundsException.
        InsuredDetail insuredDetailObj = insuredDetailList.get(position);
        String idCardNumber = insuredDetailObj.getIdCardNumber();

        Intent insuredIntent = new Intent(this, CashlessClaimsActivity.class);
        // The extra keys are case-sensitive and vary between targets ("idCardNumber" here,
        // "IdCardNumber" for claim intimation), so each must match what its receiving activity
        // reads.
        insuredIntent.putExtra("idCardNumber", idCardNumber);
        startActivity(insuredIntent);
    }

    @Override
    public void claimDetailsButtonClicked(int position) {

        InsuredDetail insuredDetailObj = insuredDetailList.get(position);
        String idCardNumber = insuredDetailObj.getIdCardNumber();

        Intent insuredIntent = new Intent(this, ClaimsActivity.class);
        insuredIntent.putExtra("idCardNumber", idCardNumber);
        // Claims need both identifiers, so the policy number travels with the card number.
        insuredIntent.putExtra("policyNumber", insuredDetailObj.getPolicyNumber());
        startActivity(insuredIntent);

    }

    @Override
    public void claimIntimationButtonClicked(int position) {
        InsuredDetail insuredDetailObj = insuredDetailList.get(position);
        String patientName = insuredDetailObj.getName();
        String idCardNumber = insuredDetailObj.getIdCardNumber();
        String policyNumber = insuredDetailObj.getPolicyNumber();

        Intent claimIntimationIntent = new Intent(this, ClaimIntimationActivity.class);
        // These three extras use capitalised keys ("PatientName", "IdCardNumber", "PolicyNumber"),
        // which differ from the lower-case keys used by the other buttons.
        claimIntimationIntent.putExtra("PatientName", patientName);
        claimIntimationIntent.putExtra("IdCardNumber", idCardNumber);
        claimIntimationIntent.putExtra("PolicyNumber", policyNumber);
        startActivity(claimIntimationIntent);
    }

    @Override
    public void ecardPdfButtonClicked(int position) {
        InsuredDetail insuredDetailObj = insuredDetailList.get(position);
        String policyNumber = insuredDetailObj.getPolicyNumber();
        String idCardNumber = insuredDetailObj.getIdCardNumber();

        Intent pdfIntent = new Intent(this, PdfViewActivity.class);
        // Passes the literal "InsuredDetailsActivity" so PdfViewActivity gets a caller name along
        // with the card and policy numbers.
        pdfIntent.putExtra("ParentActivity", "InsuredDetailsActivity");
        pdfIntent.putExtra("idCardNumber", idCardNumber);
        pdfIntent.putExtra("policyNumber", policyNumber);
        startActivity(pdfIntent);
    }

    /*Title: Listener Methods*/
    @Override
    public void insuredDetailsOnErrorResponse(VolleyError error) {
        // Closes the dialog opened in getInsuredDetails before the error message is shown.
        dismissProgressDialog();
        showVolleyErrorResponseMessage(error);
    }

    @Override
    public void insuredDetailsOnResponse(JSONArray jsonArray) {
        // The dialog is closed first so that every exit path below, including the early return,
        // leaves it dismissed.
        dismissProgressDialog();

        try {
            // The server marks a failure with an "error" key in the first element. On an empty
            // array getJSONObject(0) throws, the catch below shows a message, and parsing
            // continues: the loop runs zero times and the user sees "Data not found.".
            JSONObject errorObj = jsonArray.getJSONObject(0);
            if (errorObj.has("error")) {
                String errorString = errorObj.getString("error");

                if (errorString != null) {
                    Toast.makeText(this, errorString, Toast.LENGTH_SHORT).show();
                    // Returning here leaves insuredDetailList untouched, so any rows from an
                    // earlier response stay on screen.
                    return;
                }
            }

        } catch (JSONException ex) {
            ex.printStackTrace();
            showJsonExceptionMessage(ex);
        }

        try {
            // Clearing before the loop keeps a repeated response from appending duplicate rows.
            insuredDetailList.clear();

            // Each element must have all 19 keys read below. getString throws on a missing key,
            // which ends the whole loop at the catch. Example: if element 2 of 3 lacks "Gender",
            // element 1 stays in the list, a JSON error message is shown, and the adapter then
            // receives that single row.
            for (int h = 0; h < jsonArray.length(); h++) {
                JSONObject insuredDetailObj = jsonArray.getJSONObject(h);
                // The key strings are matched exactly, including spaces and case ("Balance Sum
                // insured", "Sum insured", "RELATIONSHIP", "Policy T & C").
                String balanceSumInsured = insuredDetailObj.getString("Balance Sum insured");
                String age = insuredDetailObj.getString("Age");
                String sumInsured = insuredDetailObj.getString("Sum insured");
                String periodOfCoverage = insuredDetailObj.getString("Period of Coverage");
                String claimDetail = insuredDetailObj.getString("Claim Detail");
                String policyNumber = insuredDetailObj.getString("Policy Number");
                String claimIntimation = insuredDetailObj.getString("Claim Intimation");
                String ecard = insuredDetailObj.getString("Ecard");
                String name = insuredDetailObj.getString("Name");
                System.out.println("NAME IS "+ name);
                String status = insuredDetailObj.getString("Status");
                String employeeCode = insuredDetailObj.getString("Employee Code");
                String cashlessDetail = insuredDetailObj.getString("Cashless Detail");
                String policyTnC = insuredDetailObj.getString("Policy T & C");
                String propName = insuredDetailObj.getString("Propname");
                String gender = insuredDetailObj.getString("Gender");
                String corporateId = insuredDetailObj.getString("Corporate ID");
                String dateOfCover = insuredDetailObj.getString("Date of Cover");
                String relationship = insuredDetailObj.getString("RELATIONSHIP");
                String idCardNumber = insuredDetailObj.getString("ID Card Number");
                InsuredDetail insuredDetail = new InsuredDetail();
                if (balanceSumInsured != null) {
                    // Each value read is passed through removeWhiteSpaces before it is stored, so
                    // the adapter and the extras sent to other screens carry the processed values.
                    balanceSumInsured = removeWhiteSpaces(balanceSumInsured);
                    insuredDetail.setBalanceSumInsured(balanceSumInsured);
                }
                if (age != null) {
                    age = removeWhiteSpaces(age);
                    insuredDetail.setAge(age);
                }
                if (sumInsured != null) {
                    sumInsured = removeWhiteSpaces(sumInsured);
                    insuredDetail.setSumInsured(sumInsured);
                }
                if (periodOfCoverage != null) {
                    periodOfCoverage = removeWhiteSpaces(periodOfCoverage);
                    insuredDetail.setPeriodOfCoverage(periodOfCoverage);
                }
                if (claimDetail != null) {
                    claimDetail = removeWhiteSpaces(claimDetail);
                    insuredDetail.setClaimDetail(claimDetail);
                }
                if (policyNumber != null) {
                    policyNumber = removeWhiteSpaces(policyNumber);
                    insuredDetail.setPolicyNumber(policyNumber);
                }
                if (claimIntimation != null) {
                    claimIntimation = removeWhiteSpaces(claimIntimation);
                    insuredDetail.setClaimIntimation(claimIntimation);
                }
                if (ecard != null) {
                    ecard = removeWhiteSpaces(ecard);
                    insuredDetail.setEcard(ecard);
                }
                if (name != null) {
                    name = removeWhiteSpaces(name);
                    insuredDetail.setName(name);
                }
                if (status != null) {
                    status = removeWhiteSpaces(status);
                    insuredDetail.setStatus(status);
                }
                if (employeeCode != null) {
                    employeeCode = removeWhiteSpaces(employeeCode);
                    insuredDetail.setEmployeeCode(employeeCode);
                }
                if (cashlessDetail != null) {
                    cashlessDetail = removeWhiteSpaces(cashlessDetail);
                    insuredDetail.setCashlessDetail(cashlessDetail);
                }
                if (policyTnC != null) {
                    policyTnC = removeWhiteSpaces(policyTnC);
                    insuredDetail.setPolicyTnC(policyTnC);
                }
                if (propName != null) {
                    propName = removeWhiteSpaces(propName);
                    insuredDetail.setPropname(propName);
                }
                if (gender != null) {
                    gender = removeWhiteSpaces(gender);
                    insuredDetail.setGender(gender);
                }
                if (corporateId != null) {
                    corporateId = removeWhiteSpaces(corporateId);
                    insuredDetail.setCorporateId(corporateId);
                }
                if (dateOfCover != null) {
                    dateOfCover = removeWhiteSpaces(dateOfCover);
                    insuredDetail.setDateOfCover(dateOfCover);
                }
                if (relationship != null) {
                    relationship = removeWhiteSpaces(relationship);
                    insuredDetail.setRelationship(relationship);
                }
                if (idCardNumber != null){
                    idCardNumber = removeWhiteSpaces(idCardNumber);
                    insuredDetail.setIdCardNumber(idCardNumber);
                }


                // The item is added only after all of its fields have been read, so an element
                // that fails partway never produces a half-filled row.
                insuredDetailList.add(insuredDetail);

                System.out.println("INSURED DETAILS"+insuredDetailList);
            }

        } catch (JSONException ex) {
            ex.printStackTrace();
            showJsonExceptionMessage(ex);
        }

        // When nothing was parsed, either from an empty array or because the first element failed,
        // the adapter is not called and only a toast is shown.
        if (insuredDetailList.isEmpty()) {
            Toast.makeText(this, "Data not found.", Toast.LENGTH_SHORT).show();
        } else {
            // The adapter receives the same list instance that the click handlers index into,
            // which keeps row positions and list indices aligned.
            insuredDetailsAdapter.setInsuredDetailList(insuredDetailList);
            insuredDetailsAdapter.notifyDataSetChanged();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_insured_details);


        ActionBar bar = getSupportActionBar();
        // getSupportActionBar() must return an action bar from the activity theme, otherwise these
        // calls would throw; the bar colour is a fixed hex value.
        bar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#26C463")));
        // Shows the Up arrow, whose click arrives as android.R.id.home and closes the screen
        // below.
        bar.setDisplayHomeAsUpEnabled(true);

        Log.i("DETAILS", String.valueOf(insuredDetailList));
        insuredDetailsRecyclerView = (RecyclerView) findViewById(R.id.insuredDetailsRecyclerView);
        insuredDetailsRecyclerView.setHasFixedSize(true);

        insuredDetailsAdapter = new InsuredDetailsAdapter();
        // The adapter starts with no list; rows appear only once insuredDetailsOnResponse supplies
        // one.
        insuredDetailsRecyclerView.setAdapter(insuredDetailsAdapter);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        insuredDetailsRecyclerView.setLayoutManager(layoutManager);

        // Row button taps call back into this activity's *ButtonClicked methods.
        insuredDetailsAdapter.setInsuredDetailsListener(this);
        Log.d("DETAILS", String.valueOf(insuredDetailList));

        // The fetch runs last so the adapter already exists when the response handler calls
        // setInsuredDetailList on it.
        getInsuredDetails();
    }

    @Override
    protected void onDestroy() {
        // Clears the singleton's reference to this activity before teardown so it no longer holds
        // this instance as its listener.
        VolleySingleton.getInstance().setInsuredDetailsListener(null);
        super.onDestroy();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_insured_details, menu);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // The settings item is consumed and does nothing else.
            return true;
        } else if (id == android.R.id.home) {
            // Up finishes this activity, returning to whichever screen launched it.
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void policyTnCButtonClicked(int position) {
        // The row position is ignored; every row opens the same PolicyTnCActivity with no extras.
        Intent policyIntent = new Intent(this, PolicyTnCActivity.class);
        startActivity(policyIntent);
    }
}
