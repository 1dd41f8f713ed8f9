/*
 * Wraps the employee records found under the JSON key data. getData is null when that key is
 * missing, and otherwise the list may hold zero, one or more records.
 */
package com.ixnedex.vipulselfcare.models.ClaimForm;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EmployeeDetailsResponse {

    @SerializedName("data")
    @Expose
    private List<EmployeeDetailsModel> data = null;

    public List<EmployeeDetailsModel> getData() {
        return data;
    }

    public void setData(List<EmployeeDetailsModel> data) {
        this.data = data;
    }

}
