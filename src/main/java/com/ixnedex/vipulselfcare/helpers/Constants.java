/*
 * Shared strings for the app: error headers, prompts for selection fields, intent and preference
 * keys, colors, validation texts, status words and service base addresses. Most are compile-time
 * constants inlined into callers, but the non-final statics are mutable globals shared by the
 * whole process.
 */
package com.ixnedex.vipulselfcare.helpers;

public class Constants {

    /**
     * Not final, so any code can overwrite these; they start null.
     */
    public static String  userDetails;
    public static String corpLogo;
    public static final String API_ERROR_HEADER = "Error!!!";

    /**
     * The timeout text is a full sentence, unlike the short titles for the other failure kinds.
     */
    public static final String VOLLEY_TIME_OUT_ERROR_HEADER =  "Unable to fetch details. Please try later.";
    public static final String VOLLEY_ATUH_FAILURE_ERROR_HEADER = "Authentication Failure";
    public static final String VOLLEY_SERVER_ERROR_HEADER = "Server Error";
    public static final String VOLLEY_NETWORK_ERROR_HEADER = "Network Error";
    public static final String VOLLEY_PARSE_ERROR_HEADER = "Parsing Error";
    public static final String VOLLEY_NO_CONNECTION_ERROR_HEADER = "No Connection Found";

    /**
     * Upper-case prompt labels for selection fields.
     */
    public static final String SelectState = "SELECT STATE";
    public static final String SelectCity = "SELECT CITY";
    public static final String SelectType = "SELECT TYPE";
    public static final String SelectName = "SELECT NAME";
    public static final String SelectBank = "SELECT BANK";
    public static final String SelectAccountType = "SELECT ACCOUNT";
    public static final  String Initial = "Initial";
    public static final String TakePhoto = "Take photo";
    public static final String ChooseFromLibrary = "Choose from library";

    public static final String ClaimFormRequest = "claim_form_request";
    public static final String OpdClaimFormRequest = "opd_claim_form_request";
    public static final String ParentActivity = "ParentActivity";

    /**
     * Keys rather than display text; renaming one breaks lookup of values stored under the old
     * key.
     */
    public static final String SharedPreferenceKey = "vipulInsurance";
    public static final String InsuredDetails = "InsuredDetails";
    public static final String ClaimNumber = "ClaimNumber";
    public static final String CardNo = "cardNo";
    public static final String PolicyNo = "policyNo";
    public static final String Username="username";

    public static final String UserType = "userType";
    public static final String EmployeeDetails = "employeeDetails";
    public static final String OpdEmployeeDetails = "opdemployeedetails";
    public static final String EcardDetails = "EcardDetails";
    public static final String EcardLink ="Ecard Link";
    public static final String PdfLink = "PDF Link";
    public static final String claimStatus = "claimStatus";

    /*MENU BACKGROUND */
    public static final String MenuBackgroundColor = "#C8EAF6";
    /**
     * Six-digit #RRGGBB colors, the form android.graphics.Color.parseColor accepts.
     */
    public static final String ActionBarColor = "#26C463";



    public static final String EnterFeedbackHere = "Enter feedback here.";
    public static final String ErrorMobileNumber = "Please enter valid phone number";
    public static final String ErrorRequired = "Required !!!";
    public static final String ErrorEmailId = "Please enter valid email Id";

    /**
     * Plain status words; any comparison with String.equals must match their case exactly.
     */
    public static final String Rejected = "Rejected";
    public static final String Further = "Further";
    public static final String Settled = "Settled";
    public static final String NotAvailable = "Not Available";

    /**
     * Activity class names stored as strings, so renaming a class does not update them.
     */
    public static final String InsuredDetailsActivity = "InsuredDetailsActivity";
    public static final String EcardDetailsActivity = "EcardDetailsActivity";
    public static final String ClaimDetailsActivity = "ClaimDetailsActivity";
    public static final String CashlessClaimDetailsActivity = "CashlessClaimDetailsActivity";

    public static final String EmptyString = "";
    public static final String EmptyPolicyType = "";

    public static final String Query = "query";

    //    BaseUrl
    public static final String BaseUrl ="https://www.selfcare.example/MOBAPPWEBSERVICE/Claimdata_web.asmx/";
    /**
     * Both base addresses end with a slash, so endpoint paths are appended without a leading one.
     */
    public static final String BaseRest ="https://www.selfcare.example/API/";
    /**
     * Mutable like userDetails and null until assigned; PDFActiviyNotFound below is also not
     * final.
     */
    public static String HrSearhList;
    public static String PDFActiviyNotFound = "Oops! No PDF Viewer found. Please install the PDF Viewer to continue";

    public static final String displayname ="displayname";



}
