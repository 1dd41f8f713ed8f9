/*
 * A stepper step for an OPD claim that prefills the display name and today's date, loads the OPD
 * document checklist and submits the claim. On every resume it asks VolleySingleton for the "Opd"
 * checklist, and the reply comes back through getCheckListOnResponse, which locks two documents as
 * ticked before showing the list in a two-column grid. Pressing complete checks the place field,
 * shows a blocking progress dialog, rebuilds the claim from JSON kept in shared preferences,
 * Base64-encodes each attached document from its URI and sends it. The reply reaches
 * submitClaimOnResponse or submitClaimOnError, and both dismiss the dialog. Only a successful
 * reply clears the stored request and shows the claim number.
 */
package com.ixnedex.vipulselfcare.activities.fragments;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.stepstone.stepper.BlockingStep;
import com.stepstone.stepper.Step;
import com.stepstone.stepper.StepperLayout;
import com.stepstone.stepper.VerificationError;
import com.ixnedex.vipulselfcare.R;
import com.ixnedex.vipulselfcare.adapters.claimform.CheckListAdapter;
import com.ixnedex.vipulselfcare.helpers.Utils;
import com.ixnedex.vipulselfcare.models.ClaimForm.CheckListModel;
import com.ixnedex.vipulselfcare.models.ClaimForm.CheckListResponse;
import com.ixnedex.vipulselfcare.models.ClaimForm.DocumentModel;
import com.ixnedex.vipulselfcare.models.ClaimForm.claimRequest.ClaimFormResponse;
import com.ixnedex.vipulselfcare.models.ClaimForm.claimRequest.ClaimSubmittedDetails;
import com.ixnedex.vipulselfcare.models.ClaimForm.claimRequest.EClaimDetails;
import com.ixnedex.vipulselfcare.network.CheckListListener;
import com.ixnedex.vipulselfcare.network.SubmitClaimRequestListener;
import com.ixnedex.vipulselfcare.network.VolleySingleton;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers itself with VolleySingleton for both the checklist fetch and the claim submission, and
 * with the adapter for checkbox taps, so every reply is routed back to this instance.
 */
public class OpdFormFragment3 extends Fragment implements Step, BlockingStep , CheckListListener, CheckListAdapter.OnCheckBoxClick, SubmitClaimRequestListener {

    private EditText et_employeeName;
    private EditText et_Date;
    private TextView opdNote;
    private EditText et_place;
    private EditText et_other_checklist_details;
    private TextInputLayout til_other_checklist_details, til_employeeName, til_Date, til_place;
    private RecyclerView rvContacts;
    private CheckListAdapter checkListAdapter;
    /**
     * The same list object is handed to CheckListAdapter, so adapter positions index it directly;
     * each checklist response replaces it with a new list.
     */
    private ArrayList<CheckListModel> checkLists = new ArrayList<>();
    /**
     * The dialog cannot be cancelled, so each path that ends a submission dismisses it: the
     * unreadable-document branch in submit, submitClaimOnResponse and submitClaimOnError.
     */
    private ProgressDialog progressDialog;


    public OpdFormFragment3() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_opd_form3, container, false);
        et_employeeName = view.findViewById(R.id.et_employeeName);
        et_Date = view.findViewById(R.id.et_Date);
        opdNote = view.findViewById(R.id.opdNote);
        et_place = view.findViewById(R.id.et_place);
        et_other_checklist_details = view.findViewById(R.id.et_other_checklist_details);
        rvContacts = view.findViewById(R.id.rv_checklist);
        til_other_checklist_details = view.findViewById(R.id.til_other_checklist_details);
        til_employeeName = view.findViewById(R.id.til_employeeName);
        til_Date = view.findViewById(R.id.til_Date);
        til_place = view.findViewById(R.id.til_place);
        return view;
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
        // The dialog is built once here and reused for every press of complete.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Submitting...");
        progressDialog.setCancelable(false);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The span ranges are end-exclusive character indexes into the resource text: red covers
        // 22 to 44 and blue covers 1 to 18. Editing the string shifts which words are coloured,
        // and a text shorter than 45 characters makes setSpan throw.
        SpannableString str = new SpannableString(getResources().getString(R.string.opdSubmitNote));
        ForegroundColorSpan fcsRed = new ForegroundColorSpan(android.graphics.Color.RED);
        ForegroundColorSpan fcsBlue = new ForegroundColorSpan(android.graphics.Color.BLUE);
        str.setSpan(fcsRed, 22, 45, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        str.setSpan(fcsBlue, 1, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // This runs on every resume, so the name and date are rewritten and the checklist is
        // fetched again; when that reply arrives it replaces any ticks made earlier on this
        // screen.
        getDateEmployeename();
        fetchCheckList();
        opdNote.setText(str);
    }

    private void getDateEmployeename() {
        // The name is read from the same preferences file that submit uses for the stored claim
        // request; if no name is stored, the field is left empty.
        SharedPreferences sp = getActivity().getSharedPreferences("vipulInsurance", Context.MODE_PRIVATE);
        String displayName = sp.getString("displayname", "");
        et_employeeName.setText(displayName);

        Calendar calendar = Calendar.getInstance();

        // The pattern gives day, abbreviated month and four-digit year joined by hyphens, in the
        // device's default locale and time zone.
        @SuppressLint("SimpleDateFormat") SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MMM-yyyy");
        String dateNow = simpleDateFormat.format(calendar.getTime());
        et_Date.setText(dateNow);
    }


    private void fetchCheckList() {
        VolleySingleton volleySingleton = VolleySingleton.getInstance();
        // The listener must be set before the request so that the reply reaches
        // getCheckListOnResponse.
        volleySingleton.setCheckListListener(this);
        volleySingleton.getCheckList("Opd");
    }

    /**
     * Only the place field is checked, because name and date are prefilled. An empty place puts an
     * error on its layout and blocks submission.
     */
    private boolean checkValidations() {
        boolean valid = true;
        if (et_place.getText().toString().isEmpty()) {
            valid = false;
            til_place.setError("Place cannot be empty");
        }
        return valid;
    }

    @Nullable
    @Override
    public VerificationError verifyStep() {
        // Returning null lets the stepper treat the step as valid; the real check runs in
        // onCompleteClicked instead.
        return null;
    }

    @Override
    public void onSelected() {

    }

    @Override
    public void onError(@NonNull VerificationError error) {

    }

    @Override
    public void onCheckboxClick(int position, boolean isChecked, String itemName) {
        // The item label is matched ignoring case: ticking "Others" shows the free-text details
        // field and unticking it hides the field again.
        if (itemName.equalsIgnoreCase("others"))
            til_other_checklist_details.setVisibility(isChecked ? View.VISIBLE : View.GONE);

        checkLists.get(position).setChecked(isChecked);
    }

    @Override
    public void getCheckListOnResponse(JSONObject response) {
        Log.d("ClaimFormFragment3", "checklist response : " + response.toString());
        Gson gson = new Gson();
        try {
            // A reply that has an "error" key stops here with a toast and leaves the list already
            // on screen in place.
            if (response.has("error")) {
                String errorMessage = response.getString("error");
                Toast.makeText(getActivity(), "Data not found.", Toast.LENGTH_SHORT).show();

                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {

            CheckListResponse checkListResponse = gson.fromJson(response.toString(), CheckListResponse.class);
            // The field is replaced with a new list, so ticks from an earlier load are dropped.
            checkLists = (ArrayList<CheckListModel>) checkListResponse.getData();

            for (CheckListModel checkList : checkLists) {
                // These two labels, matched ignoring case, are forced to checked and marked
                // non-editable. Every other item is marked editable and keeps the checked state
                // parsed from the reply.
                if (checkList.getItemName().equalsIgnoreCase("Bill / Payment Receipt") || checkList.getItemName().equalsIgnoreCase("Doctor Prescription")) {
                    checkList.setChecked(true);
                    checkList.setEditable(false);
                }else{
                    checkList.setEditable(true);
                }
            }

            setRecyclerViewCheckList();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("WrongConstant")
    private void setRecyclerViewCheckList() {
        // Each load sets a new adapter and a new two-column grid rather than updating the old
        // adapter.
        checkListAdapter = new CheckListAdapter(checkLists, this);
        rvContacts.setAdapter(checkListAdapter);

        GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
        rvContacts.setLayoutManager(manager);
    }

    @Override
    public void getCheckListOnError(VolleyError error) {
        Utils.resolveVolleyError(getActivity(), error);
    }

    @Override
    public void onBackClicked(StepperLayout.OnBackClickedCallback callback) {
        // Going back also hides the stepper's progress indicator in case one was showing.
        callback.goToPrevStep();
        callback.getStepperLayout().hideProgress();
    }

    @Override
    public void onNextClicked(StepperLayout.OnNextClickedCallback callback) {

    }

    @Override
    public void onCompleteClicked(StepperLayout.OnCompleteClickedCallback callback) {
        if (checkValidations()) {
            // The dialog is shown before submit, which reads and encodes every document
            // synchronously before anything is sent.
            progressDialog.show();
            submit();
        }
    }

    private void submit() {
        SharedPreferences sp = getActivity().getSharedPreferences("vipulInsurance", Context.MODE_PRIVATE);
        // This is the stored claim JSON. Its document list carries URIs and sizes, which are
        // filled in below before sending.
        String jsonRequest = sp.getString("opd_claim_form_request", null);
        Gson gson = new Gson();
        EClaimDetails eClaimDetails = gson.fromJson(jsonRequest, EClaimDetails.class);
        eClaimDetails.setLocation(et_place.getText().toString());
        ArrayList<DocumentModel> documentModels = (ArrayList<DocumentModel>) eClaimDetails.getDocumentDetails();
        // This must run before the loop below, because it fills fileData, and a null there means
        // the URI could not be read.
        setFileDataToDocumentList(documentModels);
        for (DocumentModel documentModel : documentModels) {
            if (documentModel.getFileData() == null) {
                // Nothing is sent without it: the user attaches the document again.
                progressDialog.dismiss();
                Utils.showDialogWithError(getActivity(), documentModel.getFileName() + " could not be read. Kindly attach it again.");
                return;
            }
        }
        sendClaimFormRequest(eClaimDetails);
    }


    private void sendClaimFormRequest(EClaimDetails eClaimDetails) {
        VolleySingleton volleySingleton = VolleySingleton.getInstance();
        // The listener is set before sending so that the reply lands in submitClaimOnResponse or
        // submitClaimOnError; onDestroy clears it.
        volleySingleton.setClaimformRequestListener(this);
        volleySingleton.submitClaimForm(eClaimDetails);

        Log.d("sendOpdClaimFormReques", eClaimDetails.toString());
    }

    @Override
    public void submitClaimOnResponse(JSONObject response) {
        // The dialog is dismissed first so it closes on both error and success.
        progressDialog.dismiss();
        try {
            // getJSONObject throws when the reply has no "error" object, and the catch below lets
            // that case fall through to the success path.
            JSONObject error = response.getJSONObject("error");
            if (error != null) {
                String errorCode = error.getString("code");
                String errorMessage = error.getString("message");
                Utils.showDialogWithError(getActivity(), errorCode+" : "+errorMessage);
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The stored request is removed only on success. After an error reply it stays, so
        // pressing complete again rebuilds the same claim.
        SharedPreferences sp = getActivity().getSharedPreferences("vipulInsurance", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.remove("opd_claim_form_request");
        editor.apply();

        Gson gson = new Gson();
        ClaimFormResponse claimRequest = gson.fromJson(response.toString(), ClaimFormResponse.class);
        ArrayList<ClaimSubmittedDetails> claimSubmittedDetailsList = (ArrayList<ClaimSubmittedDetails>) claimRequest.getData();
        // Only the first entry is read. The message is "Claim Number : " followed by its number,
        // then the remark on a new line.
        ClaimSubmittedDetails claimSubmittedDetails = claimSubmittedDetailsList.get(0);

        String alertMessage = "Claim Number : "+claimSubmittedDetails.getClaimNumber()+"\n"+claimSubmittedDetails.getRemark();

        Utils.showCloseDialogWithError(getActivity(), alertMessage);
    }

    @Override
    public void submitClaimOnError(VolleyError error) {
        progressDialog.dismiss();
        Utils.resolveVolleyErrorDialogue(getActivity(), error);
    }

    /**
     * Copies the whole stream into memory in chunks of at most 1024 bytes until read returns -1.
     * For example, a 3000-byte file can arrive as 1024, 1024 and 952 bytes.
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

    /**
     * Returns the content at the URI as Base64 text, or null if parsing, opening or reading fails,
     * and submit treats null as an unreadable document. Base64.DEFAULT inserts line breaks, and
     * every 3 input bytes become 4 characters.
     */
    public String ConvertToString(String uriStr) {
        String encodedString = null;
        Uri uri = null;
        try {
            uri = Uri.parse(uriStr);

            InputStream inputStream = getActivity().getContentResolver().openInputStream(uri);
            byte[] bytes = getBytes(inputStream);
            Log.d("data", "onActivityResult: bytes size=" + bytes.length);
            Log.d("data", "onActivityResult: Base64string=" + Base64.encodeToString(bytes, Base64.DEFAULT));
            encodedString = Base64.encodeToString(bytes, Base64.DEFAULT);

        } catch (Exception e) {
            e.printStackTrace();
            Log.d("error", "onActivityResult: " + e.toString());
        }
        return encodedString;
    }

    /**
     * Converts each document's size to kilobytes and attaches the document's
     * content, read from its URI, as a Base64 string.
     */
    private void setFileDataToDocumentList(List<DocumentModel> documentModelList) {
        if (documentModelList.size() >= 0) {
            for (DocumentModel documentModel : documentModelList) {
                // Each call divides the size again, so this must run once per freshly parsed
                // object; for example, a size of 2048 becomes 2.
                documentModel.setFileSize(documentModel.getFileSize() / 1024);
                documentModel.setFileData(ConvertToString(documentModel.getFileUri()));
            }
        }
    }

}
