/*
 * Holds one document entry that Gson maps from the keys "DOCTYPE", "FILENAME" and "FilePath". Keys
 * are case-sensitive, so "FileName" would not fill fILENAME, and missing keys leave fields null.
 */
package com.ixnedex.vipulselfcare.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ViewDocumentsModel {
    @Expose
    @SerializedName("DOCTYPE")
    private String dOCTYPE;
    @Expose
    @SerializedName("FILENAME")
    private String fILENAME;
    @Expose
    @SerializedName("FilePath")
    private String filePath;

    public String getDOCTYPE() {
        return dOCTYPE;
    }

    public String getFILENAME() {
        return fILENAME;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setDOCTYPE(String dOCTYPE) {
        this.dOCTYPE = dOCTYPE;
    }

    public void setFILENAME(String fILENAME) {
        this.fILENAME = fILENAME;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

}
