/*
 * Holds the final step of the claim form: it shows an undertaking built from the stored claim and
 * submits the claim when Complete is pressed. onStart builds the undertaking text from the JSON
 * under "claim_form_request". onCompleteClicked shows a non-cancelable dialog and calls
 * getRequestFields, which reads every attached document into Base64 and hands the claim to a
 * shared network singleton, with this fragment registered as its listener. The listener callbacks
 * dismiss the dialog and then either show an error, or remove the stored claim and show the claim
 * number that came back. onDestroy unregisters the listener.
 */
package com.ixnedex.vipulselfcare.activities.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.stepstone.stepper.BlockingStep;
import com.stepstone.stepper.Step;
import com.stepstone.stepper.StepperLayout;
import com.stepstone.stepper.VerificationError;
import com.ixnedex.vipulselfcare.R;
import com.ixnedex.vipulselfcare.helpers.Utils;
import com.ixnedex.vipulselfcare.models.ClaimForm.DocumentModel;
import com.ixnedex.vipulselfcare.models.ClaimForm.claimRequest.ClaimFormResponse;
import com.ixnedex.vipulselfcare.models.ClaimForm.claimRequest.ClaimSubmittedDetails;
import com.ixnedex.vipulselfcare.models.ClaimForm.claimRequest.EClaimDetails;
import com.ixnedex.vipulselfcare.network.SubmitClaimRequestListener;
import com.ixnedex.vipulselfcare.network.VolleySingleton;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * SubmitClaimRequestListener lets the network singleton report the submission result back to this
 * fragment.
 */
public class ClaimFormFragment6 extends Fragment implements Step, BlockingStep, SubmitClaimRequestListener {

    TextView undertakingText;
    View rootView;
    private ProgressDialog pg;
    private TextView tvUnderTakingHeader;

    public ClaimFormFragment6() {
        // Required empty public constructor
    }

    /**
     * The claim is read fresh from preferences, so it includes every edit and document saved by
     * earlier steps. The file data added here is never written back, so the stored JSON keeps only
     * URIs and byte sizes.
     */
    private void getRequestFields() {
        String savedRequest;
        SharedPreferences pref = getActivity().getSharedPreferences("vipulInsurance", Context.MODE_PRIVATE);
        savedRequest = pref.getString("claim_form_request", null);

        Gson gson = new Gson();
        EClaimDetails eClaimDetails = gson.fromJson(savedRequest, EClaimDetails.class);
        // The document list must be non-null, because both setFileDataToDocumentList and the loop
        // below iterate it directly.
        List<DocumentModel> list = eClaimDetails.getDocumentDetails();
        setFileDataToDocumentList(list);
        // This check runs only after every document has been read. A single unreadable document
        // stops the whole submission, and the first failure in list order is the one reported.
        for (DocumentModel documentModel : list) {
            if (documentModel.getFileData() == null) {
                // Nothing is sent without it: the user attaches the document again.
                pg.dismiss();
                Utils.showDialogWithError(getActivity(), documentModel.getFileName() + " could not be read. Kindly attach it again.");
                return;
            }
        }
        sendClaimFormRequest(eClaimDetails);
        Log.d("sendClaimFormRequest: ", eClaimDetails.toString());
    }

    /**
     * The listener is set before submitClaimForm so that the reply is delivered to this fragment.
     */
    private void sendClaimFormRequest(EClaimDetails details) {
        // pg is already showing from onCompleteClicked, so this keeps the same dialog up.
        pg.show();
        VolleySingleton instance = VolleySingleton.getInstance();
        instance.setClaimformRequestListener(this);
        instance.submitClaimForm(details);
    }

    /**
     * Integer division turns the stored byte count into whole kilobytes, rounding down. For
     * example, 204800 becomes 200 and 1023 becomes 0. A document whose URI cannot be read gets
     * null file data, and getRequestFields then sends nothing.
     */
    private void setFileDataToDocumentList(List<DocumentModel> list) {
        if (list.size() >= 0) {
            for (DocumentModel documentModel : list) {
                documentModel.setFileSize(documentModel.getFileSize() / 1024);
                documentModel.setFileData(ConvertToString(documentModel.getFileUri()));
            }
        }
    }

    /**
     * Builds HTML for the undertaking from the stored claim and sets it, together with a header,
     * on the two text views.
     */
    private void undertakingstring() {
        String savedRequest;
        SharedPreferences pref = getActivity().getSharedPreferences("vipulInsurance", Context.MODE_PRIVATE);
        savedRequest = pref.getString("claim_form_request", null);

        Gson gson = new Gson();
        EClaimDetails eClaimDetails = gson.fromJson(savedRequest, EClaimDetails.class);
        // A submitted claim is no longer stored; the text already shown stays.
        if (eClaimDetails == null) return;
        String employeeName = eClaimDetails.getEmployeeName();
        String policyNumber = eClaimDetails.getPolicyNumber();
        String cardNumber = eClaimDetails.getEmployeeCardnumber();

        // String concatenation turns any null field into the text "null". The line at the end uses
        // the device's current date in year-month-day form.
        String underTakingString = "   I <b>" + employeeName + "</b> employee of <b>" + eClaimDetails
                .getProposerName() + "</b>, with Emp ID <b>" + eClaimDetails.getEmployeecode() +
                "</b> cover under <b>Policy Number: " + policyNumber + " - Card Number: " + cardNumber + "</b>" +
                " and understand that the current benefit of Claim processing on Scan has been extended as an additional benefit due the" +
                " current Corona Outbreak crisis.<br />I hereby confirm that I am in possession of the <b>" + eClaimDetails.getTypeOfClaim() +
                "</b> claim documents in original pertaining to <b>" + eClaimDetails.getPatientName() + "</b>for admission dated <b>" +
                eClaimDetails.getAdmissionDate() + "</b> of <b>" + eClaimDetails.getHospitalName() + ", " +
                eClaimDetails.getHospitalAddress() + "</b> and shall send the " +
                "document in original to<b> Northwind Claims Services</b> once the situation improves.<br /><br />Also confirm that i have not made " +
                "any claim with any other insurer or organisation for claimed reimbursement.<br /><b>Northwind Claims Services</b> reserves the" +
                " right to ask for additional documents in case any discrepancy is found in the online submitted documents. I also authorize <b>Northwind" +
                " Claims Services</b> to contact the Hospital/Service provider directly to validate/verify the bills/medical documents.<br />" +
                "Further, I agree to return/refund the claim amount back to the Insurer, if at a later date a material discrepancy is noticed between " +
                "theoriginal claim documents versus the scan documents submitted by me.<br /><br /><br /><br />Employee Signature<br /><br />Date: "
                + new SimpleDateFormat("yyyy-MM-dd").format(new Date());

        String header = "UNDERTAKING FOR CLAIMING REIMBURSEMENT OF " + eClaimDetails.getPatientName();
        // Html.fromHtml turns the b and br tags into bold spans and line breaks.
        undertakingText.setText(Html.fromHtml(underTakingString));
        tvUnderTakingHeader.setText(header);
    }

    /**
     * Opens the URI through the content resolver and Base64-encodes the whole file. Any failure,
     * such as a null path or a file that can no longer be opened, is caught and returns null,
     * which getRequestFields treats as unreadable.
     */
    public String ConvertToString(String uriPath) {
        Uri uri;
        String encodeImgToBase64 = null;
        try {
            uri = Uri.parse(uriPath);
            InputStream iStream = getActivity().getContentResolver().openInputStream(uri);
            byte[] inputData = getBytes(iStream);

            Log.d("data", "onActivityResult: bytes size=" + inputData.length);
            Log.d("data", "onActivityResult: Base64string=" + Base64.encodeToString(inputData, Base64.DEFAULT));
            // Base64 makes the data about a third larger. For example, a 3000-byte file becomes
            // 4000 characters, and Base64.DEFAULT adds line breaks on top of that.
            encodeImgToBase64 = Base64.encodeToString(inputData, Base64.DEFAULT);

        } catch (Exception ex) {
            ex.printStackTrace();
            Log.d("error", "onActivityResult: " + ex.toString());
        }
        return encodeImgToBase64;
    }

    /**
     * Copies the stream in reads of up to 1024 bytes until read returns -1. The last read may be
     * short, which is why only len bytes are written each time. For example, a 2500-byte file is
     * read as 1024, 1024 and then 452 bytes.
     */
    public byte[] getBytes(InputStream inputStream) throws IOException {
        ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
        int bufferSize = 1024;
        byte[] buffer = new byte[bufferSize];

        int len = 0;
        while ((len = inputStream.read(buffer)) != -1) {
            byteBuffer.write(buffer, 0, len);
        }
        return byteBuffer.toByteArray();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_claim_form6, container, false);
        // The undertaking text in onStart writes to these two views, so they must be looked up
        // here first.
        undertakingText = rootView.findViewById(R.id.udertakingtextview);
        tvUnderTakingHeader = rootView.findViewById(R.id.tv_undetaking_header);
        return rootView;

    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs after onCreateView, so both text views exist when the undertaking is filled
        // in.
        undertakingstring();

    }

    /** A reply that comes after this screen is gone is dropped rather than handed to it. */
    @Override
    public void onDestroy() {
        super.onDestroy();
        VolleySingleton.getInstance().setClaimformRequestListener(null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pg = new ProgressDialog(getActivity());
        pg.setMessage("Submitting...");
        // Non-cancelable, so the back key does not dismiss the dialog while the submission is
        // pending.
        pg.setCancelable(false);
    }

    @Nullable
    @Override
    public VerificationError verifyStep() {
        return null;
    }

    @Override
    public void onError(@NonNull VerificationError e) {

    }

    /**
     * The undertaking is refreshed in onStart instead of here.
     */
    @Override
    public void onSelected() {

    }

    @Override
    public void onCompleteClicked(StepperLayout.OnCompleteClickedCallback callback) {
        // The dialog goes up before the documents are read. getRequestFields dismisses it itself
        // if a document cannot be read.
        pg.show();
        getRequestFields();

    }

    @Override
    public void onNextClicked(StepperLayout.OnNextClickedCallback callback) {

    }

    @Override
    public void onBackClicked(StepperLayout.OnBackClickedCallback callback) {
        // Back returns to the previous step without submitting and leaves the stored claim
        // unchanged.
        callback.goToPrevStep();
        callback.getStepperLayout().hideProgress();
    }

    @Override
    public void submitClaimOnError(VolleyError error) {
        pg.dismiss();
        // The stored claim is kept on a network error, so Complete can be pressed again.
        Utils.resolveVolleyErrorDialogue(getActivity(), error);
    }

    @Override
    public void submitClaimOnResponse(JSONObject jsonObject) {
        pg.dismiss();
        try {
            // getJSONObject throws when the reply has no "error" object. A successful reply
            // therefore lands in the catch and continues to the success path. A reply that carries
            // an "error" object shows its code and message and keeps the stored claim.
            JSONObject error = jsonObject.getJSONObject("error");
            if (error != null) {
                String errorcode = error.getString("code");
                String errorMessage = error.getString("message");
                Utils.showDialogWithError(getActivity(), errorcode + " : " + errorMessage);
                return;
            }
        } catch (JSONException jsone) {
            jsone.printStackTrace();
        }
        SharedPreferences pref;
        SharedPreferences.Editor editor;
        pref = getActivity().getSharedPreferences("vipulInsurance", Context.MODE_PRIVATE);
        editor = pref.edit();
        // The stored claim is removed only after a reply with no error, so the next claim starts
        // from an empty key.
        editor.remove("claim_form_request");
        editor.commit();

        Gson gson = new Gson();
        // The whole reply is parsed again into the response model, and the first entry of its data
        // list supplies the claim number and the remark.
        ClaimFormResponse claimFormResponse = gson.fromJson(jsonObject.toString(), ClaimFormResponse.class);

        List<ClaimSubmittedDetails> claimSubmittedDetailsList = claimFormResponse.getData();

        // Only the first entry is shown; an empty data list throws at this call.
        ClaimSubmittedDetails details = claimSubmittedDetailsList.get(0);

        Utils.showCloseDialogWithError(getActivity(), "Claim Number : " + details.getClaimNumber() + "\n" + details.getRemark());


    }
}
