/*
 * Lists claims as cards, one for each Claim in the list passed to setClaimList. Each card shows
 * the claim number, patient, received, admission and discharge dates, amount and status, every
 * value prefixed with ": ". A tap on a card's more-details button reaches the
 * ClaimsAdapterListener as that card's position.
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
import com.ixnedex.vipulselfcare.models.Claim;

import java.util.ArrayList;
import java.util.List;

public class ClaimsAdapter extends RecyclerView.Adapter<ClaimsAdapter.ClaimsViewHolder> {

    /**
     * Starts empty, so getItemCount returns 0 until a list is supplied.
     */
    private List<Claim> claimList = new ArrayList<>();
    private ClaimsAdapterListener claimsAdapterListener;

    @Override
    public int getItemCount() {
        return claimList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ClaimsViewHolder holder, final int position) {
        // Every field is rewritten on each bind because holders are reused for other rows. For
        // example, a claim amount of 12000 shows as ": 12000".
        Claim claim = claimList.get(position);
        holder.claimNoTextView.setText(": " + claim.getClaimNo());
        holder.patientNameTextView.setText(": " + claim.getPatientName());
        holder.claimReceivedDateTextView.setText(": " + claim.getClaimReceivedDate());
        holder.admissionDateTextView.setText(": " + claim.getAdmissionDate());
        holder.dischargeDateTextView.setText(": " + claim.getDischargeDate());
        holder.claimAmountTextView.setText(": " + claim.getClaimAmount());
        holder.statusTextView.setText(": " + claim.getClaimStatus());

        // The listener field is read when the tap happens, so a listener set after binding still
        // gets taps. With none set, the tap only logs the position.
        holder.moreDetailsImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                System.out.println("more detail button position: " + position);
                if(claimsAdapterListener != null){
                    claimsAdapterListener.moreDetailsButtonClicked(position);
                }
            }
        });
    }

    @NonNull
    @Override
    public ClaimsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_view_claim, parent, false);
        return new ClaimsAdapter.ClaimsViewHolder(view);

    }

    /**
     * Stores the reference without notifying the RecyclerView, so the caller must trigger a
     * refresh. A null list would fail in getItemCount.
     */
    public void setClaimList(List<Claim> claimList) {
        this.claimList = claimList;
    }

    public void setClaimsAdapterListener(ClaimsAdapterListener claimsAdapterListener) {
        this.claimsAdapterListener = claimsAdapterListener;
    }

    public interface ClaimsAdapterListener{
        void moreDetailsButtonClicked(int position);
    }

    public static class ClaimsViewHolder extends RecyclerView.ViewHolder{

        private TextView claimNoTextView, patientNameTextView, claimReceivedDateTextView, admissionDateTextView, dischargeDateTextView, claimAmountTextView, statusTextView;
        private ImageButton moreDetailsImageButton;

        /**
         * Looks up each child view once per holder, so binding a row only sets text and listeners.
         */
        public ClaimsViewHolder(@NonNull View view) {
            super(view);

            claimNoTextView = view.findViewById(R.id.claimNoTextView);
            patientNameTextView = view.findViewById(R.id.patientNameTextView);
            claimReceivedDateTextView = view.findViewById(R.id.claimReceivedDateTextView);
            admissionDateTextView = view.findViewById(R.id.admissionDateTextView);
            dischargeDateTextView = view.findViewById(R.id.dischargeDateTextView);
            claimAmountTextView = view.findViewById(R.id.claimAmountTextView);
            statusTextView = view.findViewById(R.id.statusTextView);
            moreDetailsImageButton = view.findViewById(R.id.moreDetailsImageButton);
        }

    }
}
