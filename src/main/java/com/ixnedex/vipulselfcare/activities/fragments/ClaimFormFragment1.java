/*
 * Runs the first step of a StepStone stepper. onCreate fires three VolleySingleton requests for
 * claim types, the insured employee and the insured members, using the card and policy numbers
 * kept in the "vipulInsurance" preferences; the FragmnetForm1Listener callbacks then fill the
 * lists and the employee fields. Tapping the claim type or patient field opens
 * HospitalAttributeDialogFragment with a list of names, and its OK callback maps the chosen
 * position back to the same list. A pre or post hospitalisation type triggers a fourth request,
 * whose results PrePostListAdapter shows for selection.
 */
package com.ixnedex.vipulselfcare.activities.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.stepstone.stepper.BlockingStep;
import com.stepstone.stepper.Step;
import com.stepstone.stepper.StepperLayout;
import com.stepstone.stepper.VerificationError;
import com.ixnedex.vipulselfcare.R;
import com.ixnedex.vipulselfcare.adapters.claimform.PrePostListAdapter;
import com.ixnedex.vipulselfcare.dialogs.HospitalAttributeDialogFragment;
import com.ixnedex.vipulselfcare.helpers.Hospital;
import com.ixnedex.vipulselfcare.helpers.Utils;
import com.ixnedex.vipulselfcare.models.ClaimForm.EmployeeDetailsModel;
import com.ixnedex.vipulselfcare.models.ClaimForm.EmployeeDetailsResponse;
import com.ixnedex.vipulselfcare.models.ClaimForm.MemberInfoAllResponse;
import com.ixnedex.vipulselfcare.models.ClaimForm.MemberInfoModel;
import com.ixnedex.vipulselfcare.models.ClaimForm.PrePostData;
import com.ixnedex.vipulselfcare.models.ClaimForm.PrePostResponse;
import com.ixnedex.vipulselfcare.models.ClaimForm.claimRequest.EClaimDetails;
import com.ixnedex.vipulselfcare.network.VolleySingleton;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * First step of the claim form: the type of claim, the employee (from the portal) and the patient
 * (one of the insured members). Pre and post hospitalisation claims also pick the earlier claim
 * they belong to, whose hospital and dates the later steps use. Next stores the claim under
 * "claim_form_request"; the employee details reply is kept under "employeeDetails".
 */
public class ClaimFormFragment1 extends Fragment implements Step, BlockingStep,
        VolleySingleton.FragmnetForm1Listener, HospitalAttributeDialogFragment.HospitalAttributeDialogListener,
        PrePostListAdapter.PrePostItemSelectedListener, View.OnClickListener {

    /**
     * One dialog is shared by the first three requests and the pre/post request, and each reply or
     * error dismisses it, so it closes when the first reply arrives.
     */
    private ProgressDialog progressDialog;
    /**
     * Claim type names in server order; a dialog position indexes straight into this list.
     */
    private ArrayList<String> claimTypeList = new ArrayList<>();
    /**
     * Replaced whole on each member reply; onClick builds the patient names from it in the same
     * order, so a dialog position maps back here.
     */
    private ArrayList<MemberInfoModel> memberInfoList = new ArrayList<>();
    private ArrayList<PrePostData> prePostList = new ArrayList<>();
    /**
     * Null until the insured info reply arrives; checkValidations blocks Next while it is null.
     */
    private EmployeeDetailsModel employeeDetails;
    private MemberInfoModel selectedMemberInfo;
    private PrePostData selectedPrePost;
    /**
     * One request object reused across Next clicks; saveToPref overwrites its fields and stores it
     * as JSON.
     */
    private EClaimDetails claimRequest = new EClaimDetails();

    private EditText et_typeOfClaim, et_employeeName, et_employeeCode, et_cardNo, et_phoneNo,
            et_patientName, et_ageWithRealtionship;
    private TextInputLayout til_typeOfClaim, til_patientName;
    private RecyclerView rv_prepost;

    public ClaimFormFragment1() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading...");
        progressDialog.show();
        // A missing preference key falls back to "", and that empty value is what gets sent.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("vipulInsurance", Context.MODE_PRIVATE);
        VolleySingleton volleySingleton = VolleySingleton.getInstance();
        // Registered before the fetches so their replies reach this fragment's callbacks.
        volleySingleton.setClaimFormFragment1(this);
        // The three requests are independent and their replies may arrive in any order; each
        // callback fills only its own part.
        volleySingleton.fetchclaimtype(sharedPreferences.getString("username", ""));
        volleySingleton.fetchprimaryInsuredinfo(sharedPreferences.getString("policyNo", ""), sharedPreferences.getString("cardNo", ""));
        volleySingleton.fetchmemberinfo(sharedPreferences.getString("policyNo", ""), sharedPreferences.getString("cardNo", ""), false);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_claim_form1, container, false);
        et_typeOfClaim = view.findViewById(R.id.et_typeOfClaim);
        til_typeOfClaim = view.findViewById(R.id.til_typeOfClaim);
        et_employeeName = view.findViewById(R.id.et_employeeName);
        et_employeeCode = view.findViewById(R.id.et_employeeCode);
        et_cardNo = view.findViewById(R.id.et_cardNo);
        et_phoneNo = view.findViewById(R.id.et_phoneNo);
        et_patientName = view.findViewById(R.id.et_patientName);
        til_patientName = view.findViewById(R.id.til_patientName);
        et_ageWithRealtionship = view.findViewById(R.id.et_ageWithRealtionship);
        rv_prepost = view.findViewById(R.id.rv_prepost);
        rv_prepost.setLayoutManager(new LinearLayoutManager(getContext()));
        et_typeOfClaim.setOnClickListener(this);
        et_patientName.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.et_typeOfClaim:
                showHospitalAttributeDialogFragment(Hospital.Attribute.Claimtypedata, claimTypeList);
                break;
            case R.id.et_patientName:
                // With members [A, B], picking position 1 in the dialog selects
                // memberInfoList.get(1), which is B.
                List<String> names = new ArrayList<>();
                for (MemberInfoModel member : memberInfoList) {
                    names.add(member.getMemberName());
                }
                showHospitalAttributeDialogFragment(Hospital.Attribute.membername, names);
                break;
        }
    }

    /**
     * The dialog reports the picked position through hospitalTypeOkButtonClicked together with
     * this attribute, and the attribute decides which list the position indexes.
     */
    private void showHospitalAttributeDialogFragment(Hospital.Attribute attribute, List<String> items) {
        HospitalAttributeDialogFragment dialogFragment = new HospitalAttributeDialogFragment();
        dialogFragment.setHospitalAttributeDialogListener(this);
        dialogFragment.setSelectedHospitalAttribute(attribute);
        dialogFragment.setHospitalAttributeList(items);
        dialogFragment.show(getParentFragmentManager(), "ok");
    }

    @Override
    public void hospitalTypeOkButtonClicked(int position, Hospital.Attribute attribute) {
        if (attribute.equals(Hospital.Attribute.Claimtypedata)) {
            String type = claimTypeList.get(position);
            et_typeOfClaim.setText(type);
            til_typeOfClaim.setErrorEnabled(false);
            // Pre and post hospitalisation claims belong to an earlier claim, picked from the list.
            selectedPrePost = null;
            // The earlier pick and list are dropped, and the adapter is reset to the empty list
            // before any new fetch, so changing the type discards a previously chosen earlier
            // claim.
            prePostList.clear();
            rv_prepost.setAdapter(new PrePostListAdapter(prePostList, this));
            // Other types send no request and leave the list empty.
            if (isPrePost(type)) {
                SharedPreferences sharedPreferences = getActivity().getSharedPreferences("vipulInsurance", Context.MODE_PRIVATE);
                // The shared dialog is shown again for this one fetch.
                progressDialog.show();
                VolleySingleton.getInstance().fetchprepostinfo(sharedPreferences.getString("cardNo", ""), sharedPreferences.getString("policyNo", ""));
            }
        } else if (attribute.equals(Hospital.Attribute.membername)) {
            selectedMemberInfo = memberInfoList.get(position);
            et_patientName.setText(selectedMemberInfo.getMemberName());
            // Shown as age, two dashes, then relationship, e.g. "34--Spouse".
            et_ageWithRealtionship.setText(selectedMemberInfo.getAge() + "--" + selectedMemberInfo.getRelationship());
            til_patientName.setErrorEnabled(false);
        }
    }

    /**
     * The two claim types that AddBillDialogFragment dates from an earlier hospitalisation.
     */
    private boolean isPrePost(String type) {
        // Matching ignores case, so "post hospitalisation" also counts, while "Hospitalisation"
        // alone does not.
        return type.equalsIgnoreCase("Pre Hospitalisation") || type.equalsIgnoreCase("Post Hospitalisation");
    }

    @Override
    public void onPrePostItemSelected(PrePostData item, boolean isSelected) {
        // The checked state the adapter shows is kept on the item itself.
        item.setSelected(isSelected);
        // Selecting an item makes it the selection, and unselecting the current selection clears
        // it. Unselecting any other item leaves the selection as it was: with A selected,
        // unselecting B keeps A.
        selectedPrePost = isSelected ? item : (selectedPrePost == item ? null : selectedPrePost);
    }

    @Override
    public void Onresponsefragmentgettypeclaim(JSONObject response) {
        progressDialog.dismiss();
        try {
            // An "error" key at the top level shows a toast and returns before clearing, so the
            // list keeps its previous contents.
            if (response.has("error")) {
                Toast.makeText(getActivity(), "Data not found.", Toast.LENGTH_SHORT).show();
                return;
            }
            JSONArray data = response.getJSONArray("data");
            // Cleared first so a repeated reply doesn't duplicate names; a parse failure partway
            // through leaves only the names read so far.
            claimTypeList.clear();
            for (int i = 0; i < data.length(); i++) {
                claimTypeList.add(data.getJSONObject(i).getString("TypeOfClaim"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void OnErrorfragmentgettypeclaim(VolleyError error) {
        progressDialog.dismiss();
        Utils.resolveVolleyError(getActivity(), error);
    }

    @Override
    public void Onresponsefragmentgetmemberinfo(JSONObject response, boolean icmicPolicy) {
        progressDialog.dismiss();
        if (response.has("error")) {
            Toast.makeText(getActivity(), "Data not found.", Toast.LENGTH_SHORT).show();
            return;
        }
        // Gson maps the whole reply onto MemberInfoAllResponse, and its data replaces the list
        // rather than being merged into it.
        memberInfoList = (ArrayList<MemberInfoModel>) new Gson().fromJson(response.toString(), MemberInfoAllResponse.class).getData();
    }

    @Override
    public void OnErrorfragmentgetmemberinfo(VolleyError error) {
        progressDialog.dismiss();
        Utils.resolveVolleyError(getActivity(), error);
    }

    @Override
    public void Onresponsefragmentgetinsuredinfo(JSONObject response) {
        progressDialog.dismiss();
        if (response.has("error")) {
            Toast.makeText(getActivity(), "Data not found.", Toast.LENGTH_SHORT).show();
            return;
        }
        // Later steps and the hospital search read the policy dates and insurer from this entry.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("vipulInsurance", Context.MODE_PRIVATE);
        // The raw reply is saved with a synchronous commit() before it is parsed below.
        sharedPreferences.edit().putString("employeeDetails", response.toString()).commit();
        // Only the first data entry is used as the employee; an empty data list throws here.
        employeeDetails = new Gson().fromJson(response.toString(), EmployeeDetailsResponse.class).getData().get(0);
        et_employeeName.setText(employeeDetails.getEmployeeName());
        et_employeeCode.setText(employeeDetails.getEmployeeCode());
        et_cardNo.setText(employeeDetails.getCardNumber());
        et_phoneNo.setText(employeeDetails.getMobileNumber());
    }

    @Override
    public void OnErrorfragmentgetinsuredinfo(VolleyError error) {
        progressDialog.dismiss();
        // This error is shown as its text in a dialog instead of going through resolveVolleyError.
        Utils.showDialogWithError(getActivity(), error.toString());
    }

    @Override
    public void Onresponsefragmentgetprepostinfo(JSONObject response) {
        progressDialog.dismiss();
        if (response.has("error")) {
            Toast.makeText(getActivity(), "Data not found.", Toast.LENGTH_SHORT).show();
            return;
        }
        // The new list gets a fresh adapter; any earlier selection was already cleared when the
        // type was chosen.
        prePostList = (ArrayList<PrePostData>) new Gson().fromJson(response.toString(), PrePostResponse.class).getData();
        rv_prepost.setAdapter(new PrePostListAdapter(prePostList, this));
    }

    @Override
    public void OnErrorResponseprepostinfo(VolleyError error) {
        progressDialog.dismiss();
        Utils.resolveVolleyError(getActivity(), error);
    }

    /**
     * Stops at the first failure: type of claim, then patient, then (pre/post hospitalisation
     * only) the earlier claim.
     */
    private boolean checkValidations() {
        // Each failure sets one error or toast and falls through to return false. A missing
        // employee reply also blocks Next; it is checked after the patient and before the earlier
        // claim.
        if (et_typeOfClaim.getText().toString().isEmpty()) {
            til_typeOfClaim.setError("Please Select Type Of Claim");
        } else if (selectedMemberInfo == null) {
            til_patientName.setError("Please Select Patient Name");
        } else if (employeeDetails == null) {
            Toast.makeText(getActivity(), "Data not found.", Toast.LENGTH_SHORT).show();
        } else if (isPrePost(et_typeOfClaim.getText().toString()) && selectedPrePost == null) {
            Toast.makeText(getActivity(), "Please Select Hospitalisation Claim", Toast.LENGTH_SHORT).show();
        } else {
            return true;
        }
        return false;
    }

    private void saveToPref() {
        // The claim type fills both TypeOfClaim and ClaimFor, and further down the patient's
        // relationship fills two fields as well.
        claimRequest.setTypeOfClaim(et_typeOfClaim.getText().toString());
        claimRequest.setClaimFor(et_typeOfClaim.getText().toString());
        claimRequest.setEmployeeName(employeeDetails.getEmployeeName());
        claimRequest.setEmployeecode(employeeDetails.getEmployeeCode());
        claimRequest.setEmployeeCardnumber(employeeDetails.getCardNumber());
        claimRequest.setPolicyNumber(employeeDetails.getPolicyNumber());
        claimRequest.setProposerName(employeeDetails.getProposerName());
        claimRequest.setProposerCode(employeeDetails.getProposerCode());
        claimRequest.setEmailId(employeeDetails.getEmailId());
        claimRequest.setMobileNumber(employeeDetails.getMobileNumber());
        claimRequest.setMemberCode(employeeDetails.getMemberCode());
        claimRequest.setBODO(employeeDetails.getBODO());
        claimRequest.setInsurerId(employeeDetails.getInsurerId());
        claimRequest.setBranchId(employeeDetails.getBranchId());
        claimRequest.setLocation(employeeDetails.getLOCATION());
        claimRequest.setPatientName(selectedMemberInfo.getMemberName());
        claimRequest.setPatientCardNumber(selectedMemberInfo.getMemberCardNumber());
        claimRequest.setPatientAge(selectedMemberInfo.getAge());
        claimRequest.setPatientRelationship(selectedMemberInfo.getRelationship());
        claimRequest.setRelationship(selectedMemberInfo.getRelationship());
        claimRequest.setGender(selectedMemberInfo.getGender());
        claimRequest.setDOB(selectedMemberInfo.getDOB());
        // File number, hospital and dates come from the earlier claim only for pre/post types; for
        // other types these fields are not set here.
        if (selectedPrePost != null && isPrePost(et_typeOfClaim.getText().toString())) {
            claimRequest.setMainFileNumber(selectedPrePost.getFileNumber());
            claimRequest.setHospitalName(selectedPrePost.getHospitalName());
            claimRequest.setHospitalCode(selectedPrePost.getHospitalCode());
            claimRequest.setHospitalType(selectedPrePost.getHospitalType());
            claimRequest.setHospitalAddress(selectedPrePost.getHospitalAddress());
            claimRequest.setAdmissionDate(selectedPrePost.getAdmissionDate());
            claimRequest.setDischargeDate(selectedPrePost.getDischargeDate());
        }
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("vipulInsurance", Context.MODE_PRIVATE);
        // Written as JSON with a synchronous commit(), which finishes before goToNextStep runs.
        sharedPreferences.edit().putString("claim_form_request", new Gson().toJson(claimRequest)).commit();
    }

    @Override
    public void onNextClicked(StepperLayout.OnNextClickedCallback callback) {
        // With invalid input the callback is never used, so the stepper stays on this step.
        if (checkValidations()) {
            saveToPref();
            callback.goToNextStep();
            callback.getStepperLayout().hideProgress();
        }
    }

    @Override
    public void onCompleteClicked(StepperLayout.OnCompleteClickedCallback callback) {
    }

    @Override
    public void onBackClicked(StepperLayout.OnBackClickedCallback callback) {
    }

    @Nullable
    @Override
    public VerificationError verifyStep() {
        // Returning null lets the stepper's own check always pass; onNextClicked is the real gate.
        return null;
    }

    @Override
    public void onSelected() {
    }

    @Override
    public void onError(@NonNull VerificationError error) {
    }
}
