/*
 * Holds a cashless claim's summary as strings for Jackson, bound to the JSON keys in each
 * @JsonProperty, with a claim status and received date alongside the admission and discharge
 * details; each getter and setter only reads or writes its field.
 */
package com.ixnedex.vipulselfcare.models;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * <h1>Cashless Claim class</h1>
 *
 * CashlessClaimNew is a class that will be used to store Cashless Claim details
 * <p>
 */

public class CashlessClaimNew {

    /**
     * Fields default to "", so a key missing from the JSON reads back as an empty string, while an
     * explicit null still stores null.
     */
    @JsonProperty("Admission Date")
    private String admissionDate = "";

    /**
     * The key is "Claim status" with a lower-case s; Jackson matches it exactly, so "Claim Status"
     * would not fill this field.
     */
    @JsonProperty("Claim status")
    private String claimStatus = "";

    /**
     * Amount kept as text, so "" or non-numeric content is stored unchanged.
     */
    @JsonProperty("Cashless Amount")
    private String cashlessAmount = "";

    @JsonProperty("Claim No")
    private String claimNo = "";

    /**
     * Received date kept as the raw string; no date format is enforced.
     */
    @JsonProperty("Claim Received Date")
    private String claimReceivedDate = "";

    @JsonProperty("Discharge Date")
    private String dischargeDate = "";

    @JsonProperty("Patient Name")
    private String patientName = "";

    @JsonProperty("ID Card Number")
    private String idCardNumber = "";

    public String getAdmissionDate() {
        return admissionDate;
    }

    public String getClaimStatus() {
        return claimStatus;
    }

    public String getCashlessAmount() {
        return cashlessAmount;
    }

    public String getClaimNo() {
        return claimNo;
    }

    public String getClaimReceivedDate() {
        return claimReceivedDate;
    }

    public String getDischargeDate() {
        return dischargeDate;
    }

    public String getIdCardNumber() {
        return idCardNumber;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setAdmissionDate(String admissionDate) {
        this.admissionDate = admissionDate;
    }

    public void setClaimStatus(String claimStatus) {
        this.claimStatus = claimStatus;
    }

    public void setCashlessAmount(String cashlessAmount) {
        this.cashlessAmount = cashlessAmount;
    }

    public void setClaimNo(String claimNo) {
        this.claimNo = claimNo;
    }

    public void setClaimReceivedDate(String claimReceivedDate) {
        this.claimReceivedDate = claimReceivedDate;
    }

    public void setDischargeDate(String dischargeDate) {
        this.dischargeDate = dischargeDate;
    }

    public void setIdCardNumber(String idCardNumber) {
        this.idCardNumber = idCardNumber;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }
}
