/*
 * Shows one card per insured person, filled from a list of InsuredDetail values, and passes taps
 * on each card's claim-details and cashless-details buttons to a registered InsuredDetailsListener
 * together with the card position. The mode string given to the constructor is kept in a static
 * field. Every view holder reads that field when it is created, to show either the claim button
 * frame or the cashless one. The host supplies the list and the listener through setters, and the
 * item count follows the size of the list.
 */
package com.ixnedex.vipulselfcare.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnedex.vipulselfcare.R;
import com.ixnedex.vipulselfcare.models.InsuredDetail;

import java.util.ArrayList;
import java.util.List;

public class ClaimOrCashlessStatusByInsuredAdapterNew extends RecyclerView.Adapter<ClaimOrCashlessStatusByInsuredAdapterNew.ClaimStatusByInsuredViewHolder> {
    private List<InsuredDetail> insuredDetailList = new ArrayList<>();
    private InsuredDetailsListener insuredDetailsListener;
    /**
     * Static, so every instance of this adapter and every view holder share it. The most recent
     * constructor call sets the mode for holders created after it.
     */
    private static String isClaimOrChashless;

    /**
     * Must be non-null before any view holder is created, because the holder constructor calls
     * equalsIgnoreCase on this value.
     */
    public ClaimOrCashlessStatusByInsuredAdapterNew(String claimsOrCashless){
        isClaimOrChashless = claimsOrCashless;
    }

    @Override
    public int getItemCount() {
        return insuredDetailList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ClaimOrCashlessStatusByInsuredAdapterNew.ClaimStatusByInsuredViewHolder holder, final int position) {
        // Name, ID card number and status get a leading ": " prefix, while the proposer name is
        // set as it is.
        InsuredDetail insuredDetail = insuredDetailList.get(position);
        holder.proposerNameTextView.setText(insuredDetail.getPropname());
        holder.nameTextView.setText(": " + insuredDetail.getName());
        holder.idCardNoTextView.setText(": " + insuredDetail.getIdCardNumber());
        holder.statusTextView.setText(": " + insuredDetail.getStatus());
        // Both click handlers capture the position at bind time and do nothing when no listener is
        // set. For example, tapping the claim button on the third card calls
        // claimDetailsButtonClicked(2).
        holder.claimDetailsimageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                System.out.println("claim details : position : " + String.valueOf(position));
                if(insuredDetailsListener != null){
                    insuredDetailsListener.claimDetailsButtonClicked(position);
                }
            }
        });
        holder.cashlessDetailsImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                System.out.println("cashless : position : " + String.valueOf(position));
                if(insuredDetailsListener != null){
                    insuredDetailsListener.cashlessDetailsButtonClicked(position);
                }
            }
        });
    }

    @NonNull
    @Override
    public ClaimOrCashlessStatusByInsuredAdapterNew.ClaimStatusByInsuredViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_view_claim_status_new, parent, false);

        return new ClaimOrCashlessStatusByInsuredAdapterNew.ClaimStatusByInsuredViewHolder(view);
    }

    /**
     * Only the reference is replaced, so the RecyclerView shows the new rows once the caller
     * notifies the adapter. The list must be non-null, since getItemCount reads its size.
     */
    public void setInsuredDetailList(List<InsuredDetail> insuredDetailList) {
        this.insuredDetailList = insuredDetailList;
    }

    public void setInsuredDetailsListener(InsuredDetailsListener insuredDetailsListener) {
        this.insuredDetailsListener = insuredDetailsListener;
    }

    public static class ClaimStatusByInsuredViewHolder extends RecyclerView.ViewHolder{

        private TextView proposerNameTextView, nameTextView, idCardNoTextView, statusTextView;
        private ImageButton claimDetailsimageButton, cashlessDetailsImageButton, claimIntimationImageButton, policyTnCImageButton, ecardPdfImageButton;
        private TextView tv_btn_claim, tv_btn_cashless;
        private FrameLayout frame_btn_claim, frame_btn_cashless;

        public ClaimStatusByInsuredViewHolder(View view){
            super(view);

            proposerNameTextView = view.findViewById(R.id.policyNoTextView);
            nameTextView = view.findViewById(R.id.policyNoTextView);
            statusTextView = view.findViewById(R.id.statusTextView);
            tv_btn_claim = view.findViewById(R.id.tv_btn_claim);
            tv_btn_cashless = view.findViewById(R.id.tv_btn_cashless);
            idCardNoTextView = view.findViewById(R.id.idCardNoTextView);
            claimDetailsimageButton = view.findViewById(R.id.claimDetailsImageButton);
            cashlessDetailsImageButton = view.findViewById(R.id.cashlessDetailsImageButton);
            frame_btn_claim = view.findViewById(R.id.frame_btn_claim);
            frame_btn_cashless = view.findViewById(R.id.frame_btn_cashless);

            // Matching ignores case, so "Claims" or "CLAIMS" shows only the claim button frame.
            // Any other value shows only the cashless frame.
            if(isClaimOrChashless.equalsIgnoreCase("claims")){
                frame_btn_cashless.setVisibility(View.GONE);
                frame_btn_claim.setVisibility(View.VISIBLE);
            } else {
                frame_btn_cashless.setVisibility(View.VISIBLE);
                frame_btn_claim.setVisibility(View.GONE);
            }

        }

    }

    /**
     * Each callback receives the adapter position of the tapped card.
     */
    public interface InsuredDetailsListener{
        void claimDetailsButtonClicked(int position);
        void cashlessDetailsButtonClicked(int position);
        void policyTnCButtonClicked(int position);
        void ecardPdfButtonClicked(int position);
        void claimIntimationButtonClicked(int position);
    }

}
