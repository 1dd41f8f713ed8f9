/*
 * Mutable holder for one record serialized with Jackson. Fields marked with @JsonProperty use the
 * given JSON name, so policyNumber travels as "Polno". The remaining fields use Jackson's default
 * name taken from their getter, such as "accountHolderName". Every String field starts as an empty
 * string and payToEmp as false, so a fresh instance holds no nulls until a setter is passed one.
 * The class has only the implicit no-arg constructor, which Jackson uses before filling fields on
 * read.
 */
package com.ixnedex.vipulselfcare.models;

import com.fasterxml.jackson.annotation.JsonProperty;

public class EcsIntimation {

    /**
     * The annotated names follow no single casing scheme (Polno, BRID, inscomp, PayToEmp). Jackson
     * matches names case-sensitively by default, so each must equal its counterpart in the JSON
     * exactly.
     */
    @JsonProperty("Polno")
    private String policyNumber = "";
    @JsonProperty("Propcode")
    private String propCode = "";
    @JsonProperty("Propname")
    private String propName = "";
    /**
     * This field has no annotation, so its JSON name comes from the property name "policyType"
     * rather than a server-style key.
     */
    private String policyType = "";
    @JsonProperty("Cardno")
    private String cardNumber = "";
    @JsonProperty("Empcode")
    private String employeeCode = "";
    @JsonProperty("Empname")
    private String employeeName = "";
    private String accountHolderName = "";
    private String accountNumber = "";
    private String accountType = "";
    private String bankName = "";
    private String bankAddress = "";
    private String ifscCode = "";
    private String mobileNumber = "";
    private String emailId = "";
    private String ipAddress = "";
    @JsonProperty("BRID")
    private String brid = "";
    private String orgFileName = "";
    private String chqFileName = "";
    /**
     * The file size is kept as a String, so no unit or numeric check applies here.
     */
    private String fileSize = "";
    @JsonProperty("inscomp")
    private String insComp = "";
    /**
     * Serialized as a JSON boolean under "PayToEmp", read through isPayToEmp and written through
     * setPayToEmp.
     */
    @JsonProperty("PayToEmp")
    private boolean payToEmp = false;
    /**
     * This is stored independently of payToEmp. Neither value is derived from the other here, so
     * setting one leaves the other unchanged.
     */
    private String payToEmpString = "";
    /**
     * The whole encoded value is held as one String and serialized inline with the other fields,
     * so its length directly sets the size of the resulting JSON.
     */
    private String base64EncodedImageCode = "";
    @JsonProperty("Polmat")
    private String polmat = "";
    @JsonProperty("Polfrom")
    private String polFrom = "";

    public String getAccountHolderName() {
        return accountHolderName;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getAccountType() {
        return accountType;
    }

    public String getBankAddress() {
        return bankAddress;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBase64EncodedImageCode() {
        return base64EncodedImageCode;
    }

    public String getBrid() {
        return brid;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getChqFileName() {
        return chqFileName;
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

    public String getFileSize() {
        return fileSize;
    }

    public String getIfscCode() {
        return ifscCode;
    }

    public String getInsComp() {
        return insComp;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getOrgFileName() {
        return orgFileName;
    }

    public String getPayToEmpString() {
        return payToEmpString;
    }

    public String getPolFrom() {
        return polFrom;
    }

    public String getPolicyNumber() {
        return policyNumber;
    }

    public String getPolicyType() {
        return policyType;
    }

    public String getPolmat() {
        return polmat;
    }

    public String getPropCode() {
        return propCode;
    }

    public String getPropName() {
        return propName;
    }

    public boolean isPayToEmp() {
        return payToEmp;
    }

    public void setAccountHolderName(String accountHolderName) {
        this.accountHolderName = accountHolderName;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public void setBankAddress(String bankAddress) {
        this.bankAddress = bankAddress;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBase64EncodedImageCode(String base64EncodedImageCode) {
        this.base64EncodedImageCode = base64EncodedImageCode;
    }

    public void setBrid(String brid) {
        this.brid = brid;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setChqFileName(String chqFileName) {
        this.chqFileName = chqFileName;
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

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public void setIfscCode(String ifscCode) {
        this.ifscCode = ifscCode;
    }

    public void setInsComp(String insComp) {
        this.insComp = insComp;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setOrgFileName(String orgFileName) {
        this.orgFileName = orgFileName;
    }

    public void setPayToEmp(boolean payToEmp) {
        this.payToEmp = payToEmp;
    }

    public void setPayToEmpString(String payToEmpString) {
        this.payToEmpString = payToEmpString;
    }

    public void setPolFrom(String polFrom) {
        this.polFrom = polFrom;
    }

    public void setPolicyNumber(String policyNumber) {
        this.policyNumber = policyNumber;
    }

    public void setPolicyType(String policyType) {
        this.policyType = policyType;
    }

    public void setPolmat(String polmat) {
        this.polmat = polmat;
    }

    public void setPropCode(String propCode) {
        this.propCode = propCode;
    }

    public void setPropName(String propName) {
        this.propName = propName;
    }
}
