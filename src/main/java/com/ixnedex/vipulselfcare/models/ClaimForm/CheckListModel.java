/*
 * Represents one checklist row mapped from JSON, with a number, a text and three flags. The
 * two-argument constructor sets only the text and the checked flag, so sNO stays null and the
 * other two flags stay false until they are set.
 */
package com.ixnedex.vipulselfcare.models.ClaimForm;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CheckListModel {

    @SerializedName("SNO")
    @Expose
    private Integer sNO;
    @SerializedName("CheckList")
    @Expose
    private String itemName;
    /**
     * Gson matches keys case-sensitively, so this field reads IsMandatory while the next two read
     * isEditable and isChecked exactly as written.
     */
    @SerializedName("IsMandatory")
    @Expose
    private boolean isMandatory;
    @SerializedName("isEditable")
    @Expose
    private boolean isEditable;
    @SerializedName("isChecked")
    @Expose
    private boolean isChecked;

    public CheckListModel(String itemName, boolean isChecked) {
        this.itemName = itemName;
        this.isChecked = isChecked;
    }

    public String getItemName() {
        return itemName;
    }

    public Integer getSNO() {
        return sNO;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public boolean isEditable() {
        return isEditable;
    }

    public boolean isMandatory() {
        return isMandatory;
    }

    /**
     * Changing the checked flag leaves isMandatory and isEditable untouched, since each flag has
     * its own setter.
     */
    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setEditable(boolean editable) {
        isEditable = editable;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setMandatory(boolean mandatory) {
        isMandatory = mandatory;
    }

    public void setSNO(Integer SNO) {
        sNO = SNO;
    }
}
