/*
 * Holds one insured member read from JSON: both card numbers, name, birth date, gender, age, code
 * and relationship, each as text with a plain getter and setter. There is only the default
 * constructor, so every field is null until Gson or a setter fills it.
 */
package com.ixnedex.vipulselfcare.models.ClaimForm;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MemberInfoModel {

    /**
     * The member's card number and the employee's card number are separate fields, and this class
     * never derives one from the other.
     */
    @SerializedName("MemberCardNumber")
    @Expose
    private String memberCardNumber;
    @SerializedName("EmployeeCardNumber")
    @Expose
    private String employeeCardNumber;
    @SerializedName("MemberName")
    @Expose
    private String memberName;
    @SerializedName("DOB")
    @Expose
    private String dOB;
    @SerializedName("Gender")
    @Expose
    private String gender;
    /**
     * Age is text here, unlike the Float age in the employee record, so arithmetic needs parsing
     * first; a value such as "34" must be converted with Float.parseFloat or similar.
     */
    @SerializedName("Age")
    @Expose
    private String age;
    @SerializedName("MemberCode")
    @Expose
    private String memberCode;
    @SerializedName("Relationship")
    @Expose
    private String relationship;

    public String getAge() {
        return age;
    }

    public String getDOB() {
        return dOB;
    }

    public String getEmployeeCardNumber() {
        return employeeCardNumber;
    }

    public String getGender() {
        return gender;
    }

    public String getMemberCardNumber() {
        return memberCardNumber;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getRelationship() {
        return relationship;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setDOB(String DOB) {
        dOB = DOB;
    }

    public void setEmployeeCardNumber(String employeeCardNumber) {
        this.employeeCardNumber = employeeCardNumber;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setMemberCardNumber(String memberCardNumber) {
        this.memberCardNumber = memberCardNumber;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public void setRelationship(String relationship) {
        this.relationship = relationship;
    }
}
