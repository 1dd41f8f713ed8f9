/*
 * Callback pair for a claim submission: the JSON reply on success, or the VolleyError.
 */
package com.ixnedex.vipulselfcare.network;

import com.android.volley.VolleyError;

import org.json.JSONObject;

public interface SubmitClaimRequestListener {
    void submitClaimOnResponse(JSONObject response);

    void submitClaimOnError(VolleyError error);
}
