/*
 * Wraps the checklist rows found under the JSON key data. The list is null when that key is
 * missing or null, so callers must check it before use.
 */
package com.ixnedex.vipulselfcare.models.ClaimForm;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CheckListResponse {

    @SerializedName("data")
    @Expose
    private List<CheckListModel> data = null;

    public List<CheckListModel> getData() {
        return data;
    }

    public void setData(List<CheckListModel> data) {
        this.data = data;
    }

}
