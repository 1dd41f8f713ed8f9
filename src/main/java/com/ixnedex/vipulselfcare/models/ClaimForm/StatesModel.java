/*
 * Holds one state entry, a numeric code and a name, which Gson reads from and writes to the JSON
 * keys "StateCode" and "StateName"; StatesResponse carries a list of these.
 */
package com.ixnedex.vipulselfcare.models.ClaimForm;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StatesModel
{
    @SerializedName("StateCode")
    @Expose
    private Integer stateCode;
    @SerializedName("StateName")
    @Expose
    private String stateName;

    public Integer getStateCode() {
        return stateCode;
    }

    public String getStateName() {
        return stateName;
    }

    public void setStateCode(Integer stateCode) {
        this.stateCode = stateCode;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }
}
