/*
 * Holds one record of a JSON response that Gson maps field by field. Each field is bound to its
 * JSON key through @SerializedName, and @Expose keeps it included when Gson is built to honour
 * that annotation. The class has no constructor logic, defaults or validation, so any key missing
 * from the JSON leaves its field null. Every field has a plain getter and setter, and instances
 * reach callers as the elements of CorplogoResponse.data.
 */
package com.ixnedex.vipulselfcare.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CorpLogoDetails {
    /**
     * This key is spelled "CorpLogo" in mixed case, while every other key in the class is all
     * upper case. Gson matches keys case-sensitively, so each name here must match the server's
     * spelling exactly.
     */
    @SerializedName("CorpLogo")
    @Expose
    private String corpLogo;
    @SerializedName("CARDNO")
    @Expose
    private String cARDNO;
    @SerializedName("SELFCAREURL")
    @Expose
    private String sELFCAREURL;
    @SerializedName("REMARK")
    @Expose
    private String rEMARK;
    @SerializedName("ENROLLMENTURL")
    @Expose
    private String eNROLLMENTURL;
    @SerializedName("VALID")
    @Expose
    private String vALID;
    @SerializedName("USERNAME")
    @Expose
    private String uSERNAME;
    /**
     * The flag fields are kept as raw strings, and this class does not interpret them. Any
     * comparison against a particular flag value happens wherever the getters are read.
     */
    @SerializedName("ENROLLFLAG")
    @Expose
    private String eNROLLFLAG;
    @SerializedName("MOBNO")
    @Expose
    private String mOBNO;
    @SerializedName("DISPLAYNAME")
    @Expose
    private String dISPLAYNAME;
    @SerializedName("FLAG")
    @Expose
    private String fLAG;
    @SerializedName("POLICYNO")
    @Expose
    private String pOLICYNO;
    /**
     * This is the only field typed Boolean rather than String. Because it is the boxed type, it
     * stays null when the key is absent or null in the JSON, which a primitive boolean could not
     * represent.
     */
    @SerializedName("SELFCARE")
    @Expose
    private Boolean sELFCARE;
    @SerializedName("EMAILID")
    @Expose
    private String eMAILID;
    @SerializedName("WELLNESSURL")
    @Expose
    private String wELLNESSURL;
    @SerializedName("WELLNESSFLAG")
    @Expose
    private String wELLNESSFLAG;
    @SerializedName("PARCOMP")
    @Expose
    private String pARCOMP;
    @SerializedName("DIFF")
    @Expose
    private String dIFF;
    @SerializedName("ECLAIMSUBMISSIONFLAG")
    @Expose
    private String eCLAIMSUBMISSIONFLAG;
    @SerializedName("CLAIMINTIMATIONFLAG")
    @Expose
    private String cLAIMINTIMATIONFLAG;
    @SerializedName("USERTYPE")
    @Expose
    private String uSERTYPE;
    @SerializedName("ECSFLAG")
    @Expose
    private String eCSFLAG;

    /**
     * The getters and setters below read and write the fields directly, with no checks or
     * conversions. A setter given null stores null.
     */
    public String getCARDNO() {
        return cARDNO;
    }

    public String getCLAIMINTIMATIONFLAG() {
        return cLAIMINTIMATIONFLAG;
    }

    public String getCorpLogo() {
        return corpLogo;
    }

    public String getDIFF() {
        return dIFF;
    }

    public String getDISPLAYNAME() {
        return dISPLAYNAME;
    }

    public String getECLAIMSUBMISSIONFLAG() {
        return eCLAIMSUBMISSIONFLAG;
    }

    public String getECSFLAG() {
        return eCSFLAG;
    }

    public String getEMAILID() {
        return eMAILID;
    }

    public String getENROLLFLAG() {
        return eNROLLFLAG;
    }

    public String getENROLLMENTURL() {
        return eNROLLMENTURL;
    }

    public String getFLAG() {
        return fLAG;
    }

    public String getMOBNO() {
        return mOBNO;
    }

    public String getPARCOMP() {
        return pARCOMP;
    }

    public String getPOLICYNO() {
        return pOLICYNO;
    }

    public String getREMARK() {
        return rEMARK;
    }

    /**
     * This returns the boxed value, which may be null. Unboxing it directly, for example as an if
     * condition, throws NullPointerException in that case, so compare with Boolean.TRUE or check
     * for null first.
     */
    public Boolean getSELFCARE() {
        return sELFCARE;
    }

    public String getSELFCAREURL() {
        return sELFCAREURL;
    }

    public String getUSERNAME() {
        return uSERNAME;
    }

    public String getUSERTYPE() {
        return uSERTYPE;
    }

    public String getVALID() {
        return vALID;
    }

    public String getWELLNESSFLAG() {
        return wELLNESSFLAG;
    }

    public String getWELLNESSURL() {
        return wELLNESSURL;
    }

    public void setCARDNO(String cARDNO) {
        this.cARDNO = cARDNO;
    }

    public void setCLAIMINTIMATIONFLAG(String cLAIMINTIMATIONFLAG) {
        this.cLAIMINTIMATIONFLAG = cLAIMINTIMATIONFLAG;
    }

    public void setCorpLogo(String corpLogo) {
        this.corpLogo = corpLogo;
    }

    public void setDIFF(String dIFF) {
        this.dIFF = dIFF;
    }

    public void setDISPLAYNAME(String dISPLAYNAME) {
        this.dISPLAYNAME = dISPLAYNAME;
    }

    public void setECLAIMSUBMISSIONFLAG(String eCLAIMSUBMISSIONFLAG) {
        this.eCLAIMSUBMISSIONFLAG = eCLAIMSUBMISSIONFLAG;
    }

    public void setECSFLAG(String eCSFLAG) {
        this.eCSFLAG = eCSFLAG;
    }

    public void setEMAILID(String eMAILID) {
        this.eMAILID = eMAILID;
    }

    public void setENROLLFLAG(String eNROLLFLAG) {
        this.eNROLLFLAG = eNROLLFLAG;
    }

    public void setENROLLMENTURL(String eNROLLMENTURL) {
        this.eNROLLMENTURL = eNROLLMENTURL;
    }

    public void setFLAG(String fLAG) {
        this.fLAG = fLAG;
    }

    public void setMOBNO(String mOBNO) {
        this.mOBNO = mOBNO;
    }

    public void setPARCOMP(String pARCOMP) {
        this.pARCOMP = pARCOMP;
    }

    public void setPOLICYNO(String pOLICYNO) {
        this.pOLICYNO = pOLICYNO;
    }

    public void setREMARK(String rEMARK) {
        this.rEMARK = rEMARK;
    }

    public void setSELFCARE(Boolean sELFCARE) {
        this.sELFCARE = sELFCARE;
    }

    public void setSELFCAREURL(String sELFCAREURL) {
        this.sELFCAREURL = sELFCAREURL;
    }

    public void setUSERNAME(String uSERNAME) {
        this.uSERNAME = uSERNAME;
    }

    public void setUSERTYPE(String uSERTYPE) {
        this.uSERTYPE = uSERTYPE;
    }

    public void setVALID(String vALID) {
        this.vALID = vALID;
    }

    public void setWELLNESSFLAG(String wELLNESSFLAG) {
        this.wELLNESSFLAG = wELLNESSFLAG;
    }

    public void setWELLNESSURL(String wELLNESSURL) {
        this.wELLNESSURL = wELLNESSURL;
    }
}
