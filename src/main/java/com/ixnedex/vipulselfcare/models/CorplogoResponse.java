/*
 * Gson wrapper for a JSON object whose "data" array becomes a list of CorpLogoDetails. The list
 * stays null when that key is missing.
 */
package com.ixnedex.vipulselfcare.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CorplogoResponse {

    @SerializedName("data")
    @Expose
    private List<CorpLogoDetails> data = null;

    public List<CorpLogoDetails> getData() {
        return data;
    }

    public void setData(List<CorpLogoDetails> data) {
        this.data = data;
    }

}
