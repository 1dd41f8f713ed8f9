/*
 * Carries one claim's details between Android components through a Parcel. Every field is a String
 * that starts as "", so an object made with the no-argument constructor and filled through setters
 * returns null only if a setter was given null. writeToParcel writes the 23 fields in one fixed
 * order, and the Parcel constructor, reached through CREATOR, reads them back in that same order.
 * The two lists must be changed together, because Parcel values carry no names and any shift would
 * put each value into the wrong field.
 */
package com.ixnedex.vipulselfcare.models;

import android.os.Parcel;
import android.os.Parcelable;

public class ClaimDetails implements Parcelable {
    /**
     * The "" defaults apply only to the no-argument constructor; the Parcel constructor overwrites
     * all of them with what was read.
     */
    private String claimNo = "";
    private String claimReceivedDate = "";
    private String claimAmount = "";
    private String billAmount = "";
    private String treatmentType = "";
    private String admissionDate = "";
    private String dischargeDate = "";
    private String hospitalName = "";
    private String claimStatus = "";
    private String claimApprovalDate = "";
    private String approvedAmount = "";
    private String paymentDate = "";
    private String paymentReferenceNo = "";
    private String patientName = "";
    private String idCardNumber = "";
    private String copayDeduction = "";
    private String excessDeduction = "";
    private String otherDeductionAmount = "";
    private String deductionReason = "";
    private String codeNo = "";
    private String orderNumber = "";
    private String type = "";
    private String orderStatus = "";

    /**
     * Leaves every field at ""; callers fill it through the setters before parceling.
     */
    public ClaimDetails(){

    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. readString returns null for
     * a value written as null, so a field set to null before parceling comes back null, not "".
     * For example, swapping the first two reads would put the received date into claimNo and the
     * claim number into claimReceivedDate.
     */
    public ClaimDetails(Parcel parcel){
        claimNo=parcel.readString();
        claimReceivedDate=parcel.readString();
        claimAmount=parcel.readString();
        billAmount=parcel.readString();
        treatmentType=parcel.readString();
        admissionDate=parcel.readString();
        dischargeDate=parcel.readString();
        hospitalName=parcel.readString();
        claimStatus=parcel.readString();
        claimApprovalDate=parcel.readString();
        approvedAmount=parcel.readString();
        paymentDate=parcel.readString();
        paymentReferenceNo=parcel.readString();
        patientName=parcel.readString();
        idCardNumber=parcel.readString();
        copayDeduction=parcel.readString();
        excessDeduction=parcel.readString();
        otherDeductionAmount=parcel.readString();
        deductionReason=parcel.readString();
        codeNo=parcel.readString();
        orderNumber=parcel.readString();
        type=parcel.readString();
        orderStatus=parcel.readString();
    }

    public String getAdmissionDate() {
        return admissionDate;
    }

    public String getApprovedAmount() {
        return approvedAmount;
    }

    public String getBillAmount() {
        return billAmount;
    }

    public String getClaimAmount() {
        return claimAmount;
    }

    public String getClaimApprovalDate() {
        return claimApprovalDate;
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

    public String getCodeNo() {
        return codeNo;
    }

    public String getCopayDeduction() {
        return copayDeduction;
    }

    public String getDeductionReason() {
        return deductionReason;
    }

    public String getDischargeDate() {
        return dischargeDate;
    }

    public String getExcessDeduction() {
        return excessDeduction;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public String getIdCardNumber() {
        return idCardNumber;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getOtherDeductionAmount() {
        return otherDeductionAmount;
    }

    public String getPatientName() {
        return patientName;
    }

    public String getPaymentDate() {
        return paymentDate;
    }

    public String getPaymentReferenceNo() {
        return paymentReferenceNo;
    }

    public String getTreatmentType() {
        return treatmentType;
    }

    public String getType() {
        return type;
    }

    public void setAdmissionDate(String admissionDate) {
        this.admissionDate = admissionDate;
    }

    public void setApprovedAmount(String approvedAmount) {
        this.approvedAmount = approvedAmount;
    }

    public void setBillAmount(String billAmount) {
        this.billAmount = billAmount;
    }

    public void setClaimAmount(String claimAmount) {
        this.claimAmount = claimAmount;
    }

    public void setClaimApprovalDate(String claimApprovalDate) {
        this.claimApprovalDate = claimApprovalDate;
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

    public void setCodeNo(String codeNo) {
        this.codeNo = codeNo;
    }

    public void setCopayDeduction(String copayDeduction) {
        this.copayDeduction = copayDeduction;
    }

    public void setDeductionReason(String deductionReason) {
        this.deductionReason = deductionReason;
    }

    public void setDischargeDate(String dischargeDate) {
        this.dischargeDate = dischargeDate;
    }

    public void setExcessDeduction(String excessDeduction) {
        this.excessDeduction = excessDeduction;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public void setIdCardNumber(String idCardNumber) {
        this.idCardNumber = idCardNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setOtherDeductionAmount(String otherDeductionAmount) {
        this.otherDeductionAmount = otherDeductionAmount;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public void setPaymentDate(String paymentDate) {
        this.paymentDate = paymentDate;
    }

    public void setPaymentReferenceNo(String paymentReferenceNo) {
        this.paymentReferenceNo = paymentReferenceNo;
    }

    public void setTreatmentType(String treatmentType) {
        this.treatmentType = treatmentType;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Returns 0 because only strings are written, with no file descriptors that would need the
     * CONTENTS_FILE_DESCRIPTOR flag.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Ignores flags. Each value is written in the same position the Parcel constructor reads it,
     * so a new field must be appended to both lists at the same place.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written one by one so that the Parcel constructor can read them back with readString()
        for (String value : new String[]{claimNo,claimReceivedDate,claimAmount,billAmount,
                treatmentType,admissionDate,dischargeDate,hospitalName,claimStatus,claimApprovalDate,
                approvedAmount,paymentDate,paymentReferenceNo,patientName,idCardNumber,copayDeduction,
                excessDeduction,otherDeductionAmount,deductionReason,codeNo,orderNumber,type,orderStatus}) {
            dest.writeString(value);
        }
    }

    /**
     * Android looks this up by the exact public static final name CREATOR when it rebuilds a
     * ClaimDetails from a Parcel, for example from Intent extras; renaming it or making it
     * non-static breaks unparceling.
     */
    public static final Parcelable.Creator<ClaimDetails> CREATOR =
            new Parcelable.Creator<ClaimDetails>() {

                @Override
                public ClaimDetails createFromParcel(Parcel source) {
                    return new ClaimDetails(source);
                }

                @Override
                public ClaimDetails[] newArray(int size) {
                    return new ClaimDetails[size];
                }
            };
}
