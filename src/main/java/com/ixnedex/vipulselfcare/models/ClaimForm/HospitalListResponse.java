/*
 * Wraps the hospital entries under the JSON key data. The list is null when that key is absent, so
 * check getData before iterating.
 */
package com.ixnedex.vipulselfcare.models.ClaimForm;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HospitalListResponse {

    @SerializedName("data")
    @Expose
    private List<HospitalDetails> data = null;

    public List<HospitalDetails> getData() {
        return data;
    }

    public void setData(List<HospitalDetails> data) {
        this.data = data;
    }

}
