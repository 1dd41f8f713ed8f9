/*
 * Binds a list of claim records into expandable cards in a RecyclerView. onCreateViewHolder
 * inflates the card layout, and the holder looks up its views once. onBindViewHolder then fills
 * those views from the ClaimDetailAll at the row's position. It picks a stamp image or plain text
 * for the claim status, resets the details section to collapsed, and wires three buttons: PDF,
 * More/Less and documents. The PDF button goes through PdfButtonClicked, which uses the status to
 * decide between opening PdfViewActivity with the claim identifiers and showing a toast. Rows
 * appear only after a list is passed to setClaimList, and the constructor's context supplies the
 * R.string.rs prefix and starts the activity.
 */
package com.ixnedex.vipulselfcare.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnedex.vipulselfcare.R;
import com.ixnedex.vipulselfcare.activities.PdfViewActivity;
import com.ixnedex.vipulselfcare.models.ClaimDetailAll;

import java.util.ArrayList;
import java.util.List;

/*This Adapter is used to display the details of the Claims.


* */

public class ReimbursementAdapter extends RecyclerView.Adapter<ReimbursementAdapter.ReimbursementViewHolder> {

    /**
     * Starts as an empty list, so getItemCount returns 0 until setClaimList is called.
     */
    private List<ClaimDetailAll> claimDetailAllList = new ArrayList<>();
    private ReimbursementAdapterListener reimbursementAdapterListener;
    /**
     * May be null when the caller passes none; the documents button checks it before use.
     */
    private BtnClickListener mClickListener;
    private Context mContext;

    /**
     * The context is kept for the whole adapter's life. It is used to read R.string.rs and to
     * start PdfViewActivity from the PDF button.
     */
    public ReimbursementAdapter(Context context, BtnClickListener clickListener) {
        mContext = context;
        mClickListener = clickListener;
    }

    @Override
    public void onBindViewHolder(final ReimbursementViewHolder holder, int position) {
        // Position comes from the layout manager and indexes the current list directly, so it must
        // lie within claimDetailAllList's size.
        final ClaimDetailAll claimDetails = claimDetailAllList.get(position);

        holder.tvClaimNum.setText(claimDetails.getClaimNo());

        // This view shows the claim amount prefixed with R.string.rs and a space. For example, an
        // amount of 5000 becomes the rs string, a space, then 5000.
        holder.tvPolicyNo.setText(mContext.getResources().getString(R.string.rs) + " " +claimDetails.getClaimAmount());
        holder.tvAdmDate.setText(claimDetails.getAdmissionDate());
        holder.tvDischargeDate.setText(claimDetails.getDischargeDate());
        holder.tvPatientName.setText(claimDetails.getPatientName());

        String status = claimDetails.getClaimStatus();
        // Every bind first resets to image mode, because holders are reused and the previous row
        // may have switched to text mode.
        holder.tv_claim_status.setVisibility(View.GONE);
        holder.ivStatus.setVisibility(View.VISIBLE);

        // A null status skips the switch, so ivStatus stays visible and tv_claim_status stays
        // hidden.
        if (status != null) {
            // Lowercasing lets the server send any case: "Settled" and "SETTLED" both match the
            // "settled" case.
            String st = status.toLowerCase();
            switch (st) {
                case "clinically approved":
                    holder.ivStatus.setImageResource(R.drawable.ic_stamp_clinically_approved);
                    break;
                case "cashless approved":
                // Falls through so that both cashless approved variants show the same stamp.
                case "cashless approved bill not received":
                    holder.ivStatus.setImageResource(R.drawable.ic_stamp_cashless_approved);
                    break;
                case "approved":
                    holder.ivStatus.setImageResource(R.drawable.ic_stamp_approved);
                    break;
                case "settled":
                    holder.ivStatus.setImageResource(R.drawable.ic_stamp_settled);
                    break;
                case "cashless rejected":
                    holder.ivStatus.setImageResource(R.drawable.ic_stamp_cashless_rejected);
                    break;
                case "rejected":
                    holder.ivStatus.setImageResource(R.drawable.ic_stamp_rejected);
                    break;
                case "closed":
                    holder.ivStatus.setImageResource(R.drawable.ic_stamp_closed);
                    break;
                case "paid":
                    holder.ivStatus.setImageResource(R.drawable.ic_stamp_paid);
                    break;
                case "query":
                    holder.ivStatus.setImageResource(R.drawable.ic_stamp_query);
                    break;
                case "cancelled":
                    holder.ivStatus.setImageResource(R.drawable.ic_stamp_cancelled);
                    break;
                // Any status without a stamp is shown as text instead, using the original casing.
                // For example, "Under Process" hides the image and shows "Under Process".
                default:
                    holder.ivStatus.setVisibility(View.GONE);
                    holder.tv_claim_status.setVisibility(View.VISIBLE);
                    holder.tv_claim_status.setText(status);
                    break;
            }
        }

        //More Details
        holder.tvClaimRecvDate.setText(claimDetails.getClaimReceivedDate());
        holder.tvClaimAmnt.setText(mContext.getResources().getString(R.string.rs) + " " + claimDetails.getClaimAmount());
        holder.tvBillAmount.setText(mContext.getResources().getString(R.string.rs) + " " + claimDetails.getBillAmount());
        holder.tvTreatmentType.setText(claimDetails.getTreatmentType());
        holder.tvHosipal.setText(claimDetails.getHospitalName());
        holder.tvApproveDate.setText(claimDetails.getClaimApprovalDate());
        holder.tvApproveAmnt.setText(mContext.getResources().getString(R.string.rs) + " " + claimDetails.getApprovedAmount());
        holder.tvPaymentDate.setText(claimDetails.getPaymentDate());
        holder.tvPaymentRef.setText(claimDetails.getPaymentRefNo());
        holder.tvCopayDeduction.setText(mContext.getResources().getString(R.string.rs) + " " + claimDetails.getCoPayDeduction());
        holder.tvExcessDeduction.setText(mContext.getResources().getString(R.string.rs) + " " + claimDetails.getExcessDeduction());
        holder.tvOtherDeductin.setText(mContext.getResources().getString(R.string.rs) + " " + claimDetails.getOtherDeductionAmount());
        // String concatenation turns the value into a String, so a null reason is shown as the
        // word null rather than throwing.
        holder.tvDeductionReason.setText("" + claimDetails.getDeductionReason());
        // Recycled holders start collapsed so another claim's expanded state does not carry over.
        holder.clMoreDetails.setVisibility(View.GONE);
        // vGap is shown and hidden together with clMoreDetails, both here and in the toggle below.
        holder.vGap.setVisibility(View.GONE);
        holder.tvMore.setText("More");
        holder.ivMore.setBackgroundResource(R.drawable.ic_icon_expand);
        // Listeners are set again on every bind so that they capture this row's claimDetails. A
        // reused holder therefore never acts on the claim it showed before.
        holder.ivPdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the adapter's stored context, not the clicked view's context.
                PdfButtonClicked(mContext, claimDetails);
            }
        });
        // Toggles the details for this row only. The state lives in the view's visibility, so it
        // is lost when the holder is rebound.
        holder.vMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row's current details visibility says which state it is in, so the tapped
                // row switches to the other one.
                if (holder.clMoreDetails.getVisibility() == View.VISIBLE) {
                    holder.clMoreDetails.setVisibility(View.GONE);
                    holder.vGap.setVisibility(View.GONE);
                    holder.tvMore.setText("More");
                    holder.ivMore.setBackgroundResource(R.drawable.ic_icon_expand);
                } else {
                    holder.clMoreDetails.setVisibility(View.VISIBLE);
                    holder.vGap.setVisibility(View.VISIBLE);
                    holder.tvMore.setText("Less");
                    holder.ivMore.setBackgroundResource(R.drawable.ic_less_arrow);
                }
            }
        });
        // Hands only the claim number to the listener given in the constructor. Nothing happens if
        // that listener is null.
        holder.v_documents.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickListener != null)
                    mClickListener.onBtnClick(claimDetails.getClaimNo());
            }
        });
    }

    /**
     * Only statuses containing "rejected", "query", "settled" or "paid" open PdfViewActivity.
     * Matching is by substring, so "cashless rejected" also opens it. Any other status shows a
     * toast and returns. A null status matches nothing and also shows the toast.
     */
    public void PdfButtonClicked(Context context, ClaimDetailAll claimDetail) {
        // intent stays unassigned on the toast branch, which returns before it is read.
        Intent intent;
        String status = claimDetail.getClaimStatus();
        String codeNo = claimDetail.getCODENO();
        // String.valueOf turns the order number into text before it is stored as an extra.
        String orderNo = String.valueOf(claimDetail.getOrderNo());
        String claimNo = claimDetail.getClaimNo();
        // A null status becomes an empty string so the contains checks cannot throw. It then
        // matches no branch, and the toast reads "Claim Status is null".
        String lowerStatus = status == null ? "" : status.toLowerCase();
        // Each accepted branch builds the same intent. The order of the checks only decides which
        // branch handles a status containing several keywords, such as "cashless rejected", which
        // is caught here.
        if (lowerStatus.contains("rejected")) {
            intent = new Intent(context, PdfViewActivity.class);
            //For rejected status
        } else if (lowerStatus.contains("query")) {
            intent = new Intent(context, PdfViewActivity.class);
            //for query status
        } else if (lowerStatus.contains("settled") || lowerStatus.contains("paid")) {
            intent = new Intent(context, PdfViewActivity.class);
            //for settled status
        } else {
            Toast.makeText(context, "Claim Status is " + status, Toast.LENGTH_SHORT).show();
            return;
        }
        // PdfViewActivity receives a fixed parent name and the raw, not lowercased, status along
        // with the claim, code and order numbers.
        intent.putExtra("ParentActivity", "ClaimDetailsActivity");
        intent.putExtra("claimStatus", status);
        intent.putExtra("claimNo", claimNo);
        intent.putExtra("codeNo", codeNo);
        intent.putExtra("orderNo", orderNo);
        context.startActivity(intent);
    }

    // Create new views (invoked by the layout manager)
    @Override
    public ReimbursementViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View itemLayoutView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.card_view_claim_new, parent, false);
        // attachToRoot is false in the inflate call above, because RecyclerView adds the item view
        // to the parent itself.
        ReimbursementViewHolder rcv = new ReimbursementViewHolder(itemLayoutView);
        return rcv;
    }

    @Override
    public int getItemCount() {
        return claimDetailAllList.size();
    }

    /**
     * Keeps the caller's list by reference and makes no notify call here. Later changes to that
     * list change what binds read.
     */
    public void setClaimList(List<ClaimDetailAll> claimDetailAllList) {
        this.claimDetailAllList = claimDetailAllList;
    }

    public void setClaimsAdapterListener(ReimbursementAdapterListener claimsAdapterListener) {
        this.reimbursementAdapterListener = claimsAdapterListener;
    }


    /**
     * Implemented by the constructor's caller and called with the claim number when the documents
     * button is tapped.
     */
    public interface BtnClickListener {
        void onBtnClick(String claimNo);
    }

    // Provide a reference to the views for each data item

    public static class ReimbursementViewHolder extends RecyclerView.ViewHolder {

        //basic
        private TextView tvPolicyNo, tvClaimNum, tvAdmDate, tvDischargeDate, tvClaimAmnt, tvPaymentDate, tvHosipal, tvPatientName, tvMore;
        private ImageView ivPdf;
        private Button vMore, v_documents;
        private ImageView ivMore, ivStatus;
        private TextView tv_claim_status;

        //More Details
        private ConstraintLayout clMoreDetails;
        private TextView tvClaimRecvDate, tvTreatmentType, tvApproveDate, tvBillAmount, tvPaymentRef, tvCopayDeduction, tvExcessDeduction, tvOtherDeductin, tvDeductionReason, tvApproveAmnt;

        private View vGap;

        /**
         * All view lookups happen once per holder here, so onBindViewHolder only sets values. Each
         * id must exist in card_view_claim_new, or the matching field stays null.
         */
        public ReimbursementViewHolder(View itemView) {
            super(itemView);
            //Basic
            tvClaimNum = itemView.findViewById(R.id.tv_claim_num);
            tvPolicyNo = itemView.findViewById(R.id.tv_policy_num);
            tvAdmDate = itemView.findViewById(R.id.tv_adm_date);
            tvDischargeDate = itemView.findViewById(R.id.tv_discarge_date);
            tvMore = itemView.findViewById(R.id.tv_more);
            vMore = itemView.findViewById(R.id.v_more);
            ivMore = itemView.findViewById(R.id.iv_more);
            ivPdf = itemView.findViewById(R.id.iv_pdf);
            ivStatus = itemView.findViewById(R.id.iv_claim_status);
            tv_claim_status = itemView.findViewById(R.id.tv_claim_status);

            //More Details
            clMoreDetails = itemView.findViewById(R.id.cl_more_details);
            // The view with id iv_line is held as vGap and used as the spacer that is toggled with
            // the details section.
            vGap = itemView.findViewById(R.id.iv_line);
            tvTreatmentType = itemView.findViewById(R.id.tv_treatment_type);
            tvBillAmount = itemView.findViewById(R.id.tv_bill_amount);
            tvApproveDate = itemView.findViewById(R.id.tv_approve_date);
            tvApproveAmnt = itemView.findViewById(R.id.tv_aproved_amt);
            tvPaymentDate = itemView.findViewById(R.id.tv_payment_date);
            tvClaimRecvDate = itemView.findViewById(R.id.tv_claim_recv_date);
            tvClaimAmnt = itemView.findViewById(R.id.tv_claim_amnt);
            tvPaymentRef = itemView.findViewById(R.id.tv_payment_ref);
            tvCopayDeduction = itemView.findViewById(R.id.tv_copay_deduc);
            tvExcessDeduction = itemView.findViewById(R.id.tv_excess_deduction);
            tvOtherDeductin = itemView.findViewById(R.id.tv_other_deductin);
            tvDeductionReason = itemView.findViewById(R.id.tv_deduction_reason);
            tvHosipal = itemView.findViewById(R.id.tv_hospital);
            tvPatientName = itemView.findViewById(R.id.tv_paitent_name);

            // Looked up after the details views, but it belongs to the card's main buttons and is
            // wired in onBindViewHolder.
            v_documents = itemView.findViewById(R.id.v_documents);
        }

    }


    //Listener

    public interface ReimbursementAdapterListener {
        /**
         * Declares the callback type stored through setClaimsAdapterListener, with a flag for
         * whether details are visible.
         */
        void moreDetailsButtonClicked(boolean isVisible);
    }
}
