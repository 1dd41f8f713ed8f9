/*
 * Holds one employee's record as read from JSON, mapping two dozen keys to fields through Gson.
 * Each field has a plain getter and setter with no checks or derived values. Identity, contact,
 * policy and cover fields sit side by side, so one instance carries everything read about the
 * employee.
 */
package com.ixnedex.vipulselfcare.models.ClaimForm;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * There is no declared constructor, so Gson and callers use the default one, and every field
 * starts null until JSON or a setter fills it.
 */
public class EmployeeDetailsModel {

    /**
     * Field names follow the JSON keys loosely; for example, the key DOB lands in dOB and is read
     * through getDOB.
     */
    @SerializedName("MemberCode")
    @Expose
    private String memberCode;
    /**
     * A boxed Integer: it is null when missing from the JSON, and unboxing it into an int then
     * throws NullPointerException.
     */
    @SerializedName("InsurerId")
    @Expose
    private Integer insurerId;
    @SerializedName("EmployeeName")
    @Expose
    private String employeeName;
    @SerializedName("EmployeeCode")
    @Expose
    private String employeeCode;
    @SerializedName("ProposerCode")
    @Expose
    private String proposerCode;
    @SerializedName("ProposerName")
    @Expose
    private String proposerName;
    /**
     * Dates are kept here as raw strings, and this class does no parsing or format check, so they
     * must be parsed before any comparison.
     */
    @SerializedName("DOB")
    @Expose
    private String dOB;
    /**
     * Age is a Float here, whereas the member row keeps age as text, so values moving between the
     * two need conversion.
     */
    @SerializedName("AGE")
    @Expose
    private Float aGE;
    @SerializedName("Gender")
    @Expose
    private String gender;
    @SerializedName("EmailId")
    @Expose
    private String emailId;
    @SerializedName("MobileNumber")
    @Expose
    private String mobileNumber;
    /**
     * Stored and returned exactly as received under the BODO key.
     */
    @SerializedName("BODO")
    @Expose
    private String bODO;
    @SerializedName("BranchId")
    @Expose
    private String branchId;
    @SerializedName("LOCATION")
    @Expose
    private String lOCATION;
    /**
     * Card and policy numbers are text, so leading zeros and letters are kept as received.
     */
    @SerializedName("CardNumber")
    @Expose
    private String cardNumber;
    @SerializedName("PolicyNumber")
    @Expose
    private String policyNumber;
    @SerializedName("PolicyFromDate")
    @Expose
    private String policyFromDate;
    @SerializedName("PolicyToDate")
    @Expose
    private String policyToDate;
    /**
     * The four cover amounts are Float, which keeps about seven significant digits. Above
     * 16,777,216 not every whole number fits, so 16,777,217 is stored as 16,777,216.
     */
    @SerializedName("SumInsured")
    @Expose
    private Float sumInsured;
    /**
     * The key TOPUPSumInsured maps to tOPUPSumInsured and BalanceTOPUPSI maps to balanceTOPUPSI;
     * they are read through getTOPUPSumInsured and getBalanceTOPUPSI.
     */
    @SerializedName("TOPUPSumInsured")
    @Expose
    private Float tOPUPSumInsured;
    /**
     * Balances are stored as received, not computed from sumInsured, and nothing here keeps
     * balanceSumInsured at or below sumInsured.
     */
    @SerializedName("BalanceSumInsured")
    @Expose
    private Float balanceSumInsured;
    @SerializedName("BalanceTOPUPSI")
    @Expose
    private Float balanceTOPUPSI;
    @SerializedName("Designation")
    @Expose
    private String designation;
    @SerializedName("Relationship")
    @Expose
    private String relationship;

    public Float getAGE() {
        return aGE;
    }

    public String getBODO() {
        return bODO;
    }

    public Float getBalanceSumInsured() {
        return balanceSumInsured;
    }

    public Float getBalanceTOPUPSI() {
        return balanceTOPUPSI;
    }

    public String getBranchId() {
        return branchId;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getDOB() {
        return dOB;
    }

    public String getDesignation() {
        return designation;
    }

    public String getEmailId() {
        return emailId;
    }

    public String getEmployeeCode() {
        return employeeCode;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public String getGender() {
        return gender;
    }

    public Integer getInsurerId() {
        return insurerId;
    }

    public String getLOCATION() {
        return lOCATION;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getPolicyFromDate() {
        return policyFromDate;
    }

    public String getPolicyNumber() {
        return policyNumber;
    }

    public String getPolicyToDate() {
        return policyToDate;
    }

    public String getProposerCode() {
        return proposerCode;
    }

    public String getProposerName() {
        return proposerName;
    }

    public String getRelationship() {
        return relationship;
    }

    public Float getSumInsured() {
        return sumInsured;
    }

    public Float getTOPUPSumInsured() {
        return tOPUPSumInsured;
    }

    /**
     * Setters take the value as given, so passing null clears the field and getAGE then returns
     * null.
     */
    public void setAGE(Float AGE) {
        aGE = AGE;
    }

    public void setBODO(String BODO) {
        bODO = BODO;
    }

    public void setBalanceSumInsured(Float balanceSumInsured) {
        this.balanceSumInsured = balanceSumInsured;
    }

    public void setBalanceTOPUPSI(Float balanceTOPUPSI) {
        this.balanceTOPUPSI = balanceTOPUPSI;
    }

    public void setBranchId(String branchId) {
        this.branchId = branchId;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setDOB(String dob) {
        dOB = dob;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public void setEmployeeCode(String employeeCode) {
        this.employeeCode = employeeCode;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setInsurerId(Integer insurerId) {
        this.insurerId = insurerId;
    }

    public void setLOCATION(String LOCATION) {
        lOCATION = LOCATION;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setPolicyFromDate(String policyFromDate) {
        this.policyFromDate = policyFromDate;
    }

    public void setPolicyNumber(String policyNumber) {
        this.policyNumber = policyNumber;
    }

    public void setPolicyToDate(String policyToDate) {
        this.policyToDate = policyToDate;
    }

    public void setProposerCode(String proposerCode) {
        this.proposerCode = proposerCode;
    }

    public void setProposerName(String proposerName) {
        this.proposerName = proposerName;
    }

    public void setRelationship(String relationship) {
        this.relationship = relationship;
    }

    /**
     * Setting sumInsured leaves balanceSumInsured unchanged, so callers updating cover must set
     * both.
     */
    public void setSumInsured(Float sumInsured) {
        this.sumInsured = sumInsured;
    }

    public void setTOPUPSumInsured(Float tOPUPSumInsured) {
        this.tOPUPSumInsured = tOPUPSumInsured;
    }
}
