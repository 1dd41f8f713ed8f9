/*
 * Gson model of one city entry that reads the JSON key "CityName" into a read-only field.
 */
package com.ixnedex.vipulselfcare.models.ClaimForm;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CityModel {

    @SerializedName("CityName")
    @Expose
    private String cityName;

    public String getCityName() {
        return cityName;
    }

}
