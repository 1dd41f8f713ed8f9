/*
 * Shows pre/post hospitalisation records (file number, patient, admission and discharge dates,
 * hospital), each with a checkbox. The checkbox state is read from each record's isSelected on
 * bind, and every change is sent to the PrePostItemSelectedListener along with that record. The
 * adapter never writes isSelected itself, so the listener has to store the choice; otherwise a
 * rebind brings back the old state.
 */
package com.ixnedex.vipulselfcare.adapters.claimform;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnedex.vipulselfcare.R;
import com.ixnedex.vipulselfcare.models.ClaimForm.PrePostData;

import java.util.ArrayList;
import java.util.List;

public class PrePostListAdapter extends RecyclerView.Adapter<PrePostListAdapter.ViewHolder> {

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView fileNumber, patientName, admissionDate, dischargeDate, hospital;
        CheckBox selectionBox;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            fileNumber = itemView.findViewById(R.id.tv_FileNumber);
            patientName = itemView.findViewById(R.id.tv_PatientName);
            admissionDate = itemView.findViewById(R.id.tv_AdmissionDate);
            dischargeDate = itemView.findViewById(R.id.tv_DischargeDate);
            hospital = itemView.findViewById(R.id.tv_Hospital);
            selectionBox = itemView.findViewById(R.id.checkbox);


        }

    }

    /**
     * Replaced by the constructor argument and held by reference; the caller owns its contents.
     */
    private List<PrePostData> list = new ArrayList<>();

    /**
     * May be null, in which case checkbox changes are shown on screen but not reported.
     */
    private PrePostItemSelectedListener prePostItemSelectedListener;

    /**
     * Constructor for adapter
     *
     * @param list                      list of pre/post records to show
     * @param prePostItemSelectedListener call back to listen return of the selected  item
     */
    public PrePostListAdapter(List<PrePostData> list, PrePostItemSelectedListener prePostItemSelectedListener) {
        this.list = list;
        this.prePostItemSelectedListener = prePostItemSelectedListener;
    }


    /**
     * Inflate the layout for the view holder of a pre/post record
     */
    @NonNull
    @Override
    public PrePostListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.prepost_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, final int position) {

        final PrePostData prePostData = list.get(position);
        viewHolder.fileNumber.setText(prePostData.getFileNumber());
        viewHolder.patientName.setText(prePostData.getPatientName());
        viewHolder.admissionDate.setText(prePostData.getAdmissionDate());
        viewHolder.dischargeDate.setText(prePostData.getDischargeDate());
        viewHolder.hospital.setText(prePostData.getHospitalName());
        // The old listener is removed first because this holder may have come from another row;
        // otherwise setChecked below would report that row's record with this row's state.
        viewHolder.selectionBox.setOnCheckedChangeListener(null);
        // The box is set from the model on each bind, so reused holders do not keep a stale tick.
        viewHolder.selectionBox.setChecked(list.get(position).isSelected());

        viewHolder.selectionBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (prePostItemSelectedListener != null) {
                    // The record passed is the one captured at bind, so the callback knows which
                    // item changed without looking up its position.
                    prePostItemSelectedListener.onPrePostItemSelected(prePostData, isChecked);
                }

            }

        });
    }

    /**
     * Returns no of items present in the list
     */
    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Interface for listening to selection changes of the pre/post records
     */
    public interface PrePostItemSelectedListener {
        /**
         * isSelected is the checkbox's new state; checkListItems is the record whose box changed.
         */
        void onPrePostItemSelected(PrePostData checkListItems, boolean isSelected);
    }
}
