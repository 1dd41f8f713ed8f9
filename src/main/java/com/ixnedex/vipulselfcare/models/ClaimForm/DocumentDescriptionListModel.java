/*
 * Describes one document type row read from JSON: its number, type text and mandatory flag. The
 * constructor sets the type and number, and isMandatory stays false until setMandatory or Gson
 * fills it.
 */
package com.ixnedex.vipulselfcare.models.ClaimForm;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DocumentDescriptionListModel {

    @SerializedName("SNO")
    @Expose
    private Integer sNO;
    @SerializedName("DocumentType")
    @Expose
    private String documentType;
    @SerializedName("IsMandatory")
    @Expose
    private boolean isMandatory;

    public DocumentDescriptionListModel(String documentType, Integer sNO) {
        this.documentType = documentType;
        this.sNO = sNO;
    }

    public String getDocumentType() {
        return documentType;
    }

    /**
     * This accessor pair is spelled getsNO and setsNO, unlike getSNO in the checklist row, so
     * callers must use this exact spelling.
     */
    public Integer getsNO() {
        return sNO;
    }

    public boolean isMandatory() {
        return isMandatory;
    }

    public void setDocumentType(String documentType) {
        this.documentType = documentType;
    }

    public void setMandatory(boolean mandatory) {
        isMandatory = mandatory;
    }

    public void setsNO(Integer sNO) {
        this.sNO = sNO;
    }
}
