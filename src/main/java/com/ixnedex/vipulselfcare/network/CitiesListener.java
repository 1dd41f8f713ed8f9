/*
 * Callback pair for a cities request: the JSON reply or the VolleyError.
 */
package com.ixnedex.vipulselfcare.network;

import com.android.volley.VolleyError;

import org.json.JSONObject;

public interface CitiesListener {
    void getCitiesOnResponse(JSONObject response);

    void getCitiesOnError(VolleyError error);
}
