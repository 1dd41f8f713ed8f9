/*
 * Wraps the document type rows found under the JSON key data. getData returns null when the
 * payload had no such key, so callers should test it first.
 */
package com.ixnedex.vipulselfcare.models.ClaimForm;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DocumentListResponse {

    @SerializedName("data")
    @Expose
    private List<DocumentDescriptionListModel> data = null;

    public List<DocumentDescriptionListModel> getData() {
        return data;
    }

    public void setData(List<DocumentDescriptionListModel> data) {
        this.data = data;
    }

}
