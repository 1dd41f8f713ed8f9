/*
 * Runs the second step of a stepper-based OPD claim form. It collects bills and supporting
 * documents, checks them, and merges them into a claim request JSON stored in SharedPreferences.
 * Bills and documents are held in static lists that are emptied in onCreate and shared by
 * reference with the adapters and the preview screen. Document types are fetched through the
 * Volley singleton, and the response builds the adapter that lists them. Attaching a file runs
 * through a permission request, a picker dialog, the camera or a content picker, and then
 * onActivityResult; images go through UCrop before addImageToList records them. Next saves the
 * step only after checkValidations passes.
 */
package com.ixnedex.vipulselfcare.activities.fragments;

import static android.app.Activity.RESULT_OK;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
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
import com.ixnedex.vipulselfcare.activities.PreviewDocumentsactivity;
import com.ixnedex.vipulselfcare.adapters.claimform.DocumentAdapter;
import com.ixnedex.vipulselfcare.adapters.claimform.NewDocumentsUiAdapter;
import com.ixnedex.vipulselfcare.adapters.claimform.OpdAddBillsAdapter;
import com.ixnedex.vipulselfcare.dialogs.AddBillDialogFragment;
import com.ixnedex.vipulselfcare.dialogs.ChooseImagePickerDialog;
import com.ixnedex.vipulselfcare.dialogs.DocumentAttributeDialogFragment;
import com.ixnedex.vipulselfcare.helpers.Hospital;
import com.ixnedex.vipulselfcare.models.ClaimForm.AddBillModel;
import com.ixnedex.vipulselfcare.models.ClaimForm.DocumentDescriptionListModel;
import com.ixnedex.vipulselfcare.models.ClaimForm.DocumentListResponse;
import com.ixnedex.vipulselfcare.models.ClaimForm.DocumentModel;
import com.ixnedex.vipulselfcare.models.ClaimForm.claimRequest.EClaimDetails;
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

public class OpdFormFragment2 extends BaseFragment implements Step, BlockingStep, AddBillDialogFragment.AddBillListener,
        View.OnClickListener, DocumentListListener, DocumentAttributeDialogFragment.DocumentAttributeDialogListener, DocumentAdapter.DeleteDocumentListener, OpdAddBillsAdapter.DeleteListener, NewDocumentsUiAdapter.AddBillListener {

    EClaimDetails claimDetails = new EClaimDetails();

    private RecyclerView rvContacts;
    private RecyclerView rvBills;
    private RecyclerView rvDocumentList;
    private ConstraintLayout billHeader;
    private TextView tvAddBills;
    private OpdAddBillsAdapter opdAddBillsAdapter;
    private EditText etDocumentDetails;
    private EditText etOtherDocumentDetails;

    private String fileName;
    private Long size = 0L;
    private Button btnBrowse;
    private Button btnAttach;
    View rootView;
    private ProgressDialog pg;

    /**
     * Static, so every instance and both bill-aware adapters see one list; any change must be
     * followed by a notify on the adapters that display it.
     */
    public static ArrayList<AddBillModel> billsList = new ArrayList<>();
    /**
     * Static and shared like billsList, and also handed to the preview activity and to the
     * documents adapters by reference.
     */
    public static ArrayList<DocumentModel> documentList = new ArrayList<>();
    private DocumentDescriptionListModel selectedDocumentType;

    private DocumentAdapter documentListAdapter;
    private ArrayList<DocumentDescriptionListModel> documentDescriptionList;
    private TextInputLayout tilOtherDocumentDetails;
    private RxPermissions rxPermissions;

    private Uri photoURI;
    private Uri outputUri;
    private File photoFile;
    /**
     * Request codes that onActivityResult uses to tell picker and camera results apart from
     * UCrop.REQUEST_CROP.
     */
    private final int REQUEST_LAUNCH_LIBRARY = 384;
    private final int REQUEST_LAUNCH_IMAGE_CAPTURE = 664;
    private static final String TYPE_DOCUMENT_OPD = "TYPE_DOCUMENT_OPD";
    /**
     * Static document type set by onAttachDocument and read by addImageToList after the result
     * returns; the browse button path leaves the previous value unchanged.
     */
    private static String docType;
    /**
     * Static recycler and adapter are assigned only once the document type response arrives, so
     * until then they are null and callers must check before use.
     */
    static RecyclerView documentsRecycler;
    public static NewDocumentsUiAdapter newDocumentsUiAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The static lists outlive instances, so each new fragment clears them to begin with no
        // bills or documents.
        billsList.clear();
        documentList.clear();
        pg = new ProgressDialog(getActivity());
        pg.setMessage("Loading...");
        Intent i = new Intent();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_opd_form2, container, false);
        // The request is asynchronous, and its handler uses rootView, which is already assigned on
        // the line above.
        getDocumentTypes();
        rvContacts = rootView.findViewById(R.id.rv_checklist);
        setRecyclerViewBills(rootView);
        setFindViewByIds(rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Reference comparison with this view's recycler, so a destroyed instance clears the
        // static references only if it owns them and not those of a newer instance.
        if (rootView != null && documentsRecycler == rootView.findViewById(R.id.main)) {
            documentsRecycler = null;
            newDocumentsUiAdapter = null;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // openFileIntent depends on this object, so attaching works only after the view has been
        // created.
        rxPermissions = new RxPermissions(this);
    }

    /**
     * Position and type are ignored; the whole bill and document lists are sent as Serializable
     * extras, so their elements must be serializable at runtime.
     */
    @Override
    public void onPreviewDocument(int position, String docType) {
        Intent intent = new Intent(getActivity(), PreviewDocumentsactivity.class);
        intent.putExtra("BillList", billsList);
        intent.putExtra("documentList", documentList);
        startActivity(intent);
    }

    @Nullable
    @Override
    public VerificationError verifyStep() {
        // Returning null never blocks the stepper here; the real checks run in onNextClicked
        // through checkValidations.
        return null;
    }

    @Override
    public void onSelected() {

    }

    @Override
    public void onError(@NonNull VerificationError error) {
    }

    /**
     * Same handling as documentTypeOkButtonClicked: position indexes documentDescriptionList, and
     * the chosen type name is shown in the description field.
     */
    public void hospitalTypeOkButtonClicked(int position, Hospital.Attribute attribute) {
        if (attribute.equals(Hospital.Attribute.DocumentType)) {
            selectedDocumentType = documentDescriptionList.get(position);
            etDocumentDetails.setText(selectedDocumentType.getDocumentType());
        }
    }


    @Override
    public void onNextClicked(StepperLayout.OnNextClickedCallback callback) {
        // On failure the callback is never invoked, so the stepper stays on this step and the
        // toasts from checkValidations explain why.
        if (checkValidations()) {
            saveToPref();
            callback.goToNextStep();
            callback.getStepperLayout().hideProgress();
        }
    }

    /**
     * Example: with no bills and no documents, two toasts appear and false is returned. With one
     * bill but a mandatory type not attached, it returns false at the first such type in
     * documentDescriptionList order and checks no further types.
     */
    private boolean checkValidations() {
        boolean bills = true;
        boolean isValidated = true;
        if (billsList.size() > 0) {
            bills = true;
        } else {
            bills = false;
            Toast.makeText(getActivity(), "Please fill bill details", Toast.LENGTH_SHORT).show();
        }

        if (documentList.size() > 0) {
            if (documentDescriptionList == null) {
                Toast.makeText(getActivity(), "Data not found.", Toast.LENGTH_SHORT).show();
                isValidated = false;
            } else if (documentList.size() >= 0) {
                for (DocumentDescriptionListModel documents : documentDescriptionList) {
                    // A mandatory type counts as satisfied when any attached document carries the
                    // same type name, compared ignoring case.
                    if (documents.isMandatory() && !hasDocumentOfType(documentList, documents.getDocumentType())) {
                        Toast.makeText(getActivity(), "Please attach " + documents.getDocumentType(),
                                Toast.LENGTH_SHORT).show();
                        isValidated = false;
                        return isValidated;
                    }
                }

            }
        } else {
            Toast.makeText(getActivity(), "Please fill mandatory document details", Toast.LENGTH_SHORT).show();
                   isValidated = false;
        }
        return bills && isValidated;
    }

    /**
     * Documents with a null type never match, so a file attached while docType was unset can't
     * satisfy a mandatory type.
     */
    boolean hasDocumentOfType(ArrayList<DocumentModel> documentModels, String docType) {
        for (DocumentModel model : documentModels) {
            if (model.getDocumentType() != null && model.getDocumentType().equalsIgnoreCase(docType)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reads the request saved under "opd_claim_form_request", fills in amount, bills and
     * documents, then writes it back. If nothing is stored, Gson returns null and the next call
     * throws.
     */
    private void saveToPref() {
        SharedPreferences mainpref = getActivity().getSharedPreferences("vipulInsurance", Context.MODE_PRIVATE);
        String rootData = mainpref.getString("opd_claim_form_request", null);
        Gson gson = new Gson();
        EClaimDetails details = gson.fromJson(rootData, EClaimDetails.class);
        details.setClaimAmount(getTotalAmountFromBills());
        details.setBillDetails(billsList);
        details.setDocumentDetails(getAllDocumentDetails());
        String str = gson.toJson(details);
        SharedPreferences.Editor editor = mainpref.edit();
        editor.putString("opd_claim_form_request", str);
        // commit writes synchronously, so the stored request is updated before goToNextStep runs.
        editor.commit();

    }

    /**
     * Adds every bill amount into a boxed Integer; for example, bills of 500 and 250 give 750. An
     * empty list gives 0.
     */
    private Integer getTotalAmountFromBills() {
        Integer totalAmount = 0;
        for (AddBillModel bill : billsList) {
            totalAmount += bill.getAmount();
        }
        return totalAmount;
    }

    private List<DocumentModel> getAllDocumentDetails() {
        // Returns the live static list itself, so the serialized request reflects its contents at
        // save time.
        return documentList;
    }


    @Override
    public void onCompleteClicked(StepperLayout.OnCompleteClickedCallback callback) {

    }

    @Override
    public void onBackClicked(StepperLayout.OnBackClickedCallback callback) {
        // Going back saves nothing; the static lists keep their entries until a new instance
        // clears them.
        callback.goToPrevStep();
        callback.getStepperLayout().hideProgress();
    }

    private void setRecyclerViewBills(View rootview) {
        rvBills = rootview.findViewById(R.id.rv_detailofbills);
        // The adapter gets the static list directly, which is why removals elsewhere only need
        // notifyDataSetChanged.
        opdAddBillsAdapter = new OpdAddBillsAdapter(billsList, this);
        rvBills.setAdapter(opdAddBillsAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rvBills.setLayoutManager(layoutManager);
        rvDocumentList = rootview.findViewById(R.id.rv_document_list);
        // The type tag is passed back in delete callbacks, and onDeleteDocumentClick acts only on
        // deletes carrying it.
        documentListAdapter = new DocumentAdapter(documentList, this, TYPE_DOCUMENT_OPD);
        rvDocumentList.setAdapter(documentListAdapter);
        rvDocumentList.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(getContext());
        rvDocumentList.setLayoutManager(layoutManager1);
    }

    private void setFindViewByIds(View view) {
        billHeader = (ConstraintLayout) view.findViewById(R.id.header_detail_bills);
        tvAddBills = (TextView) view.findViewById(R.id.tv_add_bills);

        etDocumentDetails = (EditText) view.findViewById(R.id.et_document_description);
        btnBrowse = (Button) view.findViewById(R.id.btn_browse);
        btnAttach = (Button) view.findViewById(R.id.btn_attach);
        tvAddBills.setOnClickListener(this);
        etDocumentDetails.setOnClickListener(this);
        btnBrowse.setOnClickListener(this);
        btnBrowse.setOnClickListener(this);
    }

    @Override
    public void onAttachDocument(String docType) {
        // Remembered before the permission and picker flow so the result handler can label the
        // attached file.
        OpdFormFragment2.docType = docType;
        openFileIntent();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.btn_browse:
                openFileIntent();
                break;
            case R.id.et_document_description:
                // Tapping the description field fetches the types again; the response rebuilds the
                // documents adapter.
                getDocumentTypes();
                break;
            case R.id.tv_add_bills:
                showAddBillDialogFragment();
                break;

        }
    }

    private void getDocumentTypes() {
        VolleySingleton volleySingleton = VolleySingleton.getInstance();
        // The singleton reports to the listener registered most recently, so this fragment must
        // register before each request.
        volleySingleton.setDocumentListListener(this);
        volleySingleton.getDocumentList("Opd");
    }

    @Override
    public void onAddBill() {
        showAddBillDialogFragment();
    }

    private void showAddBillDialogFragment() {
        AddBillDialogFragment addBillDialogFragment = new AddBillDialogFragment();
        addBillDialogFragment.setAddBillListener(this, "opd");
        addBillDialogFragment.show(getFragmentManager(), "ok");
    }

    private void openFileIntent() {
        // RxPermissions emits true only when all three permissions are granted; otherwise the user
        // is told to enable them in settings.
        rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(data -> {
            if (data) {
                startGallery();
            } else
                Toast.makeText(requireContext(), "Please allow camera and storage permission from settings", Toast.LENGTH_SHORT).show();
        });
    }

    /**
     * The dialog gets the full description list; the user's pick comes back through
     * documentTypeOkButtonClicked as a position in that same list.
     */
    private void showSelectDocumentFragment(Hospital.Attribute attribute) {
        if (attribute.equals(Hospital.Attribute.DocumentType)) {
            DocumentAttributeDialogFragment documentAttributeDialogFragment = new DocumentAttributeDialogFragment();
            documentAttributeDialogFragment.setDocumentAttributeDialogListener(this);
            List<String> listItems = new ArrayList<>();
            for (int i = 0; i < documentDescriptionList.size(); i++) {
                listItems.add(documentDescriptionList.get(i).getDocumentType());
            }
            documentAttributeDialogFragment.setSelectedHospitalAttribute(attribute);
            documentAttributeDialogFragment.setHospitalAttributeList(documentDescriptionList);
            documentAttributeDialogFragment.show(getFragmentManager(), "ok");
        }
    }

    @Override
    public void documentTypeOkButtonClicked(int position, Hospital.Attribute attribute) {
        if (attribute.equals(Hospital.Attribute.DocumentType)) {
            // Position must index documentDescriptionList, which the type response has already
            // filled.
            selectedDocumentType = documentDescriptionList.get(position);
            etDocumentDetails.setText(selectedDocumentType.getDocumentType());
        }
    }

    @Override
    public void onDeleteDocumentClick(int position, String type) {
        // Ignores delete callbacks from adapters that use a different type tag.
        if (type.equalsIgnoreCase(TYPE_DOCUMENT_OPD)) {
            documentList.remove(position);
            documentListAdapter.notifyDataSetChanged();
            checkToHideHeader();
        }
    }

    /**
     * The bill header shows when at least one bill exists and hides otherwise.
     */
    private void checkToHideHeader() {
        if (billsList.size() > 0) {
            billHeader.setVisibility(View.VISIBLE);
        } else {
            billHeader.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDeleteClick(int position, String amount) {
        // Position comes from the adapter row; removing it shifts later bills down by one.
        billsList.remove(position);
        opdAddBillsAdapter.notifyDataSetChanged();
    }

    @Override
    public void onBillAdd(AddBillModel addBillModel) {
        billsList.add(addBillModel);
        // The documents adapter exists only after the type response, so a bill can be added before
        // it exists. Detaching and reattaching the adapter makes the recycler drop its rows and
        // bind them all again.
        if (documentsRecycler != null && newDocumentsUiAdapter != null) {
            documentsRecycler.setAdapter(null);
            newDocumentsUiAdapter.notifyDataSetChanged();
            documentsRecycler.setAdapter(newDocumentsUiAdapter);
        }
    }

    private void startGallery() {

        Log.d("startGallery", "inside gallery");
        // Word, PDF and image MIME types, passed as EXTRA_MIME_TYPES to narrow the picker to these
        // formats.
        String[] mimeTypes = {"application/vnd.openxmlformats-officedocument.wordprocessingml.document", "application/msword", "application/pdf", "image/jpg","image/png","image/jpeg"};

        ChooseImagePickerDialog dialog = new ChooseImagePickerDialog();
        dialog.setAddBillListener(new ChooseImagePickerDialog.ChooseImagePickerDialogListener() {
            @Override
            public void onTypeSelect(@Nullable String typeId) {
                Log.d("startGallery", "inside gallery 2");
                // Type "1" opens the camera; any other type opens the content picker.
                if (typeId.equalsIgnoreCase("1")) {
                    Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    takePictureIntent.resolveActivity(requireContext().getPackageManager());
                    try {
                        // The capture goes to a file the camera writes through a content URI; if
                        // creation throws, the stack trace is printed and photoFile keeps its
                        // earlier value.
                        photoFile = AppUtils.INSTANCE.createImageFile(requireActivity());
                    } catch (IOException ex) {
                        // Error occurred while creating the File
                        ex.printStackTrace();
                    }
                    // The authority string must match a FileProvider declared for the app, or
                    // getUriForFile throws.
                    photoURI = FileProvider.getUriForFile(requireContext(),
                            "com.ixnedex.vipulselfcare.fileprovidernew",
                            photoFile);
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                    startActivityForResult(takePictureIntent, REQUEST_LAUNCH_IMAGE_CAPTURE);
                } else {
                    Intent intent = new Intent(Intent.ACTION_PICK);

                    intent.setType("*/*");

                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
                    startActivityForResult(Intent.createChooser(intent, null), REQUEST_LAUNCH_LIBRARY);
                }
            }
        });
        dialog.show(requireActivity().getSupportFragmentManager(), "oko");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results fall through and change nothing.
        if (resultCode == RESULT_OK) {
            Uri takenImageUri = null;
            if (requestCode == REQUEST_LAUNCH_LIBRARY) {
                // Name and size are read from the picked URI before any cropping, so a cropped
                // image keeps the picked file's name and size.
                if (data.getData() == null) {
                    return;
                }
                takenImageUri = data.getData();
                final Pair<String, Long> para = AppUtils.INSTANCE.getImageNameWithDetails(requireActivity(), data.getData());
                fileName = para.getFirst();
                size = para.getSecond();
                outputUri = Uri.fromFile(new File(requireContext().getCacheDir(), getFileName()));
                // Non-image documents are attached directly without cropping
                if (!AppUtils.INSTANCE.isImageFile(takenImageUri.getPath())) {
                    addImageToList(takenImageUri);
                    return;
                }
            } else if (requestCode == REQUEST_LAUNCH_IMAGE_CAPTURE) {
                // addImageToList resets photoURI, so a capture result that arrives without a new
                // capture is ignored.
                if (photoURI == null) {
                    return;
                }
                takenImageUri = photoURI;
                outputUri = Uri.fromFile(new File(requireContext().getCacheDir(), getFileName()));
                // For camera shots, the name comes from the cache output file and the size from
                // the captured image.
                fileName = new File(outputUri.getPath()).getName();
                size = AppUtils.INSTANCE.getImageSize(requireActivity(), takenImageUri);
            } else if (requestCode == UCrop.REQUEST_CROP) {
                // The cropped image in the cache file is what gets recorded, with the fileName and
                // size set in the earlier pass.
                takenImageUri = UCrop.getOutput(data);
                addImageToList(takenImageUri);
                return;
            } else {
                return;
            }

            // Both picked and captured images are cropped square and capped at 1000 by 1000
            // pixels; passing this fragment to start routes the result back here under
            // UCrop.REQUEST_CROP.
            UCrop uCrop = UCrop.of(takenImageUri, outputUri)
                    .withAspectRatio(1f, 1f);
            uCrop = uCrop.withOptions(getUCropOptionsWithCompress());
            uCrop.withMaxResultSize(1000, 1000)
                    .start(requireActivity(), this);
        }
    }


    /**
     * Removes by position and reattaches the documents adapter; both static view references must
     * already be set from the type response.
     */
    public void OndeleteBill(int pos) {
        billsList.remove(pos);
        newDocumentsUiAdapter.notifyDataSetChanged();
        documentsRecycler.setAdapter(newDocumentsUiAdapter);
    }

    /**
     * Same flow as OndeleteBill, applied to the document list.
     */
    public void Ondelete(int pos) {
        documentList.remove(pos);
        newDocumentsUiAdapter.notifyDataSetChanged();
        documentsRecycler.setAdapter(newDocumentsUiAdapter);

    }

    private void addImageToList(Uri imageUri) {
        // Clearing both URIs stops a later stray result from reusing this capture or crop target.
        photoURI = null;
        outputUri = null;
        try {
            // Each attached file becomes one DocumentModel holding the current docType, name, size
            // and URI string.
            DocumentModel documentModel = new DocumentModel(docType, fileName, size, imageUri.toString());
            documentList.add(documentModel);
            documentListAdapter.notifyDataSetChanged();
            documentsRecycler.setAdapter(null);
            newDocumentsUiAdapter.notifyDataSetChanged();
            documentsRecycler.setAdapter(newDocumentsUiAdapter);
            documentListAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log("onActivityResult error ClaimForm Step 4");
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }


    @Override
    public void getDocumentListOnResponse(JSONObject response) {
        try {
            // An "error" key ends handling with a toast, leaving any earlier type list and adapter
            // in place.
            if (response.has("error")) {
                response.getString("error");
                Toast.makeText(getActivity(), "Data not found.", Toast.LENGTH_SHORT).show();
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            Gson gson = new Gson();
            DocumentListResponse documentListResponse = gson.fromJson(response.toString(), DocumentListResponse.class);
            // If parsing fails, the earlier list, possibly null, is kept and the adapter below is
            // still built from it.
            documentDescriptionList = (ArrayList<DocumentDescriptionListModel>) documentListResponse.getData();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Each response builds a new adapter over the same static lists and binds it, replacing
        // the one shown before.
        setDocumentsnewUi(rootView);
        documentsRecycler.setAdapter(newDocumentsUiAdapter);
    }

    private void setDocumentsnewUi(View view) {
        documentsRecycler = view.findViewById(R.id.main);
        // Shares the static document and bill lists, so changes made here show after a notify or
        // reattach.
        newDocumentsUiAdapter = new NewDocumentsUiAdapter(documentDescriptionList, getActivity(), this, documentList, billsList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        documentsRecycler.setLayoutManager(layoutManager);
    }

    @Override
    public void getDocumentListOnError(VolleyError error) {
        Toast.makeText(getActivity(), error.toString(), Toast.LENGTH_SHORT).show();
    }

    /**
     * Bank name callbacks come from the listener interface; errors are shown as a toast and
     * responses are ignored.
     */
    @Override
    public void OnErrorBankName(VolleyError error) {
        Toast.makeText(getActivity(), error.toString(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void OnresponseBankName(JSONObject response) {

    }
}
