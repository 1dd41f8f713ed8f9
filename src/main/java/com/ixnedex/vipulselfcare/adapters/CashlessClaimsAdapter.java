/*
 * Lists cashless claims as cards with claim number, patient, costs, dates and status, and reports
 * taps on a card's more-details button to an optional listener by position. The list and the
 * listener come from setters, and each bind fills a reused CashlessClaimsViewHolder. The claim
 * amount and status fall back to "Not Available" when they are absent.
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
import com.ixnedex.vipulselfcare.models.CashlessClaimNew;

import java.util.ArrayList;
import java.util.List;

public class CashlessClaimsAdapter extends RecyclerView.Adapter<CashlessClaimsAdapter.CashlessClaimsViewHolder> {

    /**
     * Starts empty, so the list shows no rows until setCashlessClaimList is called.
     */
    private List<CashlessClaimNew> cashlessClaimList = new ArrayList<>();
    /**
     * May stay null, in which case taps are only logged.
     */
    private CashlessClaimsAdapterListener cashlessClaimsAdapterListener;

    @NonNull
    @Override
    public CashlessClaimsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_view_cashless_claim, parent, false);

        return new CashlessClaimsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final CashlessClaimsViewHolder holder, final int position) {

        CashlessClaimNew cashlessClaimNew = cashlessClaimList.get(position);

        holder.claimNoTextView.setText(String.format(": %s", cashlessClaimNew.getClaimNo()));
        holder.patientNameTextView.setText(String.format(": %s", cashlessClaimNew.getPatientName()));
        // This row is formatted without a check, so a null amount shows ": null" here, while the
        // claim amount row below, which reads the same getter, shows ": Not Available".
        holder.estimatedCostTextView.setText(String.format(": %s", cashlessClaimNew.getCashlessAmount()));
        holder.admissionDateTextView.setText(String.format(": %s", cashlessClaimNew.getAdmissionDate()));
        holder.dischargeDateTextView.setText(String.format(": %s", cashlessClaimNew.getDischargeDate()));

        //check if claim amount is available or not
        String claimAmount = cashlessClaimNew.getCashlessAmount();
        // Both null and "" count as absent. For example, an amount of "" gives ": Not Available",
        // and "5000" gives ": 5000".
        if (claimAmount == null || claimAmount.equalsIgnoreCase(""))
            holder.claimAmountTextView.setText(String.format(": %s", "Not Available"));
        else
            holder.claimAmountTextView.setText(String.format(": %s", cashlessClaimNew.getCashlessAmount()));

        //check if claim status is available or not
        String claimStatus = cashlessClaimNew.getClaimStatus();
        // The same rule as the amount: a null or empty status shows ": Not Available" instead of
        // ": null" or a bare prefix.
        if (claimStatus == null || claimStatus.equalsIgnoreCase(""))
            holder.statusTextView.setText(String.format(": %s", "Not Available"));
        else
            holder.statusTextView.setText(String.format(": %s", cashlessClaimNew.getClaimStatus()));

        //set on click listener on more details action button
        holder.moreDetailsImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the bind-time index captured by the listener, so the adapter must be
                // notified and rebound after the list changes, or taps report old indexes.
                System.out.println("more detail button position: " + position);
                if (cashlessClaimsAdapterListener != null)
                    cashlessClaimsAdapterListener.moreDetailsButtonClicked(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return cashlessClaimList.size();
    }

    /**
     * The caller's list is stored by reference without a refresh, so the caller must notify the
     * adapter afterwards.
     */
    public void setCashlessClaimList(List<CashlessClaimNew> cashlessClaimList) {
        this.cashlessClaimList = cashlessClaimList;
    }

    /**
     * Replaces any earlier listener; null turns tap reporting off.
     */
    public void setCashlessClaimsAdapterListener(CashlessClaimsAdapterListener cashlessClaimsAdapterListener) {
        this.cashlessClaimsAdapterListener = cashlessClaimsAdapterListener;
    }

    /**
     * Looks up the card's views once per inflation, so binds only set text and attach the
     * listener.
     */
    public static class CashlessClaimsViewHolder extends RecyclerView.ViewHolder {

        private TextView claimNoTextView, patientNameTextView, estimatedCostTextView,
                admissionDateTextView, dischargeDateTextView, claimAmountTextView, statusTextView;
        private ImageButton moreDetailsImageButton;

        public CashlessClaimsViewHolder(View itemView) {
            super(itemView);

            claimNoTextView = itemView.findViewById(R.id.claimNoTextView);
            patientNameTextView = itemView.findViewById(R.id.patientNameTextView);
            estimatedCostTextView = itemView.findViewById(R.id.estimatedCostTextView);
            admissionDateTextView = itemView.findViewById(R.id.admissionDateTextView);
            dischargeDateTextView = itemView.findViewById(R.id.dischargeDateTextView);
            claimAmountTextView = itemView.findViewById(R.id.claimAmountTextView);
            statusTextView = itemView.findViewById(R.id.statusTextView);
            moreDetailsImageButton = itemView.findViewById(R.id.moreDetailsImageButton);
        }
    }

    /**
     * Receives the index into the list given to setCashlessClaimList for the card whose
     * more-details button was tapped.
     */
    public interface CashlessClaimsAdapterListener {
        void moreDetailsButtonClicked(int position);
    }
}
