/*
 * Holds one display record of member, cover and claim details as plain strings, with no JSON
 * annotations, filled through its setters and read back through matching getters. Its constructor
 * sets every field to an empty string, so a freshly built instance never returns null until a
 * setter is given null. Numeric-looking values such as sums insured and age are kept as text, so
 * any arithmetic or comparison needs the caller to parse them first.
 */
package com.ixnedex.vipulselfcare.models;

public class InsuredDetail {
    private String balanceSumInsured;
    private String age;
    private String sumInsured;
    private String periodOfCoverage;
    private String claimDetail;
    private String policyNumber;
    private String claimIntimation;
    private String ecard;
    private String name;
    private String status;
    private String employeeCode;
    private String cashlessDetail;
    private String policyTnC;
    private String propname;
    private String gender;
    private String corporateId;
    private String dateOfCover;
    private String relationship;
    private String idCardNumber;

    /**
     * The chained assignment runs right to left and stores the same "" literal in all nineteen
     * fields; sharing one String object is harmless because Strings are immutable. A field added
     * to the class but left out of this chain would start as null instead, so its getter would
     * lack the empty-string default the others have.
     */
    public InsuredDetail() {
        balanceSumInsured = age = sumInsured = periodOfCoverage = claimDetail = policyNumber = claimIntimation = ecard = name = status = employeeCode = cashlessDetail = policyTnC = propname = gender = corporateId = dateOfCover = relationship = idCardNumber = "";
    }

    public String getAge() {
        return age;
    }

    /**
     * Returned as the stored text; comparing two such values as strings puts "9000" after "10000",
     * so parse them to numbers before comparing.
     */
    public String getBalanceSumInsured() {
        return balanceSumInsured;
    }

    public String getCashlessDetail() {
        return cashlessDetail;
    }

    public String getClaimDetail() {
        return claimDetail;
    }

    public String getClaimIntimation() {
        return claimIntimation;
    }

    public String getCorporateId() {
        return corporateId;
    }

    public String getDateOfCover() {
        return dateOfCover;
    }

    public String getEcard() {
        return ecard;
    }

    public String getEmployeeCode() {
        return employeeCode;
    }

    public String getGender() {
        return gender;
    }

    public String getIdCardNumber() {
        return idCardNumber;
    }

    public String getName() {
        return name;
    }

    public String getPeriodOfCoverage() {
        return periodOfCoverage;
    }

    public String getPolicyNumber() {
        return policyNumber;
    }

    public String getPolicyTnC() {
        return policyTnC;
    }

    public String getPropname() {
        return propname;
    }

    public String getRelationship() {
        return relationship;
    }

    public String getStatus() {
        return status;
    }

    public String getSumInsured() {
        return sumInsured;
    }

    /**
     * Setters replace the value without validation; passing null here makes getAge return null
     * despite the empty-string default.
     */
    public void setAge(String age) {
        this.age = age;
    }

    public void setBalanceSumInsured(String balanceSumInsured) {
        this.balanceSumInsured = balanceSumInsured;
    }

    public void setCashlessDetail(String cashlessDetail) {
        this.cashlessDetail = cashlessDetail;
    }

    public void setClaimDetail(String claimDetail) {
        this.claimDetail = claimDetail;
    }

    public void setClaimIntimation(String claimIntimation) {
        this.claimIntimation = claimIntimation;
    }

    public void setCorporateId(String corporateId) {
        this.corporateId = corporateId;
    }

    public void setDateOfCover(String dateOfCover) {
        this.dateOfCover = dateOfCover;
    }

    public void setEcard(String ecard) {
        this.ecard = ecard;
    }

    public void setEmployeeCode(String employeeCode) {
        this.employeeCode = employeeCode;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setIdCardNumber(String idCardNumber) {
        this.idCardNumber = idCardNumber;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPeriodOfCoverage(String periodOfCoverage) {
        this.periodOfCoverage = periodOfCoverage;
    }

    public void setPolicyNumber(String policyNumber) {
        this.policyNumber = policyNumber;
    }

    public void setPolicyTnC(String policyTnC) {
        this.policyTnC = policyTnC;
    }

    public void setPropname(String propname) {
        this.propname = propname;
    }

    public void setRelationship(String relationship) {
        this.relationship = relationship;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSumInsured(String sumInsured) {
        this.sumInsured = sumInsured;
    }
}
