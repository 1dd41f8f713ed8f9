/*
 * Wraps the list of states under the JSON key "data"; if the key is missing, getData returns null
 * rather than an empty list.
 */
package com.ixnedex.vipulselfcare.models.ClaimForm;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StatesResponse {

    @SerializedName("data")
    @Expose
    private List<StatesModel> data = null;

    public List<StatesModel> getData() {
        return data;
    }

    public void setData(List<StatesModel> data) {
        this.data = data;
    }

}
