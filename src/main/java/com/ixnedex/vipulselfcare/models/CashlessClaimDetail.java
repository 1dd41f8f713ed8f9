/*
 * Holds one cashless claim's details for Jackson, which maps each field to the exact JSON key
 * named in its @JsonProperty. Jackson links each annotated field with the getter and setter of the
 * same property name, so, for example, codeNo is read and written under the key "Codeno". Four
 * values are primitive ints and the rest are strings, and every field starts with a default, so a
 * key absent from the JSON leaves 0 or "" rather than null.
 */
package com.ixnedex.vipulselfcare.models;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * <h1>Cashless Claim Detail</h1>
 *
 * CashlessClaimDetail is a class that will be used to store the details of a cashless claim
 * <p>
 */
public class CashlessClaimDetail {

    /**
     * As a primitive int, a missing key leaves 0, and Jackson by default also turns an explicit
     * JSON null into 0, so 0 cannot be told apart from a real zero.
     */
    @JsonProperty("INSCODE")
    private int insCode = 0;

    @JsonProperty("Discharge Date")
    private String dischargeDate = "";

    /**
     * Whole numbers only; an amount above 2147483647 cannot be held, and Jackson fails on it
     * rather than wrapping.
     */
    @JsonProperty("Approved Amount")
    private int approvedAmount = 0;

    @JsonProperty("Admission Date")
    private String admissionDate = "";

    @JsonProperty("Cashless Amount")
    private int cashlessAmount = 0;

    /**
     * Date/time kept as the raw string from the JSON; nothing here parses it.
     */
    @JsonProperty("Cashless Approval Date/Time")
    private String cashlessApprovalDateTime = "";

    @JsonProperty("Codeno")
    private String codeNo = "";

    @JsonProperty("Claim No")
    private String claimNo = "";

    @JsonProperty("Cashless status")
    private String cashlessStatus = "";

    @JsonProperty("Cashless Received Date/Time")
    private String cashlessReceivedDateTime = "";

    /**
     * Primitive like the amounts, so an absent OrderNo reads as 0.
     */
    @JsonProperty("OrderNo")
    private int orderNo = 0;

    /**
     * Lower-case key "polfrom", matched exactly; a key with different casing would not fill it.
     */
    @JsonProperty("polfrom")
    private String polfrom = "";

    @JsonProperty("Hospital Name")
    private String hospitalName = "";

    @JsonProperty("Transaction Type")
    private String transactionType = "";

    @JsonProperty("Proposer Name")
    private String proposerName = "";

    @JsonProperty("Patient Name")
    private String patientName = "";

    /**
     * Bound to the key "APPDATE" though the Java property is appDate, so the JSON name and the
     * getter name differ.
     */
    @JsonProperty("APPDATE")
    private String appDate = "";

    @JsonProperty("ID Card Number")
    private String idCardNumber = "";

    public String getAdmissionDate() {
        return admissionDate;
    }

    public String getAppDate() {
        return appDate;
    }

    /**
     * Returns the stored int, which is 0 when the JSON had no Approved Amount.
     */
    public int getApprovedAmount() {
        return approvedAmount;
    }

    public int getCashlessAmount() {
        return cashlessAmount;
    }

    public String getCashlessApprovalDateTime() {
        return cashlessApprovalDateTime;
    }

    public String getCashlessReceivedDateTime() {
        return cashlessReceivedDateTime;
    }

    public String getCashlessStatus() {
        return cashlessStatus;
    }

    public String getClaimNo() {
        return claimNo;
    }

    public String getCodeNo() {
        return codeNo;
    }

    public String getDischargeDate() {
        return dischargeDate;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public String getIdCardNumber() {
        return idCardNumber;
    }

    public int getInsCode() {
        return insCode;
    }

    public int getOrderNo() {
        return orderNo;
    }

    public String getPatientName() {
        return patientName;
    }

    public String getPolfrom() {
        return polfrom;
    }

    public String getProposerName() {
        return proposerName;
    }

    public String getTransactionType() {
        return transactionType;
    }

    public void setAdmissionDate(String admissionDate) {
        this.admissionDate = admissionDate;
    }

    public void setAppDate(String appDate) {
        this.appDate = appDate;
    }

    /**
     * Accepts any int, negatives included; no range is enforced.
     */
    public void setApprovedAmount(int approvedAmount) {
        this.approvedAmount = approvedAmount;
    }

    public void setCashlessAmount(int cashlessAmount) {
        this.cashlessAmount = cashlessAmount;
    }

    public void setCashlessApprovalDateTime(String cashlessApprovalDateTime) {
        this.cashlessApprovalDateTime = cashlessApprovalDateTime;
    }

    public void setCashlessReceivedDateTime(String cashlessReceivedDateTime) {
        this.cashlessReceivedDateTime = cashlessReceivedDateTime;
    }

    public void setCashlessStatus(String cashlessStatus) {
        this.cashlessStatus = cashlessStatus;
    }

    public void setClaimNo(String claimNo) {
        this.claimNo = claimNo;
    }

    public void setCodeNo(String codeNo) {
        this.codeNo = codeNo;
    }

    public void setDischargeDate(String dischargeDate) {
        this.dischargeDate = dischargeDate;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public void setIdCardNumber(String idCardNumber) {
        this.idCardNumber = idCardNumber;
    }

    public void setInsCode(int insCode) {
        this.insCode = insCode;
    }

    public void setOrderNo(int orderNo) {
        this.orderNo = orderNo;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public void setPolfrom(String polfrom) {
        this.polfrom = polfrom;
    }

    public void setProposerName(String proposerName) {
        this.proposerName = proposerName;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }
}
