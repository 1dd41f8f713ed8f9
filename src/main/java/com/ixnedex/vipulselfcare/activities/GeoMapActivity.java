/*
 * The list and the map share networkList. Both the nearby request and the text search pass their
 * replies through showNetwork, which refills that list, sets a new adapter and calls plotNetwork.
 * The map arrives asynchronously, so plotNetwork does nothing until onMapReady stores mMap and
 * then draws whatever the list already holds. This also covers a reply that lands before the map
 * is ready. The nearby fetch needs fine-location permission: if it is already granted the fetch
 * starts at once, otherwise it starts from the permission result.
 */
package com.ixnedex.vipulselfcare.activities;

import android.Manifest;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.ixnedex.vipulselfcare.R;
import com.ixnedex.vipulselfcare.adapters.NetworkListAdapter;
import com.ixnedex.vipulselfcare.helpers.Utils;
import com.ixnedex.vipulselfcare.models.GeoNetworkDetails;
import com.ixnedex.vipulselfcare.network.VolleySingleton;
import com.ixnedex.vipulselfcare.utils.Tools;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Network hospitals around the device's last known location (NetGeo), or found by the pincode or
 * name typed (GETHOSPITALBYPINNAME), listed with directions and marked on the map. Agents
 * (extra "FromAgent") search under their chosen policy number instead of a card number.
 */
public class GeoMapActivity extends BaseActivity implements VolleySingleton.GeoNetworkListener, VolleySingleton.SearchNetworkListListener {

    /**
     * Sent unchanged as the radius argument of getGeoNetwork.
     */
    private static final int RADIUS = 10;
    /**
     * Matched in onRequestPermissionsResult to recognise this screen's own request.
     */
    private static final int LOCATION_REQUEST_CODE = 101;

    /**
     * Final, and this same instance is passed to every NetworkListAdapter, so showNetwork only
     * mutates it.
     */
    private final ArrayList<GeoNetworkDetails> networkList = new ArrayList<>();
    private RecyclerView recyclerView;
    private EditText etSearch;
    private GoogleMap mMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_geo_map);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#26C463")));
        actionBar.setDisplayHomeAsUpEnabled(true);

        etSearch = findViewById(R.id.et_search);
        recyclerView = findViewById(R.id.rv_network);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with an empty list so the view has an adapter before any reply.
        recyclerView.setAdapter(new NetworkListAdapter(this, networkList));

        findViewById(R.id.btn_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchByPinOrName();
            }
        });

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap googleMap) {
                // Keeps the map returned by Tools.configActivityMaps for all later drawing.
                mMap = Tools.configActivityMaps(googleMap);
                // Draws rows from a reply that arrived before the map was ready.
                plotNetwork();
            }
        });

        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            getNearbyNetwork();
        } else {
            // Asynchronous; the fetch runs later from onRequestPermissionsResult if the user
            // grants access.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, LOCATION_REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == LOCATION_REQUEST_CODE) {
            // grantResults is empty when the request is interrupted, which counts as a denial
            // here.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                getNearbyNetwork();
            } else {
                Toast.makeText(this, "Location permission denied.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Suppressed because both callers run only after the permission is known to be granted.
     */
    @SuppressWarnings("MissingPermission")
    private void getNearbyNetwork() {
        LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        // Takes the cached GPS fix first and falls back to the network fix. No fresh fix is
        // requested, so a device with no cached fix gets the toast.
        Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (location == null) {
            location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        }
        if (location == null) {
            Toast.makeText(this, "Location not available.", Toast.LENGTH_SHORT).show();
            return;
        }
        SharedPreferences sharedPreferences = getSharedPreferences("vipulInsurance", 0);
        // With "FromAgent" present, the stored policyNo goes in the card number slot; a missing
        // key sends "".
        String cardNo = sharedPreferences.getString(getIntent().hasExtra("FromAgent") ? "policyNo" : "cardNo", "");
        showProgressDialog();
        VolleySingleton volleySingleton = VolleySingleton.getInstance();
        volleySingleton.setGeoLocationNetworkListner(this);
        volleySingleton.getGeoNetwork(cardNo, location.getLatitude(), location.getLongitude(), RADIUS);
    }

    private void searchByPinOrName() {
        // Trimmed, so input of only spaces counts as empty.
        String searchValue = etSearch.getText().toString().trim();
        if (searchValue.isEmpty()) {
            Toast.makeText(this, "Enter pincode or hospital name.", Toast.LENGTH_SHORT).show();
            return;
        }
        // A missing username is sent as "".
        String username = getSharedPreferences("vipulInsurance", 0).getString("username", "");
        showProgressDialog();
        VolleySingleton volleySingleton = VolleySingleton.getInstance();
        volleySingleton.setHospitalByPinNameListner(this);
        try {
            // URL-encoded so spaces and symbols survive the request; for example "City Hospital"
            // becomes "City+Hospital".
            volleySingleton.getHospitalByPinName(username, URLEncoder.encode(searchValue, "UTF-8"));
        } catch (java.io.UnsupportedEncodingException e) {
            // No request was sent, so the dialog is dismissed here.
            dismissProgressDialog();
        }
    }

    /**
     * Replaces the list with the rows of a reply; an "error" key leaves it empty and is shown.
     */
    private void showNetwork(JSONObject errorHolder, JSONArray rows) {
        // Cleared before parsing, so an error reply or a failed parse leaves the list empty.
        networkList.clear();
        // optString with a null fallback gives null only when the holder lacks "error"; a missing
        // holder is treated the same way.
        String error = errorHolder == null ? null : errorHolder.optString("error", null);
        try {
            if (error == null) {
                // Jackson maps the whole array before addAll, so a parse failure adds no rows at
                // all. A geo reply without a "data" array also ends in the catch.
                networkList.addAll(new ObjectMapper().readValue(rows.toString(), new TypeReference<List<GeoNetworkDetails>>() {
                }));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Sets a fresh adapter over the same list instead of notifying the old one.
        recyclerView.setAdapter(new NetworkListAdapter(this, networkList));
        plotNetwork();
        // For example, a search reply [{"error":"No hospital"}] shows "No hospital", while an
        // empty array shows "Data not found.".
        if (error != null || networkList.isEmpty()) {
            Utils.showDialogWithError(this, error != null ? error : "Data not found.");
        }
    }

    private void plotNetwork() {
        if (mMap == null) {
            return;
        }
        // Removes the markers of the previous reply so that searches do not pile up.
        mMap.clear();
        for (GeoNetworkDetails details : networkList) {
            try {
                // Coordinates arrive as strings. A row whose value does not parse is skipped, and
                // the other rows still get markers.
                LatLng latLng = new LatLng(Double.parseDouble(details.getLatitude()), Double.parseDouble(details.getLongitude()));
                mMap.addMarker(new MarkerOptions().position(latLng).title(details.getNetworkName()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // Clears both listeners on the shared singleton, so replies that arrive after the screen
        // closes do not call back into it.
        VolleySingleton volleySingleton = VolleySingleton.getInstance();
        volleySingleton.setGeoLocationNetworkListner(null);
        volleySingleton.setHospitalByPinNameListner(null);
        super.onDestroy();
    }

    @Override
    public void geoNetworkOnErrorResponse(VolleyError error) {
        dismissProgressDialog();
        showVolleyErrorResponseMessage(error);
    }

    @Override
    public void geoNetworkOnResponse(JSONObject response) {
        dismissProgressDialog();
        // The geo reply is an object that carries any "error" at the top level and the rows under
        // "data".
        showNetwork(response, response.optJSONArray("data"));
    }

    @Override
    public void SearchNetworkListOnError(VolleyError error) {
        dismissProgressDialog();
        showVolleyErrorResponseMessage(error);
    }

    @Override
    public void searchNetworkListResponse(JSONArray response) {
        dismissProgressDialog();
        // The search reply is an array, and its first element doubles as the holder checked for
        // "error".
        showNetwork(response.optJSONObject(0), response);
    }
}
