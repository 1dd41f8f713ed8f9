/*
 * Wraps the list found under the JSON key data. When that key is absent, Gson leaves the list
 * null, so callers must check getData before iterating.
 */
package com.ixnedex.vipulselfcare.models.ClaimForm;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BankNameResponse {

    @SerializedName("data")
    @Expose
    private List<BankNameModel> data = null;

    public List<BankNameModel> getData() {
        return data;
    }

    public void setData(List<BankNameModel> data) {
        this.data = data;
    }

}
