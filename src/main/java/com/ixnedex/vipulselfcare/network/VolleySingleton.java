/*
 * Sends the app's server requests in this class through one shared Volley RequestQueue and passes
 * each result to a listener that screens register on the single instance. Each public request
 * method either builds a query-string URL, answered with a JSON array or, in forgotPassword, plain
 * text, or posts a JSON body to a portal endpoint. It then adds the request to the queue and
 * returns at once; the reply arrives later on the main thread, as Volley delivers by default,
 * through the matching listener field. There is one field per listener type, so a setter replaces
 * the previous receiver, and most callbacks are skipped while their field is null. Requests that
 * call getRetryPolicy get a fixed 60-second timeout, the rest keep Volley's default policy, and
 * handleVolleyError turns any failure into a short message; values put into URLs are sent as given
 * unless a method encodes them.
 */
package com.ixnedex.vipulselfcare.network;

import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.ixnedex.vipulselfcare.models.ClaimForm.claimRequest.EClaimDetails;
import com.ixnedex.vipulselfcare.models.ClaimIntimationDetails;
import com.ixnedex.vipulselfcare.models.EcsIntimation;
import com.ixnedex.vipulselfcare.models.Feedback;
import com.ixnedex.vipulselfcare.vipulselfcare.VipulApplication;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VolleySingleton {

    /**
     * Timeout in milliseconds handed to getRetryPolicy: 60 * 1000 = 60000 ms, so each attempt of a
     * request that uses it may wait one minute before failing with a timeout.
     */
    private static final int DEFAULT_TIME_OUT = 60 * 1000;
    /**
     * Created on the first getInstance call and kept for the life of the process, so every screen
     * reads and writes the same listener fields below.
     */
    private static VolleySingleton sInstance = null;
    /**
     * Built once in the constructor and returned by getRequestQueue; every request method in this
     * class adds to this one queue, so all requests share its worker threads and cache.
     */
    private RequestQueue mRequestQueue;
    /**
     * Receives the fetchCorporateLogo reply; it is set through setMenuListener, whose parameter
     * carries a different name.
     */
    private MenuListener menuListener;
    /**
     * Charset name passed to URLEncoder by getUtf8EncodedString, submitClaimIntimationDetails,
     * submitFeedback and submitQueryReply; changePassword and getSignUp2 pass the same name as a
     * literal instead.
     */
    private String utf8Encoding = "utf-8";
    private QueryListListener queryListListener;
    private FaqHelpListener mFaqHelpListener;
    private ViewPolicyListener mviewPolicyListener;
    /**
     * Shared by askAQuery, getQueryRelated and queryCategory, so whichever screen last called
     * setAskAQueryListener receives all three kinds of reply.
     */
    private AskAQueryListener askAQueryListener;
    private QueryReplySubmitListener queryReplySubmitListener;
    private ImportantLinkListener importantLinkListener;
    /**
     * Used by both getviewDocuments and getviewDocumentsForCashless, which post the same body to
     * the same endpoint and differ only in which callback pair they call on this listener.
     */
    private ViewDocumentsListeners viewDocumentsListeners;
    /**
     * Receives the replies of fetchclaimtype, fetchmemberinfo, fetchprepostinfo and
     * fetchprimaryInsuredinfo; it is set through setClaimFormFragment1.
     */
    private FragmnetForm1Listener fragmnetForm1Listener;
    /**
     * Receives the replies of fetchEmployeeinfo and fetchOpdMemberInfo; it is set through
     * setOpdFormFragment1.
     */
    private FragmnetOpdForm1Listener fragmnetOpdForm1Listener;
    /**
     * getVersionName calls this listener without a null check, so it must be set before that
     * request's reply or error arrives.
     */
    private VersionListener versionListener;
    private EcardDetailsListener ecardDetailsListener;
    private ClaimDetailsListener claimDetailsListener;
    /**
     * Receives the replies of fetchHospitalState, fetchHospitalCity, fetchHospitalType,
     * fetchMemberDetails, submitClaimIntimationDetails and validatePolicyNumber.
     */
    private ClaimIntimationListener claimIntimationListener;
    private InsuredDetailsListener insuredDetailsListener;
    private CashlessClaimDetailsListener cashlessClaimDetailsListener;
    /**
     * Receives the replies of submitEcsIntimationDetails, which is a JSON object, and of
     * getAccountType, getBankNames, getPolicyType, getInsuredDetailsByCardNumber and
     * validateIfscCode, which are JSON arrays.
     */
    private EcsIntimationListener ecsIntimationListener;
    private EscalationMatrixListener escalationMatrixListener;
    private PolicyTnCListener policyTnCListener;
    private SubmitClaimRequestListener submitClaimRequestListener;
    private BranchesListener mBranchesListener;
    private CitiesListener citiesListener;
    private CheckListListener checkListListener;
    /**
     * Receives both getDocumentList and fetchBankName replies, so the screen that lists documents
     * also handles the bank-name lookup by IFSC code.
     */
    private DocumentListListener documentListListener;
    private StatesListener stateListener;
    private ProviderTypeListener providerTypeListener;
    private HospitalListener hospitalListener;
    private ClaimsCashlessListener claimsCashlessListener;
    /**
     * Receives the replies of fetchNetworkStateDetails, fetchNetworkCityDetails and
     * fetchNetworkListDetails, each through its own callback pair.
     */
    private NetworkByCityListener networkByCityListener;
    private NetworkByPinListener mNetworkByPinListener;
    /**
     * Receives the replies of getPpnNetworkCities through the selectCity callbacks and of
     * getPPNHospitalsDetails through the ppnHospitalDetails callbacks.
     */
    private PPNNetworkListener ppnNetworkListener;
    private ClaimsListener claimsListener;
    private LoginListener loginListener;
    private ReimbursementListener reimbursementListener;
    private CashlessClaimsListener cashlessClaimsListener;
    private SendOtpListener sendOtpListener;
    private VerifyOtpListener verifyOtpListener;
    /**
     * getSignUp checks this listener for null; getSignUp2 calls it directly, so it must be set
     * before a getSignUp2 reply or error arrives.
     */
    private SignUpListener signUpListener;
    private ChangePasswordListener changePasswordListener;
    private PolicyListener policyListener;
    private MakePolicyDefaultListener makePolicyDefaultListener;
    private SearchNetworkListListener searchNetworkListListener;
    private GeoBranchesListener geoBranchesListener;
    private PreviousQueryListener mPreviousQueryListener;
    private CorpBannerListener corpBannerListener;
    /**
     * Receives the list replies of fetchHrSearchList and the filtered-search replies of
     * fetchSeacrhListData, each through its own callback pair.
     */
    private HrSearchListener hrSearchListener;
    private AgentPolicyListener agentPolicyListener;
    private ForgotPasswordListener forgotPasswordListener;
    private GeoNetworkListener geoNetworkListener;
    /**
     * Receives the replies of the ten PDF and deduction fetch methods; fetchClaimSettledPdfData
     * and fetchCashlessSettledPdfData both report through the same settled-PDF callbacks.
     */
    private PdfViewListener pdfViewListener;
    private FeedbackListener feedbackListener;

    /**
     * Private, so instances come only from getInstance; Volley.newRequestQueue builds the queue
     * and starts its threads here, using the context returned by VipulApplication.getAppContext().
     */
    private VolleySingleton() {
        mRequestQueue = Volley.newRequestQueue(VipulApplication.getAppContext());
    }

    /**
     * Builds the instance on the first call and returns that same object on every later call, so a
     * listener set through one reference is used by requests sent through any other.
     */
    public static VolleySingleton getInstance() {
        if (sInstance == null) {
            sInstance = new VolleySingleton();
        }
        return sInstance;
    }

    /**
     * Every attempt gets the same timeoutMs, because nothing in this policy changes the value
     * between attempts; with DEFAULT_TIME_OUT that is 60000 ms each time. getCurrentRetryCount
     * always reports 3, and retry leaves the timeout and the count as they are.
     */
    private RetryPolicy getRetryPolicy(final int timeoutMs) {
        return new RetryPolicy() {
            @Override
            public int getCurrentTimeout() {
                return timeoutMs;
            }

            @Override
            public int getCurrentRetryCount() {
                return 3;
            }

            @Override
            public void retry(VolleyError error) throws VolleyError {

            }
        };
    }

    /**
     * Serializes the object and puts a backslash before each double quote, so {"a":"b"} becomes
     * {\"a\":\"b\"}. In the replacement string the doubled backslash yields one literal backslash,
     * followed by the quote. Returns null for a null object instead of throwing.
     */
    private String getEscapeBackslash(JSONObject jsonObject){
        if(jsonObject == null){
            return null;
        }

        String object = jsonObject.toString().replaceAll("\"","\\\\\"") ;

        return object;
    }

    /**
     * URL-encodes one query value with the charset in utf8Encoding: "Tamil Nadu" becomes
     * "Tamil+Nadu" and "A&B" becomes "A%26B", so spaces and ampersands cannot split the query
     * string. If the charset is rejected, the stack trace is printed and "" is returned, so the
     * parameter goes out empty and the request is still sent.
     */
    private String getUtf8EncodedString(String stringToEncode){
        String encodedString = "";

        try {
            encodedString = URLEncoder.encode(stringToEncode, utf8Encoding);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return encodedString;
    }

    /**
     * Posts the query form as a JSON object to SubmitQuery and reports through
     * OnresponsegetQuerySubmit or OnErrorgetQuerySubmit. The five values travel in the body, so
     * they need no URL encoding. The catch only prints, so the request is sent with whatever keys
     * were added before any failure.
     */
    public void askAQuery(String mCardNumber, String mPolicyNumber, String mCategoryQuery, String mTitle, String queryRemark) {
        JSONObject jsonobject = new JSONObject();
        try {
            jsonobject.put("policynumber", mPolicyNumber);
            jsonobject.put("cardnumber", mCardNumber);
            jsonobject.put("querycateg", mCategoryQuery);
            jsonobject.put("queryrelatedto", mTitle);
            jsonobject.put("queryremark", queryRemark);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest jsonobjectRequest = new JsonObjectRequest(Request.Method.POST, "https://www.claims-portal.example/API/Portal/selfcare/SubmitQuery", jsonobject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // The listener field is read when the reply arrives, not when the request is sent,
                // so a screen that replaced or cleared the listener in between gets no callback,
                // and the new owner receives this reply instead.
                if (askAQueryListener != null) {
                    askAQueryListener.OnresponsegetQuerySubmit(response);
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (askAQueryListener != null) {
                    askAQueryListener.OnErrorgetQuerySubmit(error);
                }

            }
        });
        // Replaces Volley's default policy so that this post may wait up to DEFAULT_TIME_OUT per
        // attempt; the requests below that skip this call keep the default.
        jsonobjectRequest.setRetryPolicy(getRetryPolicy(DEFAULT_TIME_OUT));
        getRequestQueue().add(jsonobjectRequest);
    }

    /**
     * Sends a GET to CHANGEPASS with the credentials in the query string and hands the JSON array
     * reply to changePasswordListener. Both passwords are URL-encoded first, so "a&b c" travels as
     * "a%26b+c" and cannot break the query; userName is inserted as given, so it must already be
     * safe in a URL.
     */
    public void changePassword(String userName, String oldPassword, String newPassword) {
        try {
            oldPassword = URLEncoder.encode(oldPassword, "utf-8");
            newPassword = URLEncoder.encode(newPassword, "utf-8");
            String url = String.format("https://www.claims-portal.example/MOBAPPWEBSERVICE/Claimdata_web.asmx/CHANGEPASS?UserName=%s&Password=%s&NewPass=%s&desc=CHANGEPASS", userName, oldPassword, newPassword);
            JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(url, new Response.Listener<JSONArray>() {
                @Override
                public void onResponse(JSONArray response) {

                    if (changePasswordListener != null) {
                        changePasswordListener.changePasswordOnResponse(response);
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {

                    if (changePasswordListener != null) {
                        changePasswordListener.changePasswordOnErrorResponse(error);
                    }
                }
            });
            // No retry policy is set here, so the request uses Volley's default timeout and retry
            // count, not DEFAULT_TIME_OUT.
            getRequestQueue().add(jsonArrayRequest);
        } catch (UnsupportedEncodingException e) {
            Log.d("login", e.getMessage());
            e.printStackTrace();
        }

    }

    /**
     * Posts the IFSC code to GetBankName and reports through documentListListener's bank-name
     * callbacks rather than ecsIntimationListener, so it needs the screen that registered for
     * document lists.
     */
    public void fetchBankName(String ifscCode) {
        JSONObject jsonobject = new JSONObject();
        try {
            jsonobject.put("IfscCode", ifscCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest jsonobjectRequest = new JsonObjectRequest(Request.Method.POST, "https://www.claims-portal.example/API/Portal/ClaimForm/GetBankName", jsonobject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (documentListListener != null) {
                    documentListListener.OnresponseBankName(response);
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (documentListListener != null) {
                    documentListListener.OnErrorBankName(error);
                }

            }
        });
        jsonobjectRequest.setRetryPolicy(getRetryPolicy(DEFAULT_TIME_OUT));
        getRequestQueue().add(jsonobjectRequest);
    }

    /**
     * Requests CLSETTLEDPDF for a cashless claim but reports through the same settled-PDF
     * callbacks as fetchClaimSettledPdfData, which hits RISETTLEDPDF; a listener that sends both
     * must track which reply it is waiting for.
     */
    public void fetchCashlessSettledPdfData(String claimNumber) {
        String url = String.format("https://www.claims-portal.example/MOBAPPWEBSERVICE/Claimdata_web.asmx/CLSETTLEDPDF?ClaimNo=%s&desc=CLSETTLEDPDF", claimNumber);
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(url, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                if (pdfViewListener != null)
                    pdfViewListener.fetchClaimSettledPdfDataOnResponse(response);

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (pdfViewListener != null)
                    pdfViewListener.fetchClaimSettledPdfDataOnError(error);

            }
        });
        getRequestQueue().add(jsonArrayRequest);
    }

    /**
     * Looks up one cashless claim by number for the given user through CASHLESSBYCLAIMNO and
     * passes the JSON array to cashlessClaimDetailsListener; both values go into the URL
     * unencoded.
     */
    public void fetchCashlessStatusByClaimNo(String userName, String claimNumber) {
        String url = String.format("https://www.claims-portal.example/MOBAPPWEBSERVICE/Claimdata_web.asmx/CASHLESSBYCLAIMNO?UserName=%s&ClaimNo=%s&desc=CASHLESSBYCLAIMNO", userName, claimNumber);
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(url, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                if (cashlessClaimDetailsListener != null)
                    cashlessClaimDetailsListener.fetchCashlessStatusByClaimNoOnResponse(response);

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (cashlessClaimDetailsListener != null)
                    cashlessClaimDetailsListener.fetchCashlessStatusByClaimNoOnError(error);

            }
        });
        getRequestQueue().add(jsonArrayRequest);
    }

    /**
     * Fetches the RIQUERYLETTERPDF payload for a claim identified by claim, code, order and
     * branch. The four arguments fill the four %s placeholders in that order, so two swapped
     * arguments reach the server under each other's parameter names.
     */
    public void fetchClaimQueryPdfData(String claimNumber, String codeNumber, String orderNumber, String branchId) {
        String url = String.format("https://www.claims-portal.example/MOBAPPWEBSERVICE/Claimdata_web.asmx/RIQUERYLETTERPDF?ClaimNo=%s&CodeNo=%s&OrderNo=%s&BranchId=%s&desc=RIQUERYLETTERPDF", claimNumber, codeNumber, orderNumber, branchId);
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(url, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                if (pdfViewListener != null)
                    pdfViewListener.fetchClaimQueryPdfDataOnResponse(response);

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (pdfViewListener != null)
                    pdfViewListener.fetchClaimQueryPdfDataOnError(error);

            }
        });
        getRequestQueue().add(jsonArrayRequest);
    }

    /**
     * Takes the same four identifiers as fetchClaimQueryPdfData, in the same order, but requests
     * RIREJLETTERPDF and reports through the claim-rejected callbacks.
     */
    public void fetchClaimRejectedPdfData(String claimNumber, String codeNumber, String orderNumber, String branchId) {
        String url = String.format("https://www.claims-portal.example/MOBAPPWEBSERVICE/Claimdata_web.asmx/RIREJLETTERPDF?ClaimNo=%s&CodeNo=%s&OrderNo=%s&BranchId=%s&desc=RIREJLETTERPDF", claimNumber, codeNumber, orderNumber, branchId);
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(url, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                if (pdfViewListener != null)
                    pdfViewListener.fetchClaimRejectedPdfDataOnResponse(response);

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (pdfViewListener != null)
                    pdfViewListener.fetchClaimRejectedPdfDataOnError(error);

            }
        });
        getRequestQueue().add(jsonArrayRequest);
    }

    /**
     * Needs only the claim number. String.format writes a null argument as the text "null", so a
     * missing number is sent as ClaimNo=null rather than making the call fail.
     */
    public void fetchClaimSettledPdfData(String claimNumber) {
        String url = String.format("https://www.claims-portal.example/MOBAPPWEBSERVICE/Claimdata_web.asmx/RISETTLEDPDF?ClaimNo=%s&desc=RISETTLEDPDF", claimNumber);
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(url, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                if (pdfViewListener != null)
                    pdfViewListener.fetchClaimSettledPdfDataOnResponse(response);

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (pdfViewListener != null)
                    pdfViewListener.fetchClaimSettledPdfDataOnError(error);

            }
        });
        getRequestQueue().add(jsonArrayRequest);
    }

    /**
     * Fetches one claim's status by claim number for the given user through CLAIMBYCLAIMNO and
     * reports to claimDetailsListener; getClaimsByInsurerDetails fetches the same kind of data by
     * card instead.
     */
    public void fetchClaimStatusByClaimNumber(String userName, String claimNumber) {
        String url = String.format("https://www.claims-portal.example/MOBAPPWEBSERVICE/Claimdata_web.asmx/CLAIMBYCLAIMNO?UserName=%s&ClaimNo=%s&desc=CLAIMBYCLAIMNO", userName, claimNumber);
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(url, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                if (claimDetailsListener != null)
                    claimDetailsListener.fetchClaimStatusByClaimNumberOnResponse(response);

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (claimDetailsListener != null)
                    claimDetailsListener.fetchClaimStatusByClaimNumberOnError(error);

            }
        });
        getRequestQueue().add(jsonArrayRequest);
    }

    /**
     * Posts user name and policy number to CORPLOGO and passes the JSON object reply to
     * menuListener. The arguments come policy first, user name second, and go into the body under
     * named keys, so their order in the JSON does not matter.
     */
    public void fetchCorporateLogo(String policyNumber, String userName) {
        JSONObject jsonobject = new JSONObject();
        try {
            jsonobject.put("username", userName);
            jsonobject.put("policynumber", policyNumber);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest jsonobjectRequest = new JsonObjectRequest(Request.Method.POST, "https://www.claims-portal.example/API/Portal/selfcare/CORPLOGO", jsonobject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (menuListener != null) {
                    // The callback passes the reply to menuListener unchanged, and the error
                    // callback below does the same with the error; nothing is parsed here.
                    menuListener.fetchCorporateLogoOnResponse(response);//send the call back to actual UI methods
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (menuListener != null) {
                    menuListener.fetchCorporateLogoOnError(error);//send the call back to actual UI methods
                }

            }
        });
        jsonobjectRequest.setRetryPolicy(getRetryPolicy(DEFAULT_TIME_OUT));
        getRequestQueue().add(jsonobjectRequest);
    }

    /**
     * Fetches RIDEDDET deduction rows for a claim; it sits with the PDF fetches because it reports
     * through pdfViewListener.
     */
    public void fetchDeductionData(String claimNumber) {
        String url = String.format("https://www.claims-portal.example/MOBAPPWEBSERVICE/Claimdata_web.asmx/RIDEDDET?ClaimNo=%s&desc=RIDEDDET", claimNumber);
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(url, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                if (pdfViewListener != null)
                    pdfViewListener.fetchDeductionDataOnResponse(response);

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (pdfViewListener != null)
                    pdfViewListener.fetchDeductionDataOnError(error);

            }
        });
        getRequestQueue().add(jsonArrayRequest);
    }

    /**
     * Requests the ECARDPDF payload for a card under a policy; getEcardDetails fetches the card's
     * data instead and passes both identifiers back with the reply.
     */
    public void fetchEcardPdf(String cardNo, String policyNo) {
        String url = String.format("https://www.claims-portal.example/MOBAPPWEBSERVICE/Claimdata_web.asmx/ECARDPDF?CardNo=%s&PolicyNo=%s&desc=ECARDPDF", cardNo, policyNo);
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(url, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                if (pdfViewListener != null)
                    pdfViewListener.fetchEcardPdfOnResponse(response);

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (pdfViewListener != null)
                    pdfViewListener.fetchEcardPdfOnError(error);

            }
        });
        getRequestQueue().add(jsonArrayRequest);
    }

    /**
     * Posts policy and card to EmployeeDetails for the OPD form. fetchprimaryInsuredinfo posts the
     * same body to the same endpoint but reports to fragmnetForm1Listener and sets the 60-second
     * policy, which this method does not.
     */
    public void fetchEmployeeinfo(String mPolicyNumber, String mCardNumber) {
        JSONObject jsonobject = new JSONObject();
        try {
            jsonobject.put("PolicyNumber", mPolicyNumber);
            jsonobject.put("CardNumber", mCardNumber);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest jsonobjectRequest = new JsonObjectRequest(Request.Method.POST, "https://www.claims-portal.example/API/Portal/ClaimForm/EmployeeDetails", jsonobject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (fragmnetOpdForm1Listener != null) {
                    fragmnetOpdForm1Listener.OnresponsefragmentOpdEmployeeDetails(response);
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (fragmnetOpdForm1Listener != null) {
                    fragmnetOpdForm1Listener.OnErrorfragmentOpdEmployeeDetails(error);
                }

            }
        });
        getRequestQueue().add(jsonobjectRequest);
    }

    /**
     * Requests the CLFURAPPLETTERPDF payload. approvalDate is placed in the URL exactly as passed,
     * so a value with '/' or spaces reaches the server in that form.
     */
    public void fetchFurtherApprovalPdfData(String claimNumber, String codeNumber, String orderNumber, String approvalDate) {
        String url = String.format("https://www.claims-portal.example/MOBAPPWEBSERVICE/Claimdata_web.asmx/CLFURAPPLETTERPDF?ClaimNo=%s&CodeNo=%s&OrderNo=%s&ApprovalDate=%s&desc=CLFURAPPLETTERPDF", claimNumber, codeNumber, orderNumber, approvalDate);
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(url, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                if (pdfViewListener != null)
                    pdfViewListener.fetchFurtherApprovalPdfDataOnResponse(response);

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (pdfViewListener != null)
                    pdfViewListener.fetchFurtherApprovalPdfDataOnError(error);

            }
        });
        getRequestQueue().add(jsonArrayRequest);
    }

    /**
     * Lists the cities of one state through NETCITY for claim intimation. Only the state name is
     * encoded, so "Tamil Nadu" is sent as NetState=Tamil+Nadu. fetchNetworkCityDetails sends the
     * same request but reports to networkByCityListener.
     */
    public void fetchHospitalCity(String userName, String hospitalState) {

        hospitalState = getUtf8EncodedString(hospitalState);
        String url = String.format("https://www.claims-portal.example/MOBAPPWEBSERVICE/Claimdata_web.asmx/NETCITY?UserName=%s&NetState=%s&desc=NETCITY", userName, hospitalState);
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(url, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                if (claimIntimationListener != null)
                    claimIntimationListener.fetchHospitalCityOnResponse(response);

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (claimIntimationListener != null)
                    claimIntimationListener.fetchHospitalCityOnError(error);

            }
        });
        getRequestQueue().add(jsonArrayRequest);
    }

    /**
     * Fetches the state list from NETSTATE for claim intimation; fetchNetworkStateDetails sends
     * the same URL but reports to networkByCityListener.
     */
    public void fetchHospitalState(String userName) {
        String url = String.format("https://www.claims-portal.example/MOBAPPWEBSERVICE/Claimdata_web.asmx/NETSTATE?UserName=%s&desc=NETSTATE", userName);
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(url, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                if (claimIntimationListener != null)
                    claimIntimationListener.fetchHospitalStateOnResponse(response);

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (claimIntimationListener != null)
                    claimIntimationListener.fetchHospitalStateOnError(error);

            }
        });
        getRequestQueue().add(jsonArrayRequest);
    }

    /**
     * Takes no input: the URL is fixed, and the list of hospital types goes to
     * claimIntimationListener.
     */
    public void fetchHospitalType() {
        String url = "https://www.claims-portal.example/MOBAPPWEBSERVICE/Claimdata_web.asmx/GetHospType?desc=HOSPTYPE";
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(url, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                if (claimIntimationListener != null)
                    claimIntimationListener.fetchHospitalTypeOnResponse(response);

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (claimIntimationListener != null)
                    claimIntimationListener.fetchHospitalTypeOnError(error);

            }
        });
        getRequestQueue().add(jsonArrayRequest);
    }

    /**
     * Posts the HR user name to one of two HR endpoints chosen by tag. "claims" in any letter
     * case, for example "Claims", selects ClaimsList, and any other value selects EcardList. tag
     * must not be null, because equalsIgnoreCase is called on it and that would throw before
     * anything is queued.
     */
    public void fetchHrSearchList(String userName, String tag) {
        String url;
        JSONObject jsonobject = new JSONObject();
        try {
            jsonobject.put("Username", userName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (tag.equalsIgnoreCase("claims"))
            url = "https://www.claims-portal.example/API/Portal/HR/ClaimsList";
        else
            url = "https://www.claims-portal.example/API/Portal/HR/EcardList";
        // Both endpoints answer through the same hrSearch list callbacks, so the listener cannot
        // tell from the callback which list it asked for.
        JsonObjectRequest jsonobjectRequest = new JsonObjectRequest(Request.Method.POST, url, jsonobject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (hrSearchListener != null)
                    hrSearchListener.OnresponsehrSearchlist(response);

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (hrSearchListener != null)
                    hrSearchListener.OnErrorResponsehrSearchlist(error);

            }
        });
        jsonobjectRequest.setRetryPolicy(getRetryPolicy(DEFAULT_TIME_OUT));
        getRequestQueue().add(jsonobjectRequest);
    }

    /**
     * Takes the same four values as fetchFurtherApprovalPdfData, in the same order, but requests
     * CLINTAPPLETTERPDF and reports through the initial-approval callbacks.
     */
    public void fetchInitialApprovalPdfData(String claimNumber, String codeNumber, String orderNumber, String approvalDate) {
        String url = String.format("https://www.claims-portal.example/MOBAPPWEBSERVICE/Claimdata_web.asmx/CLINTAPPLETTERPDF?ClaimNo=%s&CodeNo=%s&OrderNo=%s&ApprovalDate=%s&desc=CLINTAPPLETTERPDF", claimNumber, codeNumber, orderNumber, approvalDate);
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(url, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                if (pdfViewListener != null)
                    pdfViewListener.fetchInitialApprovalPdfDataOnResponse(response);

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (pdfViewListener != null)
                    pdfViewListener.fetchInitialApprovalPdfDataOnError(error);

            }
        });
        getRequestQueue().add(jsonArrayRequest);
    }

    /**
     * Chooses the endpoint from policyTypeResponse. Exactly "F" (the check is case-sensitive) asks
     * GetMemberDetails for the whole policy and ignores cardNumber. Any other value, "f" included,
     * asks GetCardMemberDetails for that one card. A null type throws NullPointerException before
     * anything is queued.
     */
    public void fetchMemberDetails(String policyNumber, String cardNumber, String policyTypeResponse) {
        String url;
        if (policyTypeResponse.equals("F"))
            url = String.format("https://www.claims-portal.example/MOBAPPWEBSERVICE/Claimdata_web.asmx/GetMemberDetails?NewPolicyNo=%s&desc=GetMemberDtl", policyNumber);
        else
            url = String.format("https://www.claims-portal.example/MOBAPPWEBSERVICE/Claimdata_web.asmx/GetCardMemberDetails?NewPolicyNo=%s&CardNo=%s&desc=GetCardMemberDetails", policyNumber, cardNumber);
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(url, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                if (claimIntimationListener != null)
                    claimIntimationListener.fetchMemberDetailsOnResponse(response);

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (claimIntimationListener != null)
                    claimIntimationListener.fetchMemberDetailsOnError(error);

            }
        });
        getRequestQueue().add(jsonArrayRequest);
    }

    /**
     * Same NETCITY request as fetchHospitalCity, with the state name URL-encoded the same way, but
     * the result goes to networkByCityListener's city callbacks.
     */
    public void fetchNetworkCityDetails(String userName, String selectedStateName) {

        selectedStateName = getUtf8EncodedString(selectedStateName);
        String url = String.format("https://www.claims-portal.example/MOBAPPWEBSERVICE/Claimdata_web.asmx/NETCITY?UserName=%s&NetState=%s&desc=NETCITY", userName, selectedStateName);
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(url, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                if (networkByCityListener != null)
                    networkByCityListener.fetchNetworkCityDetailsOnResponse(response);

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (networkByCityListener != null)
                    networkByCityListener.fetchNetworkCityDetailsOnError(error);

            }
        });

        getRequestQueue().add(jsonArrayRequest);
    }

    /**
     * State and city are encoded separately because they are free text; userName and insuranceName
     * go in as given. For example, state "Uttar Pradesh" and city "Noida" produce
     * NetState=Uttar+Pradesh&NetCity=Noida in the NETHOSPITAL URL.
     */
    public void fetchNetworkListDetails(String userName, String insuranceName, String selectedState, String selectedCity) {

        String encodedState=getUtf8EncodedString(selectedState);
        String encodedCity=getUtf8EncodedString(selectedCity);

        String url = String.format("https://www.claims-portal.example/MOBAPPWEBSERVICE/Claimdata_web.asmx/NETHOSPITAL?UserName=%s&NetInsurercode=%s&NetState=%s&NetCity=%s&desc=NETHOSPITAL", userName, insuranceName, encodedState, encodedCity);
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(url, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                if (networkByCityListener != null)
                    networkByCityListener.fetchNetworkListDetailsOnResponse(response);

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (networkByCityListener != null)
                    networkByCityListener.fetchNetworkListDetailsOnError(error);

            }
        });
        getRequestQueue().add(jsonArrayRequest);
    }

    /**
     * Same NETSTATE URL as fetchHospitalState, but the result goes to networkByCityListener's
     * state callbacks.
     */
    public void fetchNetworkStateDetails(String userName) {
        String url = String.format("https://www.claims-portal.example/MOBAPPWEBSERVICE/Claimdata_web.asmx/NETSTATE?UserName=%s&desc=NETSTATE", userName);
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(url, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                if (networkByCityListener != null)
                    networkByCityListener.fetchNetworkStateDetailsOnResponse(response);

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (networkByCityListener != null)
                    networkByCityListener.fetchNetworkStateDetailsOnError(error);

            }
        });

        getRequestQueue().add(jsonArrayRequest);
    }

    /**
     * isIcmicPolicy is not sent to the server: the response listener captures it and hands it back
     * with the reply, so the OPD form knows which case it asked about. The error callback gets
     * only the error.
     */
    public void fetchOpdMemberInfo(String mPolicyNumberString, String mCardNumberString, final boolean isIcmicPolicy) {
        JSONObject jsonobject = new JSONObject();
        try {
            jsonobject.put("PolicyNumber", mPolicyNumberString);
            jsonobject.put("CardNumber", mCardNumberString);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest jsonobjectRequest = new JsonObjectRequest(Request.Method.POST, "https://www.claims-portal.example/API/Portal/ClaimForm/MemberDetailAll\n", jsonobject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (fragmnetOpdForm1Listener != null) {
                    fragmnetOpdForm1Listener.OnresponsefragmentOpdGetMemberinfo(response, isIcmicPolicy);
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (fragmnetOpdForm1Listener != null) {
                    fragmnetOpdForm1Listener.OnErrorfragmentGetMemberinfo(error);
                }

            }
        });
        getRequestQueue().add(jsonobjectRequest);
    }

    /**
     * Requests CLQLETTERPDF by claim and order number only; fetchClaimQueryPdfData also needs code
     * and branch and uses a different endpoint.
     */
    public void fetchQueryPdfData(String claimNumber, String orderNumber) {
        String url = String.format("https://www.claims-portal.example/MOBAPPWEBSERVICE/Claimdata_web.asmx/CLQLETTERPDF?ClaimNo=%s&OrderNo=%s&desc=CLQLETTERPDF", claimNumber, orderNumber);
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(url, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                if (pdfViewListener != null)
                    pdfViewListener.fetchQueryPdfDataOnResponse(response);

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (pdfViewListener != null)
                    pdfViewListener.fetchQueryPdfDataOnError(error);

            }
        });
        getRequestQueue().add(jsonArrayRequest);
    }

    /**
     * Requests CLREJLETTERPDF by claim, code and order; fetchClaimRejectedPdfData also needs a
     * branch and uses RIREJLETTERPDF.
     */
    public void fetchRejectPdfData(String claimNumber, String codeNumber, String orderNumber) {
        String url = String.format("https://www.claims-portal.example/MOBAPPWEBSERVICE/Claimdata_web.asmx/CLREJLETTERPDF?ClaimNo=%s&CodeNo=%s&OrderNo=%s&desc=CLREJLETTERPDF", claimNumber, codeNumber, orderNumber);
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(url, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                if (pdfViewListener != null)
                    pdfViewListener.fetchRejectPdfDataOnResponse(response);

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (pdfViewListener != null)
                    pdfViewListener.fetchRejectPdfDataOnError(error);

            }
        });
        getRequestQueue().add(jsonArrayRequest);
    }

    /**
     * Posts a filtered HR search: tag goes into SearchFor, selectedValue names the criterion and
     * filterValue gives its value. The reply goes to OnresponseGetData, separate from the list
     * callbacks that fetchHrSearchList uses on the same listener.
     */
    public void fetchSeacrhListData(String hrname, String tag, String selectedValue, String filterValue) {
        JSONObject jsonobject = new JSONObject();
        try {
            jsonobject.put("Username", hrname);
            jsonobject.put("SearchFor", tag);
            jsonobject.put("Criteria", selectedValue);
            jsonobject.put("Value", filterValue);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.d("SearchHr", "https://www.claims-portal.example/API/Portal/HR/Search\n" + hrname + "\n" + tag + "\n" + selectedValue + "\n" + filterValue);
        JsonObjectRequest jsonobjectRequest = new JsonObjectRequest(Request.Method.POST, "https://www.claims-portal.example/API/Portal/HR/Search", jsonobject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (hrSearchListener != null)
                    hrSearchListener.OnresponseGetData(response);

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (hrSearchListener != null) {
                    hrSearchListener.OnErrorResponseGetData(error);
                }

            }
        });
        jsonobjectRequest.setRetryPolicy(getRetryPolicy(DEFAULT_TIME_OUT));
        getRequestQueue().add(jsonobjectRequest);
    }

    /**
     * Posts the user name, together with a constant password field, to TypeOfClaim and reports the
     * claim-type list to fragmnetForm1Listener with the 60-second policy.
     */
    public void fetchclaimtype(String mUsernameHr) {
        JSONObject jsonobject = new JSONObject();
        try {
            jsonobject.put("UserName", mUsernameHr);
            jsonobject.put("password", "a");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest jsonobjectRequest = new JsonObjectRequest(Request.Method.POST, "https://www.claims-portal.example/API/Portal/ClaimForm/TypeOfClaim", jsonobject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (fragmnetForm1Listener != null) {
                    fragmnetForm1Listener.Onresponsefragmentgettypeclaim(response);
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (fragmnetForm1Listener != null) {
                    fragmnetForm1Listener.OnErrorfragmentgettypeclaim(error);
                }
            }
        });
        jsonobjectRequest.setRetryPolicy(getRetryPolicy(DEFAULT_TIME_OUT));
        getRequestQueue().add(jsonobjectRequest);
    }

    /**
     * Same post as fetchOpdMemberInfo, but it reports to fragmnetForm1Listener and uses the
     * 60-second policy. icmicPolicy is returned with the reply and is never sent.
     */
    public void fetchmemberinfo(String mPolicyNumberString, String mCardNumberString, final boolean icmicPolicy) {
        JSONObject jsonobject = new JSONObject();
        try {
            jsonobject.put("PolicyNumber", mPolicyNumberString);
            jsonobject.put("CardNumber", mCardNumberString);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest jsonobjectRequest = new JsonObjectRequest(Request.Method.POST, "https://www.claims-portal.example/API/Portal/ClaimForm/MemberDetailAll\n", jsonobject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (fragmnetForm1Listener != null) {
                    fragmnetForm1Listener.Onresponsefragmentgetmemberinfo(response, icmicPolicy);
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (fragmnetForm1Listener != null) {
                    fragmnetForm1Listener.OnErrorfragmentgetmemberinfo(error);
                }

            }
        });
        jsonobjectRequest.setRetryPolicy(getRetryPolicy(DEFAULT_TIME_OUT));
        getRequestQueue().add(jsonobjectRequest);
    }

    /**
     * The arguments come card first, then policy, the reverse of the neighbouring member and
     * insured lookups, though the body keys are the same. Callers must keep that order or the
     * values go under the wrong keys.
     */
    public void fetchprepostinfo(String mCardNumberString, String mPolicyNumberString) {
        JSONObject jsonobject = new JSONObject();
        try {
            jsonobject.put("PolicyNumber", mPolicyNumberString);
            jsonobject.put("CardNumber", mCardNumberString);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest jsonobjectRequest = new JsonObjectRequest(Request.Method.POST, "https://www.claims-portal.example/API/Portal/ClaimForm/PrePostClaims", jsonobject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (fragmnetForm1Listener != null) {
                    fragmnetForm1Listener.Onresponsefragmentgetprepostinfo(response);
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (fragmnetForm1Listener != null) {
                    fragmnetForm1Listener.OnErrorResponseprepostinfo(error);
                }

            }
        });
        jsonobjectRequest.setRetryPolicy(getRetryPolicy(DEFAULT_TIME_OUT));
        getRequestQueue().add(jsonobjectRequest);
    }

    /**
     * Posts policy and card to EmployeeDetails for the claim form; fetchEmployeeinfo sends the
     * same body for the OPD form to a different listener.
     */
    public void fetchprimaryInsuredinfo(String mPolicyNumberString, String mCardNumberString) {
        JSONObject jsonobject = new JSONObject();
        try {
            jsonobject.put("PolicyNumber", mPolicyNumberString);
            jsonobject.put("CardNumber", mCardNumberString);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest jsonobjectRequest = new JsonObjectRequest(Request.Method.POST, "https://www.claims-portal.example/API/Portal/ClaimForm/EmployeeDetails", jsonobject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (fragmnetForm1Listener != null) {
                    fragmnetForm1Listener.Onresponsefragmentgetinsuredinfo(response);
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (fragmnetForm1Listener != null) {
                    fragmnetForm1Listener.OnErrorfragmentgetinsuredinfo(error);
                }

            }
        });
        jsonobjectRequest.setRetryPolicy(getRetryPolicy(DEFAULT_TIME_OUT));
        getRequestQueue().add(jsonobjectRequest);
    }

    /**
     * Uses StringRequest, so forgotPasswordListener receives the raw response text with no JSON
     * parsing. The three values go unencoded into the query string, and this URL carries no desc
     * parameter.
     */
    public void forgotPassword(String userName, String mobileNo, String emailId) {
        String url = String.format("https://www.claims-portal.example/MOBAPPWEBSERVICE/Claimdata_web.asmx/FORGETPASSWORD?UserName=%s&MobileNo=%s&EmailId=%s", userName, mobileNo, emailId);
        StringRequest stringRequest = new StringRequest(url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                if (forgotPasswordListener != null) {
                    forgotPasswordListener.forgotPasswordOnResponse(response);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                if (forgotPasswordListener != null) {
                    forgotPasswordListener.forgotPasswordOnErrorResponse(error);
                }
            }
        });

        getRequestQueue().add(stringRequest);
    }

    /**
     * Takes no input; the account-type list from GetAccType goes to ecsIntimationListener.
     */
    public void getAccountType() {
        String url = "https://www.claims-portal.example/MOBAPPWEBSERVICE/Claimdata_web.asmx/GetAccType?desc=GetAccType";
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(url, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                if (ecsIntimationListener != null)
                    ecsIntimationListener.getAccountTypeOnResponse(response);

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (ecsIntimationListener != null)
                    ecsIntimationListener.getAccountTypeOnError(error);

            }
        });
        getRequestQueue().add(jsonArrayRequest);
    }

    /**
     * Fetches the full bank list from a fixed URL; fetchBankName instead looks up one bank by IFSC
     * code and reports to another listener.
     */
    public void getBankNames() {
        String url = "https://www.claims-portal.example/MOBAPPWEBSERVICE/Claimdata_web.asmx/GetBankName?desc=GetBankName";
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(url, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                if (ecsIntimationListener != null)
                    ecsIntimationListener.getBankNamesOnResponse(response);

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (ecsIntimationListener != null)
                    ecsIntimationListener.getBankNamesOnError(error);

            }
        });
        getRequestQueue().add(jsonArrayRequest);
    }

    /**
     * Takes no input; the branch list goes to mBranchesListener's generic onResponse and
     * onErrorResponse callbacks.
     */
    public void getBranches() {
        String url = "https://www.claims-portal.example/MOBAPPWEBSERVICE/Claimdata_web.asmx/BRANCHES?desc=BRANCHES";
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(url, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                if (mBranchesListener != null)
                    mBranchesListener.onResponse(response);

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (mBranchesListener != null)
                    mBranchesListener.onErrorResponse(error);

            }
        });
        getRequestQueue().add(jsonArrayRequest);
    }

    /**
     * The value passed as insuredName is sent as the CardNo parameter of CASHLESSBYCARDNO,
     * together with the HR user name, and the result goes to claimsCashlessListener.
     */
    public void getCashlessByInsuredDetails(String hrname, String insuredName) {
        String url = String.format("https://www.claims-portal.example/MOBAPPWEBSERVICE/Claimdata_web.asmx/CASHLESSBYCARDNO?UserName=%s&CardNo=%s&desc=CASHLESSBYCARDNO", hrname, insuredName);
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(url, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                if (claimsCashlessListener != null)
                    claimsCashlessListener.getCashlessByInsuredDetailsOnResponse(response);

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (claimsCashlessListener != null)
                    claimsCashlessListener.getCashlessByInsuredDetailsOnError(error);

            }
        });
        getRequestQueue().add(jsonArrayRequest);
    }

    /**
     * Fetches every cashless claim for the user from CASHLESSDETAILSALL and reports to
     * cashlessClaimsListener.
     */
    public void getCashlessClaimsDetails(String hrname) {
        String url = String.format("https://www.claims-portal.example/MOBAPPWEBSERVICE/Claimdata_web.asmx/CASHLESSDETAILSALL?UserName=%s&desc=CASHLESSDETAILSALL", hrname);
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(url, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                if (cashlessClaimsListener != null)
                    cashlessClaimsListener.cashlessClaimsOnResponse(response);

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (cashlessClaimsListener != null)
                    cashlessClaimsListener.cashlessClaimsOnError(error);

            }
        });
        getRequestQueue().add(jsonArrayRequest);
    }

    /**
     * Posts the claim type to CheckList and passes the JSON object reply to checkListListener;
     * getDocumentList posts the same key to DocumentType.
     */
    public void getCheckList(String type) {
        JSONObject jsonobject = new JSONObject();
        try {
            jsonobject.put("TypeOfClaim", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest jsonobjectRequest = new JsonObjectRequest(Request.Method.POST, "https://www.claims-portal.example/API/Portal/ClaimForm/CheckList", jsonobject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (checkListListener != null) {
                    checkListListener.getCheckListOnResponse(response);
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (checkListListener != null) {
                    checkListListener.getCheckListOnError(error);
                }

            }
        });
        jsonobjectRequest.setRetryPolicy(getRetryPolicy(DEFAULT_TIME_OUT));
        getRequestQueue().add(jsonobjectRequest);
    }

    /**
     * stateCode is put as a number, so the body reads, for example, {"StateCode":27}. Under
     * Android's org.json, putting null removes the key, so a null code sends {}.
     */
    public void getCities(Integer stateCode) {
        JSONObject jsonobject = new JSONObject();
        try {
            jsonobject.put("StateCode", stateCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest jsonobjectRequest = new JsonObjectRequest(Request.Method.POST, "https://www.claims-portal.example/API/Portal/ClaimForm/CityName", jsonobject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (citiesListener != null) {
                    citiesListener.getCitiesOnResponse(response);
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (citiesListener != null) {
                    citiesListener.getCitiesOnError(error);
                }

            }
        });
        jsonobjectRequest.setRetryPolicy(getRetryPolicy(DEFAULT_TIME_OUT));
        getRequestQueue().add(jsonobjectRequest);
    }

    /**
     * Like getCashlessByInsuredDetails, the insuredName value travels as CardNo, here to
     * CLAIMBYCARDNO for reimbursement claims, and the result goes to claimsListener.
     */
    public void getClaimsByInsurerDetails(String hrname, String insuredName) {
        String url = String.format("https://www.claims-portal.example/MOBAPPWEBSERVICE/Claimdata_web.asmx/CLAIMBYCARDNO?UserName=%s&CardNo=%s&desc=CLAIMBYCARDNO", hrname, insuredName);
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(url, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                if (claimsListener != null)
                    claimsListener.claimsByInsurerDetailsOnResponse(response);

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (claimsListener != null)
                    claimsListener.claimsByInsurerDetailsOnError(error);

            }
        });
        getRequestQueue().add(jsonArrayRequest);
    }

    /**
     * Fetches the CORPBANNER data for a policy; the query key is spelled Policyno, unlike the
     * PolicyNo used by several other endpoints.
     */
    public void getCorpBanner(String policyNo) {
        String url = String.format("https://www.claims-portal.example/MOBAPPWEBSERVICE/Claimdata_web.asmx/CORPBANNER?Policyno=%s&desc=CORPBANNER", policyNo);
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(url, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                if (corpBannerListener != null)
                    corpBannerListener.getcorpBannerListenerOnResponse(response);

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (corpBannerListener != null)
                    corpBannerListener.getcorpBannerListenerOnError(error);

            }
        });
        getRequestQueue().add(jsonArrayRequest);
    }

    /**
     * Posts the claim type to DocumentType. The log line calls type.toString(), so a null type
     * throws NullPointerException out of the try, which catches only JSONException, and nothing is
     * queued.
     */
    public void getDocumentList(String type) {
        JSONObject jsonobject = new JSONObject();

        try {
            jsonobject.put("TypeOfClaim", type);
            Log.d("typeofclaim", type.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest jsonobjectRequest = new JsonObjectRequest(Request.Method.POST, "https://www.claims-portal.example/API/Portal/ClaimForm/DocumentType", jsonobject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (documentListListener != null) {
                    documentListListener.getDocumentListOnResponse(response);
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (documentListListener != null) {
                    documentListListener.getDocumentListOnError(error);
                }

            }
        });
        jsonobjectRequest.setRetryPolicy(getRetryPolicy(DEFAULT_TIME_OUT));
        getRequestQueue().add(jsonobjectRequest);
    }

    /**
     * cardNo and policyNumber are final so the response listener can hand them back with the
     * reply, telling the screen which card the data belongs to; the error callback gets only the
     * error.
     */
    public void getEcardDetails(final String cardNo, final String policyNumber) {
        String url = String.format("https://www.claims-portal.example/MOBAPPWEBSERVICE/Claimdata_web.asmx/GetEcard?CardNo=%s&Policyno=%s&desc=ECARD", cardNo, policyNumber);
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(url, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                if (ecardDetailsListener != null)
                    ecardDetailsListener.ecardDetailsOnResponse(response, cardNo, policyNumber);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (ecardDetailsListener != null)
                    ecardDetailsListener.ecardDetailsOnErrorResponse(error);
            }
        });
        getRequestQueue().add(jsonArrayRequest);
    }

    /**
     * Fetches the escalation matrix for a policy. This URL spells the key Desc with a capital D,
     * as GETFAQ, GETPOLTYPE, GETQUERY and SaveClaimIntimation do.
     */
    public void getEscalationMatrixDetails(String policyNo) {
        String url = String.format("https://www.claims-portal.example/MOBAPPWEBSERVICE/Claimdata_web.asmx/ESCALATIONMATRIX?PolicyNo=%s&Desc=ESCALATIONMATRIX", policyNo);
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(url, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                if (escalationMatrixListener != null)
                    escalationMatrixListener.getEscalationMatrixDetailsOnResponse(response);

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (escalationMatrixListener != null)
                    escalationMatrixListener.getEscalationMatrixDetailsOnError(error);

            }
        });
        getRequestQueue().add(jsonArrayRequest);
    }

    /**
     * Fetches FAQ entries for a policy under the key PolNo and reports through mFaqHelpListener's
     * generic callbacks.
     */
    public void getFaqHelp(String policyNumber) {
        String url = String.format("https://www.claims-portal.example/MOBAPPWEBSERVICE/Claimdata_web.asmx/GETFAQ?PolNo=%s&Desc=GETFAQ", policyNumber);
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(url, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                if (mFaqHelpListener != null)
                    mFaqHelpListener.onResponse(response);

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (mFaqHelpListener != null)
                    mFaqHelpListener.onErrorResponse(error);

            }
        });
        getRequestQueue().add(jsonArrayRequest);
    }

    /**
     * Takes no input and uses the 60-second policy; the branch list with location data goes to
     * geoBranchesListener.
     */
    public void getGeoBranches() {
        String url = "https://www.claims-portal.example/MOBAPPWEBSERVICE/Claimdata_web.asmx/GEOBRANCH?&desc=GEOBRANCH";
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(url, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                if (geoBranchesListener != null)
                    geoBranchesListener.geoBranchesOnResponse(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (geoBranchesListener != null)
                    geoBranchesListener.geoBranchesOnErrorResponse(error);

            }
        });
        jsonArrayRequest.setRetryPolicy(getRetryPolicy(DEFAULT_TIME_OUT));
        getRequestQueue().add(jsonArrayRequest);
    }

    /**
     * Latitude and Longitude are put as doubles. A NaN or infinite value makes put throw
     * JSONException, so the keys after it are left out while the request is still sent. The log
     * line dereferences cardNumber, latitude and longitude, so any of them null throws
     * NullPointerException and nothing is queued.
     */
    public void getGeoNetwork(String cardNumber, Double latitude, Double longitude, int radius) {
        JSONObject jsonobject = new JSONObject();
        try {
            jsonobject.put("CardNo", cardNumber);
            jsonobject.put("Latitude", latitude);
            jsonobject.put("Longitude", longitude);
            jsonobject.put("radius", radius);
            jsonobject.put("desc", "NetGeo");
            Log.d("getGeoNetwork: ", cardNumber.toString() + "\n" + latitude.toString() + "\n" + longitude.toString() + "\n" + String.valueOf(radius));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest jsonobjectRequest = new JsonObjectRequest(Request.Method.POST, "https://www.claims-portal.example/API/Portal/selfcare/NetGeo", jsonobject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (geoNetworkListener != null) {
                    geoNetworkListener.geoNetworkOnResponse(response);//send the call back to actual UI methods
                }
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (geoNetworkListener != null) {
                    geoNetworkListener.geoNetworkOnErrorResponse(error);//send the call back to actual UI methods
                }
            }
        });

        jsonobjectRequest.setRetryPolicy(getRetryPolicy(DEFAULT_TIME_OUT));
        getRequestQueue().add(jsonobjectRequest);
    }

    /**
     * One search value serves both PIN code and hospital name; it is sent unencoded as
     * SearchValue, and the reply goes to searchNetworkListListener.
     */
    public void getHospitalByPinName(String userName, String searchKyeWord) {
        String url = String.format("https://www.claims-portal.example/MOBAPPWEBSERVICE/Claimdata_web.asmx/GETHOSPITALBYPINNAME?UserName=%s&SearchValue=%s&desc=GETHOSPITALBYPINNAME", userName, searchKyeWord);
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(url, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                if (searchNetworkListListener != null)
                    searchNetworkListListener.searchNetworkListResponse(response);

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (searchNetworkListListener != null)
                    searchNetworkListListener.SearchNetworkListOnError(error);

            }
        });
        jsonArrayRequest.setRetryPolicy(getRetryPolicy(DEFAULT_TIME_OUT));
        getRequestQueue().add(jsonArrayRequest);
    }

    /**
     * The values named codes are sent under the keys StateName and CityName, and insurerId goes as
     * a number; this post sets no retry policy, so Volley's default applies.
     */
    public void getHospitalsList(String selectedHospitalType, String selectedStateCode,
                                 String selectedCityCode, String searchHospitalName, Integer insurerId) {
        JSONObject jsonobject = new JSONObject();
        try {
            jsonobject.put("HospitalType", selectedHospitalType);
            jsonobject.put("StateName", selectedStateCode);
            jsonobject.put("CityName", selectedCityCode);
            jsonobject.put("HospitalName", searchHospitalName);
            jsonobject.put("InsurerId", insurerId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest jsonobjectRequest = new JsonObjectRequest(Request.Method.POST, "https://www.claims-portal.example/API/Portal/ClaimForm/HospitalList", jsonobject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (hospitalListener != null) {
                    hospitalListener.getHospitalsOnResponse(response);
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (hospitalListener != null) {
                    hospitalListener.getHospitalsOnError(error);
                }

            }
        });
        getRequestQueue().add(jsonobjectRequest);
    }

    /**
     * Posts the policy number under the key Policy_Number to ImportantDoc and reports to
     * importantLinkListener with the 60-second policy.
     */
    public void getImportantLinks(String mSelectedPolicyNumber) {
        JSONObject jsonobject = new JSONObject();
        try {
            jsonobject.put("Policy_Number", mSelectedPolicyNumber);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest jsonobjectRequest = new JsonObjectRequest(Request.Method.POST, "https://www.claims-portal.example/API/Portal/Selfcare/ImportantDoc", jsonobject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (importantLinkListener != null) {
                    importantLinkListener.OnresponsegetImportantLinks(response);
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (importantLinkListener != null) {
                    importantLinkListener.OnErrorgetImportantLinks(error);
                }

            }
        });
        jsonobjectRequest.setRetryPolicy(getRetryPolicy(DEFAULT_TIME_OUT));
        getRequestQueue().add(jsonobjectRequest);
    }

    /**
     * Fetches insured details for a user from InsDetails and reports to insuredDetailsListener.
     */
    public void getInsuredDetails(String userName) {
        String url = String.format("https://www.claims-portal.example/MOBAPPWEBSERVICE/Claimdata_web.asmx/InsDetails?UserName=%s&desc=INSDETAILS", userName);
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(url, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                if (insuredDetailsListener != null)
                    insuredDetailsListener.insuredDetailsOnResponse(response);

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (insuredDetailsListener != null)
                    insuredDetailsListener.insuredDetailsOnErrorResponse(error);

            }
        });
        getRequestQueue().add(jsonArrayRequest);
    }

    /**
     * Fetches the insured person of one card for the ECS form; policyType is passed through as a
     * query value, and the result goes to ecsIntimationListener.
     */
    public void getInsuredDetailsByCardNumber(String policyNumber, String policyType, String cardNumber) {
        String url = String.format("https://www.claims-portal.example/MOBAPPWEBSERVICE/Claimdata_web.asmx/GetInsuredDetails?PolicyNo=%s&PolicyType=%s&CardNo=%s&desc=GetInsuredDetails", policyNumber, policyType, cardNumber);
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(url, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                if (ecsIntimationListener != null)
                    ecsIntimationListener.getInsuredDetailsByCardNumberOnResponse(response);

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (ecsIntimationListener != null)
                    ecsIntimationListener.getInsuredDetailsByCardNumberOnError(error);

            }
        });
        getRequestQueue().add(jsonArrayRequest);
    }

    /**
     * Fetches network hospitals for a PIN code and reports through mNetworkByPinListener's generic
     * callbacks.
     */
    public void getNetworksByPin(String userName, String pinValue) {
        String url = String.format("https://www.claims-portal.example/MOBAPPWEBSERVICE/Claimdata_web.asmx/NETHOSPITALBYPIN?UserName=%s&Pincode=%s&desc=NETHOSPITALBYPIN", userName, pinValue);
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(url, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                if (mNetworkByPinListener != null)
                    mNetworkByPinListener.onResponse(response);

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (mNetworkByPinListener != null)
                    mNetworkByPinListener.onErrorResponse(error);

            }
        });

        getRequestQueue().add(jsonArrayRequest);
    }

    /**
     * Encodes the city name, so "New Delhi" is sent as ppncity=New+Delhi; the hospital list goes
     * to ppnNetworkListener's ppnHospitalDetails callbacks.
     */
    public void getPPNHospitalsDetails(String userName, String selectedCityName) {

        selectedCityName = getUtf8EncodedString(selectedCityName);
        String url = String.format("https://www.claims-portal.example/MOBAPPWEBSERVICE/Claimdata_web.asmx/PPNHOSPITAL?UserName=%s&ppncity=%s&desc=PPNHOSPITAL", userName, selectedCityName);
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(url, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                if (ppnNetworkListener != null)
                    ppnNetworkListener.ppnHospitalDetailsOnResponse(response);

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (ppnNetworkListener != null)
                    ppnNetworkListener.ppnHospitalDetailsOnError(error);

            }
        });

        getRequestQueue().add(jsonArrayRequest);
    }

    /**
     * Fetches the user's policy list from GETPOLLIST and reports to policyListener.
     */
    public void getPolicies(String mUsername) {
        String url = String.format("https://www.claims-portal.example/MOBAPPWEBSERVICE/Claimdata_web.asmx/GETPOLLIST?UserName=%s&desc=GETPOLLIST", mUsername);
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(url, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                if (policyListener != null)
                    policyListener.policyOnResponse(response);

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (policyListener != null)
                    policyListener.policyOnErrorResponse(error);

            }
        });
        getRequestQueue().add(jsonArrayRequest);
    }

    /**
     * Uses the upper-case keys USERNAME and POLNO, as makePolicyDefault and validateAgentPolicy
     * do; the reply goes to mviewPolicyListener.
     */
    public void getPolicyDetails(String mUsername, String policyNumber) {
        String url = String.format("https://www.claims-portal.example/MOBAPPWEBSERVICE/Claimdata_web.asmx/VIEWPOLDETAIL?USERNAME=%s&POLNO=%s&desc=VIEWPOLDETAIL", mUsername, policyNumber);
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(url, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                if (mviewPolicyListener != null)
                    mviewPolicyListener.onResponse(response);

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (mviewPolicyListener != null)
                    mviewPolicyListener.onErrorResponse(error);

            }
        });

        getRequestQueue().add(jsonArrayRequest);
    }

    /**
     * Fetches the policy terms and conditions from GetPolTNC and reports to policyTnCListener.
     */
    public void getPolicyTnCs(String policyNo) {
        String url = String.format("https://www.claims-portal.example/MOBAPPWEBSERVICE/Claimdata_web.asmx/GetPolTNC?PolicyNo=%s&desc=POLTNC", policyNo);
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(url, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                if (policyTnCListener != null)
                    policyTnCListener.getPolicyTnCsOnResponse(response);

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (policyTnCListener != null)
                    policyTnCListener.getPolicyTnCsOnError(error);

            }
        });
        getRequestQueue().add(jsonArrayRequest);
    }

    /**
     * Fetches the type of a policy for the ECS form and reports to ecsIntimationListener's
     * policy-type callbacks.
     */
    public void getPolicyType(String policyNumber) {
        String url = String.format("https://www.claims-portal.example/MOBAPPWEBSERVICE/Claimdata_web.asmx/GETPOLTYPE?PolicyNo=%s&Desc=GETPOLTYPE", policyNumber);
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(url, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                if (ecsIntimationListener != null)
                    ecsIntimationListener.getPolicyTypeOnResponse(response);

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (ecsIntimationListener != null)
                    ecsIntimationListener.getPolicyTypeOnError(error);

            }
        });
        getRequestQueue().add(jsonArrayRequest);
    }

    /**
     * Fetches the city list for PPN hospitals; its reply uses the selectCity callbacks of
     * ppnNetworkListener, which also receives getPPNHospitalsDetails results.
     */
    public void getPpnNetworkCities(String userName) {
        String url = String.format("https://www.claims-portal.example/MOBAPPWEBSERVICE/Claimdata_web.asmx/PPNCITY?UserName=%s&desc=PPNCITY", userName);
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(url, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                if (ppnNetworkListener != null)
                    ppnNetworkListener.selectCityOnResponse(response);

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (ppnNetworkListener != null)
                    ppnNetworkListener.selectCityOnErrorResponse(error);

            }
        });
        getRequestQueue().add(jsonArrayRequest);
    }

    /**
     * Fetches the queries already raised for a card and reports through mPreviousQueryListener's
     * generic callbacks.
     */
    public void getPreviousQueryDetails(String cardNo) {
        String url = String.format("https://www.claims-portal.example/MOBAPPWEBSERVICE/Claimdata_web.asmx/GETQUERY?CardNo=%s&Desc=GETQUERY", cardNo);
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(url, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                if (mPreviousQueryListener != null)
                    mPreviousQueryListener.onResponse(response);

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (mPreviousQueryListener != null)
                    mPreviousQueryListener.onErrorResponse(error);

            }
        });
        getRequestQueue().add(jsonArrayRequest);
    }

    /**
     * Posts with a null body, so no JSON is sent at all, unlike queryCategory, which posts an
     * empty object.
     */
    public void getProviderTypes() {
        JsonObjectRequest jsonobjectRequest = new JsonObjectRequest(Request.Method.POST, "https://www.claims-portal.example/API/Portal/ClaimForm/ProviderType", null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (providerTypeListener != null) {
                    providerTypeListener.providerTypeOnResponse(response);
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (providerTypeListener != null) {
                    providerTypeListener.providerTypeOnError(error);
                }

            }
        });
        jsonobjectRequest.setRetryPolicy(getRetryPolicy(DEFAULT_TIME_OUT));
        getRequestQueue().add(jsonobjectRequest);
    }

    /**
     * Posts user name and policy number to QueryList and passes the JSON object to
     * queryListListener with the 60-second policy.
     */
    public void getQueryList(String userName, String policyNumber) {
        final JSONObject jsonobject = new JSONObject();
        try {
            jsonobject.put("UserName", userName);
            jsonobject.put("PolicyNumber", policyNumber);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.d("volleySingleton", "https://www.claims-portal.example/API/Portal/Selfcare/QueryList" + jsonobject);
        JsonObjectRequest jsonobjectRequest = new JsonObjectRequest(Request.Method.POST, "https://www.claims-portal.example/API/Portal/Selfcare/QueryList", jsonobject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (queryListListener != null) {
                    queryListListener.queryOnResponse(response);
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (queryListListener != null) {
                    queryListListener.queryOnError(error);
                }

            }
        });
        jsonobjectRequest.setRetryPolicy(getRetryPolicy(DEFAULT_TIME_OUT));
        getRequestQueue().add(jsonobjectRequest);
    }

    /**
     * groupCode is put as a number, for example {"GroupCode":3}, and the reply reaches
     * askAQueryListener's query-related callbacks.
     */
    public void getQueryRelated(Integer selectedGroupCode) {
        JSONObject jsonobject = new JSONObject();
        try {
            jsonobject.put("GroupCode", selectedGroupCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest jsonobjectRequest = new JsonObjectRequest(Request.Method.POST, "https://www.claims-portal.example/API/Portal/selfcare/QueryRelatedTo", jsonobject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (askAQueryListener != null) {
                    askAQueryListener.OnresponsegetQueryRelated(response);
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (askAQueryListener != null) {
                    askAQueryListener.OnErrorgetQueryRelated(error);
                }

            }
        });
        jsonobjectRequest.setRetryPolicy(getRetryPolicy(DEFAULT_TIME_OUT));
        getRequestQueue().add(jsonobjectRequest);
    }

    /**
     * Fetches every reimbursement claim for the user from CLAIMDETAILSALL and reports to
     * reimbursementListener.
     */
    public void getReimbursementDetails(String mUsername) {

        String url = String.format("https://www.claims-portal.example/MOBAPPWEBSERVICE/Claimdata_web.asmx/CLAIMDETAILSALL?UserName=%s&desc=CLAIMDETAILSALL", mUsername);
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(url, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                if (reimbursementListener != null)
                    reimbursementListener.reimbursementOnResponse(response);

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (reimbursementListener != null)
                    reimbursementListener.reimbursementOnError(error);

            }
        });
        getRequestQueue().add(jsonArrayRequest);
    }

    /**
     * Exposes the shared queue, so a caller that adds its own request shares this class's threads
     * and cache.
     */
    public RequestQueue getRequestQueue() {
        return mRequestQueue;
    }

    /**
     * Reports to signUpListener through signUpOnResponse or signUpOnError, and skips both while
     * the listener is null.
     */
    public void getSignUp(String cardNumber, String policyNumber, String emailId, String mobileNumber,
                          String dob, String username, String passwordString, String selectedQuestion, String answerText) {
        JSONObject jsonobject = new JSONObject();
        try {
            jsonobject = new JSONObject("{" + "\"CardNo\":\"" + cardNumber + "\", \"PolicyNo\":\"" + policyNumber + "\", \"Email\":\"" + emailId + "\", \"MobileNo\":\"" + mobileNumber +
                    "\", \"DOB\":\"" + dob + "\", \"UserName\":\"" + username + "\", \"Password\":\"" + passwordString + "\", \"Question\":\"" + selectedQuestion + "\", \"Answer\":\"" + answerText + "\", \"desc\":\"SIGNUP\"" + "}");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest jsonobjectRequest = new JsonObjectRequest(Request.Method.GET, "https://www.claims-portal.example/MOBAPPWEBSERVICE/Claimdata_web.asmx/SIGNUP?CardNo=0000000000000000&PolicyNo=0000000000P000000000&Email=&MobileNo=&DOB=01/01/2000&UserName=sampleuser&Password=PASSWORD_PLACEHOLDER&Question=Which is your favourite Singer?&Answer=sample answer&desc=SIGNUP", null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (signUpListener != null) {
                    signUpListener.signUpOnResponse(response);
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (signUpListener != null) {
                    signUpListener.signUpOnError(error);
                }

            }
        }) {
            // Replaces the request's header map with one that holds only a JSON content type with
            // utf-8 charset.
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<>();
                params.put("Content-Type", "application/json; charset=utf-8");
                return params;
            }
        };
        getRequestQueue().add(jsonobjectRequest);
    }

    /**
     * Replaces spaces with underscores in question and answer, so "my pet" becomes "my_pet", and
     * URL-encodes the password, so "p@ss word" becomes "p%40ss+word". The other values are
     * formatted in as given. If the utf-8 charset is rejected, nothing is queued and the listener
     * is not called.
     */
    public void getSignUp2(String cardNumber, String policyNumber, String emailId, String mobileNumber,
                           String dob, String username, String passwordString, String selectedQuestion, String answerText) {
        try {
            selectedQuestion = selectedQuestion.replace(" ", "_");
            answerText = answerText.replace(" ", "_");
            passwordString = URLEncoder.encode(passwordString, "utf-8");
            String url = String.format("https://www.claims-portal.example/MOBAPPWEBSERVICE/Claimdata_web.asmx/SIGNUP?CardNo=%s&PolicyNo=%s&Email=%s&MobileNo=%s&DOB=%s&UserName=%s&Password=%s&Question=%s&Answer=%s&desc=SIGNUP", cardNumber, policyNumber, emailId, mobileNumber, dob, username, passwordString, selectedQuestion, answerText);
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    Log.i("Response", response + "");
                    signUpListener.signUpOnResponse(response);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.i("Response", error + "");
                    signUpListener.signUpOnError(error);
                }
            });
            getRequestQueue().add(jsonObjectRequest);
        } catch (UnsupportedEncodingException e) {
            Log.d("login", e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Posts with a null body and reports the state list to stateListener with the 60-second
     * policy.
     */
    public void getStates() {
        JsonObjectRequest jsonobjectRequest = new JsonObjectRequest(Request.Method.POST, "https://www.claims-portal.example/API/Portal/ClaimForm/StatesName", null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (stateListener != null) {
                    stateListener.getStatesOnResponse(response);
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (stateListener != null) {
                    stateListener.getStatesOnError(error);
                }

            }
        });
        jsonobjectRequest.setRetryPolicy(getRetryPolicy(DEFAULT_TIME_OUT));
        getRequestQueue().add(jsonobjectRequest);
    }

    /**
     * Posts {"AppType":"Android"} to GetVersion; the reply and error go straight to
     * versionListener, which must be set first.
     */
    public void getVersionName() {

        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("AppType", "Android");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, "https://www.claims-portal.example/API/Portal/MobileApp/GetVersion", jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                versionListener.onResponseListener(response);

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                versionListener.onErrorListener(error);
            }
        });
        jsonObjectRequest.setRetryPolicy(getRetryPolicy(DEFAULT_TIME_OUT));
        getRequestQueue().add(jsonObjectRequest);
    }

    /**
     * The argument is sent under the key FileNo; the reply arrives at the plain
     * OnresponseViewDocuments callback.
     */
    public void getviewDocuments(String mSelectedPolicyNumber) {
        JSONObject jsonobject = new JSONObject();
        try {
            jsonobject.put("FileNo", mSelectedPolicyNumber);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest jsonobjectRequest = new JsonObjectRequest(Request.Method.POST, "https://www.claims-portal.example/API/Portal/selfcare/ViewDocuments", jsonobject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (viewDocumentsListeners != null) {
                    viewDocumentsListeners.OnresponseViewDocuments(response);
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (viewDocumentsListeners != null) {
                    viewDocumentsListeners.OnerrorViewDocuments(error);
                }

            }
        });
        getRequestQueue().add(jsonobjectRequest);
    }

    /**
     * Same body and endpoint as getviewDocuments; the only difference is that results arrive at
     * the Cashless variants of the callbacks, so the screen can tell the two lists apart.
     */
    public void getviewDocumentsForCashless(String mSelectedPolicyNumber) {
        JSONObject jsonobject = new JSONObject();
        try {
            jsonobject.put("FileNo", mSelectedPolicyNumber);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest jsonobjectRequest = new JsonObjectRequest(Request.Method.POST, "https://www.claims-portal.example/API/Portal/selfcare/ViewDocuments", jsonobject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (viewDocumentsListeners != null) {
                    viewDocumentsListeners.OnresponseViewDocumentsCashless(response);
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (viewDocumentsListeners != null) {
                    viewDocumentsListeners.OnerrorViewDocumentsCashless(error);
                }

            }
        });
        getRequestQueue().add(jsonobjectRequest);
    }

    /**
     * Turns a failure into a user-facing message by its type. null or any other VolleyError
     * subclass keeps the fallback "Error!!!", because instanceof is false for both.
     */
    public String handleVolleyError(VolleyError error) {
        String errorMessage = "Error!!!";
        if (error instanceof TimeoutError) {
            errorMessage = "Unable to fetch details. Please try later.";
        } else if (error instanceof NoConnectionError) {
            errorMessage = "No Connection Found";
        } else if (error instanceof AuthFailureError) {
            errorMessage = "Authentication Failure";
        } else if (error instanceof ServerError) {
            errorMessage = "Server Error";
        } else if (error instanceof NetworkError) {
            errorMessage = "Network Error";
        } else if (error instanceof ParseError) {
            errorMessage = "Parsing Error";
        }
        return errorMessage;
    }

    /**
     * Sets the given policy as the user's default through SETDEFAULTPOL; policyNumber is handed
     * back with the reply so the screen knows which policy was changed.
     */
    public void makePolicyDefault(String mUsername, String policyNumber) {
        String url = String.format("https://www.claims-portal.example/MOBAPPWEBSERVICE/Claimdata_web.asmx/SETDEFAULTPOL?USERNAME=%s&POLNO=%s&desc=SETDEFAULTPOL", mUsername, policyNumber);
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(url, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                if (makePolicyDefaultListener != null)
                    makePolicyDefaultListener.MakePolicyDefaultOnResponse(response, policyNumber);

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (makePolicyDefaultListener != null)
                    makePolicyDefaultListener.MakePolicyDefaultOnErrorResponse(error);

            }
        });
        getRequestQueue().add(jsonArrayRequest);
    }

    /**
     * Posts an empty JSON object {} rather than a null body, and reports the category list to
     * askAQueryListener.
     */
    public void queryCategory() {
        JSONObject jsonobject = new JSONObject();
        JsonObjectRequest jsonobjectRequest = new JsonObjectRequest(Request.Method.POST, "https://www.claims-portal.example/API/Portal/selfcare/QueryCategory", jsonobject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (askAQueryListener != null) {
                    askAQueryListener.OnresponsegetQueryCategories(response);
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (askAQueryListener != null) {
                    askAQueryListener.OnErrorgetQueryCategories(error);
                }

            }
        });
        jsonobjectRequest.setRetryPolicy(getRetryPolicy(DEFAULT_TIME_OUT));
        getRequestQueue().add(jsonobjectRequest);
    }

    /**
     * Posts the mobile number to GETOTP with the 60-second policy and reports to sendOtpListener;
     * verifyOtp later sends the OTP to be checked.
     */
    public void sendOtp(String mobileNumber) {
        JSONObject jsonobject = new JSONObject();
        try {
            jsonobject.put("MobileNo", mobileNumber);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.d("volleySingleton", "https://www.claims-portal.example/API/Portal/Selfcare/GETOTP" + jsonobject);
        JsonObjectRequest jsonobjectRequest = new JsonObjectRequest(Request.Method.POST, "https://www.claims-portal.example/API/Portal/Selfcare/GETOTP", jsonobject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (sendOtpListener != null) {
                    sendOtpListener.sendOtpOnResponse(response);
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (sendOtpListener != null) {
                    sendOtpListener.sendOtpOnErrorResponse(error);
                }

            }
        });
        jsonobjectRequest.setRetryPolicy(getRetryPolicy(DEFAULT_TIME_OUT));
        getRequestQueue().add(jsonobjectRequest);
    }

    /**
     * Like every setter below, this overwrites the single field, so only the most recent
     * registrant receives validateAgentPolicy results; passing null stops them, since the
     * callbacks check for it.
     */
    public void setAgentPolicyListener(AgentPolicyListener agentPolicyListener) {
        this.agentPolicyListener = agentPolicyListener;
    }

    /**
     * One listener covers askAQuery, getQueryRelated and queryCategory.
     */
    public void setAskAQueryListener(AskAQueryListener askAQueryListener) {
        this.askAQueryListener = askAQueryListener;
    }

    /**
     * Feeds getBranches results to the generic BranchesListener callbacks.
     */
    public void setBranchesListener(BranchesListener networkListener) {
        this.mBranchesListener = networkListener;
    }

    /**
     * Receives fetchCashlessStatusByClaimNo results.
     */
    public void setCashlessClaimDetailsListener(CashlessClaimDetailsListener cashlessClaimDetailsListener) {
        this.cashlessClaimDetailsListener = cashlessClaimDetailsListener;
    }

    /**
     * Receives getCashlessClaimsDetails results; the setter name says Claim where the type says
     * Claims.
     */
    public void setCashlessClaimListener(CashlessClaimsListener cashlessClaimsListener) {
        this.cashlessClaimsListener = cashlessClaimsListener;
    }

    /**
     * Receives changePassword results.
     */
    public void setChangePasswordListener(ChangePasswordListener changePasswordListener) {
        this.changePasswordListener = changePasswordListener;
    }

    /**
     * Receives getCheckList results.
     */
    public void setCheckListListener(CheckListListener checkListListener) {
        this.checkListListener = checkListListener;
    }

    /**
     * Receives getCities results.
     */
    public void setCityListener(CitiesListener citiesListener) {
        this.citiesListener = citiesListener;
    }

    /**
     * Receives fetchClaimStatusByClaimNumber results.
     */
    public void setClaimDetailsListener(ClaimDetailsListener claimDetailsListener) {
        this.claimDetailsListener = claimDetailsListener;
    }

    /**
     * Sets the listener for the four claim-form lookups: fetchclaimtype, fetchmemberinfo,
     * fetchprepostinfo and fetchprimaryInsuredinfo.
     */
    public void setClaimFormFragment1(FragmnetForm1Listener fragmnetForm1Listener) {
        this.fragmnetForm1Listener = fragmnetForm1Listener;
    }

    /**
     * Sets the listener for the six claim-intimation requests: hospital state, city and type,
     * member details, submission and policy validation.
     */
    public void setClaimIntimationListener(ClaimIntimationListener claimIntimationListener) {
        this.claimIntimationListener = claimIntimationListener;
    }

    /**
     * Receives submitClaimForm results.
     */
    public void setClaimformRequestListener(SubmitClaimRequestListener submitClaimRequestListener) {
        this.submitClaimRequestListener = submitClaimRequestListener;
    }

    /**
     * Receives getCashlessByInsuredDetails results.
     */
    public void setClaimsCashlessListener(ClaimsCashlessListener claimsCashlessListener) {
        this.claimsCashlessListener = claimsCashlessListener;
    }

    /**
     * Receives getClaimsByInsurerDetails results.
     */
    public void setClaimsListener(ClaimsListener claimsListener) {
        this.claimsListener = claimsListener;
    }

    /**
     * Receives getCorpBanner results.
     */
    public void setCorpBannerListener(CorpBannerListener corpBannerListener) {
        this.corpBannerListener = corpBannerListener;
    }

    /**
     * Receives both getDocumentList and fetchBankName results.
     */
    public void setDocumentListListener(DocumentListListener documentListListener) {
        this.documentListListener = documentListListener;
    }

    /**
     * Receives getEcardDetails results, along with the echoed card and policy numbers.
     */
    public void setEcardDetailsListener(EcardDetailsListener ecardDetailsListener) {
        this.ecardDetailsListener = ecardDetailsListener;
    }

    /**
     * Sets the listener for the six ECS requests, from account types to IFSC validation and
     * submission.
     */
    public void setEcsIntimationListener(EcsIntimationListener ecsIntimationListener) {
        this.ecsIntimationListener = ecsIntimationListener;
    }

    /**
     * Receives getEscalationMatrixDetails results.
     */
    public void setEscalationMatrixListener(EscalationMatrixListener escalationMatrixListener) {
        this.escalationMatrixListener = escalationMatrixListener;
    }

    /**
     * Receives getFaqHelp results.
     */
    public void setFaqHelpListener(FaqHelpListener faqHelpListener) {
        this.mFaqHelpListener = faqHelpListener;
    }

    /**
     * Receives submitFeedback results.
     */
    public void setFeedbackListener(FeedbackListener feedbackListener) {
        this.feedbackListener = feedbackListener;
    }

    /**
     * Receives forgotPassword results as plain text.
     */
    public void setForgotPasswordListener(ForgotPasswordListener forgotPasswordListener) {
        this.forgotPasswordListener = forgotPasswordListener;
    }

    /**
     * Receives getGeoBranches results.
     */
    public void setGeoBranchesListner(GeoBranchesListener geoBranchesListner) {
        this.geoBranchesListener = geoBranchesListner;
    }

    /**
     * Receives getGeoNetwork results.
     */
    public void setGeoLocationNetworkListner(GeoNetworkListener geoLocationNetworkListener) {
        this.geoNetworkListener = geoLocationNetworkListener;
    }

    /**
     * Receives getHospitalByPinName results through the SearchNetworkListListener callbacks.
     */
    public void setHospitalByPinNameListner(SearchNetworkListListener searchNetworkListListener) {
        this.searchNetworkListListener = searchNetworkListListener;
    }

    /**
     * Receives getHospitalsList results.
     */
    public void setHospitalListListener(HospitalListener hospitalListener) {
        this.hospitalListener = hospitalListener;
    }

    /**
     * Receives both fetchHrSearchList and fetchSeacrhListData results.
     */
    public void setHrSearhList(HrSearchListener hrSearchListener) {
        this.hrSearchListener = hrSearchListener;
    }

    /**
     * Receives getImportantLinks results.
     */
    public void setImportantLinkListenerApi(ImportantLinkListener importantLinkListenerApi) {
        this.importantLinkListener = importantLinkListenerApi;
    }

    /**
     * Receives getInsuredDetails results.
     */
    public void setInsuredDetailsListener(InsuredDetailsListener insuredDetailsListener) {
        this.insuredDetailsListener = insuredDetailsListener;
    }

    /**
     * Receives validateUserLogin results.
     */
    public void setLoginListener(LoginListener loginListener) {
        this.loginListener = loginListener;
    }

    /**
     * Receives makePolicyDefault results, with the policy number passed back.
     */
    public void setMakePolicyDefaultListener(MakePolicyDefaultListener makePolicyDefaultListener) {
        this.makePolicyDefaultListener = makePolicyDefaultListener;
    }

    /**
     * Receives fetchCorporateLogo results.
     */
    public void setMenuListener(MenuListener corporateLogoListener) {
        this.menuListener = corporateLogoListener;
    }

    /**
     * Sets the listener for fetchNetworkStateDetails, fetchNetworkCityDetails and
     * fetchNetworkListDetails.
     */
    public void setNetworkByCityListener(NetworkByCityListener networkByCityListener) {
        this.networkByCityListener = networkByCityListener;
    }

    /**
     * Receives getNetworksByPin results.
     */
    public void setNetworkByPinListener(NetworkByPinListener networkByPinListener) {
        this.mNetworkByPinListener = networkByPinListener;
    }

    /**
     * Receives fetchEmployeeinfo and fetchOpdMemberInfo results.
     */
    public void setOpdFormFragment1(FragmnetOpdForm1Listener fragmnetOpdForm1Listener) {
        this.fragmnetOpdForm1Listener = fragmnetOpdForm1Listener;
    }

    /**
     * Receives the results of all ten PDF and deduction fetches.
     */
    public void setPdfViewListener(PdfViewListener pdfViewListener) {
        this.pdfViewListener = pdfViewListener;
    }

    /**
     * Receives getPolicies results.
     */
    public void setPolicyListener(PolicyListener policyListener) {
        this.policyListener = policyListener;
    }

    /**
     * Receives getPolicyTnCs results.
     */
    public void setPolicyTnCListener(PolicyTnCListener policyTnCListener) {
        this.policyTnCListener = policyTnCListener;
    }

    /**
     * Receives getPpnNetworkCities and getPPNHospitalsDetails results.
     */
    public void setPpnNetworkListener(PPNNetworkListener ppnNetworkListener) {
        this.ppnNetworkListener = ppnNetworkListener;
    }

    /**
     * Receives getPreviousQueryDetails results.
     */
    public void setPreviousQueryListener(PreviousQueryListener previousQueryListener) {
        this.mPreviousQueryListener = previousQueryListener;
    }

    /**
     * Receives getProviderTypes results.
     */
    public void setProviderTypeListener(ProviderTypeListener providerTypeListener) {
        this.providerTypeListener = providerTypeListener;
    }

    /**
     * Receives getQueryList results.
     */
    public void setQueryListListener(QueryListListener queryListListener) {
        this.queryListListener = queryListListener;
    }

    /**
     * Receives submitQueryReply results.
     */
    public void setQueryReplySubmitListener(QueryReplySubmitListener queryReplySubmitListener) {
        this.queryReplySubmitListener = queryReplySubmitListener;
    }

    /**
     * Receives getReimbursementDetails results.
     */
    public void setReimbursementListener(ReimbursementListener reimbursementListener) {
        this.reimbursementListener = reimbursementListener;
    }

    /**
     * Receives sendOtp results.
     */
    public void setSendOtpListener(SendOtpListener sendOtpListener) {
        this.sendOtpListener = sendOtpListener;
    }

    /**
     * Used by getSignUp and getSignUp2; the latter calls it without a null check, so it must be
     * set before that request completes.
     */
    public void setSignUPListener(SignUpListener signUpListener) {
        this.signUpListener = signUpListener;
    }

    /**
     * Receives getStates results.
     */
    public void setStateListener(StatesListener stateListener) {
        this.stateListener = stateListener;
    }

    /**
     * Receives verifyOtp results.
     */
    public void setVerifyOtpListener(VerifyOtpListener verifyOtpListener) {
        this.verifyOtpListener = verifyOtpListener;
    }

    /**
     * Must be set before getVersionName's reply arrives, because that request calls it unchecked.
     */
    public void setVersionListener(VersionListener versionListener) {
        this.versionListener = versionListener;
    }

    /**
     * Receives both getviewDocuments and getviewDocumentsForCashless results, each through its own
     * callback pair.
     */
    public void setViewDocumentsListeners(ViewDocumentsListeners viewDocumentsListeners) {
        this.viewDocumentsListeners = viewDocumentsListeners;
    }

    /**
     * Receives getPolicyDetails results.
     */
    public void setViewPolicyListener(ViewPolicyListener viewPolicyListner) {
        this.mviewPolicyListener = viewPolicyListner;
    }

    /**
     * Serializes the claim with Gson, parses that string back into a JSONObject because
     * JsonObjectRequest takes one, and posts it to SubmitEClaim with the 60-second policy. If
     * parsing fails, jsonObject stays null and the post goes out with no body.
     */
    public void submitClaimForm(EClaimDetails eClaimDetails) {
        Gson gson = new Gson();
        String jsonPosted = gson.toJson(eClaimDetails);
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(jsonPosted);
            Log.d("submitClaimForm: ",jsonPosted);
            Log.d("submitClaimForm: ", eClaimDetails.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, "https://www.claims-portal.example/API/Portal/ClaimForm/SubmitEClaim", jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (submitClaimRequestListener != null) {
                    submitClaimRequestListener.submitClaimOnResponse(response);
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (submitClaimRequestListener != null) {
                    submitClaimRequestListener.submitClaimOnError(error);
                }

            }
        });
        jsonObjectRequest.setRetryPolicy(getRetryPolicy(DEFAULT_TIME_OUT));
        getRequestQueue().add(jsonObjectRequest);
    }

    public void submitClaimIntimationDetails(String userName, ClaimIntimationDetails details, String deviceIpAddress) {

        // Policy and card numbers are taken as they are, without URL encoding, unlike the
        // free-text fields below.
        String policyNo = details.getPolicyNo();
        String idCardNo = details.getIdCardNo();
        // Values are encoded in order; the one that fails and all after it stay empty
        String patientName = "";
        String hospitalName = "";
        String intimationDate = "";
        String admissionDate = "";
        String expectedDischargeDate = "";
        String estimatedCost = "";
        String mobileNumber = "";
        String emailId = "";
        String hospitalType = "";
        String hospitalState = "";
        String hospitalCity = "";
        String hospitalAddress = "";
        String encodedIpAddress = "";
        String hospitalPhoneNo = "";

        try {
            patientName = URLEncoder.encode(details.getPatientName(), utf8Encoding);
            hospitalName = URLEncoder.encode(details.getHospitalName(), utf8Encoding);
            intimationDate = URLEncoder.encode(details.getIntimationDate(), utf8Encoding);
            admissionDate = URLEncoder.encode(details.getAdmissionDate(), utf8Encoding);
            expectedDischargeDate = URLEncoder.encode(details.getExpectedDischargeDate(), utf8Encoding);
            estimatedCost = URLEncoder.encode(details.getEstimatedCost(), utf8Encoding);
            mobileNumber = URLEncoder.encode(details.getMobileNo(), utf8Encoding);
            emailId = URLEncoder.encode(details.getEmailId(), utf8Encoding);
            hospitalType = URLEncoder.encode(details.getHospitalType(), utf8Encoding);
            hospitalState = URLEncoder.encode(details.getHospitalState(), utf8Encoding);
            hospitalCity = URLEncoder.encode(details.getHospitalCity(), utf8Encoding);
            hospitalAddress = URLEncoder.encode(details.getHospitalAddress(), utf8Encoding);
            encodedIpAddress = URLEncoder.encode(deviceIpAddress, utf8Encoding);
            hospitalPhoneNo = URLEncoder.encode(details.getHospitalPhoneNo(), utf8Encoding);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        Log.w("TAG", patientName);
        // The 17 placeholders must line up with the 17 arguments. The phone number comes before
        // the IP address here, although it is encoded after it above, and userName is inserted
        // unencoded in the eleventh position.
        String url = String.format("https://www.claims-portal.example/MOBAPPWEBSERVICE/Claimdata_web.asmx/SaveClaimIntimation?Polno=%s&Cardno=%s&Patient=%s&Hospital=%s&IntimationDate=%s&admindate=%s&disdate=%s&estamt=%s&mobileno=%s&emailid=%s&UserName=%s&HospitalType=%s&HospitalState=%s&HospitalCity=%s&HospitalAddress=%s&Hospitalphone=%s&IPADDRESS=%s&Desc=SaveClaimIntimation", policyNo, idCardNo, patientName, hospitalName, intimationDate, admissionDate, expectedDischargeDate, estimatedCost, mobileNumber, emailId, userName, hospitalType, hospitalState, hospitalCity, hospitalAddress, hospitalPhoneNo, encodedIpAddress);
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(url, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                if (claimIntimationListener != null)
                    claimIntimationListener.submitClaimIntimationDetailsOnResponse(response);

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (claimIntimationListener != null)
                    claimIntimationListener.submitClaimIntimationDetailsOnError(error);

            }
        });

        getRequestQueue().add(jsonArrayRequest);
    }

    /**
     * Copies the ECS form, bank details and image included, into one JSON body and posts it with
     * desc set to SaveEcsIntimation. Under Android's org.json a null value removes its key instead
     * of sending null, and this post keeps Volley's default retry policy.
     */
    public void submitEcsIntimationDetails(EcsIntimation ecsIntimation) {

        JSONObject jsonobject = new JSONObject();
        try {
            jsonobject.put("Polno", ecsIntimation.getPolicyNumber());
            jsonobject.put("PropCode", ecsIntimation.getPropCode());
            jsonobject.put("PropName", ecsIntimation.getPropName());
            jsonobject.put("PolicyType", ecsIntimation.getPolicyType());
            jsonobject.put("CardNumber", ecsIntimation.getCardNumber());
            jsonobject.put("EmployeeCode", ecsIntimation.getEmployeeCode());
            jsonobject.put("EmployeeName", ecsIntimation.getEmployeeName());
            jsonobject.put("AccHolderName", ecsIntimation.getAccountHolderName());
            jsonobject.put("AccountNumber", ecsIntimation.getAccountNumber());
            jsonobject.put("AccountType", ecsIntimation.getAccountType());
            jsonobject.put("BankName", ecsIntimation.getBankName());
            jsonobject.put("BankAddr", ecsIntimation.getBankAddress());
            jsonobject.put("BankIfsc", ecsIntimation.getIfscCode());
            jsonobject.put("MobileNumber", ecsIntimation.getMobileNumber());
            jsonobject.put("EmailId", ecsIntimation.getEmailId());
            jsonobject.put("IPAddress", ecsIntimation.getIpAddress());
            jsonobject.put("BRID", ecsIntimation.getBrid());
            jsonobject.put("Orgfilename", ecsIntimation.getOrgFileName());
            jsonobject.put("ChgFileName", ecsIntimation.getChqFileName());
            jsonobject.put("Filesize", ecsIntimation.getFileSize());
            jsonobject.put("Inscomp", ecsIntimation.getInsComp());
            jsonobject.put("Paytoemp", ecsIntimation.getPayToEmpString());
            // The image travels as a base64 string inside the JSON body, so the body grows with
            // the image size.
            jsonobject.put("Imagecode", ecsIntimation.getBase64EncodedImageCode());
            jsonobject.put("desc", "SaveEcsIntimation");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest jsonobjectRequest = new JsonObjectRequest(Request.Method.POST, "https://www.claims-portal.example/MOBAPPWEBSERVICE/Claimdata_web.asmx/Portal/Selfcare/SaveEcsIntimation", jsonobject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (ecsIntimationListener != null) {
                    ecsIntimationListener.submitEcsIntimationDetailsOnResponse(response);
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (ecsIntimationListener != null) {
                    ecsIntimationListener.submitEcsIntimationDetailsOnError(error);
                }

            }
        });
        getRequestQueue().add(jsonobjectRequest);
    }

    /**
     * Encodes the three feedback values in order. If the charset is rejected, that value and the
     * ones after it stay "", and the request is still sent; userName, policyNo and cardNo go into
     * the URL as given.
     */
    public void submitFeedback(String userName, String policyNo, String cardNo, Feedback feedback) {

        String feedbackType = "";
        String feedbackText = "";
        String feedbackRating = "";

        try {
            feedbackType = URLEncoder.encode(feedback.getFeedbackType(), utf8Encoding);
            feedbackText = URLEncoder.encode(feedback.getFeedbackText(), utf8Encoding);
            feedbackRating = URLEncoder.encode(feedback.getRating(), utf8Encoding);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        String url = String.format("https://www.claims-portal.example/MOBAPPWEBSERVICE/Claimdata_web.asmx/FEEDBACK?UserName=%s&PolicyNo=%s&CardNo=%s&FeedbackType=%s&FeedbackText=%s&Rating=%s&desc=FEEDBACK", userName, policyNo, cardNo, feedbackType, feedbackText, feedbackRating);
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(url, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                if (feedbackListener != null)
                    feedbackListener.submitFeedbackOnResponse(response);

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (feedbackListener != null)
                    feedbackListener.submitFeedbackOnError(error);

            }
        });
        getRequestQueue().add(jsonArrayRequest);
    }

    /**
     * userName and documents are URL-encoded even though they travel inside a JSON body, so "a b"
     * arrives as "a+b" and must be decoded by the server, while reply is sent as is. orderNumber
     * becomes a string, so 3 is sent as "3". If encoding fails, the single catch skips the
     * remaining puts.
     */
    public void submitQueryReply(String userName, String insurerFileNumber, String reply, int orderNumber, String documents) {
        JSONObject jsonobject = new JSONObject();
        try {
            jsonobject.put("UserName", URLEncoder.encode(userName, utf8Encoding));
            jsonobject.put("FileNumber", insurerFileNumber);
            jsonobject.put("QueryRemark", reply);
            jsonobject.put("OrderNumber", String.valueOf(orderNumber));
            jsonobject.put("QueryDocs", URLEncoder.encode(documents, utf8Encoding));
        } catch (JSONException | UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        Log.d("volleySingleton", "https://www.claims-portal.example/API/Portal/Selfcare/SubmitQueryReply" + jsonobject);
        JsonObjectRequest jsonobjectRequest = new JsonObjectRequest(Request.Method.POST, "https://www.claims-portal.example/API/Portal/Selfcare/SubmitQueryReply", jsonobject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (queryReplySubmitListener != null) {
                    queryReplySubmitListener.querySubmitOnResponse(response);
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (queryReplySubmitListener != null) {
                    // The stack trace is printed only when a listener is registered, before the
                    // error is handed on.
                    error.printStackTrace();
                    queryReplySubmitListener.querySubmitOnError(error);
                }

            }
        });
        jsonobjectRequest.setRetryPolicy(getRetryPolicy(DEFAULT_TIME_OUT));
        getRequestQueue().add(jsonobjectRequest);
    }

    /**
     * userName and policyNumber are captured by the response listener and returned with the reply,
     * so the screen knows which pair was validated; this GET uses the 60-second policy.
     */
    public void validateAgentPolicy(String userName, String policyNumber) {
        String url = String.format("https://www.claims-portal.example/MOBAPPWEBSERVICE/Claimdata_web.asmx/VALIDATEAGPOLNO?USERNAME=%s&POLNO=%s&desc=VALIDATEAGPOLNO", userName, policyNumber);
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(url, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                if (agentPolicyListener != null) {
                    agentPolicyListener.agentPolicyOnResponse(response, userName, policyNumber);//send call back
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (agentPolicyListener != null) {
                    agentPolicyListener.agentPolicyOnErrorResponse(error);
                }
            }
        });

        jsonArrayRequest.setRetryPolicy(getRetryPolicy(DEFAULT_TIME_OUT));
        getRequestQueue().add(jsonArrayRequest);
    }

    /**
     * Checks an IFSC code through ValidateIfsc and reports to ecsIntimationListener; the code goes
     * into the URL unencoded.
     */
    public void validateIfscCode(String ifsfCode) {
        String url = String.format("https://www.claims-portal.example/MOBAPPWEBSERVICE/Claimdata_web.asmx/ValidateIfsc?IFSC=%s&desc=validateifsc", ifsfCode);
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(url, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                if (ecsIntimationListener != null)
                    ecsIntimationListener.validateIfscCodeOnResponse(response);

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (ecsIntimationListener != null)
                    ecsIntimationListener.validateIfscCodeOnError(error);

            }
        });
        getRequestQueue().add(jsonArrayRequest);
    }

    /**
     * Checks a policy number for claim intimation; this URL carries no desc parameter, unlike most
     * others.
     */
    public void validatePolicyNumber(String policyNumber) {
        String url = String.format("https://www.claims-portal.example/MOBAPPWEBSERVICE/Claimdata_web.asmx/Validatepolno?PolicyNo=%s", policyNumber);
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(url, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                if (claimIntimationListener != null)
                    claimIntimationListener.validatePolicyNoOnResponse(response);

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (claimIntimationListener != null)
                    claimIntimationListener.validatePolicyNoOnError(error);

            }
        });
        getRequestQueue().add(jsonArrayRequest);
    }

    /**
     * Sends the credentials in a JSON body with desc set to checklogin, so unlike changePassword
     * it needs no URL encoding; the reply goes to loginListener with the 60-second policy.
     */
    public void validateUserLogin(String mUsernameString, String mPasswordString) {
        JSONObject jsonobject = new JSONObject();
        try {
            jsonobject.put("UserName", mUsernameString);
            jsonobject.put("Password", mPasswordString);
            jsonobject.put("desc", "checklogin");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.d("volleySingleton", "https://www.claims-portal.example/API/Portal/selfcare/validateuser");
        JsonObjectRequest jsonobjectRequest = new JsonObjectRequest(Request.Method.POST, "https://www.claims-portal.example/API/Portal/selfcare/validateuser", jsonobject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (loginListener != null) {
                    loginListener.loginOnResponse(response);
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (loginListener != null) {
                    loginListener.loginOnErrorResponse(error);
                }

            }
        });
        jsonobjectRequest.setRetryPolicy(getRetryPolicy(DEFAULT_TIME_OUT));
        getRequestQueue().add(jsonobjectRequest);
    }

    /**
     * Posts mobile number and OTP to VerifyOTP and reports the outcome to verifyOtpListener; it
     * pairs with sendOtp, which posts the same mobile key.
     */
    public void verifyOtp(String mobileNumber, String otpString) {

        JSONObject jsonobject = new JSONObject();

        try {
            jsonobject.put("MobileNo", mobileNumber);
            jsonobject.put("OTP", otpString);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Log.d("volleySingleton", "https://www.claims-portal.example/API/Portal/Selfcare/VerifyOTP");

        JsonObjectRequest jsonobjectRequest = new JsonObjectRequest(Request.Method.POST, "https://www.claims-portal.example/API/Portal/Selfcare/VerifyOTP", jsonobject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (verifyOtpListener != null) {
                    verifyOtpListener.verifyOtpOnResponse(response);
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (verifyOtpListener != null) {
                    verifyOtpListener.verifyOtpOnErrorResponse(error);
                }

            }
        });
        jsonobjectRequest.setRetryPolicy(getRetryPolicy(DEFAULT_TIME_OUT));
        getRequestQueue().add(jsonobjectRequest);
    }

    /**
     * Callback pair for validateUserLogin; the reply is the JSON object from validateuser.
     */
    public interface LoginListener {
        void loginOnErrorResponse(VolleyError error);
        void loginOnResponse(JSONObject response);
    }

    /**
     * Callback pair for sendOtp.
     */
    public interface SendOtpListener {
        void sendOtpOnErrorResponse(VolleyError error);

        void sendOtpOnResponse(JSONObject response);
    }

    /**
     * Callback pair for verifyOtp.
     */
    public interface VerifyOtpListener {
        void verifyOtpOnErrorResponse(VolleyError error);

        void verifyOtpOnResponse(JSONObject response);
    }

    /**
     * Callback pair for getSignUp and getSignUp2, both of which deliver a JSON object.
     */
    public interface SignUpListener {
        void signUpOnError(VolleyError error);

        void signUpOnResponse(JSONObject response);
    }

    /**
     * Callback pair for changePassword; the reply is a JSON array because the request is a
     * JsonArrayRequest.
     */
    public interface ChangePasswordListener {
        void changePasswordOnErrorResponse(VolleyError error);

        void changePasswordOnResponse(JSONArray response);
    }

    /**
     * Callback pair for getPolicies.
     */
    public interface PolicyListener {
        void policyOnErrorResponse(VolleyError error);

        void policyOnResponse(JSONArray response);
    }

    /**
     * Callback pair for makePolicyDefault; selectedPolicyId carries back the policy number that
     * was sent.
     */
    public interface MakePolicyDefaultListener {
        void MakePolicyDefaultOnErrorResponse(VolleyError error);

        void MakePolicyDefaultOnResponse(JSONArray response, String selectedPolicyId);
    }

    /**
     * Callback pair for getHospitalByPinName.
     */
    public interface SearchNetworkListListener {
        void SearchNetworkListOnError(VolleyError error);

        void searchNetworkListResponse(JSONArray response);
    }

    /**
     * Callback pair for getGeoBranches.
     */
    public interface GeoBranchesListener {
        void geoBranchesOnErrorResponse(VolleyError error);

        void geoBranchesOnResponse(JSONArray response);
    }

    /**
     * Callback pair for getQueryList.
     */
    public interface QueryListListener {
        void queryOnError(VolleyError error);

        void queryOnResponse(JSONObject response);
    }

    /**
     * Receives the replies of queryCategory, getQueryRelated and askAQuery, each as a JSON object
     * through its own callback pair.
     */
    public interface AskAQueryListener {
        void OnErrorgetQueryCategories(VolleyError error);

        void askAQueryOnErrorResponse(VolleyError error);
        void OnresponsegetQueryCategories(JSONObject response);

        void OnresponsegetQueryRelated(JSONObject response);

        void OnErrorgetQueryRelated(VolleyError error);

        void OnresponsegetQuerySubmit(JSONObject response);

        void OnErrorgetQuerySubmit(VolleyError error);

        void askAQueryOnResponse(JSONArray response);
    }

    /**
     * Callback pair for submitQueryReply.
     */
    public interface QueryReplySubmitListener {
        void querySubmitOnError(VolleyError error);

        void querySubmitOnResponse(JSONObject response);
    }

    /**
     * Callback pair for getFaqHelp, which uses the generic onResponse and onErrorResponse names.
     */
    public interface FaqHelpListener {

        void onErrorResponse(VolleyError error);

        void onResponse(JSONArray response);
    }

    /**
     * Generic callback pair with the same shape as ViewPolicyListener.
     */
    public interface ViewListener {

        void onErrorResponse(VolleyError error);

        void onResponse(JSONArray response);
    }

    /**
     * Callback pair for getPolicyDetails.
     */
    public interface ViewPolicyListener {

        void onErrorResponse(VolleyError error);

        void onResponse(JSONArray response);
    }

    /**
     * Callback pair for getImportantLinks.
     */
    public interface ImportantLinkListener {

        void OnErrorgetImportantLinks(VolleyError error);

        void OnresponsegetImportantLinks(JSONObject response);
    }

    /**
     * Callback pair for submitFeedback.
     */
    public interface FeedbackListener {

        void submitFeedbackOnError(VolleyError error);

        void submitFeedbackOnResponse(JSONArray response);

    }

    /**
     * Callback pair for getCashlessByInsuredDetails.
     */
    public interface ClaimsCashlessListener {
        void getCashlessByInsuredDetailsOnResponse(JSONArray response);

        void getCashlessByInsuredDetailsOnError(VolleyError error);

    }

    /**
     * Callback pair for getEcardDetails; the response method also gets the card and policy numbers
     * that were requested.
     */
    public interface EcardDetailsListener {

        void ecardDetailsOnErrorResponse(VolleyError error);

        void ecardDetailsOnResponse(JSONArray response, String mCardIdNo, String mPolicyIdNo);

    }

    /**
     * Callback pair for getPolicyTnCs.
     */
    public interface PolicyTnCListener {

        void getPolicyTnCsOnResponse(JSONArray response);

        void getPolicyTnCsOnError(VolleyError error);

    }

    /**
     * Receives the replies of the six ECS requests: submission arrives as a JSON object, the five
     * lookups as JSON arrays.
     */
    public interface EcsIntimationListener {

        void submitEcsIntimationDetailsOnResponse(JSONObject response);

        void submitEcsIntimationDetailsOnError(VolleyError error);

        void getAccountTypeOnResponse(JSONArray response);

        void getAccountTypeOnError(VolleyError error);

        void getPolicyTypeOnResponse(JSONArray response);

        void getPolicyTypeOnError(VolleyError error);

        void getInsuredDetailsByCardNumberOnResponse(JSONArray response);

        void getInsuredDetailsByCardNumberOnError(VolleyError error);

        void getBankNamesOnResponse(JSONArray response);

        void getBankNamesOnError(VolleyError error);

        void validateIfscCodeOnResponse(JSONArray response);

        void validateIfscCodeOnError(VolleyError error);
    }

    /**
     * Callback pair for getEscalationMatrixDetails.
     */
    public interface EscalationMatrixListener {

        void getEscalationMatrixDetailsOnResponse(JSONArray response);

        void getEscalationMatrixDetailsOnError(VolleyError error);

    }

    /**
     * Callback pair for fetchCashlessStatusByClaimNo.
     */
    public interface CashlessClaimDetailsListener {

        void fetchCashlessStatusByClaimNoOnResponse(JSONArray response);

        void fetchCashlessStatusByClaimNoOnError(VolleyError error);

    }

    /**
     * Callback pair for getInsuredDetails.
     */
    public interface InsuredDetailsListener {
        void insuredDetailsOnResponse(JSONArray response);
        void insuredDetailsOnErrorResponse(VolleyError error);

    }

    /**
     * Two callback pairs: selectCity for getPpnNetworkCities and ppnHospitalDetails for
     * getPPNHospitalsDetails.
     */
    public interface PPNNetworkListener {
        void selectCityOnResponse(JSONArray response);

        void selectCityOnErrorResponse(VolleyError error);

        void ppnHospitalDetailsOnResponse(JSONArray response);

        void ppnHospitalDetailsOnError(VolleyError error);
    }

    /**
     * Three callback pairs, for the network state, city and hospital-list requests.
     */
    public interface NetworkByCityListener {

        void fetchNetworkListDetailsOnResponse(JSONArray response);

        void fetchNetworkListDetailsOnError(VolleyError error);

        void fetchNetworkStateDetailsOnResponse(JSONArray response);

        void fetchNetworkStateDetailsOnError(VolleyError error);

        void fetchNetworkCityDetailsOnResponse(JSONArray response);

        void fetchNetworkCityDetailsOnError(VolleyError error);

    }

    /**
     * Two callback pairs: GetData for fetchSeacrhListData and hrSearchlist for fetchHrSearchList.
     */
    public interface HrSearchListener {
        void OnresponseGetData(JSONObject response);
        void OnErrorResponseGetData(VolleyError error);
        void OnresponsehrSearchlist(JSONObject response);
        void OnErrorResponsehrSearchlist(VolleyError error);
    }

    /**
     * Callback pair for getNetworksByPin.
     */
    public interface NetworkByPinListener {

        void onErrorResponse(VolleyError error);

        void onResponse(JSONArray response);

    }

    /**
     * Callback pair for getPreviousQueryDetails.
     */
    public interface PreviousQueryListener {

        void onErrorResponse(VolleyError error);

        void onResponse(JSONArray response);

    }

    /**
     * Callback pair for getBranches.
     */
    public interface BranchesListener {
        void onErrorResponse(VolleyError error);

        void onResponse(JSONArray response);
    }

    /**
     * Six callback pairs, one for each claim-intimation request; every reply is a JSON array.
     */
    public interface ClaimIntimationListener {

        void fetchHospitalStateOnError(VolleyError error);

        void fetchHospitalStateOnResponse(JSONArray response);

        void fetchHospitalCityOnError(VolleyError error);

        void fetchHospitalCityOnResponse(JSONArray response);

        void fetchHospitalTypeOnError(VolleyError error);

        void fetchHospitalTypeOnResponse(JSONArray response);

        void submitClaimIntimationDetailsOnError(VolleyError error);

        void submitClaimIntimationDetailsOnResponse(JSONArray response);

        void fetchMemberDetailsOnError(VolleyError error);

        void fetchMemberDetailsOnResponse(JSONArray response);

        void validatePolicyNoOnError(VolleyError error);

        void validatePolicyNoOnResponse(JSONArray response);

    }

    /**
     * Callback pair for getClaimsByInsurerDetails.
     */
    public interface ClaimsListener {

        void claimsByInsurerDetailsOnError(VolleyError error);

        void claimsByInsurerDetailsOnResponse(JSONArray response);

    }

    /**
     * Callback pair for fetchClaimStatusByClaimNumber.
     */
    public interface ClaimDetailsListener {

        void fetchClaimStatusByClaimNumberOnError(VolleyError error);

        void fetchClaimStatusByClaimNumberOnResponse(JSONArray response);

    }

    /**
     * Callback pair for getReimbursementDetails.
     */
    public interface ReimbursementListener {

        void reimbursementOnError(VolleyError error);

        void reimbursementOnResponse(JSONArray response);

    }

    /**
     * Callback pair for getCashlessClaimsDetails.
     */
    public interface CashlessClaimsListener {

        void cashlessClaimsOnError(VolleyError error);

        void cashlessClaimsOnResponse(JSONArray response);

    }

    /**
     * Callback pair for validateAgentPolicy; the response method also gets the user name and
     * policy number that were validated.
     */
    public interface AgentPolicyListener {
        void agentPolicyOnErrorResponse(VolleyError error);

        void agentPolicyOnResponse(JSONArray response, String user, String policyNumber);
    }

    /**
     * Callback pair for getCorpBanner.
     */
    public interface CorpBannerListener {
        void getcorpBannerListenerOnResponse(JSONArray response);

        void getcorpBannerListenerOnError(VolleyError error);
    }

    /**
     * Callback pair for fetchCorporateLogo.
     */
    public interface MenuListener {

        void fetchCorporateLogoOnError(VolleyError error);

        void fetchCorporateLogoOnResponse(JSONObject response);

    }

    /**
     * Four callback pairs for the claim-form lookups; the member-info response also carries the
     * icmicPolicy flag passed to fetchmemberinfo.
     */
    public interface FragmnetForm1Listener {
        void Onresponsefragmentgettypeclaim(JSONObject response);
        void OnErrorfragmentgettypeclaim(VolleyError error);
        void Onresponsefragmentgetmemberinfo(JSONObject response, boolean icmicPolicy);
        void OnErrorfragmentgetmemberinfo(VolleyError error);
        void Onresponsefragmentgetinsuredinfo(JSONObject response);
        void OnErrorfragmentgetinsuredinfo(VolleyError error);
        void Onresponsefragmentgetprepostinfo(JSONObject response);
        void OnErrorResponseprepostinfo(VolleyError error);
    }

    /**
     * Nine callback pairs for the PDF and deduction fetches; the settled-PDF pair serves both
     * fetchClaimSettledPdfData and fetchCashlessSettledPdfData.
     */
    public interface PdfViewListener {

        void fetchEcardPdfOnResponse(JSONArray response);

        void fetchEcardPdfOnError(VolleyError error);

        void fetchClaimSettledPdfDataOnResponse(JSONArray response);

        void fetchClaimSettledPdfDataOnError(VolleyError error);

        void fetchInitialApprovalPdfDataOnResponse(JSONArray response);

        void fetchInitialApprovalPdfDataOnError(VolleyError error);

        void fetchFurtherApprovalPdfDataOnResponse(JSONArray response);

        void fetchFurtherApprovalPdfDataOnError(VolleyError error);

        void fetchQueryPdfDataOnResponse(JSONArray response);

        void fetchQueryPdfDataOnError(VolleyError error);

        void fetchRejectPdfDataOnResponse(JSONArray response);

        void fetchRejectPdfDataOnError(VolleyError error);

        void fetchClaimQueryPdfDataOnResponse(JSONArray response);

        void fetchClaimQueryPdfDataOnError(VolleyError error);

        void fetchClaimRejectedPdfDataOnResponse(JSONArray response);

        void fetchClaimRejectedPdfDataOnError(VolleyError error);

        void fetchDeductionDataOnResponse(JSONArray response);

        void fetchDeductionDataOnError(VolleyError error);
    }

    /**
     * Callback pair for forgotPassword; the response is a String because that request is a
     * StringRequest.
     */
    public interface ForgotPasswordListener {
        void forgotPasswordOnErrorResponse(VolleyError error);

        void forgotPasswordOnResponse(String response);
    }

    /**
     * Callback pair for getGeoNetwork, which delivers a JSON object from NetGeo.
     */
    public interface GeoNetworkListener {
        void geoNetworkOnErrorResponse(VolleyError error);

        void geoNetworkOnResponse(JSONObject response);
    }
}
