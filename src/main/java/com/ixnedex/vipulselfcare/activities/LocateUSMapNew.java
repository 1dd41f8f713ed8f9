/*
 * Shows branch locations as map markers and details a tapped branch in a bottom sheet. onCreate
 * hides the sheet and starts a branch request through the shared Volley instance, with this
 * activity registered as its listener. geoBranchesOnResponse parses the returned JSON array into
 * geoBranchList and, if any branches were parsed, loads the map asynchronously and places one
 * marker per branch. Tapping a marker zooms in and fills the sheet with that branch's city,
 * address and a directions button. The listener is cleared in onDestroy.
 */
package com.ixnedex.vipulselfcare.activities;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import com.android.volley.VolleyError;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ixnedex.vipulselfcare.R;
import com.ixnedex.vipulselfcare.dialogs.FragmentMAPListDialogFull;
import com.ixnedex.vipulselfcare.helpers.Utils;
import com.ixnedex.vipulselfcare.models.GeoBranchesDetails;
import com.ixnedex.vipulselfcare.network.VolleySingleton;
import com.ixnedex.vipulselfcare.utils.AppUtils;
import com.ixnedex.vipulselfcare.utils.Tools;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LocateUSMapNew extends BaseActivity implements VolleySingleton.GeoBranchesListener {
    private GoogleMap mMap;
    private BottomSheetBehavior mBehavior;
    private View bottom_sheet;
    ArrayList<GeoBranchesDetails> geoBranchList = new ArrayList<>();

    private void getDatatoPlot() {
        SharedPreferences sharedPreferences = getSharedPreferences("vipulInsurance", Context.MODE_PRIVATE);
        String cardNo = sharedPreferences.getString("cardNo", "");
        if (cardNo == "" || cardNo == null) {
            cardNo = sharedPreferences.getString("policyNo", "");
        }
        // The progress dialog shown here is dismissed by whichever listener callback answers the
        // request, success or error.
        showProgressDialog();
        VolleySingleton instance = VolleySingleton.getInstance();
        // The listener is registered before the request is sent, so the response is delivered to
        // this activity.
        instance.setGeoBranchesListner(this);
        instance.getGeoBranches();
    }

    private void initMapFragment(final ArrayList<GeoBranchesDetails> GeoBranchesList) {
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);

        mapFragment.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(final GoogleMap googleMap) {
                mMap = Tools.configActivityMaps(googleMap);
                // Each marker's tag is its index i in the list, which the click handler uses to
                // look the branch up again.
                for (int i = 0; i < GeoBranchesList.size(); i++) {
                    // If a latitude or longitude fails to parse, the exception is logged and that
                    // branch gets no marker, while the rest are still plotted. Tags stay aligned
                    // because they use i rather than a count of placed markers.
                    try {
                        double lat = Double.parseDouble(GeoBranchesList.get(i).getLatitude());
                        double lng = Double.parseDouble(GeoBranchesList.get(i).getLongitude());
                        final LatLng LOCATION = new LatLng(lat, lng);
                        final MarkerOptions markerOptions = new MarkerOptions()
                                .position(LOCATION)
                                .icon(Utils.getBitmapFromVectorDrawable(LocateUSMapNew.this, R.drawable.ic_map_marker_green));
                        mMap.addMarker(markerOptions).setTag(i);
                    } catch (Exception e) {
                        Log.i("exp : " + i + " :", "" + e);
                    }
                }
                // After plotting, the camera starts at this fixed center at zoom 4.8, slightly
                // wider than the 5.0 used by the map button.
                LatLng INDIA = new LatLng(20.5937, 78.9629);
                mMap.moveCamera(zoomingLocation(INDIA, 4.8f));

                mMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
                    @Override
                    public boolean onMarkerClick(Marker marker) {
                        try {
                            mMap.animateCamera(zoomingLocation(marker.getPosition(), 10f));
                            // Returning true consumes the tap, so the map's default marker
                            // handling does not run after this custom zoom and sheet.
                            showBottomSheetDialog(geoBranchList.get((int) marker.getTag()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return true;
                    }
                });
            }
        });
    }

    private void showBottomSheetDialog(final GeoBranchesDetails branch) {
        // An already expanded sheet is collapsed before new content is set, then expanded again at
        // the end for the new branch.
        if (mBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            mBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
        ((TextView) bottom_sheet.findViewById(R.id.name)).setText(Utils.toTitleCase(branch.getCity()));
        ((TextView) bottom_sheet.findViewById(R.id.description)).setText(Utils.splitFullAddress(branch.getAddress()));
        FloatingActionButton fab_direction = bottom_sheet.findViewById(R.id.fab_direction);
        fab_direction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Coordinates are parsed from the branch's strings only when the button is
                // pressed, then passed to navigateToDestination.
                AppUtils.INSTANCE.navigateToDestination(getApplicationContext(), Double.parseDouble(branch.getLatitude()),
                        Double.parseDouble(branch.getLongitude()));
            }
        });
        mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    private CameraUpdate zoomingLocation(LatLng latLng, float zoom) {
        return CameraUpdateFactory.newLatLngZoom(latLng, zoom);
    }

    /**
     * Both buttons hide the bottom sheet first. The list button opens a full-screen dialog with
     * the same branch list. The map button recenters only once the map is ready, because mMap
     * stays null until onMapReady runs.
     */
    public void clickAction(View view) {
        switch (view.getId()) {
            case R.id.list_button:
                mBehavior.setState(mBehavior.STATE_HIDDEN);
                FragmentMAPListDialogFull fragmentListDialogFull = new FragmentMAPListDialogFull();
                fragmentListDialogFull.setList(geoBranchList);
                fragmentListDialogFull.show(getSupportFragmentManager(), fragmentListDialogFull.getTag());
                break;
            case R.id.map_button:
                mBehavior.setState(mBehavior.STATE_HIDDEN);
                if (mMap != null) {
                    LatLng INDIA = new LatLng(20.5937, 78.9629);
                    mMap.moveCamera(zoomingLocation(INDIA, 5.0f));
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set view from xml
        setContentView(R.layout.activity_locateus_map);

        // Toolbar
        ActionBar actionBar = getSupportActionBar();
        ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor("#26C463"));
        actionBar.setBackgroundDrawable(colorDrawable);
        actionBar.setDisplayHomeAsUpEnabled(true);

        bottom_sheet = findViewById(R.id.bottom_sheet);
        mBehavior = BottomSheetBehavior.from(bottom_sheet);
        // The sheet stays hidden until a marker is tapped.
        mBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);

        getDatatoPlot();
    }

    @Override
    protected void onDestroy() {
        // Clearing the listener stops the singleton from calling back into, or holding on to, a
        // destroyed activity.
        VolleySingleton.getInstance().setGeoBranchesListner(null);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The settings item is consumed without any action.
        if (id == R.id.action_settings) {
            return true;
        } else if (id == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

  @Override
    public void geoBranchesOnResponse(JSONArray response) {
        dismissProgressDialog();
        try {
            // The server signals failure through an "error" key on the first element; in that case
            // a dialog is shown and nothing is parsed. An empty array makes getJSONObject(0)
            // throw, the message is shown, the loop below runs zero times, and the empty-list
            // branch then reports missing data.
            JSONObject errorObj = response.getJSONObject(0);
            if (errorObj.has("error")) {
                String error = errorObj.getString("error");
                Utils.showCloseDialogWithError(this, error);
                return;
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
            showJsonExceptionMessage(ex);
        }
        try {
            // Each object must have all four keys, because getString throws on a missing key. If
            // the third object lacks "ADDRESS", the loop stops there and only the first two
            // branches stay in the list.
            for (int i = 0; i < response.length(); i++) {
                JSONObject obj = response.getJSONObject(i);
                String city = obj.getString("City");
                String latitude = obj.getString("Latitude");
                String longitude = obj.getString("Longitude");
                String add = obj.getString("ADDRESS");
                GeoBranchesDetails dataplot = new GeoBranchesDetails();
                // Each field is passed through removeWhiteSpaces before it is stored.
                if (city != null) dataplot.setCity(removeWhiteSpaces(city));
                if (latitude != null) dataplot.setLatitude(removeWhiteSpaces(latitude));
                if (longitude != null) dataplot.setLongitude(removeWhiteSpaces(longitude));
                if (add != null) dataplot.setAddress(removeWhiteSpaces(add));
                geoBranchList.add(dataplot);
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
            showJsonExceptionMessage(ex);
        }
        // Checks if geoBranches are available or not
        if (geoBranchList.isEmpty()) {
            Utils.showCloseDialogWithError(this, "Data not found.");
        } else {
            initMapFragment(geoBranchList);
        }
    }

    @Override
    public void geoBranchesOnErrorResponse(VolleyError error) {
        // On a network or server error, the progress dialog is closed and the map is never loaded.
        dismissProgressDialog();
        showVolleyErrorResponseMessage(error);
    }
}
