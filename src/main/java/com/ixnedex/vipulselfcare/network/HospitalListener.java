/*
 * Callback pair for a hospital-list request: the JSON reply on success, or the VolleyError.
 */
package com.ixnedex.vipulselfcare.network;

import com.android.volley.VolleyError;

import org.json.JSONObject;

public interface HospitalListener {
    void getHospitalsOnResponse(JSONObject response);

    void getHospitalsOnError(VolleyError error);
}
