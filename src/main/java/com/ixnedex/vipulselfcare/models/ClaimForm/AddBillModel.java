/*
 * Holds one bill line of a claim as a plain Gson-mapped value. The constructor fills all six
 * fields at once, and each getter or setter reads or replaces a single field. The serialized names
 * give the JSON keys, so an instance written by Gson carries keys such as BillNo and BillAmount.
 */
package com.ixnedex.vipulselfcare.models.ClaimForm;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Implementing Serializable lets instances pass through Java object serialization. No
 * serialVersionUID is declared, so the runtime derives one from the class shape, and it changes
 * whenever the fields change.
 */
public class AddBillModel implements Serializable {

    @SerializedName("BillNo")
    @Expose
    private String billNumber;
    @SerializedName("BillDate")
    @Expose
    private String billDate;
    @SerializedName("SupplierName")
    @Expose
    private String supplierName;
    @SerializedName("NatureOfExpenses")
    @Expose
    private String natureOfExpense;
    /**
     * A boxed Integer, so a bill may carry no amount and only whole units fit; unboxing a null
     * amount into an int throws NullPointerException.
     */
    @SerializedName("BillAmount")
    @Expose
    private Integer amount;
    @SerializedName("HospitalName")
    @Expose
    private String HospitalName;

    public AddBillModel(String billNumber, String billDate, String supplierName, String natureOfExpense, Integer amount, String hospitalName) {
        this.billNumber = billNumber;
        this.billDate = billDate;
        this.supplierName = supplierName;
        this.natureOfExpense = natureOfExpense;
        this.amount = amount;
        HospitalName = hospitalName;
    }

    public Integer getAmount() {
        return amount;
    }

    public String getBillDate() {
        return billDate;
    }

    public String getBillNumber() {
        return billNumber;
    }

    public String getHospitalName() {
        return HospitalName;
    }

    public String getNatureOfExpense() {
        return natureOfExpense;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    public void setBillDate(String billDate) {
        this.billDate = billDate;
    }

    public void setBillNumber(String billNumber) {
        this.billNumber = billNumber;
    }

    public void setHospitalName(String hospitalName) {
        HospitalName = hospitalName;
    }

    public void setNatureOfExpense(String natureOfExpense) {
        this.natureOfExpense = natureOfExpense;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }
}
