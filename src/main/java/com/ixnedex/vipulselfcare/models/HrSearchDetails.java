/*
 * Mutable holder that joins two groups of string fields in one object. One group holds card
 * details such as insured name, policy number, card number, age, gender, relationship, validity
 * and logos; the other holds claim details such as number, patient, dates, amount, status and
 * type, plus a user name. No serializer annotations are present, so any mapping uses the field or
 * accessor names as they stand. Every field starts as an empty string, so a record filled for only
 * one group reads "" rather than null for the other.
 */
package com.ixnedex.vipulselfcare.models;

public class HrSearchDetails {

    private String nameOfInsured = "";
    private String policyNumber = "";
    private String employeeCode = "";
    /**
     * The accessors are getIDCardNumber and setIDCardNumber with a capital ID, following this
     * field's casing rather than the idCardNumber spelling used in EcardDetails.
     */
    private String iDCardNumber = "";
    private String age = "";
    private String gender = "";
    /**
     * The field and its accessors keep the upper-case RELATIONSHIP spelling, so code reaching it
     * by reflection or name must use that casing.
     */
    private String rELATIONSHIP = "";
    private String validFrom = "";
    private String vipulLogo = "";
    private String ecardLogo = "";
    private String insurerLogo = "";
    private String userName = "";
    private String claimNo = "";
    private String patientName = "";
    /**
     * Dates and claimAmount are stored exactly as given, with no parsing or formatting. Sorting by
     * date or summing amounts requires parsing these strings first.
     */
    private String admissionDate = "";
    private String dischargeDate = "";
    private String claimReceivedDate = "";
    private String claimAmount = "";
    private String claimStatus = "";
    private String claimType = "";

    public String getAdmissionDate() {
        return admissionDate;
    }

    public String getAge() {
        return age;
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

    public String getClaimType() {
        return claimType;
    }

    public String getDischargeDate() {
        return dischargeDate;
    }

    public String getEcardLogo() {
        return ecardLogo;
    }

    public String getEmployeeCode() {
        return employeeCode;
    }

    public String getGender() {
        return gender;
    }

    public String getIDCardNumber() {
        return iDCardNumber;
    }

    public String getInsurerLogo() {
        return insurerLogo;
    }

    public String getNameOfInsured() {
        return nameOfInsured;
    }

    public String getPatientName() {
        return patientName;
    }

    public String getPolicyNumber() {
        return policyNumber;
    }

    public String getRELATIONSHIP() {
        return rELATIONSHIP;
    }

    public String getUserName() {
        return userName;
    }

    public String getValidFrom() {
        return validFrom;
    }

    public String getVipulLogo() {
        return vipulLogo;
    }

    public void setAdmissionDate(String admissionDate) {
        this.admissionDate = admissionDate;
    }

    public void setAge(String age) {
        this.age = age;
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

    public void setClaimType(String claimType) {
        this.claimType = claimType;
    }

    public void setDischargeDate(String dischargeDate) {
        this.dischargeDate = dischargeDate;
    }

    public void setEcardLogo(String ecardLogo) {
        this.ecardLogo = ecardLogo;
    }

    public void setEmployeeCode(String employeeCode) {
        this.employeeCode = employeeCode;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setIDCardNumber(String iDCardNumber) {
        this.iDCardNumber = iDCardNumber;
    }

    public void setInsurerLogo(String insurerLogo) {
        this.insurerLogo = insurerLogo;
    }

    public void setNameOfInsured(String nameOfInsured) {
        this.nameOfInsured = nameOfInsured;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public void setPolicyNumber(String policyNumber) {
        this.policyNumber = policyNumber;
    }

    public void setRELATIONSHIP(String rELATIONSHIP) {
        this.rELATIONSHIP = rELATIONSHIP;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setValidFrom(String validFrom) {
        this.validFrom = validFrom;
    }

    public void setVipulLogo(String vipulLogo) {
        this.vipulLogo = vipulLogo;
    }
}
