/*
 * Gson model for one JSON object with the keys DOCUMENTNAME and DOCUMENTURL, mapped onto two
 * string fields. Neither field has a default, so each stays null when its key is absent.
 */
package com.ixnedex.vipulselfcare.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Datum {

    @SerializedName("DOCUMENTNAME")
    @Expose
    private String documentname;
    @SerializedName("DOCUMENTURL")
    @Expose
    private String documenturl;

    public String getDocumentname() {
        return documentname;
    }

    public String getDocumenturl() {
        return documenturl;
    }

    public void setDocumentname(String documentname) {
        this.documentname = documentname;
    }

    public void setDocumenturl(String documenturl) {
        this.documenturl = documenturl;
    }

}
