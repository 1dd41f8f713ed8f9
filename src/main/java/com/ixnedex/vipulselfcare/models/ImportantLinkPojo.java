/*
 * Gson wrapper for a reply shaped {"data":[...]} of Datum entries. getData is null when the key is
 * missing.
 */
package com.ixnedex.vipulselfcare.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ImportantLinkPojo {

    @SerializedName("data")
    @Expose
    private List<Datum> data = null;

    public List<Datum> getData() {
        return data;
    }
}
