/*
 * Holds the fields of a login reply as Gson maps them from JSON, each field tied by
 * @SerializedName to its exact key. The keys mix PascalCase, such as "DisplayName", with
 * lower-case ones: "diff", "flag", "parcomp", "selfcare" and "selfcareurl". The flags and the
 * Valid marker are kept as strings, not booleans, so callers must compare text; selfcare is the
 * only Boolean. There is no logic beyond plain getters and setters, and no value is checked,
 * defaulted or converted.
 */
package com.ixnedex.vipulselfcare.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Fields have no initializers, so any key missing from the reply leaves its field null; for
 * example, a reply without "Valid" makes getValid() return null, and calling equals on that result
 * throws NullPointerException, while putting the literal first in the equals call does not.
 */
public class LoginDetails {
    @Expose
    @SerializedName("CardNo")
    private String cardNo;
    @Expose
    @SerializedName("ClaimIntimationFlag")
    private String claimIntimationFlag;
    @Expose
    @SerializedName("diff")
    private String diff;
    @Expose
    @SerializedName("DisplayName")
    private String displayName;
    /**
     * The key "ECSFlag" is the same one InsuredBankDetails uses for its eCSFlag field, and both
     * keep the value as a string.
     */
    @Expose
    @SerializedName("ECSFlag")
    private String eCSFlag;
    @Expose
    @SerializedName("EClaimSubmissionFlag")
    private String eClaimSubmissionFlag;
    @Expose
    @SerializedName("EmailId")
    private String emailId;
    @Expose
    @SerializedName("EnrollFlag")
    private String enrollFlag;
    /**
     * URL values such as EnrollmentURL and WellnessURL are kept as raw strings; nothing here
     * parses or checks them.
     */
    @Expose
    @SerializedName("EnrollmentURL")
    private String enrollmentURL;
    /**
     * Gson matches keys case-sensitively, so this field is filled only from a lower-case "flag"
     * key and not from "Flag".
     */
    @Expose
    @SerializedName("flag")
    private String flag;
    @Expose
    @SerializedName("Mobno")
    private String mobno;
    @Expose
    @SerializedName("parcomp")
    private String parcomp;
    @Expose
    @SerializedName("PolicyNo")
    private String policyNo;
    @Expose
    @SerializedName("Remark")
    private String remark;
    /**
     * selfcare is boxed, so it has three states: true, false, and null when the key is absent;
     * unboxing it in an if condition without a null check throws NullPointerException.
     */
    @Expose
    @SerializedName("selfcare")
    private Boolean selfcare;
    @Expose
    @SerializedName("selfcareurl")
    private String selfcareurl;
    @Expose
    @SerializedName("UserName")
    private String userName;
    @Expose
    @SerializedName("UserType")
    private String userType;
    @Expose
    @SerializedName("Valid")
    private String valid;
    @Expose
    @SerializedName("WellnessFlag")
    private String wellnessFlag;
    @Expose
    @SerializedName("WellnessURL")
    private String wellnessURL;

    public String getCardNo() {
        return cardNo;
    }

    public String getClaimIntimationFlag() {
        return claimIntimationFlag;
    }

    public String getDiff() {
        return diff;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getECSFlag() {
        return eCSFlag;
    }

    public String getEClaimSubmissionFlag() {
        return eClaimSubmissionFlag;
    }

    public String getEmailId() {
        return emailId;
    }

    public String getEnrollFlag() {
        return enrollFlag;
    }

    public String getEnrollmentURL() {
        return enrollmentURL;
    }

    public String getFlag() {
        return flag;
    }

    public String getMobno() {
        return mobno;
    }

    public String getParcomp() {
        return parcomp;
    }

    public String getPolicyNo() {
        return policyNo;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * Returns the Boolean as stored; Boolean.TRUE.equals(getSelfcare()) treats null as false
     * without throwing.
     */
    public Boolean getSelfcare() {
        return selfcare;
    }

    public String getSelfcareurl() {
        return selfcareurl;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserType() {
        return userType;
    }

    public String getValid() {
        return valid;
    }

    public String getWellnessFlag() {
        return wellnessFlag;
    }

    public String getWellnessURL() {
        return wellnessURL;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setClaimIntimationFlag(String claimIntimationFlag) {
        this.claimIntimationFlag = claimIntimationFlag;
    }

    public void setDiff(String diff) {
        this.diff = diff;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setECSFlag(String eCSFlag) {
        this.eCSFlag = eCSFlag;
    }

    public void setEClaimSubmissionFlag(String eClaimSubmissionFlag) {
        this.eClaimSubmissionFlag = eClaimSubmissionFlag;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public void setEnrollFlag(String enrollFlag) {
        this.enrollFlag = enrollFlag;
    }

    public void setEnrollmentURL(String enrollmentURL) {
        this.enrollmentURL = enrollmentURL;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setMobno(String mobno) {
        this.mobno = mobno;
    }

    public void setParcomp(String parcomp) {
        this.parcomp = parcomp;
    }

    public void setPolicyNo(String policyNo) {
        this.policyNo = policyNo;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Setters store their arguments unchanged, null included.
     */
    public void setSelfcare(Boolean selfcare) {
        this.selfcare = selfcare;
    }

    public void setSelfcareurl(String selfcareurl) {
        this.selfcareurl = selfcareurl;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setValid(String valid) {
        this.valid = valid;
    }

    public void setWellnessFlag(String wellnessFlag) {
        this.wellnessFlag = wellnessFlag;
    }

    public void setWellnessURL(String wellnessURL) {
        this.wellnessURL = wellnessURL;
    }

}
