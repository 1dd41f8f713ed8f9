/*
 * Jackson model for one location record, with each capitalized field bound to its JSON key by
 * @JsonProperty and exposed through a getter and setter. Latitude and Longitude stay Strings, so
 * any numeric parsing or range check happens outside this class.
 */
package com.ixnedex.vipulselfcare.models;

import com.fasterxml.jackson.annotation.JsonProperty;

public class GeoNetworkDetails {
    @JsonProperty("PPN")
    private String PPN;
    @JsonProperty("Latitude")
    private String Latitude;
    @JsonProperty("Longitude")
    private String Longitude;
    @JsonProperty("NetworkName")
    private String NetworkName;
    @JsonProperty("Address")
    private String Address;
    @JsonProperty("Flag")
    private String Flag;
    /**
     * Keys such as "INSURANCE_COMP", "PPN" and "Latitude" are matched case-sensitively and must
     * match the incoming JSON spelling exactly.
     */
    @JsonProperty("INSURANCE_COMP")
    private String INSURANCE_COMP;

    public String getAddress() {
        return Address;
    }

    public String getFlag() {
        return Flag;
    }

    public String getINSURANCE_COMP() {
        return INSURANCE_COMP;
    }

    public String getLatitude() {
        return Latitude;
    }

    public String getLongitude() {
        return Longitude;
    }

    public String getNetworkName() {
        return NetworkName;
    }

    public String getPPN() {
        return PPN;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public void setFlag(String flag) {
        Flag = flag;
    }

    public void setINSURANCE_COMP(String INSURANCE_COMP) {
        this.INSURANCE_COMP = INSURANCE_COMP;
    }

    public void setLatitude(String latitude) {
        Latitude = latitude;
    }

    public void setLongitude(String longitude) {
        Longitude = longitude;
    }

    public void setNetworkName(String networkName) {
        NetworkName = networkName;
    }

    public void setPPN(String PPN) {
        this.PPN = PPN;
    }
}
