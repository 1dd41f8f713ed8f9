/*
 * Mutable holder for one branch's contact details and location, with a getter and setter for each
 * field and no checks. Every field, including the coordinates, is a String and stays null until
 * its setter is called. A map caller therefore has to parse latitude and longitude itself and
 * handle null or text that is not a number.
 */
package com.ixnedex.vipulselfcare.models;

public class Branch {
    /**
     * Raw text as given; no format or digit check is made.
     */
    private String phone;
    private String pincode;
    private String state;
    private String city;
    private String email;
    private String fax;
    private String address;
    /**
     * Text, not a double. It is parsed wherever it is placed on a map.
     */
    private String latitude;
    private String longitude;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPincode() {
        return pincode;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getFax() {
        return fax;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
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
