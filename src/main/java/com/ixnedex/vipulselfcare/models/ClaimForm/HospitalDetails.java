/*
 * Holds one hospital entry read from JSON, pairing its code and name with its type, city, state,
 * address and contact number. There is only the default constructor, so every field is null until
 * Gson or a setter fills it.
 */
package com.ixnedex.vipulselfcare.models.ClaimForm;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HospitalDetails {

    /**
     * ProviderCode and ProviderName map to providerCode and providerName, so their getters use the
     * provider prefix, while the other keys carry the hospital prefix or none.
     */
    @SerializedName("ProviderCode")
    @Expose
    private String providerCode;
    @SerializedName("ProviderName")
    @Expose
    private String providerName;
    /**
     * Kept as raw text; the same key, HospitalType, also appears in the network type rows.
     */
    @SerializedName("HospitalType")
    @Expose
    private String hospitalType;
    @SerializedName("City")
    @Expose
    private String city;
    @SerializedName("State")
    @Expose
    private String state;
    @SerializedName("ProviderAddress")
    @Expose
    private String providerAddress;
    /**
     * The contact number is text, so leading zeros, spaces and plus signs are kept as received.
     */
    @SerializedName("HospitalContactNo")
    @Expose
    private String hospitalContactNo;

    public String getCity() {
        return city;
    }

    public String getHospitalContactNo() {
        return hospitalContactNo;
    }

    public String getHospitalType() {
        return hospitalType;
    }

    public String getProviderAddress() {
        return providerAddress;
    }

    public String getProviderCode() {
        return providerCode;
    }

    public String getProviderName() {
        return providerName;
    }

    public String getState() {
        return state;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setHospitalContactNo(String hospitalContactNo) {
        this.hospitalContactNo = hospitalContactNo;
    }

    public void setHospitalType(String hospitalType) {
        this.hospitalType = hospitalType;
    }

    public void setProviderAddress(String providerAddress) {
        this.providerAddress = providerAddress;
    }

    public void setProviderCode(String providerCode) {
        this.providerCode = providerCode;
    }

    public void setProviderName(String providerName) {
        this.providerName = providerName;
    }

    public void setState(String state) {
        this.state = state;
    }
}
