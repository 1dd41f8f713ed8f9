/*
 * Wraps the list of submitted-claim results under the JSON key "data"; if that key is missing,
 * getData returns null rather than an empty list, so callers should check.
 */
package com.ixnedex.vipulselfcare.models.ClaimForm.claimRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ClaimFormResponse {

    @SerializedName("data")
    @Expose
    private List<ClaimSubmittedDetails> data = null;

    public List<ClaimSubmittedDetails> getData() {
        return data;
    }

    public void setData(List<ClaimSubmittedDetails> data) {
        this.data = data;
    }

}
