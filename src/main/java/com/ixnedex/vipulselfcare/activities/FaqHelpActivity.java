/*
 * Fetches the FAQ entries for the stored policy number and lists them as question and answer
 * pairs. getFaqHelp registers this activity as the FAQ listener on the shared VolleySingleton and
 * starts the request under a progress dialog. onErrorResponse or onResponse then closes the
 * dialog. onResponse rebuilds faqList from the returned array and passes it to FAQAdapter,
 * trimming each text with the override at the end.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.ixnedex.vipulselfcare.R;
import com.ixnedex.vipulselfcare.adapters.FAQAdapter;
import com.ixnedex.vipulselfcare.helpers.Utils;
import com.ixnedex.vipulselfcare.models.FAQ;
import com.ixnedex.vipulselfcare.network.VolleySingleton;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FaqHelpActivity extends BaseActivity implements VolleySingleton.FaqHelpListener {

    private RecyclerView faqRecyclerView;
    private FAQAdapter faqAdapter;

    /**
     * Cleared and refilled on each reply, so it holds the entries of the most recent parse.
     */
    private List<FAQ> faqList = new ArrayList<>();

    private void getFaqHelp() {

        SharedPreferences sharedPreferences = getSharedPreferences("vipulInsurance", Context.MODE_PRIVATE);
        String policyNo = sharedPreferences.getString("policyNo", "");

        // A policy number that was never stored reads as the empty default, so only a toast is
        // shown and no request is made.
        if (!policyNo.isEmpty()) {
            showProgressDialog();
            VolleySingleton volleySingleton = VolleySingleton.getInstance();
            volleySingleton.setFaqHelpListener(this);
            volleySingleton.getFaqHelp(policyNo);
        } else {
            Toast.makeText(this, "Policy no. not available.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onDestroy() {
        VolleySingleton.getInstance().setFaqHelpListener(null);
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faq_help);

        // Toolbar
        ActionBar actionBar = getSupportActionBar();
        actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#26C463")));
        actionBar.setDisplayHomeAsUpEnabled(true);

        // The adapter is attached before getFaqHelp is called at the end of onCreate, since
        // onResponse writes into it.
        faqRecyclerView = (RecyclerView) findViewById(R.id.faqRecyclerView);
        faqRecyclerView.setHasFixedSize(true);
        faqAdapter = new FAQAdapter();
        faqRecyclerView.setAdapter(faqAdapter);
        faqRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        getFaqHelp();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_faq_help, menu);
        return true;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        dismissProgressDialog();
        showVolleyErrorResponseMessage(error);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        } else if (id == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResponse(JSONArray jsonArray) {

        dismissProgressDialog();

        // Checking error response.
        try {
            // If the first object carries an "error" string, it is shown as a toast and the method
            // returns with the list unchanged. When that object has no "error" key, or the array
            // is empty, getString or getJSONObject throws, and the handler below reports the
            // exception before parsing continues.
            JSONObject errorJsonObject = jsonArray.getJSONObject(0);
            String error = errorJsonObject.getString("error");
            if (error != null) {
                Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            showJsonExceptionMessage(e);
        }

        try {

            faqList.clear();

            // Each element must hold both "Questions" and "Answer"; a missing key stops the loop,
            // and the entries already added are still shown unless there are none.
            for (int index = 0; index < jsonArray.length(); index++) {

                JSONObject jsonObject = jsonArray.getJSONObject(index);

                String question = jsonObject.getString("Questions");
                String answer = jsonObject.getString("Answer");

                FAQ faq = new FAQ();

                if (question != null) {
                    faq.setQuestion(removeWhiteSpaces(question));
                }

                if (answer != null) {
                    faq.setAnswer(removeWhiteSpaces(answer));
                }

                faqList.add(faq);
            }

        } catch (JSONException e) {
            e.printStackTrace();
            showJsonExceptionMessage(e);
        }

        // An empty array, or a failure on the very first element, leaves the list empty and brings
        // up the close dialog instead of the list.
        if (faqList.isEmpty()) {
            Utils.showCloseDialogWithError(this, "Data not found.");
        } else {
            faqAdapter.setFAQList(faqList);
            faqAdapter.notifyDataSetChanged();
        }
    }

    // Removes white spaces from the start and end of the string.
    @Override
    public String removeWhiteSpaces(String str) {
        // For example "  What is covered? " becomes "What is covered?"; a null argument would make
        // trim throw NullPointerException.
        str = str.trim();
        return str;
    }
}
