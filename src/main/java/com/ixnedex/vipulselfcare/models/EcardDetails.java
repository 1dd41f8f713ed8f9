/*
 * Carries fourteen string fields between Android components as a Parcelable. writeToParcel packs
 * them into one String array in a fixed order. The Parcel constructor, reached through CREATOR,
 * reads them back by index in that same order, so the two lists must always change together.
 * Instances made with the no-arg constructor start with every field set to an empty string.
 */
package com.ixnedex.vipulselfcare.models;

import android.os.Parcel;
import android.os.Parcelable;

public class EcardDetails implements Parcelable{

    private String policyNo = "";
    private String cardNo = "";
    private String nameOfInsurer = "";
    private String nameOfProposer = "";
    private String nameOfInsured = "";
    private String empCode = "";
    private String idCardNumber = "";
    private String age = "";
    private String gender = "";
    private String relationship = "";
    private String validFrom = "";
    private String vipulLogo = "";
    private String ecardLogo = "";
    private String insurerLogo = "";

    public EcardDetails() {
    }

    /**
     * Rebuilds an instance from a Parcel written by writeToParcel. Parcel.readStringArray fills
     * this pre-sized array and throws if the stored array length differs from 14. Adding a field
     * therefore means changing this size, the index mapping below and the written array together.
     */
    public EcardDetails(Parcel parcel) {

        String[] data = new String[14];

        parcel.readStringArray(data);

        // Index positions mirror the array built in writeToParcel, from 0 for policyNo to 13 for
        // insurerLogo. A mismatch here fails silently: with indexes 0 and 1 swapped, the card
        // number would land in policyNo. A field that was null when written comes back null rather
        // than as the empty-string default.
        policyNo = data[0];
        cardNo = data[1];
        nameOfInsurer = data[2];
        nameOfProposer = data[3];
        nameOfInsured = data[4];
        empCode = data[5];
        idCardNumber = data[6];
        age = data[7];
        gender = data[8];
        relationship = data[9];
        validFrom = data[10];
        vipulLogo = data[11];
        ecardLogo = data[12];
        insurerLogo = data[13];

    }

    public String getAge() {
        return age;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getEcardLogo() {
        return ecardLogo;
    }

    public String getEmpCode() {
        return empCode;
    }

    public String getGender() {
        return gender;
    }

    public String getIdCardNumber() {
        return idCardNumber;
    }

    public String getInsurerLogo() {
        return insurerLogo;
    }

    public String getNameOfInsured() {
        return nameOfInsured;
    }

    public String getNameOfInsurer() {
        return nameOfInsurer;
    }

    public String getNameOfProposer() {
        return nameOfProposer;
    }

    public String getPolicyNo() {
        return policyNo;
    }

    public String getRelationship() {
        return relationship;
    }

    public String getValidFrom() {
        return validFrom;
    }

    public String getVipulLogo() {
        return vipulLogo;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setEcardLogo(String ecardLogo) {
        this.ecardLogo = ecardLogo;
    }

    public void setEmpCode(String empCode) {
        this.empCode = empCode;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setIdCardNumber(String idCardNumber) {
        this.idCardNumber = idCardNumber;
    }

    public void setInsurerLogo(String insurerLogo) {
        this.insurerLogo = insurerLogo;
    }

    public void setNameOfInsured(String nameOfInsured) {
        this.nameOfInsured = nameOfInsured;
    }

    public void setNameOfInsurer(String nameOfInsurer) {
        this.nameOfInsurer = nameOfInsurer;
    }

    public void setNameOfProposer(String nameOfProposer) {
        this.nameOfProposer = nameOfProposer;
    }

    public void setPolicyNo(String policyNo) {
        this.policyNo = policyNo;
    }

    public void setRelationship(String relationship) {
        this.relationship = relationship;
    }

    public void setValidFrom(String validFrom) {
        this.validFrom = validFrom;
    }

    public void setVipulLogo(String vipulLogo) {
        this.vipulLogo = vipulLogo;
    }

    /**
     * Returns 0 because the parcel holds only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The element order of this array is the format shared with the Parcel constructor; keep
        // both in step.
        parcel.writeStringArray(new String[]{policyNo, cardNo, nameOfInsurer, nameOfProposer, nameOfInsured,
                empCode, idCardNumber, age, gender, relationship, validFrom, vipulLogo, ecardLogo, insurerLogo});
    }

    /**
     * The Android framework looks up this field by the name CREATOR to unparcel the type, so it
     * must stay public, static and final under that name.
     */
    public static final Parcelable.Creator<EcardDetails> CREATOR = new Parcelable.Creator<EcardDetails>() {
        @Override
        public EcardDetails createFromParcel(Parcel in) {
            return new EcardDetails(in);
        }

        @Override
        public EcardDetails[] newArray(int size) {
            return new EcardDetails[size];
        }
    };

}
