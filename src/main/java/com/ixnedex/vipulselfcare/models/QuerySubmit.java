/*
 * Carries a query submission as public fields with a list of nested file entries; there are no
 * accessors, so callers assign the fields directly.
 */
package com.ixnedex.vipulselfcare.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class QuerySubmit {
    public String FileNumber;
    public String OrderNumber;
    public String QueryRemark;
    public String UserName;
    /**
     * The annotation's key equals the field name, so the JSON name is unchanged; the field and the
     * nested class can share the name QueryDocs because Java keeps type and variable names apart.
     */
    @SerializedName("QueryDocs")
    public List<QueryDocs> QueryDocs = null;
    public static class QueryDocs {
        public String FileData;
        public String FileName;
        public Long FileSize;

    }

}
