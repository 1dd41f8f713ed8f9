/*
 * Collects bank account details and a cheque image for an ECS intimation and submits them through
 * VolleySingleton. On creation it reads the stored policy number and asks the server for the
 * policy type. It then fetches insured bank details by card number and prefills the form; that
 * chain runs through getPolicyTypeOnResponse and getInsuredDetailsByCardNumberOnResponse. Each
 * request method registers this activity as the singleton's EcsIntimationListener and shows the
 * progress dialog, and the matching OnResponse or OnError callback dismisses it. Submitting
 * validates every field, encodes the cheque image from the camera or gallery, and sends the shared
 * EcsIntimation object, which the insured-details reply has already partly filled.
 */
package com.ixnedex.vipulselfcare.activities;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.util.Base64;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;

import com.android.volley.VolleyError;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.Gson;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.ixnedex.vipulselfcare.R;
import com.ixnedex.vipulselfcare.databinding.ActivityEcsintimationBinding;
import com.ixnedex.vipulselfcare.dialogs.DialogFragmentWithTitle;
import com.ixnedex.vipulselfcare.dialogs.HospitalAttributeDialogFragment;
import com.ixnedex.vipulselfcare.helpers.Hospital;
import com.ixnedex.vipulselfcare.helpers.Utils;
import com.ixnedex.vipulselfcare.models.EcsIntimation;
import com.ixnedex.vipulselfcare.models.InsuredBankDetails;
import com.ixnedex.vipulselfcare.network.VolleySingleton;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements three listener interfaces so that network replies, picker choices and the
 * upload-choice dialog all call back into this one activity; each request method registers the
 * activity on the singleton just before issuing its call.
 */
public class ECSIntimation extends BaseActivity implements VolleySingleton.EcsIntimationListener, HospitalAttributeDialogFragment.HospitalAttributeDialogListener, DialogFragmentWithTitle.DialogFragmentWithTitleListener {

    // IMAGE REQUEST CODE
    private static int REQUEST_IMAGE_CAPTURE = 1;
    /**
     * Request code for gallery picks; it and REQUEST_IMAGE_CAPTURE (1) must differ so
     * onActivityResult can tell which intent returned.
     */
    private static int SELECT_IMAGE = 2;
    /**
     * Set by getPolicyTypeOnResponse and copied into ecsIntimation by
     * getInsuredDetailsByCardNumberOnResponse; being static, it is shared by every instance of
     * this activity.
     */
    static String policyType;

    ActivityEcsintimationBinding binding;
    /**
     * Holds a "file:"-prefixed absolute path written by createImageFile and read by galleryAddPic.
     */
    String imagePath = "";

    /**
     * Built while the activity is constructed; permission requests from
     * itemClickedOnDialogFragment go through it.
     */
    RxPermissions rxPermissions = new RxPermissions(this);

    private ObjectMapper objectMapper;
    /**
     * Single request object that accumulates data: the insured-details reply fills policy, card
     * and employee fields, and validateEcsIntimationData adds the form values and image before
     * submission.
     */
    private EcsIntimation ecsIntimation;
    /**
     * Options for the account type picker, rebuilt from each server reply; the picker's selected
     * position indexes into this list.
     */
    private List<String> accountTypeList = new ArrayList<>();
    private List<String> bankNameList = new ArrayList<>();
    /**
     * Upload choices shown by the cheque dialog; the order they are added in onCreate fixes which
     * index means which action.
     */
    private List<String> cameraItemList = new ArrayList<>();
    /**
     * Source of the cheque image; null until the camera or gallery returns, and validation refuses
     * to submit while it is null.
     */
    private Uri selectedImageUri;
    /**
     * Last insured bank details parsed by Gson from the card-number reply.
     */
    private InsuredBankDetails data;
    /**
     * Byte size of the cheque image as a decimal string; the gallery branch of onActivityResult
     * sets it from the provider's size column, and changeImageToBase64String replaces it with the
     * length of the recompressed JPEG.
     */
    private String fileSize = "";

    private String changeImageToBase64String(Uri selectedImageUri) {

        // Change image to base64 string
        String encodedImage;
        // Decodes the image at the URI, re-encodes it as JPEG at quality 50 and returns the Base64
        // text; it returns an empty string when reading fails, which validateEcsIntimationData
        // treats as a failed upload.
        Bitmap bitmap = null;
        try {
            bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), selectedImageUri);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // Quality 50 trades detail for a smaller payload; the size recorded next is that of
            // these recompressed bytes, not of the source file.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, baos);
            byte[] byteArrayImage = baos.toByteArray();
            fileSize = String.valueOf(byteArrayImage.length);
            // Every 3 input bytes become 4 Base64 characters, so a 30,000-byte JPEG gives 40,000
            // characters, plus the line breaks Base64.DEFAULT inserts.
            encodedImage = Base64.encodeToString(byteArrayImage, Base64.DEFAULT);
            return encodedImage;

        } catch (IOException e) {
            e.printStackTrace();
        }
        // Only reached after an IOException; fileSize keeps its earlier value in that case.
        return "";
    }

    /*
     * Choose an existing image from the gallery button.
     */
    private void chooseFromLibrary(){
        // ACTION_PICK on the external images collection, wrapped in a chooser; the result comes
        // back to onActivityResult under SELECT_IMAGE.
        Intent photoPickerIntent = new Intent(Intent.ACTION_PICK,
                android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        photoPickerIntent.setType("image/*");
        startActivityForResult(Intent.createChooser(photoPickerIntent, "Select Image"), SELECT_IMAGE);
    }

    /**
     * Creates image file.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        // The prefix has the form JPEG_<yyyyMMdd_HHmmss>_; createTempFile appends a unique part
        // and the .jpg suffix, so repeated calls within the same second still get distinct files.
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES);

        // Created in the shared public Pictures directory, so it needs external storage access;
        // the path is then kept in imagePath.
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        // Save a file: path
        imagePath = "file:" + image.getAbsolutePath();
        return image;
    }

    /**
     * Adds picture to photo gallery.
     */
    private void galleryAddPic() {
        // Broadcasts a media scan request for the file named by imagePath so it can appear in
        // gallery apps.
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        File f = new File(imagePath);
        Uri contentUri = Uri.fromFile(f);
        mediaScanIntent.setData(contentUri);
        this.sendBroadcast(mediaScanIntent);
    }

    private void getAccountType() {

        // Shows the dialog before the request; getAccountTypeOnResponse or getAccountTypeOnError
        // dismisses it and, on success, opens the picker.
        showProgressDialog();
        VolleySingleton volleySingleton = VolleySingleton.getInstance();
        volleySingleton.setEcsIntimationListener(this);
        volleySingleton.getAccountType();
    }

    private void getBankNames() {

        // Same pattern as getAccountType, answered by getBankNamesOnResponse or
        // getBankNamesOnError.
        showProgressDialog();
        VolleySingleton volleySingleton = VolleySingleton.getInstance();
        volleySingleton.setEcsIntimationListener(this);
        volleySingleton.getBankNames();
    }

    private void getInsuredDetailsByCardNumber(String policyType) {

        // Policy and card numbers come from the app's private shared preferences and default to an
        // empty string when absent; either being empty stops the request with a toast.
        SharedPreferences prefs = getSharedPreferences("vipulInsurance", MODE_PRIVATE);
        String policyNumber = prefs.getString("policyNo", "");

        if(policyNumber.isEmpty()) {
            Toast.makeText(this, "Policy no. not available.", Toast.LENGTH_SHORT).show();
            return;
        }

        String cardNumber = prefs.getString("cardNo", "");
        if(cardNumber.isEmpty()) {
            Toast.makeText(this, "Card no. not available.", Toast.LENGTH_SHORT).show();
            return;
        }

        // The request needs the policy number, the policy type from the previous reply and the
        // card number; its reply prefills the form.
        showProgressDialog();
        VolleySingleton volleySingleton = VolleySingleton.getInstance();
        volleySingleton.setEcsIntimationListener(this);
        volleySingleton.getInsuredDetailsByCardNumber(policyNumber, policyType, cardNumber);
    }

    private void getPolicyType(String policyNumber) {

        // First request of the startup chain; getPolicyTypeOnResponse continues it with the
        // card-number lookup.
        showProgressDialog();
        VolleySingleton volleySingleton = VolleySingleton.getInstance();
        volleySingleton.setEcsIntimationListener(this);
        volleySingleton.getPolicyType(policyNumber);
    }

    private void onCaptureImageResult(Intent data) {

        // The capture intent is started without an output file, so the camera returns only a small
        // thumbnail bitmap in the "data" extra; that bitmap is what gets saved and shown.
        Bitmap thumbnail = (Bitmap) data.getExtras().get("data");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        thumbnail.compress(Bitmap.CompressFormat.JPEG, 90, bytes);

        // Writes the thumbnail to the external storage root under a millisecond-timestamp name and
        // points selectedImageUri at it, replacing any URI the result carried.
        File destination = new File(Environment.getExternalStorageDirectory(), System.currentTimeMillis() + ".jpg");
        selectedImageUri = Uri.fromFile(destination);

        FileOutputStream fo;
        try {
            // Write failures are only logged; selectedImageUri has already been set before the
            // write.
            destination.createNewFile();
            fo = new FileOutputStream(destination);
            fo.write(bytes.toByteArray());
            fo.close();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The preview shows the in-memory thumbnail whether or not the file write succeeded.
        binding.ivCheque.setImageBitmap(thumbnail);
    }

    private void policyTypeApi() {

        // Called at the end of onCreate; an empty stored policy number ends the startup chain here
        // with a toast.
        SharedPreferences prefs = getSharedPreferences("vipulInsurance", MODE_PRIVATE);
        String policyNumber = prefs.getString("policyNo", "");
        Log.d("policy", policyNumber);

        if(policyNumber.isEmpty()) {
            Toast.makeText(this, "Policy no. not available.", Toast.LENGTH_SHORT).show();
            return;
        }

        getPolicyType(policyNumber);
    }

    private void resetAllEcsIntimationData() {

        // The placeholder texts SELECT ACCOUNT and SELECT BANK are the exact strings
        // validateEcsIntimationData treats as unselected, so both places must change together.
        binding.etAccountHolderName.setText("");
        binding.etAccountNumber.setText("");
        binding.etAccountType.setText("SELECT ACCOUNT");
        binding.etBankName.setText("SELECT BANK");
        binding.etIfscCode.setText("");
        binding.etMobileNumber.setText("");
        binding.etEmailId.setText("");
        binding.etBankAddress.setText("");
        binding.ivCheque.setImageBitmap(null);
    }

    private void resetAllEditTextAndTextViewBorderColors() {

        // Clears the error state of every input layout that validation can mark, so errors from a
        // previous attempt do not stay on screen.
        hideValidationError(binding.tilAccHolderName);
        hideValidationError(binding.tilAccountNumber);
        hideValidationError(binding.tilAccountType);
        hideValidationError(binding.tilBankName);
        hideValidationError(binding.tilIfscCode);
        hideValidationError(binding.tilMobileNumber);
        // textInputLayout6 is the layout that shows the email error.
        hideValidationError(binding.textInputLayout6);
        hideValidationError(binding.tilBankAddress);
    }

    private void resetImageButtonClicked(View view) {
        resetAllEcsIntimationData();
    }

    private void selectAccountTypeButtonClicked(View view) {
        getAccountType();
    }

    private void selectBankButtonClicked(View view) {
        getBankNames();
    }

    private void showDialogFragmentWithTitle(String dialogFragmentTitle) {

        // Offers the cameraItemList choices; the chosen index comes back through
        // itemClickedOnDialogFragment.
        DialogFragmentWithTitle dialogFragmentWithTitle = new DialogFragmentWithTitle();
        dialogFragmentWithTitle.setDialogFragmentWithTitleListener(this);
        dialogFragmentWithTitle.setListTitle(dialogFragmentTitle);
        dialogFragmentWithTitle.setItemsList(cameraItemList);
        dialogFragmentWithTitle.show(getSupportFragmentManager(), "CameraActions");
    }

    private void showItemsDialogFragment(Hospital.Attribute attribute) {

        HospitalAttributeDialogFragment hospitalDialogFragment = new HospitalAttributeDialogFragment();
        hospitalDialogFragment.setHospitalAttributeDialogListener(this);

        // Chooses the list for the picker; the attribute passed here returns in
        // hospitalTypeOkButtonClicked, which uses it to index the same list. Any other attribute
        // opens the dialog without a list.
        if(attribute.equals(Hospital.Attribute.AccountType)) {
            hospitalDialogFragment.setSelectedHospitalAttribute(Hospital.Attribute.AccountType);
            hospitalDialogFragment.setHospitalAttributeList(accountTypeList);
        }
        else if(attribute.equals(Hospital.Attribute.BankName)) {
            hospitalDialogFragment.setSelectedHospitalAttribute(Hospital.Attribute.BankName);
            hospitalDialogFragment.setHospitalAttributeList(bankNameList);
        }

        hospitalDialogFragment.show(getSupportFragmentManager(), "EcsIntimation");
    }

    private void submitEcsIntimationDetails(EcsIntimation ecsIntimation) {

        // Sends the filled EcsIntimation; submitEcsIntimationDetailsOnResponse or
        // submitEcsIntimationDetailsOnError reports the outcome in a closing dialog.
        showProgressDialog();
        VolleySingleton volleySingleton = VolleySingleton.getInstance();
        volleySingleton.setEcsIntimationListener(this);
        volleySingleton.submitEcsIntimationDetails(ecsIntimation);
    }

    private void submitImageButtonClicked(View view) {

        validateEcsIntimationData();
    }

    /**
     * Creates camera object and captures photo.
     */
    private void takePhoto() {
        // No EXTRA_OUTPUT is set, so the result intent carries a thumbnail that
        // onCaptureImageResult saves.
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(cameraIntent, REQUEST_IMAGE_CAPTURE);
    }

    private void uploadChequeImageButtonClicked(View view) {
        // The title string is shown above the two upload choices.
        showDialogFragmentWithTitle("Upload Cheque");
    }

    /**
     * Checks every field without stopping at the first failure, so all invalid inputs are marked
     * in one pass, then requires an encodable cheque image; the values are copied into
     * ecsIntimation and submitted only when areAllDataValid stays true.
     */
    private void validateEcsIntimationData() {

        System.out.println("Validating ecs intimation data");
        // Errors from the previous attempt are cleared first; each failing check below sets its
        // own error again.
        resetAllEditTextAndTextViewBorderColors();

        boolean areAllDataValid = true;

        String accHolderName = binding.etAccountHolderName.getText().toString();
        if(accHolderName.isEmpty()) {
            showValidationError(binding.tilAccHolderName, "Required !!!");
            areAllDataValid = false;
        }

        String accNumber = binding.etAccountNumber.getText().toString();
        if(accNumber.isEmpty()) {
            showValidationError(binding.tilAccountNumber, "Required !!!");
            areAllDataValid = false;
        }

        String accType = binding.etAccountType.getText().toString();
        // Account type and bank are chosen through pickers, so the check compares against the
        // placeholder text rather than testing for emptiness.
        if(accType.equals("SELECT ACCOUNT")) {
            showValidationError(binding.tilAccountType, "Required !!!");
            areAllDataValid = false;
        }

        String bankName = binding.etBankName.getText().toString();
        if(bankName.equals("SELECT BANK")) {
            showValidationError(binding.tilBankName, "Required !!!");
            areAllDataValid = false;
        }

        String ifscCode = binding.etIfscCode.getText().toString();
        if(ifscCode.isEmpty()) {
            showValidationError(binding.tilIfscCode, "Required !!!");
            areAllDataValid = false;
        }

        String mobileNumber = binding.etMobileNumber.getText().toString();

        // Optional leading plus followed by exactly ten digits: "+9876543210" and "9876543210"
        // match, while "98765 43210" and a twelve-digit number do not. This check only logs and
        // sets the error text; areAllDataValid is decided by the isValidPhoneNumber check below.
        String rgx = "^[+]?[0-9]{10}$";
        String newPhone = mobileNumber;
        if(newPhone.matches(rgx)){
            Log.d("number passed", "passed");
        } else {
            Log.d("number failed", "failed");
            showValidationError(binding.tilMobileNumber, "Please enter valid phone number");
        }
        // An empty number, or one rejected by BaseActivity.isValidPhoneNumber, marks the form
        // invalid.
        if(mobileNumber.isEmpty() || !BaseActivity.isValidPhoneNumber(mobileNumber)) {
            showValidationError(binding.tilMobileNumber, "Please enter valid phone number");
            areAllDataValid = false;
        }

        String emailId = binding.etEmailId.getText().toString();
        if(emailId.isEmpty() || !BaseActivity.isValidEmail(emailId)) {
            showValidationError(binding.textInputLayout6, "Please enter valid email Id");
            areAllDataValid = false;
        }

        String bankAddress = binding.etBankAddress.getText().toString();
        if(bankAddress.isEmpty()) {
            showValidationError(binding.tilBankAddress, "Required !!!");
            areAllDataValid = false;
        }

        // Read now and sent with the request as its IP address field.
        String ipAddress = getIPAddress();

        // If image attached
        if(selectedImageUri != null) {
            // Encoding runs even when other fields failed, and it overwrites fileSize with the
            // compressed length; an empty result means the image could not be read.
            String encodedImage = changeImageToBase64String(selectedImageUri);
            if (!encodedImage.isEmpty()) {
                ecsIntimation.setBase64EncodedImageCode(encodedImage);
            }
            else {
                areAllDataValid = false;
                Toast.makeText(this, "Upload cheque image again.", Toast.LENGTH_SHORT).show();
            }
        }
        else {
            areAllDataValid = false;
            Toast.makeText(this, "Upload cheque image.", Toast.LENGTH_SHORT).show();
        }

        // Each value passes through removeWhiteSpaces before being stored; the original and cheque
        // file names are sent empty, and fileSize carries the JPEG byte count from the encoding
        // step.
        if(areAllDataValid) {

            String ecsIntimationAccHolderName = removeWhiteSpaces(accHolderName);
            String ecsIntimationAccNumber = removeWhiteSpaces(accNumber);
            String ecsIntimationAccType = removeWhiteSpaces(accType);
            String ecsIntimationBankName = removeWhiteSpaces(bankName);
            String ecsIntimationIfscCode = removeWhiteSpaces(ifscCode);
            String ecsIntimationMobileNo = removeWhiteSpaces(mobileNumber);
            String ecsIntimationEmailId = removeWhiteSpaces(emailId);
            String ecsIntimationBankAddress = removeWhiteSpaces(bankAddress);
            String ecsIntimationIpAddress = removeWhiteSpaces(ipAddress);

            ecsIntimation.setAccountHolderName(ecsIntimationAccHolderName);
            ecsIntimation.setAccountNumber(ecsIntimationAccNumber);
            ecsIntimation.setAccountType(ecsIntimationAccType);
            ecsIntimation.setBankName(ecsIntimationBankName);
            ecsIntimation.setIfscCode(ecsIntimationIfscCode);
            ecsIntimation.setMobileNumber(ecsIntimationMobileNo);
            ecsIntimation.setEmailId(ecsIntimationEmailId);
            ecsIntimation.setBankAddress(ecsIntimationBankAddress);
            ecsIntimation.setIpAddress(ecsIntimationIpAddress);
            ecsIntimation.setOrgFileName("");
            ecsIntimation.setChqFileName("");
            ecsIntimation.setFileSize(this.fileSize);


            // Submission happens only here, after all checks have passed.
            submitEcsIntimationDetails(ecsIntimation);
        }


    }

    private void validateIfscCode(String ifscCode) {

        // Runs when the IFSC field loses focus with text in it; validateIfscCodeOnResponse marks
        // the field if the server rejects the code.
        showProgressDialogWithMessage("Validating IFSC...");
        VolleySingleton volleySingleton = VolleySingleton.getInstance();
        volleySingleton.setEcsIntimationListener(this);
        volleySingleton.validateIfscCode(ifscCode);
    }

    /**
     * No action is needed when the upload dialog is cancelled.
     */
    @Override
    public void cancelClickedOnDialogFragment() {

    }

    @Override
    public void dismissProgressDialog() {

        // Guarded so the call does nothing when the dialog is missing or already hidden, since
        // every callback calls this.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void getAccountTypeOnError(VolleyError volleyError) {

        // Error callbacks all follow this pattern: close the progress dialog and let BaseActivity
        // show the Volley error.
        dismissProgressDialog();
        showVolleyErrorResponseMessage(volleyError);
    }

    /**
     * Parses the account type reply: a first element carrying an "error" key means no data;
     * otherwise each element's "CODE" value becomes a picker entry.
     */
    @Override
    public void getAccountTypeOnResponse(JSONArray response) {

        dismissProgressDialog();

        try {
            JSONObject jsonObject = response.getJSONObject(0);
            // getString either returns a value or throws JSONException when the key is absent, so
            // a normal reply reaches the catch and goes on to list parsing, while a present
            // "error" key ends the method.
            String error = jsonObject.getString("error");
            if(error != null) {
                Toast.makeText(this, "Data not found.", Toast.LENGTH_SHORT).show();
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            showJsonExceptionMessage(e);
        }

        try {
            // Cleared first so repeated taps do not append duplicates; an element without "CODE"
            // throws and stops the loop, keeping the entries parsed so far.
            accountTypeList.clear();
            for (int i = 0; i < response.length(); i++) {

                JSONObject jsonObject = response.getJSONObject(i);
                String value = jsonObject.getString("CODE");

                if (value != null) {
                    String accType = removeWhiteSpaces(value);
                    accountTypeList.add(accType);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            showJsonExceptionMessage(e);
        }

        // An empty list, from an empty array or a first element without "CODE", shows a toast
        // instead of an empty picker.
        if(accountTypeList.isEmpty()) {
            Toast.makeText(this, "Data not found.", Toast.LENGTH_SHORT).show();
            return;
        }

        showItemsDialogFragment(Hospital.Attribute.AccountType);
    }

    @Override
    public void getBankNamesOnError(VolleyError volleyError) {
        dismissProgressDialog();
        showVolleyErrorResponseMessage(volleyError);
    }

    /**
     * Same structure as getAccountTypeOnResponse, but reads each element's "BankName" into
     * bankNameList.
     */
    @Override
    public void getBankNamesOnResponse(JSONArray response) {
        dismissProgressDialog();

        try {
            JSONObject jsonObject = response.getJSONObject(0);
            String error = jsonObject.getString("error");
            if(error != null) {
                Toast.makeText(this, "Data not found.", Toast.LENGTH_SHORT).show();
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            showJsonExceptionMessage(e);
        }

        try {
            bankNameList.clear();
            for (int i = 0; i < response.length(); i++) {

                JSONObject jsonObject = response.getJSONObject(i);
                String value = jsonObject.getString("BankName");

                if (value != null) {
                    String bankName = removeWhiteSpaces(value);
                    bankNameList.add(bankName);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            showJsonExceptionMessage(e);
        }

        if(bankNameList.isEmpty()) {
            Toast.makeText(this, "Data not found.", Toast.LENGTH_SHORT).show();
            return;
        }

        showItemsDialogFragment(Hospital.Attribute.BankName);
    }

    @Override
    public void getInsuredDetailsByCardNumberOnError(VolleyError volleyError) {

        dismissProgressDialog();
        showVolleyErrorResponseMessage(volleyError);
    }

    /**
     * Handles the card-number reply: an "error" key rejects the card; otherwise Gson maps the
     * first element to InsuredBankDetails, which prefills the bank fields and the identity fields
     * of ecsIntimation.
     */
    @Override
    public void getInsuredDetailsByCardNumberOnResponse( JSONArray response) {

        dismissProgressDialog();

        try {
            JSONObject jsonObject = response.getJSONObject(0);
            String error = jsonObject.getString("error");
            if(error != null) {
                Toast.makeText(this, "Invalid card number.", Toast.LENGTH_SHORT).show();
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

                try {
                    // Any exception from here on, including a malformed element or an empty array,
                    // is caught by the broad handler below and reported as a server error toast.
                    JSONObject jsonObject = response.getJSONObject(0);
                    data = new  InsuredBankDetails();
                    Gson gson = new Gson();
                    data = gson.fromJson(jsonObject.toString(), InsuredBankDetails.class);

                    // Null fields are replaced with empty text before display.
                    binding.etBankName.setText(data.getBankname() != null ? data.getBankname() : "");
                    binding.etBankAddress.setText(data.getBankAddress() != null ? data.getBankAddress() : "");
                    binding.etAccountHolderName.setText(data.getAccountHolderName() != null ? data.getAccountHolderName() : "");
                    binding.etAccountNumber.setText(data.getAccountNumber() != null ? data.getAccountNumber() : "");
                    binding.etAccountType.setText(data.getAccountType() != null ? data.getAccountType() : "");
                    binding.etIfscCode.setText(data.getIfscCode() != null ? data.getIfscCode() : "");


                    // Only non-null values are copied, so fields left unset keep whatever
                    // ecsIntimation already held.
                    if (data.getPolno() != null) {
                        ecsIntimation.setPolicyNumber(data.getPolno());
                    }
                    // policyType is the static value set by the earlier policy type reply.
                    ecsIntimation.setPolicyType(policyType);
                    if (data.getCardno() != null) {
                        ecsIntimation.setCardNumber(data.getCardno());
                    }
                    if (data.getEmpcode() != null) {
                        ecsIntimation.setEmployeeCode(data.getEmpcode());
                    }
                    if (data.getEmpname() != null) {
                        ecsIntimation.setEmployeeName(data.getEmpname());
                    }
                    if (data.getPropcode() != null) {
                        ecsIntimation.setPropCode(data.getPropcode());
                    }
                    if (data.getInscomp() != null) {
                        ecsIntimation.setInsComp(String.valueOf(data.getInscomp()));
                    }
                    if (data.getPropname() != null) {
                        ecsIntimation.setPropName(data.getPropname());
                    }
                    if (data.getPolfrom() != null) {
                        ecsIntimation.setPolFrom(data.getPolfrom());
                    }
                    if (data.getPolmat() != null) {
                        ecsIntimation.setPolmat(data.getPolmat());
                    }
                    if (data.getBRID() != null) {
                        ecsIntimation.setBrid(data.getBRID());
                    }
                    if (data.getPayToEmp() != null) {
                        ecsIntimation.setPayToEmpString(data.getPayToEmp());
                    }

                    // A status value, if present, is shown to the user as a toast.
                    if(data.getStatus() != null){
                        Toast.makeText(ECSIntimation.this,data.getStatus().toString(),Toast.LENGTH_SHORT).show();
                    }

                    // ECSFlag "false" locks the bank fields: focus is turned off, and the bank and
                    // account type pickers also lose clicks and are disabled so their dialogs
                    // cannot open. "true" turns focus and clicks back on; any other value leaves
                    // the fields as they are. The comparison ignores case.
                    if(data.getECSFlag() != null){
                        if( data.getECSFlag().equalsIgnoreCase("false")){
                            binding.etAccountHolderName.setFocusable(false);
                            binding.etBankName.setFocusable(false);
                            binding.etBankName.setClickable(false);
                            binding.etBankName.setEnabled(false);
                            binding.etBankAddress.setFocusable(false);
                            binding.etIfscCode.setFocusable(false);
                            binding.etAccountNumber.setFocusable(false);
                            binding.etAccountType.setFocusable(false);
                            binding.etAccountType.setClickable(false);
                            binding.etAccountType.setEnabled(false);
                            binding.etAccountHolderName.setFocusable(false);
                        }
                        else if(data.getECSFlag().equalsIgnoreCase("true")){
                            binding.etAccountHolderName.setFocusable(true);
                            binding.etBankName.setFocusable(true);
                            binding.etBankAddress.setFocusable(true);
                            binding.etIfscCode.setFocusable(true);
                            binding.etAccountNumber.setFocusable(true);
                            binding.etAccountType.setFocusable(true);
                            binding.etAccountType.setClickable(true);
                            binding.etBankName.setClickable(true);
                            binding.etAccountHolderName.setFocusable(true);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(ECSIntimation.this,"Server Error. Insured Details is not proper.",Toast.LENGTH_SHORT).show();
                }

    }

    @Override
    public void getPolicyTypeOnError(VolleyError volleyError) {

        dismissProgressDialog();
        showVolleyErrorResponseMessage(volleyError);
    }

    /**
     * Calls the insured details by card number service.
     * @param response
     */
    @Override
    public void getPolicyTypeOnResponse(JSONArray response) {

        // Dismissed before parsing, since getInsuredDetailsByCardNumber shows the dialog again for
        // the next request.
        dismissProgressDialog();

        try {
            JSONObject jsonObject = response.getJSONObject(0);
            // An "error" key means the stored policy number was rejected, ending the chain with a
            // toast.
            String error = jsonObject.getString("error");
            if(error != null) {
                Toast.makeText(this, "Invalid policy no.", Toast.LENGTH_SHORT).show();
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            JSONObject jsonObject = response.getJSONObject(0);
            // The "PolType" value is kept in the static policyType before the next request so the
            // insured-details reply can copy it; a missing key throws and ends the chain with only
            // a logged trace.
            policyType = jsonObject.getString("PolType");
            if(policyType != null) {
                getInsuredDetailsByCardNumber(policyType);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Called when the picker's OK is pressed; the position indexes the list that
     * showItemsDialogFragment passed for the same attribute, so that list must not be rebuilt
     * while the picker is open.
     */
    @Override
    public void hospitalTypeOkButtonClicked(int selectedHospitalAttributePosition, Hospital.Attribute selectedHospitalAttribute) {

        String selectedHospitalAttributeString;
        if(selectedHospitalAttribute.equals(Hospital.Attribute.AccountType)) {
            selectedHospitalAttributeString = accountTypeList.get(selectedHospitalAttributePosition);
            binding.etAccountType.setText(selectedHospitalAttributeString);
        }
        else if(selectedHospitalAttribute.equals(Hospital.Attribute.BankName)) {
            selectedHospitalAttributeString = bankNameList.get(selectedHospitalAttributePosition);
            binding.etBankName.setText(selectedHospitalAttributeString);
        }
    }

    @Override
    public void itemClickedOnDialogFragment(int selectedAction) {

        // The index maps back to cameraItemList, and the action is matched by its exact text.
        String action = cameraItemList.get(selectedAction);

        if(action.equals("Take photo")) {

            // Camera and storage permissions are requested together; the subscriber receives true
            // only when all are granted, and only then is the camera started.
            rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(granted -> {
                        if (granted) {
                            takePhoto();
                        } else {
                            // Permission denied
                            Toast.makeText(this, "Please allow Permissions", Toast.LENGTH_SHORT).show();
                        }
                    });
        }
        else if(action.equals("Choose from library")) {
            chooseFromLibrary();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Request codes distinguish camera from gallery results; results other than RESULT_OK are
        // ignored, leaving the previous image in place.
        super.onActivityResult(requestCode, resultCode, data);

        // Captured image request
        if (requestCode == REQUEST_IMAGE_CAPTURE && resultCode == RESULT_OK) {

            try {
                // Any URI read here is replaced by onCaptureImageResult with the saved file's URI.
                selectedImageUri = data.getData();
                onCaptureImageResult(data);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        else if (requestCode == SELECT_IMAGE && resultCode == RESULT_OK) {

            selectedImageUri = data.getData();
            Bitmap bitmap;
            try {
                // Loads the full picked image for the preview, then reads its byte size from the
                // provider's OpenableColumns.SIZE column into fileSize.
                bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), selectedImageUri);

                binding.ivCheque.setImageBitmap(bitmap);
                Cursor returnCursor = this.getContentResolver().query(selectedImageUri, null, null, null, null);
                int sizeIndex = returnCursor.getColumnIndex(OpenableColumns.SIZE);
                returnCursor.moveToFirst();
                this.fileSize = String.valueOf(returnCursor.getLong(sizeIndex));
                returnCursor.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The binding must exist before any listener or callback touches its views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_ecsintimation);

        //Paint the action bar
        ActionBar actionBar = getSupportActionBar();
        // Fixed action bar color with the up arrow, which onOptionsItemSelected maps to back.
        actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#26C463")));
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle("ECS Intimation");

        // Created before policyTypeApi so the insured-details reply has an object to fill.
        ecsIntimation = new EcsIntimation();
        objectMapper = new ObjectMapper();
        // These exact strings are what itemClickedOnDialogFragment compares against; index 0 is
        // the camera and index 1 the gallery.
        cameraItemList.add("Take photo");
        cameraItemList.add("Choose from library");

        // The account type and bank fields act as buttons that fetch their option lists and open a
        // picker.
        binding.etAccountType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectAccountTypeButtonClicked(v);
            }
        });
        binding.etBankName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectBankButtonClicked(v);
            }
        });
        // Validates the IFSC code on the server when the field loses focus with text in it, for
        // example when moving to the next field after typing a code; regaining focus clears the
        // previous error.
        binding.etIfscCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                EditText ecsIntimationIfscCodeEditText = (EditText) v;
                String ifscCode = ecsIntimationIfscCodeEditText.getText().toString();
                if (!ifscCode.isEmpty() && !hasFocus) {

                    // Dismissing keyboard
                    dismissKeyboard(ecsIntimationIfscCodeEditText.getWindowToken());
                    // Validate ifsc code
                    String ecsIfscCode = removeWhiteSpaces(ifscCode);
                    validateIfscCode(ecsIfscCode);
                }
                if (hasFocus) {
                    hideValidationError(binding.tilIfscCode);
                }
            }
        });
        binding.btnReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetImageButtonClicked(v);
            }
        });
        binding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitImageButtonClicked(v);
            }
        });
        binding.btnUploadCheque.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uploadChequeImageButtonClicked(v);
            }
        });

        // Started last, after the binding, ecsIntimation and listeners exist, because its replies
        // write into them.
        policyTypeApi();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The home (up) button behaves as back; other items fall through to the superclass.
        switch (item.getItemId()) {

            case android.R.id.home:
                onBackPressed();
                return true;

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showProgressDialog() {
        // Uses the progressDialog inherited from BaseActivity; it is reused for every request, so
        // the message is reset each time.
        progressDialog.setMessage("Loading...");
        progressDialog.show();
    }

    @Override
    public void showProgressDialogWithMessage(String message) {
        // Same dialog with a caller-supplied message, used for IFSC validation.
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    @Override
    public void submitEcsIntimationDetailsOnError(VolleyError volleyError) {

        dismissProgressDialog();

        // Failures are shown in a closing dialog instead of the Volley error text used by the
        // other requests.
        Utils.showCloseDialogWithError(this, "ECS not saved.\n Try again later or Invalid");
    }

    /**
     * The reply is an object whose "data" array's first element carries either "error" or
     * "Status".
     */
    @Override
    public void submitEcsIntimationDetailsOnResponse(JSONObject response) {

        dismissProgressDialog();

        try {
            JSONArray jsonArray = response.getJSONArray("data");
            JSONObject responseObject = jsonArray.getJSONObject(0);

            // A present "error" key still reports the ECS as saved and appends the server's
            // message; a missing key throws and moves on to the status check.
            String error = responseObject.getString("error");
            if(error != null) {
                Utils.showCloseDialogWithError(this, "ECS saved successfully.\n" + error);
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


        try {
            JSONArray jsonArray = response.getJSONArray("data");
            JSONObject responseObject = jsonArray.getJSONObject(0);

            // A "Status" key reports success; if neither key exists, only the progress dialog
            // closes.
            String status = responseObject.getString("Status");
            if(status != null) {
                Utils.showCloseDialogWithError(this, "ECS saved successfully.");
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void validateIfscCodeOnError(VolleyError volleyError) {

        dismissProgressDialog();
        showVolleyErrorResponseMessage(volleyError);
    }

    /**
     * Three keys are tried in order, each lookup throwing when absent: "error" and "Status" both
     * mark the code invalid, while lowercase "status" confirms it. JSON keys are case-sensitive,
     * so "Status" and "status" are separate cases.
     */
    @Override
    public void validateIfscCodeOnResponse(JSONArray response) {

        dismissProgressDialog();

        try {
            JSONObject jsonObject = response.getJSONObject(0);
            String error = jsonObject.getString("error");
            if(error != null) {
                Toast.makeText(this, "Invalid IFSC code.", Toast.LENGTH_SHORT).show();
                showValidationError(binding.tilIfscCode, "Invalid IFSC code.");
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            showJsonExceptionMessage(e);
        }

        try {
            JSONObject jsonObject = response.getJSONObject(0);
            String status = jsonObject.getString("Status");
            if(status != null) {
                Toast.makeText(this, "Invalid IFSC code.", Toast.LENGTH_SHORT).show();
                showValidationError(binding.tilIfscCode, "Invalid IFSC code.");
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            showJsonExceptionMessage(e);
        }

        try {
            JSONObject jsonObject = response.getJSONObject(0);
            String statusMessage = jsonObject.getString("status");
            if(statusMessage != null) {
                Toast.makeText(this, "Valid IFSC code.", Toast.LENGTH_SHORT).show();
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            showJsonExceptionMessage(e);
        }
    }
}
