/*
 * Lists full claim details, one card per ClaimDetails in the list set through setClaimDetailsList.
 * onBindViewHolder writes each field into its own TextView behind a ": " prefix. The status image
 * button passes the whole ClaimDetails object to the ClaimDetailsAdapterListener, which decides
 * what to do with it. The adapter takes no Context and inflates from the parent's context.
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
import com.ixnedex.vipulselfcare.models.ClaimDetails;

import java.util.ArrayList;
import java.util.List;

public class ClaimCashlessDetailsAdapter extends RecyclerView.Adapter<ClaimCashlessDetailsAdapter.ClaimDetailsViewHolder> {

    /**
     * Starts empty, so the list shows no rows until setClaimDetailsList is called. The caller's
     * list is kept by reference.
     */
    private List<ClaimDetails> claimDetailsList = new ArrayList<>();
    private ClaimDetailsAdapterListener claimDetailsAdapterListener;

    @NonNull
    @Override
    public ClaimDetailsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Uses the parent's context, since the adapter is given none of its own.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_view_claim_details, parent, false);
        return new ClaimDetailsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ClaimDetailsViewHolder holder, int position) {
        final ClaimDetails claimDetails = claimDetailsList.get(position);
        // Each field is written as ": " plus the value, so a null value reads ": null" and an
        // empty one reads just ": ".
        holder.claimNoTextView.setText(": " + claimDetails.getClaimNo());
        holder.idCardNumberTextView.setText(": " + claimDetails.getIdCardNumber());
        holder.patientNameTextView.setText(": " + claimDetails.getPatientName());

        holder.admissionDateTextView.setText(": " + claimDetails.getAdmissionDate());
        holder.dischargeDateTextView.setText(": " + claimDetails.getDischargeDate());
        holder.claimReceivedDateTextView.setText(": " + claimDetails.getClaimReceivedDate());

        // Amounts are shown as the getters return them, with no currency prefix, unlike the
        // cashless card.
        holder.claimAmountTextView.setText(": " + claimDetails.getClaimAmount());
        holder.billAmountTextView.setText(": " + claimDetails.getBillAmount());

        holder.hospitalTextView.setText(": " + claimDetails.getHospitalName());
        holder.treatmentTypeTextView.setText(": " + claimDetails.getTreatmentType());

        holder.approvedAmountTextView.setText(": " + claimDetails.getApprovedAmount());
        holder.approvedDateTextView.setText(": " + claimDetails.getClaimApprovalDate());
        holder.paymentDateTextView.setText(": " + claimDetails.getPaymentDate());
        holder.paymentRefNumberTextView.setText(": " + claimDetails.getPaymentReferenceNo());
        holder.statusTextView.setText(": " + claimDetails.getClaimStatus());

        // The click handler holds this bind's claimDetails, so rebinding a recycled holder
        // replaces it with the new row's claim. With no listener set, the click does nothing.
        holder.claimStatusImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (claimDetailsAdapterListener != null) {
                    claimDetailsAdapterListener.claimsViewPdfButtonClicked(claimDetails);
                }
            }
        });

        // These four fields fill the deduction part of the card. They are set independently of the
        // button listener above, so their order does not matter.
        holder.copayDedutionTextView.setText(": " + claimDetails.getCopayDeduction());
        holder.excessDeductionTextView.setText(": " + claimDetails.getExcessDeduction());
        holder.otherDeductionAmountTextView.setText(": " + claimDetails.getOtherDeductionAmount());
        holder.deductionReasonTextView.setText(": " + claimDetails.getDeductionReason());
    }

    @Override
    public int getItemCount() {
        return claimDetailsList.size();
    }

    /**
     * Only replaces the list reference. Rows change on screen only after the caller notifies the
     * adapter.
     */
    public void setClaimDetailsList(List<ClaimDetails> claimDetailsList) {
        this.claimDetailsList = claimDetailsList;
    }

    public void setClaimDetailsAdapterListener(ClaimDetailsAdapterListener claimDetailsAdapterListener) {
        // Setting null stops the status button from reporting clicks.
        this.claimDetailsAdapterListener = claimDetailsAdapterListener;
    }

    /**
     * Finds every field's view once per inflated card. Each lookup is cast to TextView or
     * ImageButton, so the layout's views must be of those types.
     */
    public static class ClaimDetailsViewHolder extends RecyclerView.ViewHolder {

        private TextView claimNoTextView, idCardNumberTextView, patientNameTextView, admissionDateTextView, dischargeDateTextView, claimReceivedDateTextView, claimAmountTextView, billAmountTextView,
                hospitalTextView, treatmentTypeTextView, approvedAmountTextView, approvedDateTextView, paymentDateTextView,
                paymentRefNumberTextView, statusTextView, copayDedutionTextView, excessDeductionTextView,
                otherDeductionAmountTextView, deductionReasonTextView;
        private ImageButton claimStatusImageButton;

        public ClaimDetailsViewHolder(@NonNull View itemView) {
            super(itemView);


            claimNoTextView = (TextView) itemView.findViewById(R.id.claimNoTextView);

            idCardNumberTextView = (TextView) itemView.findViewById(R.id.idCardNoTextView);

            patientNameTextView = (TextView) itemView.findViewById(R.id.patientNameTextView);

            admissionDateTextView = (TextView) itemView.findViewById(R.id.admissionDateTextView);
            dischargeDateTextView = (TextView) itemView.findViewById(R.id.dischargeDateTextView);
            claimReceivedDateTextView = (TextView) itemView.findViewById(R.id.claimReceivedDateTextView);

            claimAmountTextView = (TextView) itemView.findViewById(R.id.claimAmountTextView);
            billAmountTextView = (TextView) itemView.findViewById(R.id.billAmountTextView);

            hospitalTextView = (TextView) itemView.findViewById(R.id.hospitalTextView);
            treatmentTypeTextView = (TextView) itemView.findViewById(R.id.treatmentTypeTextView);

            approvedAmountTextView = (TextView) itemView.findViewById(R.id.approvedAmountTextView);
            approvedDateTextView = (TextView) itemView.findViewById(R.id.approvedDateTextView);
            paymentDateTextView = (TextView) itemView.findViewById(R.id.paymentDateTextView);
            paymentRefNumberTextView = (TextView) itemView.findViewById(R.id.paymentRefNoTextView);
            statusTextView = (TextView) itemView.findViewById(R.id.statusTextView);
            claimStatusImageButton = (ImageButton) itemView.findViewById(R.id.claimStatusImageButton);

            copayDedutionTextView = (TextView) itemView.findViewById(R.id.copayDeductionTextView);
            excessDeductionTextView = (TextView) itemView.findViewById(R.id.excessDeductionTextView);
            otherDeductionAmountTextView = (TextView) itemView.findViewById(R.id.otherDeductionAmountTextView);
            deductionReasonTextView = (TextView) itemView.findViewById(R.id.deductionReasonTextView);
        }
    }

    /**
     * Receives the full ClaimDetails of the card whose status button was tapped.
     */
    public interface ClaimDetailsAdapterListener {
        void claimsViewPdfButtonClicked(ClaimDetails claimDetails);
    }
}
