/*
 * Holds one map point: two double coordinates plus name, address and other text fields. There is
 * no constructor, so the Strings start as null and the doubles as 0.0.
 */
package com.ixnedex.vipulselfcare.models;

public class PlotData {
    private String Address;
    private String Flag;
    private String INSURANCE_COMP;
    /**
     * An unset coordinate reads as 0.0, which cannot be told apart from a real latitude or
     * longitude of zero, so plotting code cannot distinguish a missing value from the equator or
     * prime meridian.
     */
    private double Latitude;
    private double Longitude;
    private String NetworkName;
    private String PPN;

    public String getAddress() {
        return Address;
    }

    public String getFlag() {
        return Flag;
    }

    public String getINSURANCE_COMP() {
        return INSURANCE_COMP;
    }

    public double getLatitude() {
        return Latitude;
    }

    public double getLongitude() {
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

    public void setLatitude(double latitude) {
        Latitude = latitude;
    }

    public void setLongitude(double longitude) {
        Longitude = longitude;
    }

    public void setNetworkName(String networkName) {
        NetworkName = networkName;
    }

    public void setPPN(String PPN) {
        this.PPN = PPN;
    }

}
