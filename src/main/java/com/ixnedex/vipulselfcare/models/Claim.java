/*
 * Holds a claim's details as eight string fields with plain getters and setters; unlike the other
 * claim models here it carries no JSON annotations, so nothing in it binds a field to a particular
 * JSON key.
 */
package com.ixnedex.vipulselfcare.models;

/**
 * <h1>Claim class</h1>
 *
 * Claim is a class that will be used to store Claim details
 * <p>
 */

public class Claim {

    /**
     * Every field starts as "", so an unset value reads as an empty string; the setters accept
     * null and store it as given.
     */
    private String admissionDate = "";
    private String claimStatus = "";
    /**
     * The claim amount is text, not a number; nothing here parses or validates it.
     */
    private String claimAmount = "";
    private String claimNo = "";
    /**
     * The received date stays a raw string with no format enforced.
     */
    private String claimReceivedDate = "";
    private String dischargeDate = "";
    private String patientName = "";
    private String idCardNumber = "";

    public String getAdmissionDate() {
        return admissionDate;
    }

    public String getClaimAmount() {
        return claimAmount;
    }

    public String getClaimNo() {
        return claimNo;
    }

    public String getClaimReceivedDate() {
        return claimReceivedDate;
    }

    public String getClaimStatus() {
        return claimStatus;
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

    public void setClaimAmount(String claimAmount) {
        this.claimAmount = claimAmount;
    }

    public void setClaimNo(String claimNo) {
        this.claimNo = claimNo;
    }

    public void setClaimReceivedDate(String claimReceivedDate) {
        this.claimReceivedDate = claimReceivedDate;
    }

    public void setClaimStatus(String claimStatus) {
        this.claimStatus = claimStatus;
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
