/*
 * User-facing message texts grouped by concern: generic failures, missing data, empty or invalid
 * input, and results for claims, ECS and feedback. All are static final string literals, so the
 * compiler inlines them and changing a text needs its callers recompiled.
 */
package com.ixnedex.vipulselfcare.helpers;

public class Messages {
    /**
     * Catch-all text for failures with no more specific message.
     */
    public static final String GenericError = "Oops! Something Went Wrong Please try again....";
    public static final String PressBackAgainToExit = "Press back again to exit the app.";

    /**
     * Phrased as data being unavailable, unlike the Empty texts below that name a blank field.
     */
    public static final String UserNotAvailable = "User not available.";
    public static final String PolicyNotAvailable = "Policy no. not available.";
    public static final String PolicyTypeNotAvailable = "Policy type not available.";
    public static final String IdCardNumberNotAvailable = "Card number not available.";

    /**
     * One text per required field left blank, each in the form "Empty <field>.";
     * EmptyValidPhoneNumber and EmptyValidOTPNumber keep that form too.
     */
    public static final String EmptyUsername = "Empty username.";
    public static final String EmptyPassword = "Empty password.";
    public static final String EmptyPhoneNumber = "Empty phone number.";
    public static final String EmptyValidPhoneNumber = "Empty valid phone number.";
    public static final String EmptyPincodeField = "Empty pincode.";
    public static final String EmptyValidOTPNumber = "Empty valid OTP.";
    public static final String EmptyOldPassword = "Empty old password.";
    public static final String EmptyNewPassword = "Empty new password.";
    public static final String EmptyConfirmPassword = "Empty confirm password.";

    /**
     * Blank-field texts for claim intimation fields, including hospital details and dates.
     */
    public static final String EmptyClaimNumber = "Empty claim no.";
    public static final String EmptyIntimationDate = "Empty intimation date.";
    public static final String EmptyAdmissionDate = "Empty admission date.";
    public static final String EmptyExpectedDischareDate = "Empty expected discharge date.";
    public static final String EmptyPolicyNumber = "Empty policy no.";
    public static final String EmptyIdCardNumber = "Empty ID card no.";
    public static final String EmptyPatientName = "Empty patient name.";
    public static final String EmptyMobileNumber = "Empty mobile no.";
    public static final String EmptyHospitalName = "Empty hospital name.";
    public static final String EmptyHospitalAddress = "Empty hospital address.";
    public static final String EmptyHospitalPhoneNumber = "Empty hospital phone no.";
    public static final String EmptyHospitalState = "Empty hospital state.";
    public static final String EmptyHospitalCity = "Empty hospital city.";
    public static final String EmptyHospitalType = "Empty hospital type.";
    /**
     * InvalidPincode covers a malformed pincode, while Enter6DigitPincode names the expected
     * length of six digits.
     */
    public static final String InvalidPincode = "Invalid pincode.";
    public static final String Enter6DigitPincode = "Enter 6 digit pincode.";
    public static final String StateNotSelected = "State not selected.";
    public static final String InvalidPolicyNumber = "Invalid policy no.";
    public static final String UploadCheque = "Upload cheque image.";
    public static final String InvalidCardNumber = "Invalid card number.";
    public static final String InvalidMobileNumber = "Invalid mobile no.";
    public static final String InvalidPhoneNumber = "Invalid phone no.";
    /**
     * An informational notice rather than an error, and in title case unlike its neighbours.
     */
    public static final String MakeDefault = "Your Data Will Be Populated As Per The Policy Selection";

    /**
     * CardNotAvailable and IdCardNumberNotAvailable carry the same meaning in different words.
     */
    public static final String CardNotAvailable = "Card no. not available.";
    public static final String InvalidEmailId = "Invalid email id.";
    public static final String SelectFeedbackFor = "Select feedback type.";
    public static final String SelectRating = "Select rating.";
    public static final String EmptyFeedback = "Empty feedback.";
    public static final String InvalidSubmission = "Invalid submission.";

    /**
     * Outcome texts for claim and cashless status; ClaimStatusIsPaid is capitalized differently
     * from CashlessStatusIsPaid.
     */
    public static final String CashlessStatusIsPaid = "Cashless status is paid.";
    public static final String ClaimStatusIsPaid = "Claim Status is Paid.";
    public static final String ClaimNumberNotAvailable = "Claim number not available.";
    public static final String ClaimTypeNotAvailable = "Claim type not available.";
    public static final String DataNotFound = "Data not found.";
    public static final String EmptyEstimatedCost = "Empty estimated cost.";

    /**
     * UploadChequeAgain asks for a retry, while UploadCheque above asks for the first image.
     */
    public static final String ClaimIntimationSaved = "Claim intimation saved.";
    public static final String UploadChequeAgain = "Upload cheque image again.";

    public static final String EmptyEmailId = "Empty email id.";
    public static final String DifferentNewAndConfirmPassword = "Different new and confirm password.";

    public static final String CodeNumberNotAvailable = "Code no. not available.";
    public static final String EcsNotSaved = "ECS not saved.";
    /**
     * EcsSaved and ValidIfscCode are success texts kept alongside the failure ones.
     */
    public static final String EcsSaved = "ECS saved successfully.";
    public static final String InvalidIfscCode = "Invalid IFSC code.";
    public static final String ValidIfscCode = "Valid IFSC code.";
    public static final String OrderNumberNotAvailable = "Order no. not available.";
    public static final String NoPdfToShow = "No PDF to show.";
    public static final String NetworkError = "Network error.";

    /**
     * A question for a confirmation prompt, not a status message.
     */
    public static final String Logout = "Do you want to logout?";
    public static final String FeedbackSubmissionFailed = "Feedback submission failed.";
    public static final String EmptyQueryField = "Empty query field.";


}
