/*
 * Gson wrapper for a reply shaped {"data":[CityModel...]}. getData returns null when the key is
 * missing.
 */
package com.ixnedex.vipulselfcare.models.ClaimForm;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CitiesResponse {

    @SerializedName("data")
    @Expose
    private List<CityModel> data = null;

    public List<CityModel> getData() {
        return data;
    }

}
