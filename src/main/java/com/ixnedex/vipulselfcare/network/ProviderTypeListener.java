/*
 * Callback pair for a provider-type request: the JSON reply on success, or the VolleyError.
 */
package com.ixnedex.vipulselfcare.network;

import com.android.volley.VolleyError;

import org.json.JSONObject;

public interface ProviderTypeListener {
    void providerTypeOnResponse(JSONObject response);

    void providerTypeOnError(VolleyError error);
}
