/*
 * Gathers the values of one claim into a single object that Gson writes to JSON or reads back from
 * it, with each field tied to its key by SerializedName. Callers fill it through the setters,
 * including the bill and document lists, and read it back through the getters. No method checks,
 * converts or copies a value, so what is stored is exactly what is serialized. Dates, ages and
 * codes are plain strings in whatever format the caller supplies, while the document fields, the
 * claim amount and the insurer id are boxed Integers. Under Gson's default settings any field left
 * null is omitted from the output.
 */
package com.ixnedex.vipulselfcare.models.ClaimForm.claimRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixnedex.vipulselfcare.models.ClaimForm.AddBillModel;
import com.ixnedex.vipulselfcare.models.ClaimForm.DocumentModel;

import java.util.List;

public class EClaimDetails {

    /**
     * The first keys are camelCase, while BranchId is PascalCase. Gson matches key names exactly,
     * so changing a key's casing changes the JSON that the field is read from and written to.
     */
    @SerializedName("claimFor")
    @Expose
    private String claimFor;
    @SerializedName("patientRelationship")
    @Expose
    private String patientRelationship;
    /**
     * Kept as a String, so a numeric branch id is written as a JSON string, for example "12"
     * rather than 12.
     */
    @SerializedName("BranchId")
    @Expose
    private String branchId;

    /**
     * This is separate from the "Age" field further down. The two keys are independent, and
     * setting one does not fill the other.
     */
    @SerializedName("patientAge")
    @Expose
    private String patientAge;
    @SerializedName("claimId")
    @Expose
    private String claimId;
    /**
     * InvestigationReports and the other document fields declared as Integer are boxed. An unset
     * one stays null and is left out of the JSON rather than being sent as 0.
     */
    @SerializedName("InvestigationReports")
    @Expose
    private Integer investigationReports;
    @SerializedName("HospitalType")
    @Expose
    private String hospitalType;
    /**
     * Dates are plain strings, stored and sent exactly as given. Nothing here parses or checks
     * their format, so the caller must supply the expected form.
     */
    @SerializedName("DischargeDate")
    @Expose
    private String dischargeDate;
    /**
     * A boxed Integer. When Gson parses a fractional JSON value such as 12.5 into this field, the
     * whole parse fails rather than rounding.
     */
    @SerializedName("InsurerId")
    @Expose
    private Integer insurerId;

    @SerializedName("natureOfDisease")
    @Expose
    private String natureOfDisease;
    @SerializedName("BankName")
    @Expose
    private String bankName;
    @SerializedName("underMedicalScheme")
    @Expose
    private String underMedicalScheme;
    @SerializedName("PatientName")
    @Expose
    private String patientName;
    /**
     * The dateOfVisit key is camelCase, unlike AdmissionDate and DischargeDate beside it; all
     * three are free-form strings.
     */
    @SerializedName("dateOfVisit")
    @Expose
    private String dateOfVisit;
    @SerializedName("AdmissionDate")
    @Expose
    private String admissionDate;
    /**
     * HospitalCode and HospitalName are independent fields; nothing here looks one up from the
     * other.
     */
    @SerializedName("HospitalCode")
    @Expose
    private String hospitalCode;
    /**
     * Holds whole numbers only: an amount such as 1500 fits, but a fractional amount cannot be
     * held, and no value above 2147483647 fits.
     */
    @SerializedName("ClaimAmount")
    @Expose
    private Integer claimAmount;
    /**
     * The field bODO differs from its key "BODO" only in casing. The key alone decides the JSON
     * name, so renaming the field leaves the JSON unchanged.
     */
    @SerializedName("BODO")
    @Expose
    private String bODO;
    @SerializedName("PolicyNumber")
    @Expose
    private String policyNumber;
    @SerializedName("Location")
    @Expose
    private String location;
    @SerializedName("CopyOfIdProof")
    @Expose
    private Integer copyOfIdProof;
    /**
     * The field name PANNumber differs from the key "PANNo"; the annotation, not the field name,
     * sets what appears in JSON.
     */
    @SerializedName("PANNo")
    @Expose
    private String PANNumber;
    /**
     * The field Band starts with a capital letter. setBand relies on that, because its parameter
     * band differs in case and so does not hide the field.
     */
    @SerializedName("Band")
    @Expose
    private String Band;
    @SerializedName("Diagnosis")
    @Expose
    private String diagnosis;
    /**
     * This is distinct from patientRelationship near the top. The two map to the separate keys
     * "Relationship" and "patientRelationship" and are set separately.
     */
    @SerializedName("Relationship")
    @Expose
    private String relationship;
    @SerializedName("HospitalRegistrationcertificate")
    @Expose
    private Integer hospitalRegistrationcertificate;
    @SerializedName("IfscCode")
    @Expose
    private String ifscCode;
    @SerializedName("ProposerName")
    @Expose
    private String proposerName;
    @SerializedName("ImplantStickerInvoice")
    @Expose
    private Integer implantStickerInvoice;
    /**
     * Stored as a String so that leading zeros in an account number are kept, which a numeric type
     * would drop; for example, "00123" stays "00123".
     */
    @SerializedName("AccountNo")
    @Expose
    private String accountNumber;
    @SerializedName("MemberCode")
    @Expose
    private String memberCode;
    @SerializedName("DoctorPrescription")
    @Expose
    private Integer doctorPrescription;
    @SerializedName("ProposerCode")
    @Expose
    private String proposerCode;
    @SerializedName("TypeOfClaim")
    @Expose
    private String typeOfClaim;
    /**
     * The key is "Employeecode" with a lowercase c, unlike "EmployeeCardnumber" and
     * "EmployeeName". Gson reads and writes that exact spelling.
     */
    @SerializedName("Employeecode")
    @Expose
    private String employeecode;
    @SerializedName("Gender")
    @Expose
    private String gender;
    /**
     * The field mLCFIRcopy maps to the key "MLCFIRcopy"; like the other Integer document fields,
     * it stays null until set.
     */
    @SerializedName("MLCFIRcopy")
    @Expose
    private Integer mLCFIRcopy;
    @SerializedName("BillPaymentReceipts")
    @Expose
    private Integer billPaymentReceipts;
    @SerializedName("HospitalAddress")
    @Expose
    private String hospitalAddress;
    @SerializedName("DischargeSummary")
    @Expose
    private Integer dischargeSummary;
    /**
     * Starts as null, not empty. With Gson's defaults an unset list is omitted from the JSON,
     * while an empty list set here is written as [].
     */
    @SerializedName("BillDetails")
    @Expose
    private List<AddBillModel> billDetails = null;
    @SerializedName("Age")
    @Expose
    private String age;
    @SerializedName("DiagnosticReport")
    @Expose
    private Integer diagnosticReport;
    @SerializedName("department")
    @Expose
    private String department;
    /**
     * A String, so formatting such as a leading + or leading zeros is kept unchanged.
     */
    @SerializedName("MobileNumber")
    @Expose
    private String mobileNumber;
    @SerializedName("PatientCardNumber")
    @Expose
    private String patientCardNumber;
    @SerializedName("HospitalUhidNo")
    @Expose
    private String hospitalUhidNo;
    /**
     * DOB is held as free text like the other dates. No age is derived from it, so the caller must
     * fill Age and patientAge.
     */
    @SerializedName("DOB")
    @Expose
    private String dOB;
    @SerializedName("HospitalisationReason")
    @Expose
    private String hospitalisationReason;
    /**
     * The key "ChequeNo" feeds the field checqueDetails and its accessors getChecqueDetails and
     * setChecqueDetails; when tracing the JSON, search for the key rather than the field name.
     */
    @SerializedName("ChequeNo")
    @Expose
    private String checqueDetails;
    @SerializedName("MainFileNumber")
    @Expose
    private String mainFileNumber;
    @SerializedName("Others")
    @Expose
    private Integer others;
    @SerializedName("BankAddress")
    @Expose
    private String bankAddress;
    /**
     * Has the same null default as billDetails.
     */
    @SerializedName("DocumentDetails")
    @Expose
    private List<DocumentModel> documentDetails = null;
    @SerializedName("EmployeeCardnumber")
    @Expose
    private String employeeCardnumber;
    @SerializedName("EmailId")
    @Expose
    private String emailId;
    @SerializedName("HospitalName")
    @Expose
    private String hospitalName;
    @SerializedName("EmployeeAddress")
    @Expose
    private String employeeAddress;
    /**
     * Gson finds fields by reflection, so a new field needs only its own SerializedName and Expose
     * annotations to be mapped like the rest.
     */
    @SerializedName("EmployeeName")
    @Expose
    private String employeeName;

    /**
     * Getters return each field as stored. A key missing from parsed JSON reads back as null, for
     * Integer fields too, never as 0.
     */
    public String getAccountNumber() {
        return accountNumber;
    }

    public String getAdmissionDate() {
        return admissionDate;
    }

    public String getAge() {
        return age;
    }

    public String getBODO() {
        return bODO;
    }

    public String getBand() {
        return Band;
    }

    public String getBankAddress() {
        return bankAddress;
    }

    public String getBankName() {
        return bankName;
    }

    /**
     * Returns the stored list itself, so adding to it changes this object's bill details directly;
     * it is null until set or parsed.
     */
    public List<AddBillModel> getBillDetails() {
        return billDetails;
    }

    public Integer getBillPaymentReceipts() {
        return billPaymentReceipts;
    }

    public String getBranchId() {
        return branchId;
    }

    /**
     * Returns the value bound to the JSON key "ChequeNo".
     */
    public String getChecqueDetails() {
        return checqueDetails;
    }

    /**
     * May return null if the amount was never set; unboxing the result into an int would then
     * throw a NullPointerException.
     */
    public Integer getClaimAmount() {
        return claimAmount;
    }

    public String getClaimFor() {
        return claimFor;
    }

    public String getClaimId() {
        return claimId;
    }

    public Integer getCopyOfIdProof() {
        return copyOfIdProof;
    }

    public String getDOB() {
        return dOB;
    }

    public String getDateOfVisit() {
        return dateOfVisit;
    }

    public String getDepartment() {
        return department;
    }

    public String getDiagnosis() {
        return diagnosis;
    }

    public Integer getDiagnosticReport() {
        return diagnosticReport;
    }

    public String getDischargeDate() {
        return dischargeDate;
    }

    public Integer getDischargeSummary() {
        return dischargeSummary;
    }

    public Integer getDoctorPrescription() {
        return doctorPrescription;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes made through it alter this
     * object; it is null until set or parsed.
     */
    public List<DocumentModel> getDocumentDetails() {
        return documentDetails;
    }

    public String getEmailId() {
        return emailId;
    }

    public String getEmployeeAddress() {
        return employeeAddress;
    }

    public String getEmployeeCardnumber() {
        return employeeCardnumber;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public String getEmployeecode() {
        return employeecode;
    }

    public String getGender() {
        return gender;
    }

    public String getHospitalAddress() {
        return hospitalAddress;
    }

    public String getHospitalCode() {
        return hospitalCode;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public Integer getHospitalRegistrationcertificate() {
        return hospitalRegistrationcertificate;
    }

    public String getHospitalType() {
        return hospitalType;
    }

    public String getHospitalUhidNo() {
        return hospitalUhidNo;
    }

    public String getHospitalisationReason() {
        return hospitalisationReason;
    }

    public String getIfscCode() {
        return ifscCode;
    }

    public Integer getImplantStickerInvoice() {
        return implantStickerInvoice;
    }

    public Integer getInsurerId() {
        return insurerId;
    }

    public Integer getInvestigationReports() {
        return investigationReports;
    }

    public String getLocation() {
        return location;
    }

    public Integer getMLCFIRcopy() {
        return mLCFIRcopy;
    }

    public String getMainFileNumber() {
        return mainFileNumber;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getNatureOfDisease() {
        return natureOfDisease;
    }

    public Integer getOthers() {
        return others;
    }

    /**
     * Returns the value bound to the key "PANNo".
     */
    public String getPANNumber() {
        return PANNumber;
    }

    public String getPatientAge() {
        return patientAge;
    }

    public String getPatientCardNumber() {
        return patientCardNumber;
    }

    public String getPatientName() {
        return patientName;
    }

    public String getPatientRelationship() {
        return patientRelationship;
    }

    public String getPolicyNumber() {
        return policyNumber;
    }

    public String getProposerCode() {
        return proposerCode;
    }

    public String getProposerName() {
        return proposerName;
    }

    public String getRelationship() {
        return relationship;
    }

    public String getTypeOfClaim() {
        return typeOfClaim;
    }

    public String getUnderMedicalScheme() {
        return underMedicalScheme;
    }

    /**
     * Setters store the argument as it is, null included. Storing null makes Gson omit that key
     * under default settings.
     */
    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setAdmissionDate(String admissionDate) {
        this.admissionDate = admissionDate;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setBODO(String bODO) {
        this.bODO = bODO;
    }

    /**
     * Assigns without "this." because the field is Band and the parameter is band. Naming the
     * parameter Band would hide the field and leave it unchanged.
     */
    public void setBand(String band) {
        Band = band;
    }

    public void setBankAddress(String bankAddress) {
        this.bankAddress = bankAddress;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list show in
     * the next serialization. Passing null returns the field to its unset state.
     */
    public void setBillDetails(List<AddBillModel> billDetails) {
        this.billDetails = billDetails;
    }

    public void setBillPaymentReceipts(Integer billPaymentReceipts) {
        this.billPaymentReceipts = billPaymentReceipts;
    }

    public void setBranchId(String branchId) {
        this.branchId = branchId;
    }

    /**
     * Fills the value sent under the key "ChequeNo".
     */
    public void setChecqueDetails(String checqueDetails) {
        this.checqueDetails = checqueDetails;
    }

    /**
     * Takes a boxed Integer, so a null argument clears the amount and drops its key from the
     * output.
     */
    public void setClaimAmount(Integer claimAmount) {
        this.claimAmount = claimAmount;
    }

    public void setClaimFor(String claimFor) {
        this.claimFor = claimFor;
    }

    public void setClaimId(String claimId) {
        this.claimId = claimId;
    }

    public void setCopyOfIdProof(Integer copyOfIdProof) {
        this.copyOfIdProof = copyOfIdProof;
    }

    /**
     * Stores the date of birth as given, with no parsing, so any format mismatch surfaces only
     * where the JSON is read.
     */
    public void setDOB(String dOB) {
        this.dOB = dOB;
    }

    public void setDateOfVisit(String dateOfVisit) {
        this.dateOfVisit = dateOfVisit;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public void setDiagnosis(String diagnosis) {
        this.diagnosis = diagnosis;
    }

    public void setDiagnosticReport(Integer diagnosticReport) {
        this.diagnosticReport = diagnosticReport;
    }

    public void setDischargeDate(String dischargeDate) {
        this.dischargeDate = dischargeDate;
    }

    public void setDischargeSummary(Integer dischargeSummary) {
        this.dischargeSummary = dischargeSummary;
    }

    public void setDoctorPrescription(Integer doctorPrescription) {
        this.doctorPrescription = doctorPrescription;
    }

    /**
     * Like setBillDetails, this stores the caller's list reference without copying it.
     */
    public void setDocumentDetails(List<DocumentModel> documentDetails) {
        this.documentDetails = documentDetails;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public void setEmployeeAddress(String employeeAddress) {
        this.employeeAddress = employeeAddress;
    }

    public void setEmployeeCardnumber(String employeeCardnumber) {
        this.employeeCardnumber = employeeCardnumber;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public void setEmployeecode(String employeecode) {
        this.employeecode = employeecode;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setHospitalAddress(String hospitalAddress) {
        this.hospitalAddress = hospitalAddress;
    }

    public void setHospitalCode(String hospitalCode) {
        this.hospitalCode = hospitalCode;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public void setHospitalRegistrationcertificate(Integer hospitalRegistrationcertificate) {
        this.hospitalRegistrationcertificate = hospitalRegistrationcertificate;
    }

    public void setHospitalType(String hospitalType) {
        this.hospitalType = hospitalType;
    }

    public void setHospitalUhidNo(String hospitalUhidNo) {
        this.hospitalUhidNo = hospitalUhidNo;
    }

    public void setHospitalisationReason(String hospitalisationReason) {
        this.hospitalisationReason = hospitalisationReason;
    }

    public void setIfscCode(String ifscCode) {
        this.ifscCode = ifscCode;
    }

    public void setImplantStickerInvoice(Integer implantStickerInvoice) {
        this.implantStickerInvoice = implantStickerInvoice;
    }

    public void setInsurerId(Integer insurerId) {
        this.insurerId = insurerId;
    }

    public void setInvestigationReports(Integer investigationReports) {
        this.investigationReports = investigationReports;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setMLCFIRcopy(Integer mLCFIRcopy) {
        this.mLCFIRcopy = mLCFIRcopy;
    }

    public void setMainFileNumber(String mainFileNumber) {
        this.mainFileNumber = mainFileNumber;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setNatureOfDisease(String natureOfDisease) {
        this.natureOfDisease = natureOfDisease;
    }

    public void setOthers(Integer others) {
        this.others = others;
    }

    /**
     * Like setBand, this assigns the capitalised field PANNumber directly. The parameter panNumber
     * differs in case, so there is no shadowing.
     */
    public void setPANNumber(String panNumber) {
        PANNumber = panNumber;
    }

    /**
     * Fills only patientAge; the separate Age key is set through setAge.
     */
    public void setPatientAge(String patientAge) {
        this.patientAge = patientAge;
    }

    public void setPatientCardNumber(String patientCardNumber) {
        this.patientCardNumber = patientCardNumber;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public void setPatientRelationship(String patientRelationship) {
        this.patientRelationship = patientRelationship;
    }

    public void setPolicyNumber(String policyNumber) {
        this.policyNumber = policyNumber;
    }

    public void setProposerCode(String proposerCode) {
        this.proposerCode = proposerCode;
    }

    public void setProposerName(String proposerName) {
        this.proposerName = proposerName;
    }

    /**
     * Sets only the "Relationship" key; patientRelationship has its own setter.
     */
    public void setRelationship(String relationship) {
        this.relationship = relationship;
    }

    /**
     * typeOfClaim is a free string, and no set of allowed values is enforced here.
     */
    public void setTypeOfClaim(String typeOfClaim) {
        this.typeOfClaim = typeOfClaim;
    }

    /**
     * Like every setter here, this performs no validation. An empty string is kept and written as
     * "" rather than omitted, unlike null.
     */
    public void setUnderMedicalScheme(String underMedicalScheme) {
        this.underMedicalScheme = underMedicalScheme;
    }
}
