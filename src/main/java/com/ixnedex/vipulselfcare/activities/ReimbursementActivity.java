/*
 * Lists the reimbursement claims for one user and lets the user open documents attached to a
 * claim. onCreate builds the list, then getReimbusementClaims picks a username and asks
 * VolleySingleton for the claims. reimbursementOnResponse turns the JSON array into ClaimDetailAll
 * objects with Gson, filters them and passes them to the adapter. A button in the adapter calls
 * onBtnClick, which fetches documents; OnresponseViewDocuments shows a picker, and the OK click
 * checks storage permission before opening WebViewActivity. selectedMemberInfo is set before
 * grant() runs, because onRequestPermissionsResult opens the same document once permission arrives
 * later.
 */
package com.ixnedex.vipulselfcare.activities;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.ixnedex.vipulselfcare.R;
import com.ixnedex.vipulselfcare.adapters.ReimbursementAdapter;
import com.ixnedex.vipulselfcare.databinding.ActivityReimbursementBinding;
import com.ixnedex.vipulselfcare.dialogs.HospitalAttributeDialogFragment;
import com.ixnedex.vipulselfcare.helpers.Hospital;
import com.ixnedex.vipulselfcare.helpers.Utils;
import com.ixnedex.vipulselfcare.models.ClaimDetailAll;
import com.ixnedex.vipulselfcare.models.ViewDocumentsModel;
import com.ixnedex.vipulselfcare.models.ViewDocumentsResponse;
import com.ixnedex.vipulselfcare.network.ViewDocumentsListeners;
import com.ixnedex.vipulselfcare.network.VolleySingleton;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReimbursementActivity extends BaseActivity implements ReimbursementAdapter.ReimbursementAdapterListener, VolleySingleton.ReimbursementListener,
        ReimbursementAdapter.BtnClickListener, ViewDocumentsListeners, HospitalAttributeDialogFragment.HospitalAttributeDialogListener {

    private ActivityReimbursementBinding binding;

    private ReimbursementAdapter reimbursementAdapter;
    private ArrayList<ViewDocumentsModel> viewDocumentlists;
    /**
     * The document picked in the dialog, kept so the permission callback can open it after the
     * system prompt returns.
     */
    private ViewDocumentsModel selectedMemberInfo;

    private List<ClaimDetailAll> claimDetailAllList = new ArrayList<>();
    /**
     * Static, so these values are shared by every instance of this activity and outlive a single
     * screen.
     */
    private static String username,hrIntentget;
    /**
     * When true every claim in the response is shown; otherwise only claims whose ID card number
     * matches the "idCardNumber" extra.
     */
    boolean fromHome;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_reimbursement);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#26C463")));
        actionBar.setDisplayHomeAsUpEnabled(true);

        binding.claimsRecyclerView.setHasFixedSize(true);

        // The activity is passed as both adapter listeners, so button taps come back through
        // onBtnClick and moreDetailsButtonClicked.
        reimbursementAdapter = new ReimbursementAdapter(this, this);
        binding.claimsRecyclerView.setAdapter(reimbursementAdapter);
        binding.claimsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        reimbursementAdapter.setClaimsAdapterListener(this);

        // Read before getReimbusementClaims, because it decides where the username comes from.
        hrIntentget=getIntent().getStringExtra("From");
        fromHome = getIntent().getBooleanExtra("FromHome", false);
        // The claims title is set only when the screen was not opened from home.
        if (!fromHome) {
            actionBar.setTitle(getResources().getString(R.string.title_activity_claims));
        }
        getReimbusementClaims();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_claims, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The settings item is consumed without any action.
        if (id == R.id.action_settings) {
            return true;
        }
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void reimbursementOnError(VolleyError e) {
        // The progress dialog started in getReimbusementClaims is closed before the error is
        // shown.
        dismissProgressDialog();
        showVolleyErrorResponseMessage(e);
    }

    @Override
    public void reimbursementOnResponse(JSONArray response) {
        dismissProgressDialog();
        System.out.println("Claims: " + response.toString());

        try {
            // The server reports errors as an "error" key on the first element. An empty array
            // throws here; the exception is caught, the loop below adds nothing, and the "Data not
            // found." dialog is shown.
            JSONObject jsonObject = response.getJSONObject(0);
            if (jsonObject.has("error")) {
                String error = jsonObject.getString("error");
                Utils.showCloseDialogWithError(this, error);
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            // Cleared so a repeated response does not append to the earlier list.
            claimDetailAllList.clear();
            for (int i=0; i<response.length(); i++) {
                JSONObject object = response.getJSONObject(i);
                ClaimDetailAll claimDetailAll = new ClaimDetailAll();
                claimDetailAll = new Gson().fromJson(object.toString(), ClaimDetailAll.class);
                if (fromHome) {
                    claimDetailAllList.add(claimDetailAll);
                } else {
                    // The match is trimmed and case-insensitive, so a claim card " ab12 " matches
                    // an extra "AB12". Claims with no card number are skipped.
                    if (claimDetailAll.getIDCardNumber() != null && getIntent().getStringExtra("idCardNumber").trim().equalsIgnoreCase(claimDetailAll.getIDCardNumber().trim())) {
                        claimDetailAllList.add(claimDetailAll);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // An empty result, whether from filtering or from no data, ends in the "Data not found."
        // dialog and the adapter is not updated.
        if (claimDetailAllList.isEmpty()) {
            Utils.showCloseDialogWithError(this, "Data not found.");
        } else {
            reimbursementAdapter.setClaimList(claimDetailAllList);
            reimbursementAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Works out which username to query and then starts the request. A "From" value other than
     * "hrsearch" uses the logged-in user's username.
     */
    private void getReimbusementClaims() {
        // Only the value "hrsearch", in any letter case, takes the username from the intent.
        if (hrIntentget!=null && hrIntentget.equalsIgnoreCase("hrsearch"))
        {
            username = getIntent().getStringExtra("username");
        }
        else {
            SharedPreferences sharedPreferences = getSharedPreferences("vipulInsurance", Context.MODE_PRIVATE);
            username = sharedPreferences.getString("username", "");

        }

        // The request is sent only when a non-empty username was found, either from the extra or
        // from the "vipulInsurance" preferences.
        if (username == null || username.isEmpty()) {
            Toast.makeText(this, "User not available.", Toast.LENGTH_SHORT).show();
        } else {
            showProgressDialog();
            VolleySingleton volleySingleton = VolleySingleton.getInstance();
            // The singleton holds the listener, so it is set before each request so the response
            // returns to this instance.
            volleySingleton.setReimbursementListener(this);
            volleySingleton.getReimbursementDetails(username);
            Log.d("saddasads",username);
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    /**
     * The adapter asks the activity to show or hide the shared progress dialog around its own
     * work.
     */
    @Override
    public void moreDetailsButtonClicked(boolean show) {
        if (show) {
            showProgressDialog();
        } else {
            dismissProgressDialog();
        }
    }

    @Override
    public void onBtnClick(String showCategory) {
        VolleySingleton volleySingleton = VolleySingleton.getInstance();
        // The documents listener is set again on every tap, because the singleton holds a single
        // listener at a time.
        volleySingleton.setViewDocumentsListeners(this);
        volleySingleton.getviewDocuments(showCategory);
    }

    @Override
    public void OnresponseViewDocuments(JSONObject response) {

        try {
            // org.json's getString throws when the key is missing and returns a non-null string
            // when it exists. So any "error" key ends here with a toast, while a missing key is
            // caught and parsing goes on.
            if (response.getString("error") != null) {

                Toast.makeText(getApplicationContext(), "Data not found.", Toast.LENGTH_SHORT).show();
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {

            ViewDocumentsResponse viewDocumentsResponse = new Gson().fromJson(response.toString(), ViewDocumentsResponse.class);
            viewDocumentlists = (ArrayList<ViewDocumentsModel>) viewDocumentsResponse.getData();

            // A non-empty list opens the picker; an empty one shows a "No Documents Found" dialog
            // instead.
            if (viewDocumentlists.size( ) > 0) {
                showHospitalAttributeDialogFragment(Hospital.Attribute.viewDocumentsList);
            }else {

                Utils.showDialogWithError(this,"No Documents Found");
            }


        } catch (Exception e) {
            // Any failure here, including null data, is logged and a message is shown.
            e.printStackTrace();
            Toast.makeText(getApplicationContext(), "Data not found.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void OnerrorViewDocuments(VolleyError error) {
        Toast.makeText(this, error.toString(), Toast.LENGTH_SHORT).show();
    }

    /**
     * Builds the picker from viewDocumentlists. Names and file names are added in the same order,
     * so the index returned on OK points back to the same entry in viewDocumentlists.
     */
    private void showHospitalAttributeDialogFragment(Hospital.Attribute attribute) {
        HospitalAttributeDialogFragment hospitalAttributeDialogFragment = new HospitalAttributeDialogFragment();
        hospitalAttributeDialogFragment.setHospitalAttributeDialogListener(ReimbursementActivity.this);


        if (attribute.equals(Hospital.Attribute.viewDocumentsList)) {
            List<String> viewDocumentsListNames= new ArrayList<>();
            List<String> viewDocumentsListNamesPath= new ArrayList<>();
            for (int i=0; i<viewDocumentlists.size(); i++) {
                viewDocumentsListNames.add(viewDocumentlists.get(i).getDOCTYPE());
                viewDocumentsListNamesPath.add(viewDocumentlists.get(i).getFILENAME());
            }
            hospitalAttributeDialogFragment.setSelectedHospitalAttribute(Hospital.Attribute.viewDocumentsList);
            hospitalAttributeDialogFragment.setHospitalAttributeList(viewDocumentsListNames);
            hospitalAttributeDialogFragment.setFileNameList(viewDocumentsListNamesPath);
            hospitalAttributeDialogFragment.setTitle("Select a document");

        }
        hospitalAttributeDialogFragment.show(getSupportFragmentManager(), "ok");
    }

    /**
     * Returns true when both storage permissions are already held, or when the SDK is below 23.
     * Otherwise it starts the request and returns false, and the document is opened later in
     * onRequestPermissionsResult.
     */
    public boolean grant() {
        if (Build.VERSION.SDK_INT >= 23) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED && checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                Log.v("grant", "Permission is granted");
                return true;
            } else {
                Log.v("not", "Permission is revoked");
                // Request code 1 asks for write and read together; granting both opens the
                // selected document.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 1);

                return false;
            }
        } else { //permission is automatically granted on sdk<23 upon installation
            return true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1:
                // Code 1 needs both results granted, write at index 0 and read at index 1,
                // matching the order of the request in grant(). A single granted result, or a
                // cancelled prompt with an empty array, gets the refusal toast.
                if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "Permission Granted", Toast.LENGTH_SHORT).show();
                    Intent downloadIntent = new Intent(this, WebViewActivity.class);
                    downloadIntent.putExtra("urlString", selectedMemberInfo.getFilePath());
                    downloadIntent.putExtra("reason", "reimbursement");
                    downloadIntent.putExtra("title", selectedMemberInfo.getDOCTYPE());
                    startActivity(downloadIntent);
                } else {
                    Toast.makeText(this, "Please provide permissions,to download files", Toast.LENGTH_LONG).show();
                }
                break;
            // Code 2 looks only at the first result and shows a toast; it opens nothing.
            case 2:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Toast toast = Toast.makeText(this, "Permission Granted", Toast.LENGTH_SHORT);
                    toast.show();
                } else {
                    Toast toast = Toast.makeText(this, "Please provide permissions,to download files", Toast.LENGTH_LONG);
                    toast.show();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void hospitalTypeOkButtonClicked(int selectedHospitalIndex, Hospital.Attribute attribute) {
            if (attribute.equals(Hospital.Attribute.viewDocumentsList)) {
                // The dialog index selects from viewDocumentlists, which was filled by the last
                // documents response. The same extras are sent here as in the permission path.
                selectedMemberInfo = viewDocumentlists.get(selectedHospitalIndex);
                if (grant()) {
                    Intent downloadIntent = new Intent(this, WebViewActivity.class);
                    downloadIntent.putExtra("urlString", selectedMemberInfo.getFilePath());
                    downloadIntent.putExtra("reason", "reimbursement");
                    downloadIntent.putExtra("title", selectedMemberInfo.getDOCTYPE());
                    startActivity(downloadIntent);
                }

            }


    }

    @Override
    public void OnresponseViewDocumentsCashless(JSONObject response) {

    }

    @Override
    public void OnerrorViewDocumentsCashless(VolleyError error) {

    }

}
