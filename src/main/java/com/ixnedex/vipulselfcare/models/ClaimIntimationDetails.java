/*
 * Holds the values of one claim intimation as plain strings, each starting as "", so getters
 * return null only if a setter was given null. resetClaimIntimationDetails puts all fifteen fields
 * back to "", letting one instance be cleared and reused for a new intimation rather than
 * replaced.
 */
package com.ixnedex.vipulselfcare.models;

public class ClaimIntimationDetails {
    private String patientName="";
    private String policyNo="";
    private String idCardNo="";
    private String hospitalName="";
    private String hospitalType="";
    private String hospitalState="";
    private String hospitalCity="";
    private String hospitalAddress="";
    private String hospitalPhoneNo="";
    private String admissionDate="";
    private String expectedDischargeDate="";
    private String intimationDate="";
    /**
     * estimatedCost is a string like the dates, so no number check happens here; "" and
     * non-numeric text are both stored as given.
     */
    private String estimatedCost="";
    private String mobileNo="";
    /**
     * emailId and mobileNo are stored unchecked; any format validation has to happen before the
     * setters are called.
     */
    private String emailId="";

    public String getAdmissionDate() {
        return admissionDate;
    }

    public String getEmailId() {
        return emailId;
    }

    public String getEstimatedCost() {
        return estimatedCost;
    }

    public String getExpectedDischargeDate() {
        return expectedDischargeDate;
    }

    public String getHospitalAddress() {
        return hospitalAddress;
    }

    public String getHospitalCity() {
        return hospitalCity;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public String getHospitalPhoneNo() {
        return hospitalPhoneNo;
    }

    public String getHospitalState() {
        return hospitalState;
    }

    public String getHospitalType() {
        return hospitalType;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public String getIntimationDate() {
        return intimationDate;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public String getPatientName() {
        return patientName;
    }

    public String getPolicyNo() {
        return policyNo;
    }

    /**
     * Assigns "" to every one of the fifteen fields, matching their declared defaults, so after
     * the call the object reads the same as a new one. A field added to the class must also be
     * added here, or it will keep its old value across a reset.
     */
    public void resetClaimIntimationDetails() {
        this.patientName = "";
        this.policyNo = "";
        this.idCardNo = "";
        this.hospitalName = "";
        this.hospitalType = "";
        this.hospitalState = "";
        this.hospitalCity = "";
        this.hospitalAddress = "";
        this.hospitalPhoneNo = "";
        this.admissionDate = "";
        this.expectedDischargeDate = "";
        this.intimationDate = "";
        this.estimatedCost = "";
        this.mobileNo = "";
        this.emailId = "";
    }

    public void setAdmissionDate(String admissionDate) {
        this.admissionDate = admissionDate;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public void setEstimatedCost(String estimatedCost) {
        this.estimatedCost = estimatedCost;
    }

    public void setExpectedDischargeDate(String expectedDischargeDate) {
        this.expectedDischargeDate = expectedDischargeDate;
    }

    public void setHospitalAddress(String hospitalAddress) {
        this.hospitalAddress = hospitalAddress;
    }

    public void setHospitalCity(String hospitalCity) {
        this.hospitalCity = hospitalCity;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public void setHospitalPhoneNo(String hospitalPhoneNo) {
        this.hospitalPhoneNo = hospitalPhoneNo;
    }

    public void setHospitalState(String hospitalState) {
        this.hospitalState = hospitalState;
    }

    public void setHospitalType(String hospitalType) {
        this.hospitalType = hospitalType;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    public void setIntimationDate(String intimationDate) {
        this.intimationDate = intimationDate;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    /**
     * Stores the argument as given, null included; a later reset replaces it with "".
     */
    public void setPolicyNo(String policyNo) {
        this.policyNo = policyNo;
    }

}
