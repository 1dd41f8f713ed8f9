/*
 * Shows a dialog titled "Search Hospital" with network type, state and city fields and a search
 * button that closes it. showHospitalAttributeDialogFragment turns the network type, state or city
 * list into display strings and opens a HospitalAttributeDialogFragment with this fragment as its
 * listener, so the pick returns through hospitalTypeOkButtonClicked. The view fields are set only
 * in onCreateDialog, which runs after onCreate, so nothing may touch them earlier. Hosts register
 * a HospitalSelectedListener through setAddBillListener.
 */
package com.ixnedex.vipulselfcare.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.textfield.TextInputEditText;
import com.ixnedex.vipulselfcare.R;
import com.ixnedex.vipulselfcare.helpers.Hospital;
import com.ixnedex.vipulselfcare.models.ClaimForm.AddBillModel;
import com.ixnedex.vipulselfcare.models.ClaimForm.CityModel;
import com.ixnedex.vipulselfcare.models.ClaimForm.NetworkTypeModel;
import com.ixnedex.vipulselfcare.models.ClaimForm.StatesModel;

import java.util.ArrayList;
import java.util.List;

public class SelectHospitalFragment extends DialogFragment implements HospitalAttributeDialogFragment.HospitalAttributeDialogListener, View.OnClickListener {

    /**
     * Kept so onClick can dismiss the dialog built in onCreateDialog; null until then.
     */
    private AlertDialog dialog;
    private TextInputEditText etSelectState,etNetworkType,
            etSelectCity;
    private TextInputEditText etSupplierName,etBillNumber,etBillDate,
            etExpenseNature,etAmount;
    private Button btnSubmit,btnSearch;
    private HospitalSelectedListener hospitalSelectedListener;
    /**
     * Source lists for the picker; each index here matches the same index in the label list built
     * from it, which is the index hospitalTypeOkButtonClicked receives.
     */
    private ArrayList<NetworkTypeModel> networkTypes = new ArrayList<>();
    private ArrayList<StatesModel> statesList = new ArrayList<>();
    private ArrayList<CityModel> cityList = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        getNetworkType();
        getStates();
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder;

        LayoutInflater li = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent because the AlertDialog supplies the container once setView
        // attaches the view.
        View dialogView = li.inflate(R.layout.fragment_dialog_select_hospital, null);


        etNetworkType =  dialogView.findViewById(R.id.et_selecttype);
        etSelectState = dialogView.findViewById(R.id.et_selectstate);
        etSelectCity =  dialogView.findViewById(R.id.et_selectcity);
        btnSearch =  dialogView.findViewById(R.id.btn_search);

        // The fragment itself is the click handler, so onClick must tell this button apart by its
        // id.
        btnSearch.setOnClickListener(this);

        builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Search Hospital");
        builder.setCancelable(false);

        builder.setView(dialogView);

        builder.setCancelable(false);
        dialog = builder.create();
        return dialog;
    }

    @Override
    public void onClick(View v) {
        // Only a view with id btn_search closes the dialog, and every other click is ignored. The
        // null check covers clicks before onCreateDialog has run.
        if(v.getId() == R.id.btn_search){
            if(dialog!=null){
                dialog.dismiss();
            }
        }
    }

    private void getNetworkType() {
    }

    private void getStates() {
    }

    /**
     * Builds one display label per model, in list order, from the list that matches the attribute,
     * then passes both the attribute and the labels to a new picker. For any other attribute
     * neither setter is called, and the picker is shown with its own defaults.
     */
    private void showHospitalAttributeDialogFragment(Hospital.Attribute attribute) {
        HospitalAttributeDialogFragment hospitalAttributeDialogFragment = new HospitalAttributeDialogFragment();
        hospitalAttributeDialogFragment.setHospitalAttributeDialogListener(this);
        List<String> itemList = new ArrayList<>();
        if(attribute.equals(Hospital.Attribute.Provider)) {
            for(int i =0; i<networkTypes.size(); i++){
                itemList.add(networkTypes.get(i).getHospitalType());
            }
            hospitalAttributeDialogFragment.setSelectedHospitalAttribute(Hospital.Attribute.Provider);
            hospitalAttributeDialogFragment.setHospitalAttributeList(itemList);
        }else if(attribute.equals(Hospital.Attribute.State)) {
           for(int i =0; i<statesList.size(); i++){
               itemList.add(statesList.get(i).getStateName());
           }
           hospitalAttributeDialogFragment.setSelectedHospitalAttribute(Hospital.Attribute.State);
           hospitalAttributeDialogFragment.setHospitalAttributeList(itemList);
        }
         else if(attribute.equals(Hospital.Attribute.City)) {
            for(int i =0; i<cityList.size(); i++){
                itemList.add(cityList.get(i).getCityName());
            }
            hospitalAttributeDialogFragment.setSelectedHospitalAttribute(Hospital.Attribute.City);
            hospitalAttributeDialogFragment.setHospitalAttributeList(itemList);
        }

        // Shown under a fixed tag, so a repeated call adds another picker under the same tag.
        hospitalAttributeDialogFragment.show(getFragmentManager(),"ClaimIntimationHospitalAttribute");

    }

    @Override
    public void hospitalTypeOkButtonClicked(int itemIndex, Hospital.Attribute selectedHospitalAttribute) {
       if(selectedHospitalAttribute.equals(Hospital.Attribute.State)){

        } else if(selectedHospitalAttribute.equals(Hospital.Attribute.City)){

        }else if(selectedHospitalAttribute.equals(Hospital.Attribute.Provider)){

        }
        }

    /**
     * Replaces any earlier listener; passing null clears it.
     */
    public void setAddBillListener(HospitalSelectedListener hospitalSelectedListener){
        this.hospitalSelectedListener = hospitalSelectedListener;
    }

    /**
     * Callback through which a host receives the result as an AddBillModel.
     */
    public interface HospitalSelectedListener{
        void onHospitalSelected(AddBillModel addBillModel);
    }
}
