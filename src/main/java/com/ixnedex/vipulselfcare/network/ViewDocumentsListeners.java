/*
 * Two callback pairs, one for viewing documents and one for cashless documents, each with a JSON
 * reply or a VolleyError.
 */
package com.ixnedex.vipulselfcare.network;

import com.android.volley.VolleyError;

import org.json.JSONObject;

public interface ViewDocumentsListeners {
    void OnresponseViewDocuments(JSONObject response);

    void OnerrorViewDocuments(VolleyError error);

    void OnresponseViewDocumentsCashless(JSONObject response);

    void OnerrorViewDocumentsCashless(VolleyError error);
}
