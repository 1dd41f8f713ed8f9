/*
 * Carries the full cashless claim record for Gson, which matches each JSON key to a field through
 * @SerializedName, exactly and case-sensitively, with spaces and slashes included. Gson fills the
 * fields by reflection, not through the setters, so the getters and setters serve only the code
 * that handles the object afterwards. @Expose matters only when the Gson instance is built to
 * exclude unexposed fields; every field here carries it, so such an instance still reads and
 * writes all of them. No field has a default, so any key missing from the JSON leaves that field
 * null.
 */
package com.ixnedex.vipulselfcare.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * <h1>Cashless Claim (all fields)</h1>
 * Gson model holding the full set of fields of a cashless claim.
 */
public class CashlessClaimAll {
    /**
     * Typed as Object, so Gson keeps whatever JSON type arrives: a JSON string becomes a String, a
     * number becomes a Double (12345 becomes 12345.0), and null stays null, so callers must check
     * the runtime type before casting.
     */
    @SerializedName("ACNUMBER")
    @Expose
    private Object aCNUMBER;
    @SerializedName("APPDATE")
    @Expose
    private String aPPDATE;
    /**
     * A separate key from "Admission Date" below; Gson fills each only from its own key, so one
     * may be null while the other is set.
     */
    @SerializedName("admindate")
    @Expose
    private String admindate;
    @SerializedName("Admission Date")
    @Expose
    private String admissionDate;
    /**
     * Integer rather than int, so a missing or null amount stays null and unboxing it without a
     * check throws NullPointerException; a JSON number with a fraction, such as 1500.5, makes
     * parsing fail.
     */
    @SerializedName("Approved Amount")
    @Expose
    private Integer approvedAmount;
    /**
     * Object-typed like ACNUMBER, so its runtime type follows the JSON value it came from.
     */
    @SerializedName("BANKNAME")
    @Expose
    private Object bANKNAME;
    @SerializedName("BalSI")
    @Expose
    private Integer balSI;
    @SerializedName("Cashless Amount")
    @Expose
    private Integer cashlessAmount;
    /**
     * Date/time values are kept as the raw strings from the JSON; no format is parsed or checked
     * here.
     */
    @SerializedName("Cashless Approval Date/Time")
    @Expose
    private String cashlessApprovalDateTime;
    @SerializedName("Cashless Received Date/Time")
    @Expose
    private String cashlessReceivedDateTime;
    @SerializedName("Cashless status")
    @Expose
    private String cashlessStatus;
    @SerializedName("Claim No")
    @Expose
    private String claimNo;
    /**
     * Object, not String like the other dates, so a non-string value here arrives as its own Gson
     * type, for example a Double for a number.
     */
    @SerializedName("Claim Received Date")
    @Expose
    private Object claimReceivedDate;
    @SerializedName("Codeno")
    @Expose
    private String codeno;
    @SerializedName("Discharge Date")
    @Expose
    private String dischargeDate;
    @SerializedName("Hospital Name")
    @Expose
    private String hospitalName;
    @SerializedName("ID Card Number")
    @Expose
    private String iDCardNumber;
    /**
     * Object-typed, so a string, number or null from the JSON is kept as Gson produced it.
     */
    @SerializedName("IFSCCODE")
    @Expose
    private Object iFSCCODE;
    @SerializedName("INSCODE")
    @Expose
    private Integer iNSCODE;
    /**
     * Object-typed as well; callers get back whichever type the JSON value decoded to.
     */
    @SerializedName("Infavour")
    @Expose
    private Object infavour;
    /**
     * Boxed Integer like the other amounts, so it reads as null when the key is absent and holds
     * whole numbers only.
     */
    @SerializedName("NETAMT")
    @Expose
    private Integer nETAMT;
    @SerializedName("OrderNo")
    @Expose
    private Integer orderNo;
    /**
     * POLFROM1 and polfrom are two distinct keys; Gson does not merge them, so each one is filled
     * independently.
     */
    @SerializedName("POLFROM1")
    @Expose
    private String pOLFROM1;
    @SerializedName("POLMAT")
    @Expose
    private String pOLMAT;
    @SerializedName("POLNO")
    @Expose
    private String pOLNO;
    @SerializedName("PRIMDISNAME")
    @Expose
    private String pRIMDISNAME;
    @SerializedName("Patient Name")
    @Expose
    private String patientName;
    @SerializedName("Payment Request Date")
    @Expose
    private String paymentRequestDate;
    @SerializedName("polfrom")
    @Expose
    private String polfrom;
    @SerializedName("Proposer Name")
    @Expose
    private String proposerName;
    /**
     * Boxed Integer, so an absent SI gives null rather than 0 and must be checked before
     * arithmetic.
     */
    @SerializedName("SI")
    @Expose
    private Integer sI;
    @SerializedName("TDSAMT")
    @Expose
    private Integer tDSAMT;
    @SerializedName("TREATMENTTYPE")
    @Expose
    private String tREATMENTTYPE;
    @SerializedName("Transaction Type")
    @Expose
    private String transactionType;
    @SerializedName("UploadStatus")
    @Expose
    private String uploadStatus;
    /**
     * A key apart from "Claim No"; nothing here links or compares the two values.
     */
    @SerializedName("uwclaimno")
    @Expose
    private String uwclaimno;

    /**
     * Returns the raw Object as Gson stored it; no conversion happens on read.
     */
    public Object getACNUMBER() {
        return aCNUMBER;
    }

    public void setACNUMBER(Object aCNUMBER) {
        this.aCNUMBER = aCNUMBER;
    }

    public String getAPPDATE() {
        return aPPDATE;
    }

    public void setAPPDATE(String aPPDATE) {
        this.aPPDATE = aPPDATE;
    }

    public String getAdmindate() {
        return admindate;
    }

    public void setAdmindate(String admindate) {
        this.admindate = admindate;
    }

    public String getAdmissionDate() {
        return admissionDate;
    }

    public void setAdmissionDate(String admissionDate) {
        this.admissionDate = admissionDate;
    }

    /**
     * Returns the boxed value as stored, so comparing two amounts with == instead of equals can
     * give false for equal values above 127.
     */
    public Integer getApprovedAmount() {
        return approvedAmount;
    }

    public void setApprovedAmount(Integer approvedAmount) {
        this.approvedAmount = approvedAmount;
    }

    public Object getBANKNAME() {
        return bANKNAME;
    }

    public void setBANKNAME(Object bANKNAME) {
        this.bANKNAME = bANKNAME;
    }

    public Integer getBalSI() {
        return balSI;
    }

    public void setBalSI(Integer balSI) {
        this.balSI = balSI;
    }

    public Integer getCashlessAmount() {
        return cashlessAmount;
    }

    public void setCashlessAmount(Integer cashlessAmount) {
        this.cashlessAmount = cashlessAmount;
    }

    public String getCashlessApprovalDateTime() {
        return cashlessApprovalDateTime;
    }

    public void setCashlessApprovalDateTime(String cashlessApprovalDateTime) {
        this.cashlessApprovalDateTime = cashlessApprovalDateTime;
    }

    public String getCashlessReceivedDateTime() {
        return cashlessReceivedDateTime;
    }

    public void setCashlessReceivedDateTime(String cashlessReceivedDateTime) {
        this.cashlessReceivedDateTime = cashlessReceivedDateTime;
    }

    public String getCashlessStatus() {
        return cashlessStatus;
    }

    public void setCashlessStatus(String cashlessStatus) {
        this.cashlessStatus = cashlessStatus;
    }

    public String getClaimNo() {
        return claimNo;
    }

    public void setClaimNo(String claimNo) {
        this.claimNo = claimNo;
    }

    /**
     * Returns whatever type Gson chose for this key, possibly a String, Double or null.
     */
    public Object getClaimReceivedDate() {
        return claimReceivedDate;
    }

    public void setClaimReceivedDate(Object claimReceivedDate) {
        this.claimReceivedDate = claimReceivedDate;
    }

    public String getCodeno() {
        return codeno;
    }

    public void setCodeno(String codeno) {
        this.codeno = codeno;
    }

    public String getDischargeDate() {
        return dischargeDate;
    }

    public void setDischargeDate(String dischargeDate) {
        this.dischargeDate = dischargeDate;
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

    public Object getIFSCCODE() {
        return iFSCCODE;
    }

    public void setIFSCCODE(Object iFSCCODE) {
        this.iFSCCODE = iFSCCODE;
    }

    public Integer getINSCODE() {
        return iNSCODE;
    }

    public void setINSCODE(Integer iNSCODE) {
        this.iNSCODE = iNSCODE;
    }

    public Object getInfavour() {
        return infavour;
    }

    public void setInfavour(Object infavour) {
        this.infavour = infavour;
    }

    public Integer getNETAMT() {
        return nETAMT;
    }

    public void setNETAMT(Integer nETAMT) {
        this.nETAMT = nETAMT;
    }

    public Integer getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(Integer orderNo) {
        this.orderNo = orderNo;
    }

    public String getPOLFROM1() {
        return pOLFROM1;
    }

    public void setPOLFROM1(String pOLFROM1) {
        this.pOLFROM1 = pOLFROM1;
    }

    public String getPOLMAT() {
        return pOLMAT;
    }

    public void setPOLMAT(String pOLMAT) {
        this.pOLMAT = pOLMAT;
    }

    public String getPOLNO() {
        return pOLNO;
    }

    public void setPOLNO(String pOLNO) {
        this.pOLNO = pOLNO;
    }

    public String getPRIMDISNAME() {
        return pRIMDISNAME;
    }

    public void setPRIMDISNAME(String pRIMDISNAME) {
        this.pRIMDISNAME = pRIMDISNAME;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public String getPaymentRequestDate() {
        return paymentRequestDate;
    }

    public void setPaymentRequestDate(String paymentRequestDate) {
        this.paymentRequestDate = paymentRequestDate;
    }

    public String getPolfrom() {
        return polfrom;
    }

    public void setPolfrom(String polfrom) {
        this.polfrom = polfrom;
    }

    public String getProposerName() {
        return proposerName;
    }

    public void setProposerName(String proposerName) {
        this.proposerName = proposerName;
    }

    /**
     * Returns null, not 0, when the JSON lacked SI.
     */
    public Integer getSI() {
        return sI;
    }

    public void setSI(Integer sI) {
        this.sI = sI;
    }

    public Integer getTDSAMT() {
        return tDSAMT;
    }

    public void setTDSAMT(Integer tDSAMT) {
        this.tDSAMT = tDSAMT;
    }

    public String getTREATMENTTYPE() {
        return tREATMENTTYPE;
    }

    public void setTREATMENTTYPE(String tREATMENTTYPE) {
        this.tREATMENTTYPE = tREATMENTTYPE;
    }

    public String getTransactionType() {
        return transactionType;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }

    public String getUploadStatus() {
        return uploadStatus;
    }

    public void setUploadStatus(String uploadStatus) {
        this.uploadStatus = uploadStatus;
    }

    public String getUwclaimno() {
        return uwclaimno;
    }

    public void setUwclaimno(String uwclaimno) {
        this.uwclaimno = uwclaimno;
    }

}
