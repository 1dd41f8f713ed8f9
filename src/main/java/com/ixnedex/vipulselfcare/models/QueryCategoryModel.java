/*
 * Holds one category entry that Gson maps from the keys "Code" and "GroupName". The boxed code
 * stays null when "Code" is absent, so unboxing it needs a null check.
 */
package com.ixnedex.vipulselfcare.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QueryCategoryModel {
    @Expose
    @SerializedName("Code")
    private Integer code;
    @Expose
    @SerializedName("GroupName")
    private String groupName;

    public Integer getCode() {
        return code;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

}
