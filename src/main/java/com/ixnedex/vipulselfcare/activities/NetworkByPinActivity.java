/*
 * Looks up network hospitals for a pincode typed by the user and lists them. The search button
 * checks the input; getNetworkByPin then reads the stored username and asks VolleySingleton for
 * the hospitals, with this activity as listener. onResponse parses the JSON array into
 * networkByPinList and hands it to the adapter, while onErrorResponse reports the Volley failure.
 * The action bar SearchView filters the loaded rows through the adapter's filter, and onDestroy
 * unregisters the listener.
 */
package com.ixnedex.vipulselfcare.activities;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.ixnedex.vipulselfcare.R;
import com.ixnedex.vipulselfcare.adapters.NetworkByPinAdapter;
import com.ixnedex.vipulselfcare.models.NetworkByPin;
import com.ixnedex.vipulselfcare.network.VolleySingleton;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NetworkByPinActivity extends BaseActivity implements
        VolleySingleton.NetworkByPinListener {

    private EditText pincodeEditText;
    private Button searchButton;
    private RecyclerView networkByPinRecyclerView;
    private NetworkByPinAdapter networkByPinAdapter;

    /**
     * Rows from the latest reply; cleared at the start of each parse and passed to the adapter
     * when not empty.
     */
    private List<NetworkByPin> networkByPinList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_network_by_pin);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#26C463")));
        actionBar.setDisplayHomeAsUpEnabled(true);

        pincodeEditText = (EditText)findViewById(R.id.networkByPinEditText);

        searchButton = (Button)findViewById(R.id.networkByPinSearchButton);
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchButtonClicked(v);
            }
        });

        networkByPinRecyclerView = (RecyclerView) findViewById(R.id.networkByPinRecyclerView);
        networkByPinRecyclerView.setHasFixedSize(true);
        networkByPinAdapter = new NetworkByPinAdapter();
        networkByPinRecyclerView.setAdapter(networkByPinAdapter);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        networkByPinRecyclerView.setLayoutManager(linearLayoutManager);

        // The launching intent is handled too, so a search intent that starts the activity is
        // applied immediately.
        handleIntent(getIntent());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_network_by_pin, menu);

        // Associate searchable configuration with the SearchView
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        MenuItem searchIcon = menu.findItem(R.id.searchByPin);
        SearchView searchView = (SearchView)searchIcon.getActionView();
        // Binds the SearchView to the searchable configuration for this component, so submitted
        // queries are sent as search intents under that configuration.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setIconifiedByDefault(true);
        searchView.setQueryHint("Search Hospital");
        return true;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Stores the new intent so getIntent returns the latest search, then applies it.
        setIntent(intent);
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {

        String action = intent.getAction();

        if (Intent.ACTION_SEARCH.equals(action)) {
            String query = intent.getStringExtra(SearchManager.QUERY);
            System.out.println("query: " + query);
            // Passes the query to the adapter's Filter, which filters asynchronously over the
            // loaded rows.
            networkByPinAdapter.getFilter().filter(query);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        else if (id == android.R.id.home) {
            // The Up button simply closes this screen.
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void searchButtonClicked(View view)
    {
        System.out.println("search button clicked");
        // Hides the soft keyboard before any toast or request.
        dismissKeyboard(searchButton.getWindowToken());

        String pincode = pincodeEditText.getText().toString();

        // Empty input gets its own message. Otherwise only the length of the removeWhiteSpaces
        // result is checked, and it must be exactly 6; that same result is the value sent.
        if (pincode != null && pincode.isEmpty())
        {
            Toast.makeText(this, "Empty pincode.", Toast.LENGTH_SHORT).show();
        }

        else if (removeWhiteSpaces(pincode).length() != 6)
        {
            Toast.makeText(this, "Enter 6 digit pincode.", Toast.LENGTH_SHORT).show();
        }
        else
        {
            getNetworkByPin(removeWhiteSpaces(pincode));
        }
    }

    private void getNetworkByPin(String pincode)
    {
        // Requires the username stored under "username" in the "vipulInsurance" preferences; an
        // empty or absent value stops before the progress dialog is shown.
        SharedPreferences sharedPreferences = getSharedPreferences("vipulInsurance", Context.MODE_PRIVATE);
        String userName = sharedPreferences.getString("username", "");

        if (userName.isEmpty())
        {
            Toast.makeText(this, "User not available.", Toast.LENGTH_SHORT).show();
            return;
        }

        showProgressDialog();
        VolleySingleton volleySingleton = VolleySingleton.getInstance();
        // Registers this activity before each request so the response or error callback reaches
        // it.
        volleySingleton.setNetworkByPinListener(this);
        volleySingleton.getNetworksByPin(userName, pincode);
    }

    @Override
    public void onResponse(JSONArray jsonArray) {
        dismissProgressDialog();

        try
        {
            // An "error" key in the first object is treated as an invalid pincode, and the field
            // is cleared for re-entry. When the key is absent, getString throws and the catch lets
            // parsing continue. An empty array also throws here and later ends in the empty-list
            // toast.
            JSONObject jsonObject = jsonArray.getJSONObject(0);

            if (jsonObject.getString("error") != null)
            {
                //Invalid pincode
                Toast.makeText(this, "Invalid pincode.", Toast.LENGTH_SHORT).show();
                pincodeEditText.setText("");
                return;
            }
        }
        catch (JSONException jsonException)
        {
            jsonException.printStackTrace();
            showJsonExceptionMessage(jsonException);
        }

        try
        {
            // Cleared so a new search replaces the earlier results.
            networkByPinList.clear();

            // Each object becomes one NetworkByPin. A missing key throws and stops the loop,
            // keeping the rows built so far.
            for (int i = 0; i < jsonArray.length(); i++) {
                NetworkByPin networkByPin = new NetworkByPin();
                JSONObject jsonObject = jsonArray.getJSONObject(i);

                String hospitalName = jsonObject.getString("Hospital Name");
                String address = jsonObject.getString("Address");
                String phone = jsonObject.getString("Phone");
                String fax = jsonObject.getString("Fax");
                String inFavour = jsonObject.getString("Infavour");

                if (hospitalName != null)
                    networkByPin.setHospitalName(removeWhiteSpaces(hospitalName));
                if (address != null)
                    networkByPin.setAddress(removeWhiteSpaces(address));
                if (phone != null)
                    networkByPin.setPhone(removeWhiteSpaces(phone));
                if (fax != null)
                    networkByPin.setFax(removeWhiteSpaces(fax));
                if (inFavour != null)
                    networkByPin.setInFavour(removeWhiteSpaces(inFavour));

                networkByPinList.add(networkByPin);
            }
        }
        catch (JSONException jsonException)
        {
            jsonException.printStackTrace();
            showJsonExceptionMessage(jsonException);
        }

        // Example: a reply of four hospital objects gives four rows, which are handed to the
        // adapter and redrawn.
        if (networkByPinList.isEmpty())
        {
            Toast.makeText(this, "Data not found.", Toast.LENGTH_SHORT).show();
            return;
        }
        else
        {
            networkByPinAdapter.setNetworkByPinList(networkByPinList);
            networkByPinAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        dismissProgressDialog();
        showVolleyErrorResponseMessage(volleyError);
    }

    @Override
    protected void onDestroy() {
        // Clears the pin listener so the singleton is not left pointing at this destroyed
        // activity.
        VolleySingleton.getInstance().setNetworkByPinListener(null);
        super.onDestroy();
    }
}
