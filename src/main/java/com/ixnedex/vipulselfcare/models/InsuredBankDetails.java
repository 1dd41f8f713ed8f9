/*
 * Holds a flat record of account, bank and policy-related strings that Gson maps to and from a
 * JSON object. Each field is bound to the exact, case-sensitive key named in its @SerializedName.
 * The class does no parsing or checking of its own: getters return whatever was stored and setters
 * overwrite it without validation, so any format rules for numbers or dates live with the caller.
 */
package com.ixnedex.vipulselfcare.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Fields have no initializers, so after Gson reads a JSON object that lacks a key, the matching
 * field stays null and its getter returns null; callers reading these values should allow for
 * that.
 */
public class InsuredBankDetails {
    @Expose
    @SerializedName("AccountHolderName")
    private String accountHolderName;
    @Expose
    @SerializedName("AccountNumber")
    private String accountNumber;
    @Expose
    @SerializedName("AccountType")
    private String accountType;
    @Expose
    @SerializedName("BRID")
    private String bRID;
    @Expose
    @SerializedName("BankAddress")
    private String bankAddress;
    /**
     * The key "Bankname" has a lower-case n, unlike most keys here; Gson matches keys
     * case-sensitively, so a reply spelling it "BankName" would leave this field null.
     */
    @Expose
    @SerializedName("Bankname")
    private String bankname;
    @Expose
    @SerializedName("Cardno")
    private String cardno;
    @Expose
    @SerializedName("ECSFlag")
    private String eCSFlag;
    @Expose
    @SerializedName("Empcode")
    private String empcode;
    @Expose
    @SerializedName("Empname")
    private String empname;
    @Expose
    @SerializedName("IfscCode")
    private String ifscCode;
    /**
     * inscomp is the only Integer here and is read from a JSON number under a lower-case key;
     * being boxed, it is null when the key is absent, so unboxing it to int without a check throws
     * NullPointerException.
     */
    @Expose
    @SerializedName("inscomp")
    private Integer inscomp;
    @Expose
    @SerializedName("PayToEmp")
    private String payToEmp;
    @Expose
    @SerializedName("Polfrom")
    private String polfrom;
    @Expose
    @SerializedName("Polmat")
    private String polmat;
    @Expose
    @SerializedName("Polno")
    private String polno;
    @Expose
    @SerializedName("Propcode")
    private String propcode;
    @Expose
    @SerializedName("Propname")
    private String propname;
    @Expose
    @SerializedName("Status")
    private String status;

    public String getAccountHolderName() {
        return accountHolderName;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getAccountType() {
        return accountType;
    }

    public String getBRID() {
        return bRID;
    }

    public String getBankAddress() {
        return bankAddress;
    }

    public String getBankname() {
        return bankname;
    }

    public String getCardno() {
        return cardno;
    }

    public String getECSFlag() {
        return eCSFlag;
    }

    public String getEmpcode() {
        return empcode;
    }

    public String getEmpname() {
        return empname;
    }

    public String getIfscCode() {
        return ifscCode;
    }

    public Integer getInscomp() {
        return inscomp;
    }

    public String getPayToEmp() {
        return payToEmp;
    }

    public String getPolfrom() {
        return polfrom;
    }

    public String getPolmat() {
        return polmat;
    }

    public String getPolno() {
        return polno;
    }

    public String getPropcode() {
        return propcode;
    }

    public String getPropname() {
        return propname;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Setters store the argument as is, null included, with no trimming or format check.
     */
    public void setAccountHolderName(String accountHolderName) {
        this.accountHolderName = accountHolderName;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public void setBRID(String bRID) {
        this.bRID = bRID;
    }

    public void setBankAddress(String bankAddress) {
        this.bankAddress = bankAddress;
    }

    public void setBankname(String bankname) {
        this.bankname = bankname;
    }

    public void setCardno(String cardno) {
        this.cardno = cardno;
    }

    public void setECSFlag(String eCSFlag) {
        this.eCSFlag = eCSFlag;
    }

    public void setEmpcode(String empcode) {
        this.empcode = empcode;
    }

    public void setEmpname(String empname) {
        this.empname = empname;
    }

    public void setIfscCode(String ifscCode) {
        this.ifscCode = ifscCode;
    }

    public void setInscomp(Integer inscomp) {
        this.inscomp = inscomp;
    }

    public void setPayToEmp(String payToEmp) {
        this.payToEmp = payToEmp;
    }

    public void setPolfrom(String polfrom) {
        this.polfrom = polfrom;
    }

    public void setPolmat(String polmat) {
        this.polmat = polmat;
    }

    public void setPolno(String polno) {
        this.polno = polno;
    }

    public void setPropcode(String propcode) {
        this.propcode = propcode;
    }

    public void setPropname(String propname) {
        this.propname = propname;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
