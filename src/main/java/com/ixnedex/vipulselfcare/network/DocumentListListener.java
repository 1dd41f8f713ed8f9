/*
 * Two callback pairs, one for the document-list request and one for the bank-name request, each
 * with a JSON reply or a VolleyError.
 */
package com.ixnedex.vipulselfcare.network;

import com.android.volley.VolleyError;

import org.json.JSONObject;

public interface DocumentListListener {
    void getDocumentListOnResponse(JSONObject response);

    void getDocumentListOnError(VolleyError error);

    void OnresponseBankName(JSONObject response);

    void OnErrorBankName(VolleyError error);
}
