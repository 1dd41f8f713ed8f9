/*
 * Shows one card per insured member in a RecyclerView, filling twelve text fields from an
 * InsuredDetail and wiring five image buttons to a listener. The caller supplies the data with
 * setInsuredDetailList and the click target with setInsuredDetailsListener. RecyclerView then
 * calls onCreateViewHolder to inflate a card and onBindViewHolder to fill it. A button click is
 * reported to the listener as the position that card had when it was bound, and clicks are only
 * logged while no listener is set.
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
import com.ixnedex.vipulselfcare.models.InsuredDetail;

import java.util.ArrayList;
import java.util.List;

public class InsuredDetailsAdapter extends RecyclerView.Adapter<InsuredDetailsAdapter.InsuredDetailsViewHolder> {

    /**
     * Starts empty, so getItemCount returns 0 and nothing is drawn before a list is supplied.
     */
    private List<InsuredDetail> insuredDetailList = new ArrayList<>();
    /**
     * May stay null; every click handler checks it before calling back.
     */
    private InsuredDetailsListener insuredDetailsListener;

    @Override
    public int getItemCount() {
        return insuredDetailList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull InsuredDetailsViewHolder holder, final int position) {
        // The proposer name is shown as is, while every other field gets a ": " prefix so it reads
        // as a value after a label in the card; by string concatenation a null value shows as ":
        // null".
        final InsuredDetail insuredDetail = insuredDetailList.get(position);
        holder.proposerNameTextView.setText(insuredDetail.getPropname());
        holder.nameTextView.setText(": " + insuredDetail.getName());
        holder.idCardNoTextView.setText(": " + insuredDetail.getIdCardNumber());
        holder.ageTextView.setText(": " + insuredDetail.getAge());
        holder.genderTextView.setText(": " + insuredDetail.getGender());
        holder.empCodeTextView.setText(": " + insuredDetail.getEmployeeCode());
        holder.policyPeriodTextView.setText(": " + insuredDetail.getPeriodOfCoverage());
        holder.dateOfCoverageTextView.setText(": " + insuredDetail.getDateOfCover());
        holder.sumInsuredTextView.setText(": " + insuredDetail.getSumInsured());
        holder.balanceSumInsuredTextView.setText(": " + insuredDetail.getBalanceSumInsured());
        holder.statusTextView.setText(": " + insuredDetail.getStatus());
        holder.corporateIdTextView.setText(": " + insuredDetail.getCorporateId());

        // Listeners are set again on every bind because cards are recycled. Each new listener
        // replaces the one from the previous bind and captures this bind's position, so a click
        // reports the index the card had when it was last bound.
        holder.claimIntimationImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                System.out.println("claim intimation : position : " + String.valueOf(position));
                if (insuredDetailsListener != null) {
                    insuredDetailsListener.claimIntimationButtonClicked(position);
                }
            }
        });

        holder.claimDetailsimageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                System.out.println("claim details : position : " + String.valueOf(position));
                if (insuredDetailsListener != null) {
                    insuredDetailsListener.claimDetailsButtonClicked(position);
                }
            }
        });

        holder.policyTnCImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                System.out.println("policy tnc : position : " + String.valueOf(position));
                if (insuredDetailsListener != null) {
                    insuredDetailsListener.policyTnCButtonClicked(position);
                }
            }
        });

        holder.cashlessDetailsImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                System.out.println("cashless : position : " + String.valueOf(position));
                if (insuredDetailsListener != null) {
                    insuredDetailsListener.cashlessDetailsButtonClicked(position);
                }
            }
        });

        holder.ecardPdfImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                System.out.println("ecard : position : " + String.valueOf(position));
                if (insuredDetailsListener != null) {
                    insuredDetailsListener.ecardPdfButtonClicked(position);
                }
            }
        });

    }

    @NonNull
    @Override
    public InsuredDetailsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the layout's own LayoutParams are applied.
        View rowView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.card_view_insured_detail, parent, false);

        InsuredDetailsViewHolder miniAppListViewHolder = new InsuredDetailsViewHolder(rowView);
        return miniAppListViewHolder;
    }

    /**
     * Looks up each child view once when a card is created, so binds only set text and listeners
     * without searching the view tree again.
     */
    public static class InsuredDetailsViewHolder extends RecyclerView.ViewHolder {

        private TextView proposerNameTextView;

        private TextView nameTextView;
        private TextView idCardNoTextView;
        private TextView ageTextView;
        private TextView genderTextView;
        private TextView empCodeTextView;
        private TextView policyPeriodTextView;
        private TextView dateOfCoverageTextView;
        private TextView sumInsuredTextView;
        private TextView balanceSumInsuredTextView;
        private TextView statusTextView;
        private TextView corporateIdTextView;

        private ImageButton claimIntimationImageButton;
        private ImageButton claimDetailsimageButton;
        private ImageButton policyTnCImageButton;
        private ImageButton cashlessDetailsImageButton;
        private ImageButton ecardPdfImageButton;

        /**
         * The ids must exist in card_view_insured_detail: findViewById returns null for a missing
         * id, and the matching setText or setOnClickListener call in onBindViewHolder would then
         * throw NullPointerException.
         */
        public InsuredDetailsViewHolder(@NonNull View itemView) {
            super(itemView);
            proposerNameTextView = itemView.findViewById(R.id.puposerNameextView);
            nameTextView = itemView.findViewById(R.id.policyNTextView);
            idCardNoTextView = itemView.findViewById(R.id.idCardNoTextView);
            ageTextView = itemView.findViewById(R.id.ageTextView);
            genderTextView = itemView.findViewById(R.id.genderTextView);
            empCodeTextView = itemView.findViewById(R.id.empCodeTextView);
            policyPeriodTextView = itemView.findViewById(R.id.policyPeriodTextView);
            dateOfCoverageTextView = itemView.findViewById(R.id.dateOfCoverageTextView);
            sumInsuredTextView = itemView.findViewById(R.id.sumInsuredTextView);
            balanceSumInsuredTextView = itemView.findViewById(R.id.balaceSumInsuredTextView);
            statusTextView = itemView.findViewById(R.id.statusTextView);
            corporateIdTextView = itemView.findViewById(R.id.corporateIdTextView);

            claimIntimationImageButton = itemView.findViewById(R.id.claimIntimationImageButton);
            claimDetailsimageButton = itemView.findViewById(R.id.claimDetailsImageButton);
            policyTnCImageButton = itemView.findViewById(R.id.policyTnCImageButton);
            cashlessDetailsImageButton = itemView.findViewById(R.id.cashlessDetailsImageButton);
            ecardPdfImageButton = itemView.findViewById(R.id.ecardPdfImageButton);

        }
    }

    /**
     * Keeps the given list by reference and sends no change notification, so the caller must
     * notify the adapter, for example with notifyDataSetChanged, after setting or changing it.
     */
    public void setInsuredDetailList(List<InsuredDetail> insuredDetailList) {
        this.insuredDetailList = insuredDetailList;
    }

    /**
     * Passing null leaves button clicks doing nothing but logging.
     */
    public void setInsuredDetailsListener(InsuredDetailsListener insuredDetailsListener) {
        this.insuredDetailsListener = insuredDetailsListener;
    }

    /**
     * One method per button on the card; each receives the position of the clicked card in the
     * list given to setInsuredDetailList.
     */
    public interface InsuredDetailsListener {
        void claimIntimationButtonClicked(int position);
        void claimDetailsButtonClicked(int position);
        void policyTnCButtonClicked(int position);
        void cashlessDetailsButtonClicked(int position);
        void ecardPdfButtonClicked(int position);
    }

}
