/*
 * Holds four strings, POLICYNO, PROPOSERANE, POLICYFROM and DEFAULTPOLICY, each started as "" by
 * the constructor, so getters return null only after a setter stores it.
 */
package com.ixnedex.vipulselfcare.models;

public class PolicyDetail {
    private String POLICYNO;
    private String PROPOSERANE;
    private String POLICYFROM;
    /**
     * DEFAULTPOLICY is text, not a boolean, so checks on it must compare strings.
     */
    private String DEFAULTPOLICY;

    public PolicyDetail() {
        POLICYNO = PROPOSERANE = POLICYFROM = DEFAULTPOLICY = "";
    }

    public String getDEFAULTPOLICY() {
        return DEFAULTPOLICY;
    }

    public String getPOLICYFROM() {
        return POLICYFROM;
    }

    public String getPOLICYNO() {
        return POLICYNO;
    }

    public String getPROPOSERANE() {
        return PROPOSERANE;
    }

    public void setDEFAULTPOLICY(String DEFAULTPOLICY) {
        this.DEFAULTPOLICY = DEFAULTPOLICY;
    }

    public void setPOLICYFROM(String POLICYFROM) {
        this.POLICYFROM = POLICYFROM;
    }

    public void setPOLICYNO(String POLICYNO) {
        this.POLICYNO = POLICYNO;
    }

    public void setPROPOSERANE(String PROPOSERANE) {
        this.PROPOSERANE = PROPOSERANE;
    }

}
