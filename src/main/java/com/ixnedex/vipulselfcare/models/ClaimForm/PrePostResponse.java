/*
 * Wraps the earlier claim rows under the JSON key data. getData returns null when that key is
 * absent, so callers should check it before use.
 */
package com.ixnedex.vipulselfcare.models.ClaimForm;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PrePostResponse {

    @SerializedName("data")
    @Expose
    private List<PrePostData> data = null;

    public List<PrePostData> getData() {
        return data;
    }

    public void setData(List<PrePostData> data) {
        this.data = data;
    }

}
