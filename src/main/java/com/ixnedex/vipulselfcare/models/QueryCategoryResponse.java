/*
 * Wraps the JSON "data" array of category entries. The list stays null when the key is absent, and
 * getData returns the held list itself, not a copy.
 */
package com.ixnedex.vipulselfcare.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class QueryCategoryResponse {
    @Expose
    @SerializedName("data")
    private List<QueryCategoryModel> data = null;

    public List<QueryCategoryModel> getData() {
        return data;
    }

    public void setData(List<QueryCategoryModel> data) {
        this.data = data;
    }

}
