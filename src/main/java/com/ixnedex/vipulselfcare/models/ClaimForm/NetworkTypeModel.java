/*
 * Holds one hospital network type read from JSON as a type label and a code. The code key is
 * lowercase "code", and Gson matches keys case-sensitively.
 */
package com.ixnedex.vipulselfcare.models.ClaimForm;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NetworkTypeModel {

    @SerializedName("HospitalType")
    @Expose
    private String hospitalType;
    @SerializedName("code")
    @Expose
    private String code;

    public String getCode() {
        return code;
    }

    public String getHospitalType() {
        return hospitalType;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setHospitalType(String hospitalType) {
        this.hospitalType = hospitalType;
    }

}
