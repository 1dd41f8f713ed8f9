/*
 * Holds one sub-group entry that Gson maps from the keys "Code" and "SubGroup". code is boxed, so
 * it is null when the key is missing and must be checked before unboxing.
 */
package com.ixnedex.vipulselfcare.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QueryRelatedModel {
    @Expose
    @SerializedName("Code")
    private Integer code;
    @Expose
    @SerializedName("SubGroup")
    private String subGroup;

    public Integer getCode() {
        return code;
    }

    public String getSubGroup() {
        return subGroup;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setSubGroup(String subGroup) {
        this.subGroup = subGroup;
    }

}
