/*
 * Wraps the member rows under the JSON key data. A payload without that key leaves getData
 * returning null rather than an empty list.
 */
package com.ixnedex.vipulselfcare.models.ClaimForm;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MemberInfoAllResponse {

    @SerializedName("data")
    @Expose
    private List<MemberInfoModel> data = null;

    public List<MemberInfoModel> getData() {
        return data;
    }

    public void setData(List<MemberInfoModel> data) {
        this.data = data;
    }

}
