/*
 * Wraps the JSON "data" array of document entries. The list is null when the key is absent, and
 * getData returns that same list, so changes made to it change this object.
 */
package com.ixnedex.vipulselfcare.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ViewDocumentsResponse {
    @Expose
    @SerializedName("data")
    private List<ViewDocumentsModel> data = null;

    public List<ViewDocumentsModel> getData() {
        return data;
    }

    public void setData(List<ViewDocumentsModel> data) {
        this.data = data;
    }
}
