/*
 * Callback pair for a states request: the JSON reply or the VolleyError.
 */
package com.ixnedex.vipulselfcare.network;

import com.android.volley.VolleyError;

import org.json.JSONObject;

public interface StatesListener {
    void getStatesOnResponse(JSONObject response);

    void getStatesOnError(VolleyError error);
}
