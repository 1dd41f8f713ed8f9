/*
 * Runs one step of a multi-step claim form: it gathers the place, the bank details (account
 * number, IFSC, bank name, address, PAN, cheque number), a declaration checkbox and
 * cancelled-cheque attachments picked with the system file chooser. The claim itself is kept as a
 * JSON string in shared preferences under "claim_form_request". When Next passes validation, this
 * step reads that JSON with Gson, merges its own fields and attachments into it, and writes it
 * back. Typing an 11-character IFSC code starts a bank-name lookup through VolleySingleton, and
 * the reply comes back through the listener callbacks to fill the bank-name field. Attached
 * cheques live in an in-memory list shown by a DocumentAdapter, which reports deletions back here.
 */
package com.ixnedex.vipulselfcare.activities.fragments;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.stepstone.stepper.BlockingStep;
import com.stepstone.stepper.Step;
import com.stepstone.stepper.StepperLayout;
import com.stepstone.stepper.VerificationError;
import com.ixnedex.vipulselfcare.R;
import com.ixnedex.vipulselfcare.adapters.claimform.DocumentAdapter;
import com.ixnedex.vipulselfcare.dialogs.DocumentAttributeDialogFragment;
import com.ixnedex.vipulselfcare.dialogs.HospitalAttributeDialogFragment;
import com.ixnedex.vipulselfcare.helpers.Hospital;
import com.ixnedex.vipulselfcare.helpers.Utils;
import com.ixnedex.vipulselfcare.models.ClaimForm.BankNameModel;
import com.ixnedex.vipulselfcare.models.ClaimForm.BankNameResponse;
import com.ixnedex.vipulselfcare.models.ClaimForm.DocumentDescriptionListModel;
import com.ixnedex.vipulselfcare.models.ClaimForm.DocumentListResponse;
import com.ixnedex.vipulselfcare.models.ClaimForm.DocumentModel;
import com.ixnedex.vipulselfcare.models.ClaimForm.claimRequest.EClaimDetails;
import com.ixnedex.vipulselfcare.network.DocumentListListener;
import com.ixnedex.vipulselfcare.network.VolleySingleton;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the stepper, click, network, dialog and adapter listener interfaces, so that all of
 * those callbacks reach this one fragment instance and share its fields.
 */
public class ClaimFormFragment4 extends Fragment implements Step, BlockingStep, View.OnClickListener, DocumentListListener, HospitalAttributeDialogFragment.HospitalAttributeDialogListener, DocumentAdapter.DeleteDocumentListener, DocumentAttributeDialogFragment.DocumentAttributeDialogListener {


    private TextInputLayout  til_accountNo,til_bankAddress,til_bankName,til_chequeNo,til_ifscCode,til_panNo,tilPlace;
    private EditText etPlace;
    private EditText  et_accountNo,et_bankAddress, et_bankName,et_chequeNo,et_ifscCode, et_panNo;
    TextView declarationDate;
    private RecyclerView rvDocumentList, rvCancelChequeList;
    private CheckBox checkDescription;
    /**
     * Both tags are passed to DocumentAdapter and come back in onDeleteDocumentClick, where a
     * case-insensitive match on TYPE_CHEQUE picks the list. Only the cheque tag is acted on.
     */
    private String TYPE_DOCUMENT = "type_document";
    private String TYPE_CHEQUE = "type_cheque";
    private ProgressDialog pg;
    private Button btnBrowse,btnAttach,btnAttachCheque;
    private ScrollView scrolllViewMain;
    private EditText etDocumentDescription;

    private DocumentDescriptionListModel selectedDocumentType;
    private ConstraintLayout documentHeader, cancelChequeHeader;

    /**
     * Rebuilt by getAllDocumentDetails on every save, and this same reference is handed to the
     * claim object, so it holds nothing between saves.
     */
    private ArrayList<DocumentModel> documentList = new ArrayList<>();
    /**
     * Backs cancelChequeListAdapter directly. Every change must be followed by
     * notifyDataSetChanged and checkToHideHeader so the list and its header stay in step.
     */
    private ArrayList<DocumentModel> cancelChequeList= new ArrayList<>();
    private DocumentAdapter documentListAdapter; private DocumentAdapter cancelChequeListAdapter;

    /**
     * Set only when the document-list response parses. It is then read by onClick and by both
     * dialog callbacks, which index into it by position.
     */
    private ArrayList<DocumentDescriptionListModel>  documentDescriptionList;
    /**
     * The code passed to the file chooser; onActivityResult matches it to know the result is a
     * cheque attachment.
     */
    private int REQUEST_CODE_CHEQUE_ATTACH = 1001;
    View rootView;
    /**
     * Kept in a field so that onResume can remove the previous watcher before it adds a new one.
     */
    private TextWatcher ifscLookupWatcher;

    /**
     * Shows the cheque header only while at least one cheque is attached: 0 attachments gives
     * GONE, 1 or more gives VISIBLE.
     */
    private void checkToHideHeader(){
        cancelChequeHeader.setVisibility(cancelChequeList.size()<=0?View.GONE:View.VISIBLE);
    }

    public void hideValidationError(TextInputLayout textInputLayout) {
        textInputLayout.setErrorEnabled(false);
    }

    /**
     * The checks run in a fixed order and stop at the first failure, so each press shows at most
     * one error. For example, with the declaration checked, the place filled and the account
     * number empty, only the account field is flagged and the IFSC code is not checked yet. Bank
     * address, PAN and cheque number are never required.
     */
    private boolean checkValidations(){
        boolean ispassed=true;

        if (!checkDescription.isChecked()){
            ispassed=false;
            // The checkbox has no TextInputLayout to carry an error, so a failed declaration is
            // reported with a toast instead.
            Toast.makeText(getActivity(), "Please accept the decleration to proceed", Toast.LENGTH_SHORT).show();
        }else if(etPlace.getText().toString().isEmpty()){
            ispassed=false;
            tilPlace.setError("Place is required.");
        }else if(et_accountNo.getText().toString().isEmpty()){
            ispassed=false;
            til_accountNo.setError("Required.");
        }else if(et_ifscCode.getText().toString().isEmpty()){
            ispassed=false;
            til_ifscCode.setError("Required.");
        }else if(et_bankName.getText().toString().isEmpty()){
            ispassed=false;
            til_bankName.setError("Required.");
        }

        return ispassed;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        cancelChequeList.clear();
        // One progress dialog is created here and reused for both network calls. It is shown
        // before each request and dismissed in each response and error callback.
        pg = new ProgressDialog(getActivity());
        pg.setMessage("Loading...");
    }

    private void startGallery(int requestCode){
        Intent intent = new Intent();
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES
                , new String[] {"application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                        "application/msword",
                        "application/pdf",
                        "image/jpg",
                        "image/png",
                        "image/jpeg",
                });
        intent.setAction(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);

        // When no installed app can handle the intent, nothing is started and the user gets no
        // message.
        if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
            startActivityForResult(intent, requestCode);
        }
    }

    /**
     * If read permission is missing, the permission is requested with code 2000 and the method
     * returns without opening the picker. This class does not go on to the picker after the
     * request, so the user has to press attach again once permission is granted.
     */
    private void openFileIntent(int requestCode){
        if (ContextCompat.checkSelfPermission(
                getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE
        ) != PackageManager.PERMISSION_GRANTED) {

            requestPermissions(new String[]{ Manifest.permission.READ_EXTERNAL_STORAGE }, 2000);
        } else {
            startGallery(requestCode);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful pick made with the cheque request code is handled. A cancelled pick
        // leaves the cheque list unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_CHEQUE_ATTACH) {
                Uri uri = data.getData();
                Cursor returnCursor = null;
                try {
                    String mimeType = getActivity().getContentResolver().getType(uri);
                    // A null projection returns every column; the display name and size are then
                    // read through the OpenableColumns indexes.
                    returnCursor =
                            getActivity().getContentResolver().query(uri, null, null, null, null);

                    int nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                    int sizeIndex = returnCursor.getColumnIndex(OpenableColumns.SIZE);
                    // Moves the cursor onto its single result row before any value is read from
                    // it.
                    returnCursor.moveToFirst();
                    String name = returnCursor.getString(nameIndex);
                    Log.d("data", "name : "+returnCursor.getString(nameIndex));
                    Log.d("data", "size : "+Long.toString(returnCursor.getLong(sizeIndex)));
                    Long size = returnCursor.getLong(sizeIndex);
                    // Every cheque is tagged "Cheque Leaf", which is the exact string
                    // getAllDocumentDetails filters on, so the two must stay identical. The URI is
                    // kept as a string so that Gson can serialise it.
                    DocumentModel documentModel = new DocumentModel("Cheque Leaf",name,size,uri.toString());
                    // The item is added only after every cursor read has succeeded, so a failure
                    // partway through adds nothing to the list.
                    cancelChequeList.add(documentModel);
                    cancelChequeListAdapter.notifyDataSetChanged();
                    checkToHideHeader();
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().log("onActivityResult error ClaimForm Step 4 cheque");
                    FirebaseCrashlytics.getInstance().recordException(e);
                    e.printStackTrace();
                } finally {
                    if (returnCursor != null) {
                        returnCursor.close();
                    }
                }
            }

        }
    }

    @Nullable
    @Override
    public VerificationError verifyStep() {
        // Always returns null, so the stepper itself never blocks this step. The real validation
        // runs in onNextClicked through BlockingStep.
        return null;
    }

    @Override
    public void onSelected() {

    }

    @Override
    public void onError(@NonNull VerificationError verificationError) {

    }

    @Override
    public void onNextClicked(StepperLayout.OnNextClickedCallback callback) {
        // If validation fails, the callback is never called and the stepper stays on this step.
        // When it passes, the saved JSON is updated before the stepper is told to move on.
        if (checkValidations()) {
            saveToPref();
            callback.goToNextStep();
            callback.getStepperLayout().hideProgress();
        }

    }

    @Override
    public void onBackClicked(StepperLayout.OnBackClickedCallback callback) {
        // Going back does not save, so this step's entries survive only in its views.
        callback.goToPrevStep();
        callback.getStepperLayout().hideProgress();
    }
    private void getbankname(String ifsccode) {

        // Shows the progress dialog and makes this fragment the singleton's listener before the
        // request, so that the reply is handled by OnresponseBankName or OnErrorBankName.
        pg.show();
        VolleySingleton volleySingleton = VolleySingleton.getInstance();
        volleySingleton.setDocumentListListener(this);
        volleySingleton.fetchBankName(ifsccode);

    }

    @Override
    public void onCompleteClicked(StepperLayout.OnCompleteClickedCallback callback) {

    }

    @Override
    public void OnresponseBankName(JSONObject response) {
        pg.dismiss();
        // A reply that has an "error" key stops here and shows that key's text. When the key is
        // absent, getString throws a JSONException, which is caught, and parsing continues.
        try {
            String error = response.getString("error");
            if(error!=null){
                Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Gson gson = new Gson();
        BankNameResponse result = gson.fromJson(response.toString(), BankNameResponse.class);
        // Only the first entry of the returned data list is used.
        BankNameModel objresult = result.getData().get(0);
        String bankName = objresult.getBankName();
        et_bankName.setText(bankName);
        // An empty bank name counts as an invalid IFSC. Clearing the IFSC text triggers its
        // watcher, which turns the field's error off, so setError must come after setText("") or
        // the message would be hidden at once. The empty text also has length 0, not 11, so no new
        // lookup starts.
        if(et_bankName.getText().toString().length() < 1){
            Toast.makeText(getActivity(), "Invalid IFSC", Toast.LENGTH_SHORT).show();
            et_ifscCode.setText("");
            til_ifscCode.setError("Invalid Ifsc Code");
        }
    }

    @Override
    public void OnErrorBankName(VolleyError volleyError) {
        pg.dismiss();
        // Network failures are shown in a dialog that carries the VolleyError text.
        Utils.showDialogWithError(getActivity(), volleyError.toString());

    }

    /**
     * Reuses the documentList field: it is cleared, filled with the documents already saved in the
     * claim, then the cheque attachments are appended. The field itself is returned. For example,
     * 3 saved documents plus 1 cheque gives a list of 4. Cheque leaves saved by an earlier Next are
     * left out, so coming back to this step and pressing Next again adds none twice.
     */
    private List<DocumentModel> getAllDocumentDetails(List<DocumentModel> documentDetails){
        documentList.clear();
        if(documentDetails != null && documentDetails.size() > 0){
            for (DocumentModel document : documentDetails) {
                if (!"Cheque Leaf".equals(document.getDocumentType())) documentList.add(document);
            }
        }

        documentList.addAll(cancelChequeList);
        return documentList;
    }

    /**
     * Reads, changes and rewrites the shared claim JSON. It relies on an earlier step having
     * stored "claim_form_request"; Gson returns null for a null string, and claimDetails is used
     * without a check.
     */
    private void saveToPref() {
        SharedPreferences sharedPref = getActivity().getSharedPreferences("vipulInsurance", Context.MODE_PRIVATE);
        String strResponse = sharedPref.getString("claim_form_request", null);
        Gson gson = new Gson();
        EClaimDetails claimDetails = gson.fromJson(strResponse, EClaimDetails.class);

        // The merged attachment list replaces the claim's document list before the single-value
        // fields are copied in.
        claimDetails.setDocumentDetails(getAllDocumentDetails(claimDetails.getDocumentDetails()));
        claimDetails.setLocation(etPlace.getText().toString());
        claimDetails.setAccountNumber(et_accountNo.getText().toString());
        claimDetails.setIfscCode(et_ifscCode.getText().toString());
        claimDetails.setBankName(et_bankName.getText().toString());
        claimDetails.setBankAddress(et_bankAddress.getText().toString());
        claimDetails.setPANNumber(et_panNo.getText().toString());
        // The cheque number is stored through setChecqueDetails.
        claimDetails.setChecqueDetails(et_chequeNo.getText().toString());

        String jsonString = gson.toJson(claimDetails);

        SharedPreferences.Editor prefsEditor = sharedPref.edit();
        prefsEditor.putString("claim_form_request", jsonString);
        // commit writes synchronously, so the new JSON is stored before onNextClicked advances the
        // stepper.
        prefsEditor.commit();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView =  inflater.inflate(R.layout.fragment_claim_form4, container, false);
        // Binds the views and the cheque list first, because the watchers added below refer to
        // those fields. Each watcher clears its own field's error as soon as the text changes. The
        // IFSC lookup watcher is added in onResume, not here.
        declarationDate = (TextView)rootView.findViewById(R.id.declarationdate);
        setfindViewByIds(rootView);
        setRecyclerViewCancelChequeList(rootView);
        et_accountNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                hideValidationError(til_accountNo);
            }
        });
        et_bankName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                hideValidationError(til_bankName);
            }
        });

        et_bankAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                hideValidationError(til_bankAddress);
            }
        });

        et_ifscCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                hideValidationError(til_ifscCode);
            }
        });

        et_panNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                hideValidationError(til_panNo);
            }
        });

        et_chequeNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                hideValidationError(til_chequeNo);
            }
        });
        return rootView;
    }

    /**
     * The adapter wraps cancelChequeList itself, so items added in onActivityResult appear after
     * notifyDataSetChanged. Nested scrolling is turned off so the list scrolls with the outer
     * ScrollView.
     */
    private void setRecyclerViewCancelChequeList(View v){
        rvCancelChequeList = v.findViewById(R.id.rv_cancel_cheque_list);
        cancelChequeListAdapter = new DocumentAdapter(cancelChequeList,this, TYPE_CHEQUE);
        rvCancelChequeList.setAdapter(cancelChequeListAdapter);
        rvCancelChequeList.setNestedScrollingEnabled(false);
        LinearLayoutManager llm4 = new LinearLayoutManager(getContext());
        rvCancelChequeList.setLayoutManager(llm4);
    }

    private void setfindViewByIds(View rootView ) {
        etPlace=(EditText)rootView.findViewById(R.id.et_place);
        et_accountNo=(EditText)rootView.findViewById(R.id.et_accountNo);
        et_bankAddress=(EditText)rootView.findViewById(R.id.et_bankAddress);
        et_bankName=(EditText)rootView.findViewById(R.id.et_bankName);
        et_chequeNo=(EditText)rootView.findViewById(R.id.et_chequeNo);
        et_ifscCode=(EditText)rootView.findViewById(R.id.et_ifscCode);
        et_panNo=(EditText)rootView.findViewById(R.id.et_panNo);


        til_accountNo=(TextInputLayout)rootView.findViewById(R.id.til_accountNo);
        til_bankAddress=(TextInputLayout)rootView.findViewById(R.id.til_bankAddress);
        til_bankName=(TextInputLayout)rootView.findViewById(R.id.til_bankName);
        til_chequeNo=(TextInputLayout)rootView.findViewById(R.id.til_chequeNo);
        til_ifscCode=(TextInputLayout)rootView.findViewById(R.id.til_ifscCode);
        til_panNo=(TextInputLayout)rootView.findViewById(R.id.til_panNo);

        etPlace=rootView.findViewById(R.id.et_place);
        tilPlace=(TextInputLayout)rootView.findViewById(R.id.til_place);
        checkDescription = rootView.findViewById(R.id.check_decleration);
        // The attach button sends its clicks to onClick through this fragment.
        btnAttachCheque=(Button)rootView.findViewById(R.id.btn_attach_cheque);
        btnAttachCheque.setOnClickListener(this);
        documentHeader=(ConstraintLayout)rootView.findViewById(R.id.header_document_list);
        cancelChequeHeader=(ConstraintLayout)rootView.findViewById(R.id.header_document_list_cheque);
        scrolllViewMain=(ScrollView)rootView.findViewById(R.id.scroll_view_main);

                etPlace.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                hideValidationError(tilPlace);
            }
        });

    }

    @Override
    public void onClick(View view) {
        // Chooses the action by view id. For the description field, the first press only fetches
        // the document types while the list is empty; a later press, after the reply has arrived,
        // opens the selection dialog.
        switch(view.getId()){
            case R.id.btn_attach_cheque:
                openFileIntent(REQUEST_CODE_CHEQUE_ATTACH);
                break;
            case R.id.et_document_description:
                if (documentDescriptionList.size()<=0){
                    getDocumentTypes();
                }else {
                    showSelectDocumentFragment(Hospital.Attribute.DocumentType);
                }
                break;
            default:
                break;
        }

    }

    private void getDocumentTypes(){
        // Reads the claim type stored by an earlier step from the saved JSON. Without a type it
        // shows a toast and sends no request.
        SharedPreferences sharedPref = getActivity().getSharedPreferences("vipulInsurance", Context.MODE_PRIVATE);
        String strResponse = sharedPref.getString("claim_form_request", null);
        Gson gson = new Gson();
        EClaimDetails claimDetails = gson.fromJson(strResponse, EClaimDetails.class);
        if(claimDetails.getTypeOfClaim()==null){
            Toast.makeText(getActivity(), "Type not found! Please select type on step 1", Toast.LENGTH_SHORT).show();
        }else{
            pg.show();
            VolleySingleton volleySingleton = VolleySingleton.getInstance();
            volleySingleton.setDocumentListListener(this);
            volleySingleton.getDocumentList(claimDetails.getTypeOfClaim());
        }
    }

    @Override
    public void getDocumentListOnError(VolleyError volleyError) {
        pg.dismiss();
        Utils.showDialogWithError(getActivity(), volleyError.toString());
    }

    @Override
    public void getDocumentListOnResponse(JSONObject response) {
        pg.dismiss();
        Log.d("ClaimFormFragment3", "checklist response : "+response.toString());

        // Uses the same error-key rule as the bank lookup: any "error" key gives a "Data not
        // found." toast and stops.
        try {
            String error = response.getString("error");
            if(error!=null){
                Toast.makeText(getActivity(), "Data not found.", Toast.LENGTH_SHORT).show();
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // If parsing fails, the exception is printed and documentDescriptionList keeps its
        // previous value. A successful parse only stores the list; it does not open the dialog.
        try {
            Gson gson = new Gson();
            DocumentListResponse documentListResponse = gson.fromJson(response.toString(), DocumentListResponse.class);
            documentDescriptionList = (ArrayList<DocumentDescriptionListModel>) documentListResponse.getData();
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Removing the previous watcher before adding a new one keeps one lookup watcher across
        // pause and resume. Without this, each resume would add another watcher and fire one extra
        // bank lookup per full IFSC code.
        et_ifscCode.removeTextChangedListener(ifscLookupWatcher);
        ifscLookupWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Look up the bank once a full 11-character IFSC code has been entered
                if(et_ifscCode.getText().toString().length() == 11){
                    getbankname(et_ifscCode.getText().toString());
                }
            }
        };
        et_ifscCode.addTextChangedListener(ifscLookupWatcher);
    }


    @Override
    public void hospitalTypeOkButtonClicked(int position, Hospital.Attribute attribute) {
        // Stores the chosen model and shows its type text in the description field; the position
        // indexes documentDescriptionList.
        if (attribute.equals(Hospital.Attribute.DocumentType)){
            this.selectedDocumentType = documentDescriptionList.get(position);
            etDocumentDescription.setText(selectedDocumentType.getDocumentType());
        }
    }

    @Override
    public void onDeleteDocumentClick(int index, String listType) {
        // Only cheque deletions are handled. The index is the item's position in cancelChequeList
        // as reported by the adapter, and the header is hidden again once the last cheque is
        // removed.
        if (listType.equalsIgnoreCase(TYPE_CHEQUE)){
            cancelChequeList.remove(index);
            cancelChequeListAdapter.notifyDataSetChanged();
            checkToHideHeader();
        }

    }

    @Override
    public void documentTypeOkButtonClicked(int position, Hospital.Attribute attribute) {
        // Does the same as hospitalTypeOkButtonClicked, so a selection gives the same result
        // through either dialog interface.
        if (attribute.equals(Hospital.Attribute.DocumentType)){
            this.selectedDocumentType = documentDescriptionList.get(position);
            etDocumentDescription.setText(selectedDocumentType.getDocumentType());
        }
    }

    /**
     * The dialog receives the full model list and this fragment as its listener. Its OK button
     * returns a position into documentDescriptionList through documentTypeOkButtonClicked, so that
     * list must not change while the dialog is open.
     */
    private void showSelectDocumentFragment(Hospital.Attribute attribute) {
        if (attribute.equals(Hospital.Attribute.DocumentType)) {
            DocumentAttributeDialogFragment hadf = new DocumentAttributeDialogFragment();
            hadf.setDocumentAttributeDialogListener(this);
            List<String> objectArrayList = new ArrayList<>();
            for (int i = 0; i < documentDescriptionList.size(); i++) {
                DocumentDescriptionListModel question = documentDescriptionList.get(i);
                objectArrayList.add(question.getDocumentType());
            }
            hadf.setSelectedHospitalAttribute(attribute);
            hadf.setHospitalAttributeList(this.documentDescriptionList);
            hadf.show(getFragmentManager(), "ok");
        }
    }

}
