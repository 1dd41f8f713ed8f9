/*
 * Holds one hospital entry's name, address, phone, fax and inFavour text, filled by setters. The
 * constructor starts all five fields as empty strings, so getters return "" rather than null until
 * a setter stores null.
 */
package com.ixnedex.vipulselfcare.models;

public class NetworkByPin {
    private String hospitalName;
    private String address;
    private String phone;
    private String fax;
    private String inFavour;

    public NetworkByPin() {
        hospitalName = address = phone = fax = inFavour = "";
    }

    public String getAddress() {
        return address;
    }

    public String getFax() {
        return fax;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public String getInFavour() {
        return inFavour;
    }

    public String getPhone() {
        return phone;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    /**
     * inFavour is free text like the other fields; no value is checked or limited here.
     */
    public void setInFavour(String inFavour) {
        this.inFavour = inFavour;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

}
