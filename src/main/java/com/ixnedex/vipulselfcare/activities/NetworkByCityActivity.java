/*
 * Lets the user narrow network hospitals by picking a state and then a city, and lists the
 * hospitals returned for that pair. Each button press reads the stored username, shows a progress
 * dialog, registers this activity as the VolleySingleton listener and starts a request. The
 * matching OnResponse callback parses the JSON array into networkStateList, networkCityList or
 * networkByCityList. State and city options are shown in a HospitalAttributeDialogFragment, whose
 * OK callback writes the choice into the TextViews, and those TextViews are the only place the
 * current selection is kept. The steps must go state, city, then list: choosing a state resets the
 * city, and choosing a city triggers the hospital fetch, whose results the action bar SearchView
 * can then filter through the adapter.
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.ixnedex.vipulselfcare.R;
import com.ixnedex.vipulselfcare.adapters.NetworkByPinAdapter;
import com.ixnedex.vipulselfcare.dialogs.HospitalAttributeDialogFragment;
import com.ixnedex.vipulselfcare.helpers.Hospital;
import com.ixnedex.vipulselfcare.models.NetworkByPin;
import com.ixnedex.vipulselfcare.network.VolleySingleton;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NetworkByCityActivity extends BaseActivity implements
        VolleySingleton.NetworkByCityListener,
        HospitalAttributeDialogFragment.HospitalAttributeDialogListener {

    private Button selectStateButton;
    /**
     * Holds the chosen state; its placeholder "SELECT STATE" doubles as the not-yet-chosen marker
     * checked in fetchNetworkCityDetails, and its text is sent as the state parameter of later
     * requests.
     */
    private TextView selectStateTextView;
    private Button selectCityButton;
    /**
     * Holds the chosen city, which is sent as the city parameter of the list request; it is reset
     * to its placeholder whenever a new state is chosen.
     */
    private TextView selectCityTextView;
    private RecyclerView networkByCityRecyclerView;
    private NetworkByPinAdapter networkByCityAdapter;

    /**
     * Options for the state and city dialogs; hospitalTypeOkButtonClicked indexes these same lists
     * by the chosen position, so they must not change while a dialog is open.
     */
    private List<String> networkStateList = new ArrayList<>();
    private List<String> networkCityList = new ArrayList<>();
    /**
     * Hospitals parsed from the latest list reply, handed to the adapter when the reply is not
     * empty.
     */
    private List<NetworkByPin> networkByCityList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_network_by_city);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#26C463")));
        actionBar.setDisplayHomeAsUpEnabled(true);

        selectStateButton = (Button) findViewById(R.id.selectStateButton);
        selectStateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectStateButtonClicked(v);
            }
        });

        selectStateTextView = (TextView) findViewById(R.id.selectStateTextView);
        // This placeholder is compared as a string in fetchNetworkCityDetails, so changing the
        // text here means changing that check too.
        selectStateTextView.setText("SELECT STATE");

        selectCityButton = (Button) findViewById(R.id.selectCityButton);
        selectCityButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectCityButtonClicked(v);
            }
        });

        selectCityTextView = (TextView) findViewById(R.id.selectCityTextView);
        selectCityTextView.setText("SELECT CITY");

        networkByCityRecyclerView = (RecyclerView) findViewById(R.id.networkByCityRecyclerView);
        networkByCityRecyclerView.setHasFixedSize(true);
        networkByCityAdapter = new NetworkByPinAdapter();
        networkByCityRecyclerView.setAdapter(networkByCityAdapter);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        networkByCityRecyclerView.setLayoutManager(linearLayoutManager);

        // The launching intent is handled as well, so a search intent that starts the activity is
        // applied at once; onNewIntent covers later searches.
        handleIntent(getIntent());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_network_by_city, menu);

        // Associate searchable configuration with the SearchView
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        MenuItem searchIcon = menu.findItem(R.id.searchByCity);
        SearchView searchView = (SearchView) searchIcon.getActionView();
        // Binds the SearchView to the searchable configuration for this component, so submitted
        // queries are sent as search intents under that configuration.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setIconifiedByDefault(true);
        searchView.setQueryHint("Search Hospital");
        return true;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Replaces the stored intent so later getIntent calls see the latest search rather than
        // the launch intent.
        setIntent(intent);
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        String action = intent.getAction();

        if (Intent.ACTION_SEARCH.equals(action)) {
            String query = intent.getStringExtra(SearchManager.QUERY);
            System.out.println("query:City " + query);
            // Hands the query to the adapter's Filter, which filters asynchronously and publishes
            // the result back to the adapter.
            networkByCityAdapter.getFilter().filter(query);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // The settings item is consumed with no action.
            return true;
        } else if (id == android.R.id.home) {
            // The Up button simply closes this screen.
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void selectStateButtonClicked(View view)
    {
        fetchNetworkStateDetails();
    }

    private void selectCityButtonClicked(View view)
    {
        fetchNetworkCityDetails();
    }

    private void fetchNetworkStateDetails()
    {
        // Every request needs the username saved under "username" in the "vipulInsurance"
        // preferences; if it is empty or absent, the method stops before any progress dialog or
        // request.
        SharedPreferences sharedPreferences = getSharedPreferences("vipulInsurance", Context.MODE_PRIVATE);
        String userName = sharedPreferences.getString("username", "");

        if (userName.isEmpty())
        {
            Toast.makeText(this, "User not available.", Toast.LENGTH_SHORT).show();
            return;
        }

        showProgressDialog();
        VolleySingleton volleySingleton = VolleySingleton.getInstance();
        // Registers this activity before each request so the state callbacks reach it.
        volleySingleton.setNetworkByCityListener(this);
        volleySingleton.fetchNetworkStateDetails(userName);
    }

    @Override
    public void fetchNetworkStateDetailsOnResponse(JSONArray jsonArray) {
        dismissProgressDialog();

        try {
            // A reply whose first object has an "error" key means no data. When that key is
            // absent, getString throws JSONException, which is caught below so normal replies fall
            // through to parsing. An empty array also throws here and later ends in the empty-list
            // toast.
            JSONObject jsonObject = jsonArray.getJSONObject(0);

            if (jsonObject.getString("error") != null)
            {
                Toast.makeText(this, "Data not found.", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        catch (JSONException jsonException)
        {
            jsonException.printStackTrace();
        }

        try
        {
            // Cleared first so each reply replaces the previous states instead of appending to
            // them.
            networkStateList.clear();

            // A record without a "State" key throws and ends the loop; states parsed before it
            // stay in the list.
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);

                String state = jsonObject.getString("State");

                if (state != null)
                {
                    networkStateList.add(removeWhiteSpaces(state));
                }
            }
        }
        catch (JSONException jsonException)
        {
            jsonException.printStackTrace();
        }

        // Example: a reply of three state objects fills three entries and opens the state dialog;
        // an empty array leaves the list empty and only shows the toast.
        if (networkStateList.isEmpty())
        {
            Toast.makeText(this, "Data not found.", Toast.LENGTH_SHORT).show();
            return;
        }
        else
        {
            showHospitalAttributeDialogFragment(Hospital.Attribute.State);
        }
    }

    @Override
    public void fetchNetworkStateDetailsOnError(VolleyError volleyError) {
        dismissProgressDialog();
        showVolleyErrorResponseMessage(volleyError);
    }

    /**
     * Reached only after a city is picked; it sends both TextView texts as state and city together
     * with a fixed "1" argument.
     */
    private void fetchNetworkListDetails()
    {
        SharedPreferences sharedPreferences = getSharedPreferences("vipulInsurance", Context.MODE_PRIVATE);
        String userName = sharedPreferences.getString("username", "");

        if (userName.isEmpty())
        {
            Toast.makeText(this, "User not available.", Toast.LENGTH_SHORT).show();
            return;
        }

        String state = selectStateTextView.getText().toString();
        String city = selectCityTextView.getText().toString();

        showProgressDialog();
        VolleySingleton volleySingleton = VolleySingleton.getInstance();
        volleySingleton.setNetworkByCityListener(this);
        volleySingleton.fetchNetworkListDetails(userName, "1", state, city);
    }

    @Override
    public void fetchNetworkListDetailsOnResponse(JSONArray jsonArray) {
        dismissProgressDialog();

        try {
            // Same check as the state reply: an "error" key ends here with a toast, and a missing
            // key throws and lets parsing continue.
            JSONObject jsonObject = jsonArray.getJSONObject(0);

            if (jsonObject.getString("error") != null)
            {
                Toast.makeText(this, "Data not found.", Toast.LENGTH_SHORT).show();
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
            // Cleared so the previous search's hospitals are replaced.
            networkByCityList.clear();

            // Each object becomes one NetworkByPin with name, address, phone, fax and "Infavour"
            // values. Any missing key throws and stops the loop, keeping the rows built so far.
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

                networkByCityList.add(networkByPin);
            }
        }
        catch (JSONException jsonException)
        {
            jsonException.printStackTrace();
            showJsonExceptionMessage(jsonException);
        }

        // Example: a reply with two hospital objects gives two rows; the adapter receives the list
        // and is told to redraw all of it.
        if (networkByCityList.isEmpty())
        {
            Toast.makeText(this, "Data not found.", Toast.LENGTH_SHORT).show();
            return;
        }
        else
        {
            networkByCityAdapter.setNetworkByPinList(networkByCityList);
            networkByCityAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void fetchNetworkListDetailsOnError(VolleyError volleyError) {
        dismissProgressDialog();
        showVolleyErrorResponseMessage(volleyError);
    }

    private void fetchNetworkCityDetails()
    {
        SharedPreferences sharedPreferences = getSharedPreferences("vipulInsurance", Context.MODE_PRIVATE);
        String userName = sharedPreferences.getString("username", "");

        if (userName.isEmpty())
        {
            Toast.makeText(this, "User not available.", Toast.LENGTH_SHORT).show();
            return;
        }

        // The TextView text is the only record of the selection; while it still reads the
        // placeholder, no state has been chosen and the city request is refused.
        String state = selectStateTextView.getText().toString();

        if (state.equals("SELECT STATE"))
        {
            Toast.makeText(this, "State not selected.", Toast.LENGTH_SHORT).show();
            return;
        }

        showProgressDialog();
        VolleySingleton volleySingleton = VolleySingleton.getInstance();
        volleySingleton.setNetworkByCityListener(this);
        // The city request is scoped to the currently shown state.
        volleySingleton.fetchNetworkCityDetails(userName, state);
    }

    @Override
    public void fetchNetworkCityDetailsOnResponse(JSONArray jsonArray) {
        dismissProgressDialog();

        try {
            JSONObject jsonObject = jsonArray.getJSONObject(0);

            if (jsonObject.getString("error") != null)
            {
                Toast.makeText(this, "Data not found.", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        catch (JSONException jsonException)
        {
            jsonException.printStackTrace();
        }

        try
        {
            // Cleared so cities from a previously chosen state do not remain.
            networkCityList.clear();

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);

                // A record without a "City" key throws and ends the loop, keeping cities already
                // added.
                String city = jsonObject.getString("City");

                if (city != null)
                {
                    networkCityList.add(removeWhiteSpaces(city));
                }
            }
        }
        catch (JSONException jsonException)
        {
            jsonException.printStackTrace();
        }

        if (networkCityList.isEmpty())
        {
            Toast.makeText(this, "Data not found.", Toast.LENGTH_SHORT).show();
            return;
        }
        else
        {
            // Opens the city dialog only when at least one city was parsed.
            showHospitalAttributeDialogFragment(Hospital.Attribute.City);
        }
    }

    @Override
    public void fetchNetworkCityDetailsOnError(VolleyError volleyError) {
        dismissProgressDialog();
        showVolleyErrorResponseMessage(volleyError);
    }

    /**
     * Builds a choice dialog for one attribute and gives it the list parsed for that attribute;
     * any other Attribute value shows the dialog without setting an attribute or a list.
     */
    private void showHospitalAttributeDialogFragment(Hospital.Attribute hospitalAttribute)
    {
        HospitalAttributeDialogFragment hospitalAttributeDialogFragment = new HospitalAttributeDialogFragment();
        hospitalAttributeDialogFragment.setHospitalAttributeDialogListener(this);

        if (hospitalAttribute.equals(Hospital.Attribute.State))
        {
            hospitalAttributeDialogFragment.setSelectedHospitalAttribute(Hospital.Attribute.State);
            hospitalAttributeDialogFragment.setHospitalAttributeList(networkStateList);
        }
        else if (hospitalAttribute.equals(Hospital.Attribute.City))
        {
            hospitalAttributeDialogFragment.setSelectedHospitalAttribute(Hospital.Attribute.City);
            hospitalAttributeDialogFragment.setHospitalAttributeList(networkCityList);
        }

        // The dialog reports the OK choice back through hospitalTypeOkButtonClicked, since this
        // activity is registered as its listener.
        hospitalAttributeDialogFragment.show(getSupportFragmentManager(), "NetworkByCity");
    }

    @Override
    public void hospitalTypeOkButtonClicked(int positionChosen, Hospital.Attribute hospitalAttribute) {

        // positionChosen indexes the same list the dialog was shown with, so it must be within
        // that list's bounds.
        if (hospitalAttribute.equals(Hospital.Attribute.State))
        {
            String selectedState = networkStateList.get(positionChosen);
            selectStateTextView.setText(selectedState);
            // A new state invalidates the old city, so the city label returns to its placeholder
            // and a city must be chosen again.
            selectCityTextView.setText("SELECT CITY");
        }
        else if (hospitalAttribute.equals(Hospital.Attribute.City))
        {
            String selectedCity = networkCityList.get(positionChosen);
            selectCityTextView.setText(selectedCity);
            // Choosing a city immediately fetches hospitals for the state and city now shown.
            fetchNetworkListDetails();
        }
    }
}
