/*
 * Loads the escalation contacts for the stored policy number and shows them in a list. onCreate
 * builds the list and its adapter. It then calls getEscalationMatrixDetails, which registers this
 * activity as the escalation listener on the shared VolleySingleton and starts the request under a
 * progress dialog. One of two callbacks receives the reply: an error closes the dialog and reports
 * the Volley error, while a JSON array is checked for an "error" entry and otherwise turned into
 * EscalationMatrix rows for the adapter. onDestroy sets the listener back to null.
 */
package com.ixnedex.vipulselfcare.activities;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.VolleyError;
import com.ixnedex.vipulselfcare.R;
import com.ixnedex.vipulselfcare.adapters.EscalationMatrixAdapter;
import com.ixnedex.vipulselfcare.databinding.ActivityEscalationMatrixBinding;
import com.ixnedex.vipulselfcare.helpers.Utils;
import com.ixnedex.vipulselfcare.models.EscalationMatrix;
import com.ixnedex.vipulselfcare.network.VolleySingleton;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EscalationMatrixActivity extends BaseActivity implements VolleySingleton.EscalationMatrixListener {

    private ActivityEscalationMatrixBinding binding;
    private EscalationMatrixAdapter escalationMatrixAdapter;
    /**
     * Reused across replies: it is cleared at the start of each parse and then refilled, so a
     * later reply replaces the rows rather than appending to them.
     */
    private List<EscalationMatrix> escalationMatrixList = new ArrayList<>();

    private void getEscalationMatrixDetails() {

        SharedPreferences sharedPreferences = getSharedPreferences("vipulInsurance", Context.MODE_PRIVATE);
        // The empty string is the default when the key was never saved, so a missing policy number
        // and an empty one both fail the check below and no request is sent.
        String policyNo = sharedPreferences.getString("policyNo", "");

        if (policyNo.isEmpty()) {
            Toast.makeText(this, "Policy no. not available.", Toast.LENGTH_SHORT).show();
            return;
        }

        // The listener is set before the request is issued so the reply has a receiver; whichever
        // callback runs closes the dialog.
        showProgressDialog();
        VolleySingleton volleySingleton = VolleySingleton.getInstance();
        volleySingleton.setEscalationMatrixListener(this);
        volleySingleton.getEscalationMatrixDetails(policyNo);
    }

    @Override
    public void getEscalationMatrixDetailsOnError(VolleyError volleyError) {
        // Only the dialog and an error message are handled here; the list keeps whatever rows it
        // already had.
        dismissProgressDialog();
        showVolleyErrorResponseMessage(volleyError);
    }

    @Override
    public void getEscalationMatrixDetailsOnResponse(JSONArray jsonArray) {

        dismissProgressDialog();

        // Checking error response.
        try {
            // An empty array makes getJSONObject(0) throw; the exception is only logged, the loop
            // adds nothing, and the user sees the "Data not found." dialog. A first object without
            // an "error" key also throws here, which is how a normal data reply gets past this
            // check.
            JSONObject errorJsonObject = jsonArray.getJSONObject(0);
            String error = errorJsonObject.getString("error");
            if (error != null) {
                Utils.showCloseDialogWithError(this, error);
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {

            escalationMatrixList.clear();

            // Each array element becomes one row, in array order. If an element lacks any of the
            // five keys, getString throws and the loop stops, but the rows added before it are
            // kept. For example, a failure on the third of five elements leaves two rows, and
            // these are still handed to the adapter after the exception message.
            for (int index = 0; index < jsonArray.length(); index++) {

                EscalationMatrix escalationMatrix = new EscalationMatrix();

                JSONObject jsonObject = jsonArray.getJSONObject(index);
                String level = jsonObject.getString("Level");
                String name = jsonObject.getString("Name");
                String location = jsonObject.getString("Location");
                String mobile = jsonObject.getString("Mobile");
                String email = jsonObject.getString("Email");

                if (level != null) {
                    escalationMatrix.setLevel(removeWhiteSpaces(level));
                }

                if (name != null) {
                    escalationMatrix.setName(removeWhiteSpaces(name));
                }

                if (location != null) {
                    escalationMatrix.setLocation(removeWhiteSpaces(location));
                }

                if (mobile != null) {
                    escalationMatrix.setMobile(removeWhiteSpaces(mobile));
                }

                if (email != null) {
                    escalationMatrix.setEmail(removeWhiteSpaces(email));
                }

                escalationMatrixList.add(escalationMatrix);
            }

        } catch (JSONException e) {
            e.printStackTrace();
            showJsonExceptionMessage(e);
        }

        if (escalationMatrixList.isEmpty()) {
            Utils.showCloseDialogWithError(this, "Data not found.");
        } else {
            // The adapter is told that the whole data set changed, so every visible row is
            // rebound.
            escalationMatrixAdapter.setEscalationMatrixList(escalationMatrixList);
            escalationMatrixAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // escalationMatrixRecyclerView is reached through the binding generated for this layout.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_escalation_matrix);

        // Toolbar
        ActionBar actionBar = getSupportActionBar();
        actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#26C463")));
        actionBar.setDisplayHomeAsUpEnabled(true);

        binding.escalationMatrixRecyclerView.setHasFixedSize(true);
        // The adapter must exist before getEscalationMatrixDetails runs, because the response
        // callback passes the parsed list to it.
        escalationMatrixAdapter = new EscalationMatrixAdapter();
        binding.escalationMatrixRecyclerView.setAdapter(escalationMatrixAdapter);
        binding.escalationMatrixRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        escalationMatrixAdapter.setEscalationMatrixInteractionListener(new EscalationMatrixAdapter.EscalationMatrixInteractionListener() {

            @Override
            public void onCallClick(String phoneNumber) {
                Utils.call(getApplicationContext(), phoneNumber);
            }

            @Override
            public void onShareClick(String data) {
                Utils.shareText(getApplicationContext(), data);
            }
        });

        getEscalationMatrixDetails();
    }

    @Override
    protected void onDestroy() {
        // Undoes the registration made in getEscalationMatrixDetails before the activity is torn
        // down.
        VolleySingleton.getInstance().setEscalationMatrixListener(null);
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_escalation_matrix, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // The settings item is consumed without doing anything; the home button finishes this
            // screen.
            return true;
        } else if (id == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
