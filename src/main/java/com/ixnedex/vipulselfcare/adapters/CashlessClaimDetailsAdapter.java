/*
 * Lists cashless claim details as cards, showing every field after a ": " prefix. Taps on a card's
 * status button are reported to an optional listener by position. The list and the listener are
 * each supplied through a setter, and onBindViewHolder fills a reused
 * CashlessClaimDetailsViewHolder for each position.
 */
package com.ixnedex.vipulselfcare.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnedex.vipulselfcare.R;
import com.ixnedex.vipulselfcare.models.CashlessClaimDetail;

import java.util.ArrayList;
import java.util.List;

public class CashlessClaimDetailsAdapter extends RecyclerView.Adapter<CashlessClaimDetailsAdapter.CashlessClaimDetailsViewHolder> {

    /**
     * Starts empty, so the list shows no rows until setCashlessClaimList is called.
     */
    private List<CashlessClaimDetail> cashlessClaimDetailList = new ArrayList<>();
    /**
     * May stay null, in which case status taps are only logged.
     */
    private CashlessClaimDetailsAdapterListener cashlessClaimDetailsAdapterListener;

    @NonNull
    @Override
    public CashlessClaimDetailsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_view_cashless_details, parent, false);

        return new CashlessClaimDetailsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final CashlessClaimDetailsViewHolder holder, final int position) {

        CashlessClaimDetail cashlessClaimDetail = cashlessClaimDetailList.get(position);

        // No field is checked for absence: a null value shows as ": null", because %s formats null
        // as "null".
        holder.claimNoTextView.setText(String.format(": %s", cashlessClaimDetail.getClaimNo()));
        holder.idCardNumberTextView.setText(String.format(": %s", cashlessClaimDetail.getIdCardNumber()));
        holder.patientNameTextView.setText(String.format(": %s", cashlessClaimDetail.getPatientName()));
        holder.admissionDateTextView.setText(String.format(": %s", cashlessClaimDetail.getAdmissionDate()));
        holder.dischargeDateTextView.setText(String.format(": %s", cashlessClaimDetail.getDischargeDate()));
        holder.hospitalNameTextView.setText(String.format(": %s", cashlessClaimDetail.getHospitalName()));
        holder.cashlessReceivedDateTextView.setText(String.format(": %s", cashlessClaimDetail.getCashlessReceivedDateTime()));
        // The estimated cost row shows the cashless amount, the same value the claims list uses
        // for its cost line.
        holder.estimatedCostTextView.setText(String.format(": %s", cashlessClaimDetail.getCashlessAmount()));
        holder.approvedAmountTextView.setText(String.format(": %s", cashlessClaimDetail.getApprovedAmount()));
        holder.statusTextView.setText(String.format(": %s", cashlessClaimDetail.getCashlessStatus()));

        //set on click listener on status action button
        holder.cashlessStatusImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the index passed to this bind and captured by the listener, so after
                // the list changes, the adapter must be notified to rebind, or taps report old
                // indexes.
                System.out.println("cashless status button position: " + position);
                if (cashlessClaimDetailsAdapterListener != null)
                    cashlessClaimDetailsAdapterListener.cashlessStatusButtonClicked(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return cashlessClaimDetailList.size();
    }

    /**
     * The caller's list is stored by reference without notifying the adapter, so the caller must
     * refresh it for new rows to appear.
     */
    public void setCashlessClaimList(List<CashlessClaimDetail> cashlessClaimDetailList) {
        this.cashlessClaimDetailList = cashlessClaimDetailList;
    }

    /**
     * Replaces any earlier listener; passing null turns tap reporting off.
     */
    public void setCashlessClaimDetailsAdapterListener(CashlessClaimDetailsAdapterListener cashlessClaimDetailsAdapterListener) {
        this.cashlessClaimDetailsAdapterListener = cashlessClaimDetailsAdapterListener;
    }

    /**
     * Caches the card's views once per inflation, so binds only set text and attach the listener.
     */
    public static class CashlessClaimDetailsViewHolder extends RecyclerView.ViewHolder {

        private TextView claimNoTextView, idCardNumberTextView, patientNameTextView,
                admissionDateTextView, dischargeDateTextView, hospitalNameTextView,
                cashlessReceivedDateTextView, estimatedCostTextView, approvedAmountTextView, statusTextView;
        private ImageButton cashlessStatusImageButton;

        public CashlessClaimDetailsViewHolder(View itemView) {
            super(itemView);

            claimNoTextView = itemView.findViewById(R.id.claimNoTextView);
            idCardNumberTextView = itemView.findViewById(R.id.idCardNoTextView);
            patientNameTextView = itemView.findViewById(R.id.patientNameTextView);
            admissionDateTextView = itemView.findViewById(R.id.admissionDateTextView);
            dischargeDateTextView = itemView.findViewById(R.id.dischargeDateTextView);
            hospitalNameTextView = itemView.findViewById(R.id.hospitalTextView);
            cashlessReceivedDateTextView = itemView.findViewById(R.id.cashlessReceivedDateTextView);
            estimatedCostTextView = itemView.findViewById(R.id.estimatedCostTextView);
            approvedAmountTextView = itemView.findViewById(R.id.approvedAmountTextView);
            statusTextView = itemView.findViewById(R.id.statusTextView);

            cashlessStatusImageButton = itemView.findViewById(R.id.cashlessStatusImageButton);
        }
    }

    /**
     * Receives the index into the list given to setCashlessClaimList for the card whose status
     * button was tapped.
     */
    public interface CashlessClaimDetailsAdapterListener {
        void cashlessStatusButtonClicked(int position);
    }
}
