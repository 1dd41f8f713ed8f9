/*
 * Runs the third step of a stepper claim form, where the user attaches documents and adds bills.
 * It reads the claim type from the JSON saved in SharedPreferences under "claim_form_request" and
 * asks VolleySingleton for that type's checklist and document types, which come back through this
 * class's listener callbacks. Files come from the camera or a content picker; images are cropped
 * by UCrop before being added. Bills and documents live in static lists that this fragment and
 * ClaimSubmissionNewDocumentsUiAdapter share. On Next, the inputs are validated and then written
 * back into the same stored JSON before the stepper moves on.
 */
package com.ixnedex.vipulselfcare.activities.fragments;

import static android.app.Activity.RESULT_OK;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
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
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.ixnedex.vipulselfcare.R;
import com.ixnedex.vipulselfcare.activities.BaseFragment;
import com.ixnedex.vipulselfcare.activities.ClaimSubmissionPreviewDocumentsActivity;
import com.ixnedex.vipulselfcare.adapters.claimform.AddBillsAdapter;
import com.ixnedex.vipulselfcare.adapters.claimform.CheckListAdapter;
import com.ixnedex.vipulselfcare.adapters.claimform.ClaimSubmissionNewDocumentsUiAdapter;
import com.ixnedex.vipulselfcare.adapters.claimform.DocumentAdapter;
import com.ixnedex.vipulselfcare.dialogs.AddBillDialogFragment;
import com.ixnedex.vipulselfcare.dialogs.ChooseImagePickerDialog;
import com.ixnedex.vipulselfcare.dialogs.DocumentAttributeDialogFragment;
import com.ixnedex.vipulselfcare.helpers.Hospital;
import com.ixnedex.vipulselfcare.helpers.Utils;
import com.ixnedex.vipulselfcare.models.ClaimForm.AddBillModel;
import com.ixnedex.vipulselfcare.models.ClaimForm.CheckListModel;
import com.ixnedex.vipulselfcare.models.ClaimForm.CheckListResponse;
import com.ixnedex.vipulselfcare.models.ClaimForm.DocumentDescriptionListModel;
import com.ixnedex.vipulselfcare.models.ClaimForm.DocumentListResponse;
import com.ixnedex.vipulselfcare.models.ClaimForm.DocumentModel;
import com.ixnedex.vipulselfcare.models.ClaimForm.claimRequest.EClaimDetails;
import com.ixnedex.vipulselfcare.network.CheckListListener;
import com.ixnedex.vipulselfcare.network.DocumentListListener;
import com.ixnedex.vipulselfcare.network.VolleySingleton;
import com.ixnedex.vipulselfcare.utils.AppUtils;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The stepper's BlockingStep interface makes navigation wait until onNextClicked or onBackClicked
 * calls its callback. The other interfaces take callbacks from the adapters, the dialogs and the
 * network layer.
 */
public class ClaimFormFragment3 extends BaseFragment implements Step
        , BlockingStep, CheckListAdapter.OnCheckBoxClick, View.OnClickListener,
        AddBillDialogFragment.AddBillListener, AddBillsAdapter.DeleteListener,
        CheckListListener, DocumentAdapter.DeleteDocumentListener, DocumentListListener,
        DocumentAttributeDialogFragment.DocumentAttributeDialogListener,
        ClaimSubmissionNewDocumentsUiAdapter.AddBillListener {

    private CheckListAdapter checkListAdapter;
    /**
     * Replaced by a new list object in getCheckListOnResponse, so the checklist adapter has to be
     * rebuilt after each response rather than just notified.
     */
    private static ArrayList<CheckListModel> checkLists = new ArrayList<>();

    private RecyclerView rvContacts;

    /**
     * The code changes billsList and documentList only through add, remove and clear. Adapters
     * built earlier keep referring to the same objects, so they see every change.
     */
    private static ArrayList<AddBillModel> billsList = new ArrayList<>();
    private static ArrayList<DocumentModel> documentList = new ArrayList<>();
    private ArrayList<DocumentModel> cancelChequeList = new ArrayList<>();
    /**
     * Replaced by the parsed server list in getDocumentListOnResponse. While it is empty,
     * GetDocumentList and onClick request it again instead of building the new documents UI.
     */
    private ArrayList<DocumentDescriptionListModel> documentDescriptionList = new ArrayList<>();

    private AddBillsAdapter addBillsAdapter;
    private DocumentAdapter documentListAdapter;
    /**
     * Set in setDocumentsnewUi and cleared in onDestroyView. Code that refreshes it must allow for
     * it being null.
     */
    public static ClaimSubmissionNewDocumentsUiAdapter claimSubmissionNewDocumentsUiAdapter;

    private Button btnBrowse, btnAttach;
    private EditText etOtherDocumentDetails, etDocumentDescription;
    private TextInputLayout tilOtherDocumentDetails, tilDocumentDescription;

    private ProgressDialog pg;
    private ConstraintLayout billHeader;
    private ConstraintLayout documentHeader;
    private TextView tvAddBills;
    private View view;
    private RecyclerView rvDocumentList;
    /**
     * Tag given to DocumentAdapter and checked in onDeleteDocumentClick, so only deletes reported
     * with this tag remove entries from documentList.
     */
    private String TYPE_DOCUMENT = "type_document";
    static RecyclerView documentsRecyclerView;
    private int REQUEST_CODE_DOCUMENT_ATTACH = 1000;
    private RecyclerView rvBills;
    /**
     * Set by onAttachDocument just before the picker opens. addImageToList stamps it onto the next
     * DocumentModel, so each file takes the type of the slot that was tapped last.
     */
    private static String docType;
    /**
     * fileName and size are filled in onActivityResult before cropping and read later by
     * addImageToList.
     */
    private String fileName;
    private File photoFile;
    private Uri photoURI;
    private Long size = Long.valueOf(0);
    /**
     * Request codes that onActivityResult uses to tell a picker result from a camera result;
     * UCrop's own code marks crop results.
     */
    private final int REQUEST_LAUNCH_LIBRARY = 384;
    private final int REQUEST_LAUNCH_IMAGE_CAPTURE = 664;
    /**
     * Crop destination: a file in the app cache directory, created anew for each attached file.
     */
    private Uri outputUri;
    private RxPermissions rxPermissions;
    /**
     * Holds the entry picked in the document-type dialog; only its name is shown in the
     * description field.
     */
    private DocumentDescriptionListModel selectedDocumentType;

    public ClaimFormFragment3() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The lists are static, so they outlive this fragment and would carry a previous claim's
        // checklist, documents and bills into a new instance; clearing them here, unless the
        // fragment is being restored, starts every new fragment empty.
        if (savedInstanceState == null) {
            checkLists.clear();
            documentList.clear();
            billsList.clear();
        }
        // A single permissions helper is created per fragment and reused by every openFileIntent
        // call.
        rxPermissions = new RxPermissions(this);

        // One progress dialog serves both network requests and is dismissed in each of their
        // callbacks.
        pg = new ProgressDialog(getActivity());
        pg.setMessage("Loading...");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_claim_form3, container, false);
        // rvContacts must be found before setRecyclerViewCheckList, which attaches its adapter to
        // it.
        rvContacts = (RecyclerView) view.findViewById(R.id.rv_checklist);
        // Both requests start before the views are bound. Their responses come back later through
        // the listener callbacks, by which time setFindViewByIds has run.
        getDocumentTypes();
        setRecyclerViewCheckList();
        fetchCheckList();
        setRecyclerViewDocumentList(view);
        setRecyclerViewBills(view);
        setFindViewByIds(view);
        return view;
    }

    /**
     * Builds a new adapter over the current documentDescriptionList object and the shared document
     * and bill lists, but does not attach it. Every caller calls setAdapter next. It must run
     * after documentDescriptionList has been replaced, or the adapter keeps the old list.
     */
    private void setDocumentsnewUi(View view) {

        documentsRecyclerView = view.findViewById(R.id.main);

        claimSubmissionNewDocumentsUiAdapter = new ClaimSubmissionNewDocumentsUiAdapter(
                documentDescriptionList, getActivity(), ClaimFormFragment3.this, documentList, billsList);


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());


        documentsRecyclerView.setLayoutManager(linearLayoutManager);
    }

    /**
     * All three clickable views send their clicks to onClick, which switches on the view id.
     */
    private void setFindViewByIds(View view) {
        etDocumentDescription = view.findViewById(R.id.et_document_description);
        etDocumentDescription.setOnClickListener(this);
        tilDocumentDescription = view.findViewById(R.id.til_document_description);
        btnBrowse = view.findViewById(R.id.btn_browse);
        btnBrowse.setOnClickListener(this);
        btnAttach = view.findViewById(R.id.btn_attach);
        btnAttach.setOnClickListener(this);
        etOtherDocumentDetails = view.findViewById(R.id.et_other_checklist_details);
        tilOtherDocumentDetails = view.findViewById(R.id.til_other_checklist_details);
        billHeader = view.findViewById(R.id.header_detail_bills);
        tvAddBills = view.findViewById(R.id.tv_add_bills);
        tvAddBills.setOnClickListener(this);
        documentHeader = view.findViewById(R.id.header_document_list);
    }

    /**
     * Nested scrolling is turned off so this list scrolls with its parent layout instead of on its
     * own.
     */
    private void setRecyclerViewDocumentList(View view) {
        rvDocumentList = view.findViewById(R.id.rv_document_list);

        documentListAdapter = new DocumentAdapter(documentList, this, TYPE_DOCUMENT);
        rvDocumentList.setAdapter(documentListAdapter);
        rvDocumentList.setNestedScrollingEnabled(false);
        rvDocumentList.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    /**
     * Deletes made in this list come back through onDeleteClick.
     */
    private void setRecyclerViewBills(View view) {
        rvBills = view.findViewById(R.id.rv_detailofbills);
        addBillsAdapter = new AddBillsAdapter(billsList, this);
        rvBills.setAdapter(addBillsAdapter);
        rvBills.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The static fields would otherwise keep hold of the destroyed view; onBillAdd checks for
        // these nulls.
        documentsRecyclerView = null;
        claimSubmissionNewDocumentsUiAdapter = null;
    }

    @Override
    public void onSelected() {
    }

    @Override
    public void onCompleteClicked(StepperLayout.OnCompleteClickedCallback callback) {

    }


    /**
     * Removes by index from the shared documentList, so position must be a valid index. Setting
     * the adapter again after notifying makes every row rebind from the lists.
     */
    public void Ondelete(int position) {
        documentList.remove(position);

        claimSubmissionNewDocumentsUiAdapter.notifyDataSetChanged();
        documentsRecyclerView.setAdapter(claimSubmissionNewDocumentsUiAdapter);


    }

    /**
     * Same as Ondelete, but for the shared billsList.
     */
    public void OndeleteBill(int position) {
        billsList.remove(position);


        claimSubmissionNewDocumentsUiAdapter.notifyDataSetChanged();
        documentsRecyclerView.setAdapter(claimSubmissionNewDocumentsUiAdapter);
    }

    /**
     * A two-column grid. It is rebuilt after each checklist response because checkLists then
     * points to a new list.
     */
    private void setRecyclerViewCheckList() {
        checkListAdapter = new CheckListAdapter(checkLists, this);
        rvContacts.setAdapter(checkListAdapter);
        rvContacts.setLayoutManager(new GridLayoutManager(getContext(), 2));
    }

    /**
     * pos indexes checkLists. Checking the item named "others" (in any letter case) shows the
     * extra details field, and unchecking it hides the field again.
     */
    @Override
    public void onCheckboxClick(int pos, boolean state, String itemName) {
        Log.d("checklist change", pos + " : " + state);
        if (itemName.equalsIgnoreCase("others")) {
            tilOtherDocumentDetails.setVisibility(state ? View.VISIBLE : View.GONE);
        }

        checkLists.get(pos).setChecked(state);
    }

    /**
     * Returns 1 or 0. The loop does not stop at a match, so the last item whose name matches
     * (ignoring case) decides the result; a name with no match gives 0. For example, a checked
     * "Discharge Summary" gives 1.
     */
    private Integer getIsCheckedOrNot(String checkListName) {
        int isChecked = 0;
        for (CheckListModel item : checkLists) {
            if (item.getItemName().equalsIgnoreCase(checkListName))
                isChecked = item.isChecked() ? 1 : 0;
        }
        return isChecked;
    }

    /**
     * Adds up the bill amounts; an empty list gives 0. For example, bills of 1200 and 350 give
     * 1550.
     */
    private Integer getTotalAmountFromBills() {
        Integer totalAmount = 0;
        for (AddBillModel bill : billsList) {
            totalAmount += bill.getAmount();
        }
        return totalAmount;
    }

    @Override
    public void onNextClicked(StepperLayout.OnNextClickedCallback callback) {

        // When validation fails, the toasts have been shown and the callback is not called, so the
        // stepper stays on this step. The data is saved before moving on so the next step reads
        // the updated JSON.
        if (checkValidations()) {
            saveToPref();
            callback.goToNextStep();
            callback.getStepperLayout().hideProgress();
        }
    }


    @Nullable
    @Override
    public VerificationError verifyStep() {
        return null;
    }

    /**
     * There is no early return, so every failed check shows its own toast. For example, with one
     * bill, a single document typed "Bill", and a mandatory "Discharge Summary", it shows "Please
     * attach Discharge Summary" and returns false.
     */
    private boolean checkValidations() {

        boolean isValid = true;

        if (billsList.size() <= 0) {
            Toast.makeText(getActivity(), "Please fill bill details", Toast.LENGTH_SHORT).show();
            isValid = false;
        }
        if (documentList.size() <= 0) {
            Toast.makeText(getActivity(), "Please fill mandatory document details", Toast.LENGTH_SHORT).show();
            isValid = false;
        }
        else {
            if(documentList.size()>=0) {
                for (DocumentDescriptionListModel item : documentDescriptionList) {

                    if (item.isMandatory() && !hasDocumentOfType(documentList, item.getDocumentType())) {
                        Toast.makeText(getActivity(), "Please attach " + item.getDocumentType(), Toast.LENGTH_SHORT).show();
                        isValid = false;

                    }

                }
            }
        }

        return isValid;
    }

    /**
     * Compares types ignoring case and returns true at the first match. For example, "discharge
     * summary" matches "Discharge Summary".
     */
    boolean hasDocumentOfType(ArrayList<DocumentModel> list, String docType) {
        for (DocumentModel item : list) {
            if (item.getDocumentType().equalsIgnoreCase(docType)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Read, change and write back the JSON that earlier steps stored, under the same key. commit
     * writes synchronously, so the stored value is updated before onNextClicked moves to the next
     * step.
     */
    private void saveToPref() {
        SharedPreferences pref = getActivity().getSharedPreferences("vipulInsurance", 0);
        String existingRequest = pref.getString("claim_form_request", null);
        Gson gson = new Gson();
        EClaimDetails eClaimDetails = gson.fromJson(existingRequest, EClaimDetails.class);

        eClaimDetails.setClaimAmount(getTotalAmountFromBills());
        eClaimDetails.setCopyOfIdProof(getIsCheckedOrNot("Copy Of Id Proof"));
        // Accepts either the singular or the plural checklist label. A checked "Bill/Payment
        // Receipt" gives 1; otherwise the state of "Bill/Payment Receipts" is used.
        eClaimDetails.setBillPaymentReceipts(getIsCheckedOrNot("Bill/Payment Receipt") != 1 ?
                getIsCheckedOrNot("Bill/Payment Receipts") : 1);
        eClaimDetails.setInvestigationReports(getIsCheckedOrNot("Investigation Reports"));
        eClaimDetails.setDischargeSummary(getIsCheckedOrNot("Discharge Summary"));
        eClaimDetails.setDoctorPrescription(getIsCheckedOrNot("Doctor Prescriptions"));
        eClaimDetails.setDiagnosticReport(getIsCheckedOrNot("Diagnostic Reports"));
        eClaimDetails.setHospitalRegistrationcertificate(getIsCheckedOrNot("Hospital Registration Certificate"));
        eClaimDetails.setImplantStickerInvoice(getIsCheckedOrNot("Implant Sticker Invoice"));
        eClaimDetails.setMLCFIRcopy(getIsCheckedOrNot("MLCFIR Copy"));
        eClaimDetails.setOthers(getIsCheckedOrNot("Others"));
        // Both the bill and document lists are handed over as the live shared lists, so Gson
        // writes out their current contents.
        eClaimDetails.setBillDetails(billsList);
        eClaimDetails.setDocumentDetails(getAllDocumentDetails());
        final String jsonInString = gson.toJson(eClaimDetails);


        SharedPreferences.Editor editor = pref.edit();
        editor.putString("claim_form_request", jsonInString);
        editor.commit();
    }

    private List<DocumentModel> getAllDocumentDetails() {
        return documentList;
    }

    @Override
    public void onError(@NonNull VerificationError error) {

    }

    /**
     * Going back skips validation and saving; the entered data stays only in the static lists.
     */
    @Override
    public void onBackClicked(StepperLayout.OnBackClickedCallback callback) {
        callback.goToPrevStep();
        callback.getStepperLayout().hideProgress();
    }

    /**
     * The listener is registered before the request, so the response is delivered to
     * getCheckListOnResponse or getCheckListOnError.
     */
    private void fetchCheckList() {
        SharedPreferences pref = getActivity().getSharedPreferences("vipulInsurance", 0);
        String existingRequest = pref.getString("claim_form_request", null);
        Gson gson = new Gson();
        EClaimDetails eClaimDetails = gson.fromJson(existingRequest, EClaimDetails.class);

        if (eClaimDetails.getTypeOfClaim() == null || eClaimDetails.getTypeOfClaim() == null) {
            Toast.makeText(getActivity(), "Type not found! Please select type on step 1", Toast.LENGTH_SHORT).show();
            return;
        }
        pg.show();
        String type = eClaimDetails.getTypeOfClaim();
        VolleySingleton volleySingleton = VolleySingleton.getInstance();
        volleySingleton.setCheckListListener(ClaimFormFragment3.this);
        volleySingleton.getCheckList(type);
    }

    /**
     * Called from onCreateView, onResume and onClick, so the same list may be requested several
     * times. Each response replaces documentDescriptionList.
     */
    private void getDocumentTypes() {
        SharedPreferences pref = getActivity().getSharedPreferences("vipulInsurance", 0);
        String existingRequest = pref.getString("claim_form_request", null);
        Gson gson = new Gson();
        EClaimDetails eClaimDetails = gson.fromJson(existingRequest, EClaimDetails.class);
        // A submitted claim is no longer stored; the form only waits for its closing dialog.
        if (eClaimDetails == null) return;

        if (eClaimDetails.getTypeOfClaim() == null || eClaimDetails.getTypeOfClaim() == null) {
            Toast.makeText(getActivity(), "Type not found! Please select type on step 1", Toast.LENGTH_SHORT).show();
            return;
        }
        pg.show();
        String type = eClaimDetails.getTypeOfClaim();
        VolleySingleton volleySingleton = VolleySingleton.getInstance();
        volleySingleton.setDocumentListListener(ClaimFormFragment3.this);
        volleySingleton.getDocumentList(type);
    }

    /**
     * Called by the new documents adapter; it opens the same dialog as the add-bills text.
     */
    @Override
    public void onAddBill() {
        showAddBillDialogFragment();
    }

    /**
     * The dialog returns the new bill through onBillAdd.
     */
    private void showAddBillDialogFragment() {
        AddBillDialogFragment addBillDialogFragment = new AddBillDialogFragment();
        addBillDialogFragment.setAddBillListener(ClaimFormFragment3.this, "ok");
        addBillDialogFragment.show(getFragmentManager(), "ok");
    }

    /**
     * Either starts a document-type request or, when types are already loaded, rebuilds and
     * attaches the new documents UI. getDocumentListOnResponse calls it only once the list has
     * entries.
     */
    public void GetDocumentList() {
        if (documentDescriptionList.size() <= 0) {
            getDocumentTypes();
        } else {
            setDocumentsnewUi(view);
            documentsRecyclerView.setAdapter(claimSubmissionNewDocumentsUiAdapter);
        }
    }

    /**
     * Acts only for the DocumentType attribute. The dialog gets the full type list and reports the
     * chosen index back through documentTypeOkButtonClicked.
     */
    private void showSelectDocumentFragment(Hospital.Attribute attribute) {
        if (attribute.equals(Hospital.Attribute.DocumentType)) {
            DocumentAttributeDialogFragment documentAttributeDialogFragment = new DocumentAttributeDialogFragment();

            documentAttributeDialogFragment.setDocumentAttributeDialogListener(ClaimFormFragment3.this);
            List<String> providerNames = new ArrayList<>();
            for (int i = 0; i < documentDescriptionList.size(); i++) {
                String providerName = documentDescriptionList.get(i).getDocumentType();
                providerNames.add(providerName);
            }

            documentAttributeDialogFragment.setSelectedHospitalAttribute(attribute);
            documentAttributeDialogFragment.setHospitalAttributeList(documentDescriptionList);
            documentAttributeDialogFragment.show(getFragmentManager(), "ok");
        }
    }


    @Override
    public void onBillAdd(AddBillModel data) {
        // The bill is kept even when the documents UI does not exist yet; it will appear when that
        // UI is next built.
        billsList.add(data);
        if (documentsRecyclerView == null || claimSubmissionNewDocumentsUiAdapter == null) {
            return;
        }
        // Detaching and then reattaching the adapter makes every row rebind from the updated
        // lists.
        documentsRecyclerView.setAdapter(null);
        claimSubmissionNewDocumentsUiAdapter.notifyDataSetChanged();
        documentsRecyclerView.setAdapter(claimSubmissionNewDocumentsUiAdapter);
    }

    @Override
    public void getCheckListOnResponse(JSONObject response) {
        // Dismissed first so the dialog closes whether the response is an error or not.
        pg.dismiss();
        Log.d("ClaimFormFragment3", "checklist response : " + response.toString());
        try {
            // A response with an "error" key shows "Data not found." and leaves the current
            // checklist as it is.
            if (response.has("error")) {
                response.getString("error");
                Toast.makeText(getActivity(), "Data not found.", Toast.LENGTH_SHORT).show();
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            // If parsing throws, the exception is printed and checkLists keeps its previous
            // contents.
            checkLists = (ArrayList<CheckListModel>) (new Gson().fromJson(response.toString(), CheckListResponse.class)).getData();

            for (CheckListModel item : checkLists) {
                // "Claim form duly signed" is always checked and locked; every other item can be
                // changed by the user.
                if (item.getItemName().equalsIgnoreCase("Claim form duly signed")) {
                    item.setChecked(true);
                    item.setEditable(false);

                    continue;
                } else {
                    item.setEditable(true);

                }
            }
            // The adapter must be rebuilt because checkLists now points to a different list
            // object.
            setRecyclerViewCheckList();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getCheckListOnError(VolleyError error) {
        pg.dismiss();
        Utils.showDialogWithError(getActivity(), error.toString());
    }

    @Override
    public void getDocumentListOnResponse(JSONObject response) {
        // Dismissed on every path, as in the checklist callback.
        pg.dismiss();

        Log.d("ClaimFormFragment3", "checklist response : " + response.toString());
        try {
            if (response.has("error")) {
                response.getString("error");
                Toast.makeText(getActivity(), "Data not found.", Toast.LENGTH_SHORT).show();
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            // If parsing fails, the previous documentDescriptionList stays in place.
            documentDescriptionList = (ArrayList<DocumentDescriptionListModel>) (new Gson().fromJson(response.toString(), DocumentListResponse.class)).getData();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // When the list is still empty, the UI is not built and no further request is made.
        if (!documentDescriptionList.isEmpty()) {
            ClaimFormFragment3.this.GetDocumentList();
        }
    }

    @Override
    public void getDocumentListOnError(VolleyError error) {
        pg.dismiss();
        Utils.showDialogWithError(getActivity(), error.toString());
    }

    /**
     * Asks the user to choose between the camera and the file picker; the choice comes back in
     * onTypeSelect.
     */
    private void startGallery() {
        Log.d("startGallery", "inside gallery");

        // This list limits the picker to Word, PDF and JPEG/PNG files through EXTRA_MIME_TYPES.
        String[] mimetypes = {
                "application/" +
                        "vnd.openxmlformats-officedocument.wordprocessingml.document",
                "application/" + "msword",
                "application/" + "pdf",
                "image/" + "jpg",
                "image/" + "png",
                "image/" + "jpeg",

        };

        ChooseImagePickerDialog chooseImagePickerDialog = new ChooseImagePickerDialog();
        chooseImagePickerDialog.setAddBillListener(new ChooseImagePickerDialog.ChooseImagePickerDialogListener() {

            @Override
            public void onTypeSelect(@Nullable String typeId) {
                Log.d("startGallery", "inside gallery 2");
                Intent intent;
                // Type id "1" selects the camera; any other id opens the file picker.
                if (typeId.equalsIgnoreCase("1")) {
                    intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    intent.resolveActivity(requireContext().getPackageManager());
                    // Create the File where the photo should go
                    try {
                        // The camera writes the full-size image into this file through
                        // EXTRA_OUTPUT. photoURI is kept so onActivityResult can read the photo.
                        photoFile = AppUtils.INSTANCE.createImageFile(requireActivity());
                    } catch (IOException ex) {
                        // Error occurred while creating the File
                        ex.printStackTrace();
                    }
                    photoURI = FileProvider.getUriForFile(requireContext(),
                            "com.ixnedex.vipulselfcare.fileprovidernew",
                            photoFile);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                    startActivityForResult(intent, REQUEST_LAUNCH_IMAGE_CAPTURE);
                } else {
                    intent = new Intent(Intent.ACTION_PICK);
                    intent.setType("*/*");


                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    intent.putExtra(Intent.EXTRA_MIME_TYPES, mimetypes);

                    startActivityForResult(Intent.createChooser(intent, null), REQUEST_LAUNCH_LIBRARY);
                }
            }
        });
        chooseImagePickerDialog.show(requireActivity().getSupportFragmentManager(), "oko");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or failed picker, camera or crop result is ignored, and nothing is added.
        if (resultCode != RESULT_OK) {
            return;
        }

        if (requestCode == REQUEST_LAUNCH_LIBRARY) {
            Uri fileUri;
            //Check if it was a Library request and if it has data
            if (data.getData() == null) {
                //No data present
                return;
            } else {
                fileUri = data.getData();
                // Takes the display name and size from the picked content URI; addImageToList
                // later records them on the document.
                Pair<String, Long> result = AppUtils.INSTANCE.getImageNameWithDetails(requireActivity(),
                        data.getData());
                fileName = result.getFirst();
                size = result.getSecond();
                outputUri = Uri.fromFile(new File(requireContext().getCacheDir(), getFileName()));
            }
            // Files that are not images are added directly without cropping; images go through
            // UCrop.
            if(!AppUtils.INSTANCE.isImageFile(fileUri.getPath())){
                addImageToList(fileUri);
                return;
            }

            // Cropped to a square of at most 1000 by 1000 pixels into outputUri. The result comes
            // back here with UCrop.REQUEST_CROP.
            UCrop.of(fileUri, outputUri)
                    .withAspectRatio(1, 1)
                    .withOptions(getUCropOptionsWithCompress())
                    .withMaxResultSize(1000, 1000)
                    .start(requireActivity(),this);
        } else if (requestCode == REQUEST_LAUNCH_IMAGE_CAPTURE) {
            //This means it was an image capture request

            if (photoURI == null) {
                return;
            } else {
                // For camera photos, the recorded name is the cache file's name, while the size is
                // measured from the captured photo.
                outputUri = Uri.fromFile(new File(requireContext().getCacheDir(), getFileName()));
                fileName = new File(outputUri.getPath()).getName();

                size = AppUtils.INSTANCE.getImageSize(requireActivity(),
                        photoURI);
            }



            UCrop.of(photoURI, outputUri)
                    .withAspectRatio(1, 1)
                    .withOptions(getUCropOptionsWithCompress())
                    .withMaxResultSize(1000, 1000)
                    .start(requireActivity(),this);

        } else if (requestCode == UCrop.REQUEST_CROP) {
            // The cropped file's URI, which points at outputUri.
            Uri uri = UCrop.getOutput(data);
            addImageToList(uri);

        }
    }

    /**
     * Clears the pending URIs so the next result starts fresh. The new DocumentModel takes the
     * type stored by onAttachDocument and the name and size recorded in onActivityResult.
     */
    private void addImageToList(Uri fileUri) {
        photoURI = null;
        outputUri = null;
        try {
            DocumentModel documentModel = new DocumentModel(
                    docType,
                    fileName, size,
                    fileUri.toString());


            // Any exception from here on is logged to Crashlytics and not rethrown; a document
            // that was already added stays in the list.
            documentList.add(documentModel);
            documentListAdapter.notifyDataSetChanged();
            documentsRecyclerView.setAdapter(null);
            ClaimFormFragment3.claimSubmissionNewDocumentsUiAdapter.notifyDataSetChanged();
            documentsRecyclerView.setAdapter(ClaimFormFragment3.claimSubmissionNewDocumentsUiAdapter);
            documentListAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log("onActivityResult error ClaimForm Step 4");
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // The description field either loads the document types or, once they are loaded,
            // rebuilds and shows the new documents UI.
            case R.id.et_document_description:
                if (documentDescriptionList.size() <= 0) {
                    getDocumentTypes();
                } else {
                    setDocumentsnewUi(view);
                    documentsRecyclerView.setAdapter(claimSubmissionNewDocumentsUiAdapter);
                }

                break;
            case R.id.btn_browse:

                openFileIntent(REQUEST_CODE_DOCUMENT_ATTACH);
                break;
            case R.id.tv_add_bills:
                showAddBillDialogFragment();

                break;

        }
    }

    /**
     * The camera and both storage permissions are asked for together; RxPermissions emits true
     * only when all of them are granted.
     */
    private void openFileIntent(int REQUEST_CODE) {
        rxPermissions.request(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {

                        startGallery();
                    } else {
                        // At least one permission is denied
                        Toast.makeText(requireContext(), "Please allow camera and storage permission from settings", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Both arguments are ignored. The preview screen receives the whole bill and document lists.
     */
    @Override
    public void onPreviewDocument(int position, String docType) {

        Intent i = new Intent(getActivity(), ClaimSubmissionPreviewDocumentsActivity.class);
        i.putExtra("BillList", billsList);
        i.putExtra("documentList", documentList);
        startActivity(i);
    }


    @Override
    public void onAttachDocument(String docType) {

        Log.d("sdaasd", "adaads " + docType);
        // Stored before the picker opens so the next attached file gets this type.
        this.docType = docType;
        openFileIntent(REQUEST_CODE_DOCUMENT_ATTACH);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The document types are fetched again on every resume, including after returning from the
        // camera, the picker or the preview. Each response rebuilds the new documents UI.
        getDocumentTypes();

    }

    @Override
    public void documentTypeOkButtonClicked(int position, Hospital.Attribute attributeType) {
        if (attributeType.equals(Hospital.Attribute.DocumentType)) {

            // position indexes documentDescriptionList, the same list the dialog was given.
            selectedDocumentType = documentDescriptionList.get(position);
            etDocumentDescription.setText(selectedDocumentType.getDocumentType());
        }
    }

    @Override
    public void onDeleteClick(int itemPosition) {
        // Deletes made in the bills list adapter; only that adapter is notified.
        billsList.remove(itemPosition);
        addBillsAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDeleteDocumentClick(int itemPosition, String docType) {

        // Only deletes tagged with TYPE_DOCUMENT change documentList.
        if (docType.equalsIgnoreCase(TYPE_DOCUMENT)) {
            documentList.remove(itemPosition);
            documentListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void OnresponseBankName(JSONObject response) {


    }

    @Override
    public void OnErrorBankName(VolleyError result) {
    }


    /**
     * Shows each section header only while its list has at least one entry.
     */
    private void checkToHideHeader() {
        if (billsList.size() <= 0) {
            billHeader.setVisibility(View.GONE);
        } else {
            billHeader.setVisibility(View.VISIBLE);
        }
        if (documentList.size() <= 0) {
            documentHeader.setVisibility(View.GONE);
        } else {
            documentHeader.setVisibility(View.VISIBLE);
        }
    }

}
