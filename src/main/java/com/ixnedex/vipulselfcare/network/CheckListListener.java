/*
 * Callback pair for a checklist request: the JSON reply on success, or the VolleyError on failure.
 */
package com.ixnedex.vipulselfcare.network;

import com.android.volley.VolleyError;

import org.json.JSONObject;

public interface CheckListListener {
    void getCheckListOnResponse(JSONObject response);

    void getCheckListOnError(VolleyError error);
}
