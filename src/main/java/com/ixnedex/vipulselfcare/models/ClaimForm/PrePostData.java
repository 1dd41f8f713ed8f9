/*
 * Describes one earlier claim read from JSON: its file and claim numbers, hospital, patient and
 * stay dates, plus a selection flag kept in memory. The getters and setters read and replace
 * single fields, and nothing is derived or checked.
 */
package com.ixnedex.vipulselfcare.models.ClaimForm;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PrePostData {

    @SerializedName("FileNumber")
    @Expose
    private String fileNumber;
    /**
     * Three identifiers are kept side by side (FileNumber, ClaimNo and UWClaimNo), and none is
     * derived from another here, so a lookup must say which one it uses.
     */
    @SerializedName("ClaimNo")
    @Expose
    private String claimNo;
    @SerializedName("HospitalName")
    @Expose
    private String hospitalName;
    @SerializedName("HospitalCode")
    @Expose
    private String hospitalCode;
    @SerializedName("PatientName")
    @Expose
    private String patientName;
    /**
     * Admission and discharge dates are raw strings, and nothing here keeps discharge on or after
     * admission, so parse both before comparing.
     */
    @SerializedName("AdmissionDate")
    @Expose
    private String admissionDate;
    @SerializedName("DischargeDate")
    @Expose
    private String dischargeDate;
    @SerializedName("HospitalType")
    @Expose
    private String hospitalType;
    @SerializedName("HospitalAddress")
    @Expose
    private String hospitalAddress;
    @SerializedName("UWClaimNo")
    @Expose
    private String uWClaimNo;
    private boolean isSelected;

    public String getAdmissionDate() {
        return admissionDate;
    }

    public String getClaimNo() {
        return claimNo;
    }

    public String getDischargeDate() {
        return dischargeDate;
    }

    public String getFileNumber() {
        return fileNumber;
    }

    public String getHospitalAddress() {
        return hospitalAddress;
    }

    public String getHospitalCode() {
        return hospitalCode;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public String getHospitalType() {
        return hospitalType;
    }

    public String getPatientName() {
        return patientName;
    }

    public String getUWClaimNo() {
        return uWClaimNo;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setAdmissionDate(String admissionDate) {
        this.admissionDate = admissionDate;
    }

    public void setClaimNo(String claimNo) {
        this.claimNo = claimNo;
    }

    public void setDischargeDate(String dischargeDate) {
        this.dischargeDate = dischargeDate;
    }

    public void setFileNumber(String fileNumber) {
        this.fileNumber = fileNumber;
    }

    public void setHospitalAddress(String hospitalAddress) {
        this.hospitalAddress = hospitalAddress;
    }

    public void setHospitalCode(String hospitalCode) {
        this.hospitalCode = hospitalCode;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public void setHospitalType(String hospitalType) {
        this.hospitalType = hospitalType;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    /**
     * Selecting one row does not clear any other row, so callers that want a single choice must
     * reset the rest.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setUWClaimNo(String UWClaimNo) {
        uWClaimNo = UWClaimNo;
    }
}
