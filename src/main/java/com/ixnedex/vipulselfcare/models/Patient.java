/*
 * Holds a name, policy number and ID card number as strings; the constructor sets all three to "",
 * so getters return null only after a setter is passed null.
 */
package com.ixnedex.vipulselfcare.models;

public class Patient {
    private String name;
    private String policyNo;
    private String idCardNo;

    public Patient(){
        name=policyNo=idCardNo="";
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public String getName() {
        return name;
    }

    public String getPolicyNo() {
        return policyNo;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPolicyNo(String policyNo) {
        this.policyNo = policyNo;
    }
}
