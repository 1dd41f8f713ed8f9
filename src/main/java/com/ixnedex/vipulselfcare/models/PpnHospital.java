/*
 * Holds nine text fields with plain setters and getters; none are checked and each stays null
 * until set. Coordinates, phone and fax are kept as strings exactly as received, so callers that
 * place the hospital on a map or dial the number must parse or check them.
 */
package com.ixnedex.vipulselfcare.models;

/**
 * A PPN hospital row of the PPNHOSPITAL reply, filled through the setters by PPNNetworkActivity.
 */
public class PpnHospital {
    private String hospitalName;
    private String address;
    private String city;
    private String state;
    private String pincode;
    /**
     * Kept as raw text and not split or validated; it may hold more than one number.
     */
    private String phoneNo;
    private String faxNo;
    /**
     * Text, not a number. A caller must parse it and allow for null when the reply did not have
     * it.
     */
    private String latitude;
    private String longitude;

    public String getHospitalName() {
        return hospitalName;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getPincode() {
        return pincode;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public String getFaxNo() {
        return faxNo;
    }

    public void setFaxNo(String faxNo) {
        this.faxNo = faxNo;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
