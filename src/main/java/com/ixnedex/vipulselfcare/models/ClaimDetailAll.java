/*
 * Holds one claim record as Gson reads it from JSON: each field is filled by reflection from the
 * key named in its @SerializedName, so the Java field name and the JSON key can differ freely.
 * Most values, amounts and dates included, arrive as raw strings and are kept unparsed. Only
 * orderNo, BalSI and SI are Integer. The getters and setters only read and write the fields, with
 * no checks or conversion, so any formatting or validation has to happen in the code that uses the
 * object.
 */
package com.ixnedex.vipulselfcare.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * No constructor is declared, so Gson and callers get the implicit no-argument one; fields whose
 * keys are missing from the JSON stay null, since none has a default value.
 */
public class ClaimDetailAll {
    /**
     * Integer rather than int so an absent or JSON-null orderNo stays null instead of becoming 0;
     * code that unboxes it must check for null first.
     */
    @SerializedName("orderNo")
    @Expose
    private Integer orderNo;
    /**
     * The key is matched case-sensitively, so it must stay exactly Infavour; a payload sending
     * infavour or INFAVOUR would leave this field null.
     */
    @SerializedName("Infavour")
    @Expose
    private String infavour;
    /**
     * The bank and amount keys are upper-case in the JSON. The Java fields keep that spelling with
     * a lower-cased first letter, which is why their accessors read getBANKNAME, getIFSCCODE and
     * so on.
     */
    @SerializedName("BANKNAME")
    @Expose
    private String bANKNAME;
    @SerializedName("IFSCCODE")
    @Expose
    private String iFSCCODE;
    @SerializedName("ACNUMBER")
    @Expose
    private String aCNUMBER;
    /**
     * TDSAMT and NETAMT are strings, so Gson copies the JSON value into them without parsing; a
     * JSON number such as 1500 is stored as the string "1500".
     */
    @SerializedName("TDSAMT")
    @Expose
    private String tDSAMT;
    @SerializedName("NETAMT")
    @Expose
    private String nETAMT;
    @SerializedName("PRIMDISNAME")
    @Expose
    private String pRIMDISNAME;
    @SerializedName("uwclaimno")
    @Expose
    private String uwclaimno;
    /**
     * From here on several keys contain spaces, such as "Claim Amount"; the annotation is the only
     * place that spelling appears, so renaming the Java field is harmless but editing the
     * annotation string breaks the mapping.
     */
    @SerializedName("Claim Amount")
    @Expose
    private String claimAmount;
    @SerializedName("Claim No")
    @Expose
    private String claimNo;
    @SerializedName("Claim Received Date")
    @Expose
    private String claimReceivedDate;
    @SerializedName("Claim status")
    @Expose
    private String claimStatus;
    @SerializedName("Excess Deduction")
    @Expose
    private String excessDeduction;
    @SerializedName("Hospital Name")
    @Expose
    private String hospitalName;
    @SerializedName("ID Card Number")
    @Expose
    private String iDCardNumber;
    @SerializedName("Patient Name")
    @Expose
    private String patientName;
    @SerializedName("Type")
    @Expose
    private String type;
    /**
     * admindate and Admission Date are two separate JSON keys feeding two separate fields; Gson
     * fills each independently, so either can be null while the other is set.
     */
    @SerializedName("admindate")
    @Expose
    private String admindate;
    @SerializedName("Discharge Date")
    @Expose
    private String dischargeDate;
    @SerializedName("Admission Date")
    @Expose
    private String admissionDate;
    @SerializedName("Approved Amount")
    @Expose
    private String approvedAmount;
    @SerializedName("Claim Approval Date")
    @Expose
    private String claimApprovalDate;
    @SerializedName("Co-Pay Deduction")
    @Expose
    private String coPayDeduction;
    @SerializedName("CODENO")
    @Expose
    private String cODENO;
    @SerializedName("Bill Amount")
    @Expose
    private String billAmount;
    @SerializedName("Other Deduction Amount")
    @Expose
    private String otherDeductionAmount;
    @SerializedName("Deduction Reason")
    @Expose
    private String deductionReason;
    @SerializedName("Payment Date")
    @Expose
    private String paymentDate;
    @SerializedName("Payment Request Date")
    @Expose
    private String paymentRequestDate;
    @SerializedName("Payment Ref No")
    @Expose
    private String paymentRefNo;
    /**
     * BalSI and SI are the other Integer fields; a value that is not a whole number, such as 1.5
     * or non-numeric text, makes Gson throw a JsonSyntaxException while parsing instead of leaving
     * the field null.
     */
    @SerializedName("BalSI")
    @Expose
    private Integer balSI;
    @SerializedName("SI")
    @Expose
    private Integer sI;
    @SerializedName("Treatment Type")
    @Expose
    private String treatmentType;
    @SerializedName("POLNO")
    @Expose
    private String pOLNO;
    @SerializedName("POLMAT")
    @Expose
    private String pOLMAT;
    @SerializedName("POLFROM")
    @Expose
    private String pOLFROM;
    /**
     * UploadStatus and orderStatus use different capitalisation styles, and each must match the
     * payload key exactly.
     */
    @SerializedName("UploadStatus")
    @Expose
    private String uploadStatus;
    @SerializedName("orderStatus")
    @Expose
    private String orderStatus;

    /**
     * Returns the boxed value as stored, so it is null when the key was absent; auto-unboxing it
     * into an int would then throw NullPointerException.
     */
    public Integer getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(Integer orderNo) {
        this.orderNo = orderNo;
    }

    public String getInfavour() {
        return infavour;
    }

    public void setInfavour(String infavour) {
        this.infavour = infavour;
    }

    /**
     * Accessor names follow the upper-case key, so callers use getBANKNAME rather than a
     * camel-case form.
     */
    public String getBANKNAME() {
        return bANKNAME;
    }

    public void setBANKNAME(String bANKNAME) {
        this.bANKNAME = bANKNAME;
    }

    public String getIFSCCODE() {
        return iFSCCODE;
    }

    public void setIFSCCODE(String iFSCCODE) {
        this.iFSCCODE = iFSCCODE;
    }

    public String getACNUMBER() {
        return aCNUMBER;
    }

    public void setACNUMBER(String aCNUMBER) {
        this.aCNUMBER = aCNUMBER;
    }

    public String getTDSAMT() {
        return tDSAMT;
    }

    public void setTDSAMT(String tDSAMT) {
        this.tDSAMT = tDSAMT;
    }

    public String getNETAMT() {
        return nETAMT;
    }

    public void setNETAMT(String nETAMT) {
        this.nETAMT = nETAMT;
    }

    public String getPRIMDISNAME() {
        return pRIMDISNAME;
    }

    public void setPRIMDISNAME(String pRIMDISNAME) {
        this.pRIMDISNAME = pRIMDISNAME;
    }

    public String getUwclaimno() {
        return uwclaimno;
    }

    public void setUwclaimno(String uwclaimno) {
        this.uwclaimno = uwclaimno;
    }

    /**
     * Returns the amount as the text received; arithmetic on it needs parsing by the caller, which
     * fails on null, empty or non-numeric strings.
     */
    public String getClaimAmount() {
        return claimAmount;
    }

    public void setClaimAmount(String claimAmount) {
        this.claimAmount = claimAmount;
    }

    public String getClaimNo() {
        return claimNo;
    }

    public void setClaimNo(String claimNo) {
        this.claimNo = claimNo;
    }

    public String getClaimReceivedDate() {
        return claimReceivedDate;
    }

    public void setClaimReceivedDate(String claimReceivedDate) {
        this.claimReceivedDate = claimReceivedDate;
    }

    public String getClaimStatus() {
        return claimStatus;
    }

    public void setClaimStatus(String claimStatus) {
        this.claimStatus = claimStatus;
    }

    public String getExcessDeduction() {
        return excessDeduction;
    }

    public void setExcessDeduction(String excessDeduction) {
        this.excessDeduction = excessDeduction;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public String getIDCardNumber() {
        return iDCardNumber;
    }

    public void setIDCardNumber(String iDCardNumber) {
        this.iDCardNumber = iDCardNumber;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Returns only the value from the admindate key; the value from the Admission Date key is read
     * through getAdmissionDate.
     */
    public String getAdmindate() {
        return admindate;
    }

    public void setAdmindate(String admindate) {
        this.admindate = admindate;
    }

    public String getDischargeDate() {
        return dischargeDate;
    }

    public void setDischargeDate(String dischargeDate) {
        this.dischargeDate = dischargeDate;
    }

    public String getAdmissionDate() {
        return admissionDate;
    }

    public void setAdmissionDate(String admissionDate) {
        this.admissionDate = admissionDate;
    }

    public String getApprovedAmount() {
        return approvedAmount;
    }

    public void setApprovedAmount(String approvedAmount) {
        this.approvedAmount = approvedAmount;
    }

    public String getClaimApprovalDate() {
        return claimApprovalDate;
    }

    public void setClaimApprovalDate(String claimApprovalDate) {
        this.claimApprovalDate = claimApprovalDate;
    }

    public String getCoPayDeduction() {
        return coPayDeduction;
    }

    public void setCoPayDeduction(String coPayDeduction) {
        this.coPayDeduction = coPayDeduction;
    }

    public String getCODENO() {
        return cODENO;
    }

    public void setCODENO(String cODENO) {
        this.cODENO = cODENO;
    }

    public String getBillAmount() {
        return billAmount;
    }

    public void setBillAmount(String billAmount) {
        this.billAmount = billAmount;
    }

    public String getOtherDeductionAmount() {
        return otherDeductionAmount;
    }

    public void setOtherDeductionAmount(String otherDeductionAmount) {
        this.otherDeductionAmount = otherDeductionAmount;
    }

    public String getDeductionReason() {
        return deductionReason;
    }

    public void setDeductionReason(String deductionReason) {
        this.deductionReason = deductionReason;
    }

    public String getPaymentDate() {
        return paymentDate;
    }

    public void setPaymentDate(String paymentDate) {
        this.paymentDate = paymentDate;
    }

    public String getPaymentRequestDate() {
        return paymentRequestDate;
    }

    public void setPaymentRequestDate(String paymentRequestDate) {
        this.paymentRequestDate = paymentRequestDate;
    }

    public String getPaymentRefNo() {
        return paymentRefNo;
    }

    public void setPaymentRefNo(String paymentRefNo) {
        this.paymentRefNo = paymentRefNo;
    }

    public Integer getBalSI() {
        return balSI;
    }

    public void setBalSI(Integer balSI) {
        this.balSI = balSI;
    }

    /**
     * Returns null when SI was absent, the same as getBalSI and getOrderNo.
     */
    public Integer getSI() {
        return sI;
    }

    public void setSI(Integer sI) {
        this.sI = sI;
    }

    public String getTreatmentType() {
        return treatmentType;
    }

    public void setTreatmentType(String treatmentType) {
        this.treatmentType = treatmentType;
    }

    public String getPOLNO() {
        return pOLNO;
    }

    public void setPOLNO(String pOLNO) {
        this.pOLNO = pOLNO;
    }

    public String getPOLMAT() {
        return pOLMAT;
    }

    public void setPOLMAT(String pOLMAT) {
        this.pOLMAT = pOLMAT;
    }

    public String getPOLFROM() {
        return pOLFROM;
    }

    public void setPOLFROM(String pOLFROM) {
        this.pOLFROM = pOLFROM;
    }

    public String getUploadStatus() {
        return uploadStatus;
    }

    public void setUploadStatus(String uploadStatus) {
        this.uploadStatus = uploadStatus;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    /**
     * Like every setter here, stores the argument as given, null included, with no validation.
     */
    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

}
