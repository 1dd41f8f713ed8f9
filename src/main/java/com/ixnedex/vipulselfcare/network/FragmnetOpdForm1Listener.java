/*
 * Two callback pairs: member info, whose reply also carries an icmicPolicy flag, and employee
 * details. Each gives a JSON reply or a VolleyError.
 */
package com.ixnedex.vipulselfcare.network;

import com.android.volley.VolleyError;

import org.json.JSONObject;

public interface FragmnetOpdForm1Listener {
    void OnresponsefragmentOpdGetMemberinfo(JSONObject response, boolean icmicPolicy);

    void OnErrorfragmentGetMemberinfo(VolleyError error);

    void OnresponsefragmentOpdEmployeeDetails(JSONObject response);

    void OnErrorfragmentOpdEmployeeDetails(VolleyError error);
}
