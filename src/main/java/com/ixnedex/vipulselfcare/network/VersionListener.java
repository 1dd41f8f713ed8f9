/*
 * Callback pair for a version request: the JSON reply or the VolleyError.
 */
package com.ixnedex.vipulselfcare.network;

import com.android.volley.VolleyError;

import org.json.JSONObject;

public interface VersionListener {
    void onResponseListener(JSONObject response);

    void onErrorListener(VolleyError error);
}
