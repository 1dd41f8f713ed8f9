/*
 * Carries one result entry returned for a claim: its number, a remark and a status, all held by
 * Gson as plain strings under capitalised JSON keys.
 */
package com.ixnedex.vipulselfcare.models.ClaimForm.claimRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ClaimSubmittedDetails {

    /**
     * Gson matches "ClaimNumber" case-sensitively, so a key with different casing leaves this
     * field null.
     */
    @SerializedName("ClaimNumber")
    @Expose
    private String claimNumber;

    @SerializedName("Remark")
    @Expose
    private String remark;
    @SerializedName("Status")
    @Expose
    private String status;

    public String getClaimNumber() {
        return claimNumber;
    }

    public String getRemark() {
        return remark;
    }

    public String getStatus() {
        return status;
    }

    public void setClaimNumber(String claimNumber) {
        this.claimNumber = claimNumber;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
