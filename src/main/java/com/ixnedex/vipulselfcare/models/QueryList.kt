/*
 * Holds one query record as Gson reads it from JSON, matching each field to its SerializedName
 * key. It is Parcelable, so it can be passed through a Bundle or an Intent.
 */
package com.ixnedex.vipulselfcare.models

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class QueryList (
    @Expose
    @SerializedName("FileNumber")
    var fileNumber: String? = null,

    @Expose
    @SerializedName("ProposerName")
    var proposerName: String? = null,

    @Expose
    @SerializedName("MemberName")
    var memberName: String? = null,

    @Expose
    @SerializedName("EmployeeName")
    var employeeName: String? = null,

    @Expose
    @SerializedName("PolicyNumber")
    var policyNumber: String? = null,

    @Expose
    @SerializedName("CardNumber")
    var cardNumber: String? = null,

    @Expose
    @SerializedName("AdmissionDate")
    var admissionDate: String? = null,

    @Expose
    @SerializedName("DischargeDate")
    var dischargeDate: String? = null,

    @Expose
    @SerializedName("HospitalName")
    var hospitalName: String? = null,

    @Expose
    @SerializedName("QueryDescription")
    var queryDescription: String? = null,

    @Expose
    @SerializedName("OrderNumber")
    var orderNumber: Int? = null,

    @Expose
    @SerializedName("EmailId")
    var emailId: String? = null

) : Parcelable
