/*
 * Gson wrapper whose "data" array becomes a list of HrSearchListDetails. The list stays null when
 * the response lacks that key.
 */
package com.ixnedex.vipulselfcare.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HrSearhListResponse {

    @SerializedName("data")
    @Expose
    private List<HrSearchListDetails> data = null;

    public List<HrSearchListDetails> getData() {
        return data;
    }

    public void setData(List<HrSearchListDetails> data) {
        this.data = data;
    }

}
