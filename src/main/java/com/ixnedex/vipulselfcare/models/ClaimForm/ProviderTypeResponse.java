/*
 * Wraps the network type rows under the JSON key data. A missing key leaves getData null, not an
 * empty list, so test it before iterating.
 */
package com.ixnedex.vipulselfcare.models.ClaimForm;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProviderTypeResponse {

    @SerializedName("data")
    @Expose
    private List<NetworkTypeModel> data = null;

    public List<NetworkTypeModel> getData() {
        return data;
    }

    public void setData(List<NetworkTypeModel> data) {
        this.data = data;
    }

}
