/*
 * Holds a condition and its remarks as strings, both set to "" by the constructor, so neither
 * getter returns null unless a setter was given null.
 */
package com.ixnedex.vipulselfcare.models;

public class PolicyTnC {
    private String condition;
    private String remarks;

    public PolicyTnC() {
        condition = remarks = "";
    }

    public String getCondition() {
        return condition;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
