/*
 * Describes one attached file of a claim: its type, name, size, location and content text, each
 * mapped to a JSON key by Gson. The constructor sets the first four fields, and fileData stays
 * null until setFileData is called, so the content is supplied separately from the metadata. A
 * static helper supplies the fixed list of type labels offered for a document.
 */
package com.ixnedex.vipulselfcare.models.ClaimForm;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class DocumentModel implements Serializable {

    @SerializedName("DocumentType")
    @Expose
    private String documentType;
    @SerializedName("FileName")
    @Expose
    private String fileName;
    /**
     * A boxed Long, so a size may be absent; unboxing a null size into a long throws
     * NullPointerException.
     */
    @SerializedName("FileSize")
    @Expose
    private Long fileSize;
    @SerializedName("FileUri")
    @Expose
    private String fileUri;
    @SerializedName("FileData")
    @Expose
    private String fileData;


    public DocumentModel(String documentType, String fileName, Long fileSize, String fileUri) {
        this.documentType = documentType;
        this.fileName = fileName;
        this.fileSize = fileSize;
        this.fileUri = fileUri;
    }

    /**
     * Builds a new list on each call, so callers may change it freely. The flag is compared
     * ignoring case, so "documentType" and "DOCUMENTTYPE" both yield the eleven labels in fixed
     * order, while any other text yields an empty list and a null flag throws
     * NullPointerException. Two labels end with an asterisk, which is part of the returned text.
     */
    public static ArrayList<String> createDocumentTypeList(String flag){
        ArrayList<String> arrayList = new ArrayList<>();

        if(flag.equalsIgnoreCase("documentType")) {
            arrayList.add("Copy of Patient ID Proof");
            arrayList.add("Bill/Payment Receipt*");
            arrayList.add("Discharge Summary*");
            arrayList.add("Prescription Papers");
            arrayList.add("Investigation Reports");
            arrayList.add("Acme ID Card");
            arrayList.add("Diagnostic Reports");
            arrayList.add("Hospital Registration Certificate");
            arrayList.add("Implant Sticker/Implant");
            arrayList.add("MLC/FIR Copy");
            arrayList.add("Others");
        }

        return arrayList;
    }


    public String getDocumentType() {
        return documentType;
    }

    public String getFileData() {
        return fileData;
    }

    public String getFileName() {
        return fileName;
    }

    public Long getFileSize() {
        return fileSize;
    }

    public String getFileUri() {
        return fileUri;
    }

    public void setDocumentType(String documentType) {
        this.documentType = documentType;
    }

    public void setFileData(String fileData) {
        this.fileData = fileData;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFileSize(Long fileSize) {
        this.fileSize = fileSize;
    }

    public void setFileUri(String fileUri) {
        this.fileUri = fileUri;
    }
}
