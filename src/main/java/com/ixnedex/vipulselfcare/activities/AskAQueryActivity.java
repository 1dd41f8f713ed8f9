/*
 * Lets a user pick a query category and a related sub-category from lists fetched from the server,
 * type a query and submit it with the card and policy numbers kept in shared preferences. Before
 * each request the activity registers itself as the listener on the VolleySingleton, and the On...
 * callbacks fill queryCategorylist and queryRelatedlist from the replies. Tapping either selection
 * field opens a HospitalAttributeDialogFragment built from one of those lists. The chosen index
 * comes back through hospitalTypeOkButtonClicked, which stores the matching code and, for a
 * category, starts fetching that category's related list. A related item can only be picked once a
 * category has been chosen, and submitting checks every field first.
 */
package com.ixnedex.vipulselfcare.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.ixnedex.vipulselfcare.R;
import com.ixnedex.vipulselfcare.databinding.ActivityAskAqueryBinding;
import com.ixnedex.vipulselfcare.dialogs.HospitalAttributeDialogFragment;
import com.ixnedex.vipulselfcare.helpers.Hospital;
import com.ixnedex.vipulselfcare.helpers.Utils;
import com.ixnedex.vipulselfcare.models.QueryCategoryModel;
import com.ixnedex.vipulselfcare.models.QueryCategoryResponse;
import com.ixnedex.vipulselfcare.models.QueryRelatedModel;
import com.ixnedex.vipulselfcare.models.QueryRelatedResponse;
import com.ixnedex.vipulselfcare.network.VolleySingleton;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AskAQueryActivity extends BaseActivity implements VolleySingleton.AskAQueryListener, View.OnClickListener, HospitalAttributeDialogFragment.HospitalAttributeDialogListener {

    ActivityAskAqueryBinding binding;
     /**
      * Codes of the current selections, copied from the chosen list entries; relatedCode is reset
      * to null whenever a new category's related list is requested.
      */
     Integer categoryCode, relatedCode;
     AlertDialog.Builder alertDialogBuilder;
     AlertDialog alertDialog;

    /**
     * Both lists are replaced wholesale by the response callbacks, and the dialog's indexes follow
     * their order, so the lists must not change between showing a dialog and handling its pick.
     */
    private ArrayList<QueryCategoryModel> queryCategorylist = new ArrayList<>();
    private ArrayList<QueryRelatedModel> queryRelatedlist = new ArrayList<>();

    /**
     * The checks run in a fixed order (card number, policy number, category text, related text),
     * and the first failure shows a toast and sends nothing. A missing preferences key reads as
     * "", so it counts as empty.
     */
    private void askAQuery(String queryText) {
        SharedPreferences preferences = getSharedPreferences("vipulInsurance", Context.MODE_PRIVATE);
        String cardNo = preferences.getString("cardNo", "");
        String policyNo = preferences.getString("policyNo", "");
        if (cardNo.isEmpty()) {
            Toast.makeText(this, "Card no. not available.", Toast.LENGTH_SHORT).show();
        } else if (policyNo.isEmpty()) {
            Toast.makeText(this, "Policy no. not available.", Toast.LENGTH_SHORT).show();
        }else if(binding.etCategory.getText().toString().isEmpty()) {
            Toast.makeText(this, "Query Category Cannot be empty", Toast.LENGTH_SHORT).show();
        }else if(binding.etQueryRelated.getText().toString().isEmpty()){
            Toast.makeText(this, "Related Query Cannot be empty", Toast.LENGTH_SHORT).show();
        }else {
            // The codes are sent as decimal strings, for example a categoryCode of 12 becomes
            // "12".
            String cat= String.valueOf(categoryCode);
            String rel= String.valueOf(relatedCode);
            showProgressDialog();
            VolleySingleton volleySingleton = VolleySingleton.getInstance();
            // The listener must be set before the request so that the reply reaches this
            // activity's callbacks.
            volleySingleton.setAskAQueryListener(this);
            volleySingleton.askAQuery(cardNo, policyNo,cat,rel, queryText);
        }
    }
              /**
               * The old related list and code are cleared first, so a dialog opened before the
               * reply arrives shows no stale sub-categories from the previous category.
               */
              private void getQueryRelated(QueryCategoryModel data) {
                queryRelatedlist = new ArrayList<>();
                relatedCode = null;
                VolleySingleton volleySingleton = VolleySingleton.getInstance();
                volleySingleton.setAskAQueryListener(this);
                volleySingleton.getQueryRelated(data.getCode());
                showProgressDialog();
             }

                /**
                 * No progress dialog is shown here because onCreate shows it just before calling
                 * this.
                 */
                private void getquerycategory() {
                VolleySingleton volleySingleton = VolleySingleton.getInstance();
                volleySingleton.setAskAQueryListener(this);
                volleySingleton.queryCategory();
                }

    private void askButtonClicked(View view) {
        String queryText = binding.askAQueryEditText.getText().toString();
        // An empty query stops submission with a toast before any other field is checked.
        if (queryText == null || queryText.isEmpty()) {
            Toast.makeText(this, "Empty query field.",  Toast.LENGTH_SHORT).show();
        } else {
            askAQuery(queryText);
        }
    }

    private void previousQueryButtonClicked() {
        startActivity(new Intent(AskAQueryActivity.this, PreviousQueryDetailsActivity.class));
         }

         /**
          * Builds the display names in the same order as the model list, so the index the dialog
          * returns maps straight back to the model entry. Categories use getGroupName and related
          * items use getSubGroup.
          */
         private void showHospitalAttributeDialogFragment(Hospital.Attribute attribute) {
        HospitalAttributeDialogFragment dialogFragment = new HospitalAttributeDialogFragment();
        dialogFragment.setHospitalAttributeDialogListener(this);
        if (attribute.equals(Hospital.Attribute.queryCategoryData)) {
            List<String> hospitalAttributeList = new ArrayList<>();
            for (int i = 0; i < queryCategorylist.size(); i++) {
               hospitalAttributeList.add(queryCategorylist.get(i).getGroupName());
            }
             dialogFragment.setSelectedHospitalAttribute(Hospital.Attribute.queryCategoryData);
             dialogFragment.setHospitalAttributeList(hospitalAttributeList);
             dialogFragment.setTitle("Select Category List");
        }
        else if(attribute.equals(Hospital.Attribute.queryRelatedDate)){
            List<String> hospitalAttributeList = new ArrayList<>();
            for(int i = 0; i < queryRelatedlist.size(); i++){
                hospitalAttributeList.add(queryRelatedlist.get(i).getSubGroup());
            }
            dialogFragment.setSelectedHospitalAttribute(Hospital.Attribute.queryRelatedDate);
            dialogFragment.setHospitalAttributeList(hospitalAttributeList);
            dialogFragment.setTitle("Select Query Category List");
        }
        dialogFragment.show(getSupportFragmentManager(), "Query Category");
    }
    /**
     * Each error callback closes the progress dialog opened for its request before reporting the
     * Volley error.
     */
    @Override
        public void OnErrorgetQueryCategories(VolleyError error) {
        dismissProgressDialog();
        showVolleyErrorResponseMessage(error);
    }
        @Override
    public void OnErrorgetQueryRelated(VolleyError error) {
            dismissProgressDialog();
            showVolleyErrorResponseMessage(error);
    }
    @Override
    public void OnErrorgetQuerySubmit(VolleyError error) {
            dismissProgressDialog();
            showVolleyErrorResponseMessage(error);
    }
     @Override
    public void OnresponsegetQueryCategories(JSONObject response) {
        dismissProgressDialog();
      try{
          try {
               String error = response.getString("error");
               if (error != null) {
               Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
             return;
         }
               } catch (JSONException e) {
               e.printStackTrace();
               }
               Gson gson = new Gson();
              String jsonResponse = response.toString();
              QueryCategoryResponse queryCategoryResponse= gson.fromJson(jsonResponse,QueryCategoryResponse.class);
              queryCategorylist=(ArrayList<QueryCategoryModel>) queryCategoryResponse.getData();

       }catch(Exception e){
           e.printStackTrace();
       }
    }
    @Override
    public void OnresponsegetQueryRelated(JSONObject response) {
        dismissProgressDialog();
            try {
                String error = response.getString("error");
                if (error != null) {
                    Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
                    return;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Gson gson = new Gson();
            String jsonResponse = response.toString();
            QueryRelatedResponse queryRelatedResponse= gson.fromJson(jsonResponse,QueryRelatedResponse.class);
            queryRelatedlist=(ArrayList<QueryRelatedModel>) queryRelatedResponse.getData();
    }
    @Override
    public void OnresponsegetQuerySubmit(JSONObject response) {
        dismissProgressDialog();
            try {
                String error = response.getString("error");
                if (error != null) {
                    Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
                    Utils.showCloseDialogWithError(this,"SomeThing Went Wrong \n Query Not Submitted");
                    return;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            String jsonResponse = response.toString();
            Log.d("Onresponseget", jsonResponse);
            Utils.showCloseDialogWithError(this,"Query Submitted Successfully");
}
    @Override
    public void askAQueryOnErrorResponse(VolleyError volleyError) {
        dismissProgressDialog();
        showVolleyErrorResponseMessage(volleyError);
    }

    @Override
    public void askAQueryOnResponse(JSONArray response) {
        dismissProgressDialog();
        try {
            JSONObject responseObject = response.getJSONObject(0);
            String status = responseObject.getString("status");
            if (status != null) {
                Toast.makeText(this, status, Toast.LENGTH_SHORT).show();
                finish();
            }
            String error = responseObject.getString("error");
            if (error != null) {
                Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            showJsonExceptionMessage(e);
        }
    }
              @Override
             public void hospitalTypeOkButtonClicked(int selectedIndex, Hospital.Attribute attribute) {
            if(attribute.equals(Hospital.Attribute.queryCategoryData)){
                binding.etCategory.setText(queryCategorylist.get(selectedIndex).getGroupName()) ;
                categoryCode=(queryCategorylist.get(selectedIndex).getCode());
                getQueryRelated(queryCategorylist.get(selectedIndex));
            }
            if(attribute.equals(Hospital.Attribute.queryRelatedDate)){
            binding.etQueryRelated.setText(queryRelatedlist.get(selectedIndex).getSubGroup());
            relatedCode=(queryRelatedlist.get(selectedIndex).getCode());
            }
        }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        Hospital.Attribute attribute;
        switch (viewId) {
            case R.id.et_category:
                // Clearing the related text on every category tap means a new category needs a new
                // related pick before askAQuery will pass its checks.
                binding.etQueryRelated.setText("");
                attribute = Hospital.Attribute.queryCategoryData;
                break;
            case R.id.et_queryRelated:
                // Opening the related list is blocked until a category name is present, because
                // the list is only fetched after a category is picked.
                if(binding.etCategory.getText().toString().isEmpty()){
                    Toast.makeText(this,"Kindly,Select Query Category first ",Toast.LENGTH_SHORT).show();
                    return;
                }
                attribute=Hospital.Attribute.queryRelatedDate;
                break;
            default:
                return;
        }
        showHospitalAttributeDialogFragment(attribute);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            binding= DataBindingUtil.setContentView(this,R.layout.activity_ask_aquery);
              ActionBar actionBar = getSupportActionBar();
              actionBar.setDisplayHomeAsUpEnabled(true);
              actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#26C463")));
            binding.etCategory.setOnClickListener(this);
            binding.etQueryRelated.setOnClickListener(this);
            // A non-cancelable dialog whose ok button closes the activity.
            alertDialogBuilder= new AlertDialog.Builder(AskAQueryActivity.this);
            alertDialogBuilder.setMessage("Query Submitted Successfully");
            alertDialogBuilder.setCancelable(false);
            alertDialogBuilder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
            finish();
            }
        });
            alertDialog=alertDialogBuilder.create();
            alertDialog.setTitle("Alert");
            binding.askButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            askButtonClicked(view);
            }
        });
            showProgressDialog();
            getquerycategory();
            binding.previousQueryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            previousQueryButtonClicked();
            }
        });

    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_ask_aquery, menu);
        // The next-button item is hidden here. PreviousQueryDetailsActivity can also be opened
        // through previousQueryButton.
        menu.findItem(R.id.ask_query_next_button).setVisible(false);
        return true;
      }
    @Override
     public boolean onOptionsItemSelected(MenuItem item) {
         int id = item.getItemId();
         // The settings item is consumed without any action, and the home arrow closes the
         // activity.
         if (id == R.id.action_settings) {
         return true;
         }
         if(id==android.R.id.home){
         finish();
             return true;
         }
            if (id == R.id.ask_query_next_button) {
            startActivity(new Intent(AskAQueryActivity.this, PreviousQueryDetailsActivity.class));
            return true;
           }
         return super.onOptionsItemSelected(item);
       }
}
