/*
 * Wraps the JSON "data" array of sub-group entries; a reply without "data" leaves the list null,
 * so callers check it before iterating.
 */
package com.ixnedex.vipulselfcare.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class QueryRelatedResponse {
    @Expose
    @SerializedName("data")
    private List<QueryRelatedModel> data = null;

    public List<QueryRelatedModel> getData() {
        return data;
    }

    public void setData(List<QueryRelatedModel> data) {
        this.data = data;
    }

}
