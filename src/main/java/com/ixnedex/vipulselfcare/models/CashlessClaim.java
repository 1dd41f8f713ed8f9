/*
 * Holds six cashless claim fields as plain strings, each bound by Jackson to the exact JSON key in
 * its @JsonProperty, spaces and capitals included; the getters and setters only read and write
 * those fields.
 */
package com.ixnedex.vipulselfcare.models;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * <h1>Cashless Claim class</h1>
 *
 * CashlessClaim is a class that will be used to store Cashless Claim details
 * <p>
 */

public class CashlessClaim {

    /**
     * Every field starts as an empty string, so a key absent from the JSON leaves "" rather than
     * null; an explicit JSON null still stores null.
     */
    @JsonProperty("Admission Date")
    private String admissionDate = "";

    /**
     * Kept as text, so the amount is never parsed or checked as a number here, and "" also stands
     * for an amount that was not sent.
     */
    @JsonProperty("Cashless Amount")
    private String cashlessAmount = "";

    @JsonProperty("Claim No")
    private String claimNo = "";

    @JsonProperty("Discharge Date")
    private String dischargeDate = "";

    @JsonProperty("Patient Name")
    private String patientName = "";

    @JsonProperty("ID Card Number")
    private String idCardNumber = "";

    public String getAdmissionDate() {
        return admissionDate;
    }

    public String getCashlessAmount() {
        return cashlessAmount;
    }

    public String getClaimNo() {
        return claimNo;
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

    public void setCashlessAmount(String cashlessAmount) {
        this.cashlessAmount = cashlessAmount;
    }

    public void setClaimNo(String claimNo) {
        this.claimNo = claimNo;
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
