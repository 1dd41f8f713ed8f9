package com.ixnedex.vipulselfcare.models;

/**
 * A branch row of the GEOBRANCH reply, filled through the setters by LocateUSMapNew. Latitude and
 * longitude stay text and are parsed where they are used.
 */
public class GeoBranchesDetails {
    private String city;
    private String latitude;
    private String longitude;
    private String address;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
