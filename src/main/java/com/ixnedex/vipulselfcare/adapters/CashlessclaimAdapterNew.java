/*
 * Shows each cashless claim as a recycled card. onCreateViewHolder inflates the card layout and
 * the view holder finds its child views once; onBindViewHolder then fills them from the
 * CashlessClaimAll at that position in the list given through setClaimList. The claim status picks
 * a stamp image, or plain text for a status not in the switch. The PDF icon goes through
 * PdfButtonClicked, which opens PdfViewActivity only for some statuses. Each card also has a
 * More/Less toggle, and its documents button hands the claim number to the BtnClickListener passed
 * to the constructor.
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

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnedex.vipulselfcare.R;
import com.ixnedex.vipulselfcare.activities.PdfViewActivity;
import com.ixnedex.vipulselfcare.models.CashlessClaimAll;

import java.util.ArrayList;
import java.util.List;

public class CashlessclaimAdapterNew extends RecyclerView.Adapter<CashlessclaimAdapterNew.CashlessclaimViewHolder> {

    /**
     * Used for string resources, for starting PdfViewActivity and for toasts, so it must be a
     * Context that can start an activity.
     */
    private Context mContext;
    /**
     * Starts empty, so getItemCount returns 0 until setClaimList replaces it; the adapter keeps
     * the caller's list itself, not a copy.
     */
    private List<CashlessClaimAll> CashlessClaimAllList = new ArrayList<>();
    private CashlessclaimAdapterNewListener CashlessclaimAdapterNewListener;
    /**
     * May be null; the documents click checks it before calling.
     */
    private BtnClickListener mClickListener;

    public CashlessclaimAdapterNew(Context mContext, BtnClickListener clickListener) {

        this.mContext = mContext;
        this.mClickListener = clickListener;
    }

    @NonNull
    @Override
    public CashlessclaimViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_view_cashless_new, parent, false);
        return new CashlessclaimViewHolder(view);
    }

    /**
     * Lowercases the status and tests it by substring, so "Cashless Approved" contains "approved"
     * and opens the viewer, while "Cancelled" matches none of the five words and only shows a
     * toast. A null status also takes the toast path, and string concatenation makes it read
     * "Cashless Status is null".
     */
    public void PdfButtonClicked(Context ctx, CashlessClaimAll cashlessClaim) {
        String cashlessstatus = cashlessClaim.getCashlessStatus();
        if (cashlessstatus != null && (cashlessstatus.toLowerCase().contains("rejected") || cashlessstatus.toLowerCase().contains("query") ||
                cashlessstatus.toLowerCase().contains("settled") || cashlessstatus.toLowerCase().contains("approved")
                || cashlessstatus.toLowerCase().contains("paid"))) {
            // The extras give PdfViewActivity the claim's status, claim, order and code numbers,
            // transaction type and approval date, plus a fixed ParentActivity name.
            Intent intent = new Intent(mContext, PdfViewActivity.class);
            intent.putExtra("ParentActivity", "CashlessClaimDetailsActivity");
            intent.putExtra("CashlessStatus", cashlessstatus);
            intent.putExtra("ClaimNo", cashlessClaim.getClaimNo());
            intent.putExtra("OrderNo", cashlessClaim.getOrderNo());
            intent.putExtra("CodeNo", cashlessClaim.getCodeno());
            intent.putExtra("TransactionType", cashlessClaim.getTransactionType());
            intent.putExtra("ApprovalDate", cashlessClaim.getCashlessApprovalDateTime());
            mContext.startActivity(intent);
        } else
            Toast.makeText(mContext, "Cashless Status is " + cashlessstatus, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onBindViewHolder(@NonNull final CashlessclaimViewHolder holder, final int position) {
        // position is always below getItemCount, which is the list size, so get does not go out of
        // range.
        final CashlessClaimAll claimsNew = CashlessClaimAllList.get(position);

        holder.tvClaimNum.setText(claimsNew.getClaimNo());
        // This field shows the cashless amount, prefixed with the R.string.rs text and a space;
        // tvBillAmount below gets the same value.
        holder.tvPolicyNo.setText(mContext.getResources().getString(R.string.rs) + " " + claimsNew.getCashlessAmount());
        holder.tvAdmDate.setText(claimsNew.getAdmissionDate());
        holder.tvDischargeDate.setText(claimsNew.getDischargeDate());
        holder.tvPatientName.setText(claimsNew.getPatientName());

        String status = claimsNew.getCashlessStatus();
        // Holders are recycled, so the image and text are reset before the switch. Without this, a
        // row could keep the stamp or status text of the claim it showed before. A null status
        // leaves an empty, visible image.
        holder.tv_claim_status.setVisibility(View.GONE);
        holder.ivStatus.setVisibility(View.VISIBLE);
        holder.ivStatus.setImageDrawable(null);

        if (status != null) {

            // Unlike PdfButtonClicked, this is an exact match on the whole lowercased status:
            // "Query" gets the query stamp, but "Query Raised" falls to default and is shown as
            // text.
            switch (status.toLowerCase()) {
                case "cashless rejected":
                    holder.ivStatus.setImageResource(R.drawable.ic_stamp_cashless_rejected);
                    break;
                case "settled":
                    holder.ivStatus.setImageResource(R.drawable.ic_stamp_settled);
                    break;
                case "cancelled":
                    holder.ivStatus.setImageResource(R.drawable.ic_stamp_cancelled);
                    break;
                case "rejected":
                    holder.ivStatus.setImageResource(R.drawable.ic_stamp_rejected);
                    break;
                case "query":
                    holder.ivStatus.setImageResource(R.drawable.ic_stamp_query);
                    break;
                case "clinically approved":
                    holder.ivStatus.setImageResource(R.drawable.ic_stamp_clinically_approved);
                    break;
                case "closed":
                    holder.ivStatus.setImageResource(R.drawable.ic_stamp_closed);
                    break;
                case "paid":
                    holder.ivStatus.setImageResource(R.drawable.ic_stamp_paid);
                    break;
                case "approved":
                    holder.ivStatus.setImageResource(R.drawable.ic_stamp_approved);
                    break;
                // Both statuses share one stamp.
                case "cashless approved":
                case "cashless approved bill not received":
                    holder.ivStatus.setImageResource(R.drawable.ic_stamp_cashless_approved);
                    break;
                // An unknown status hides the stamp and shows the status text as received, in its
                // original case.
                default:
                    holder.ivStatus.setVisibility(View.GONE);
                    holder.tv_claim_status.setVisibility(View.VISIBLE);
                    holder.tv_claim_status.setText(status);
                    break;

            }
        }

        // The empty-string concatenation turns the value into text, so a null date shows as "null"
        // rather than clearing the field.
        holder.tvClaimRecvDate.setText("" + claimsNew.getCashlessReceivedDateTime());
        holder.tvClaimAmnt.setText(mContext.getResources().getString(R.string.rs) + " " + claimsNew.getApprovedAmount());
        holder.tvBillAmount.setText(mContext.getResources().getString(R.string.rs) + " " + claimsNew.getCashlessAmount());
        holder.tvTreatmentType.setText(claimsNew.getTREATMENTTYPE());
        holder.tvHosipal.setText(claimsNew.getHospitalName());
        holder.tvApproveDate.setText(claimsNew.getCashlessApprovalDateTime());
        holder.tvPaymentDate.setText(claimsNew.getPaymentRequestDate());
        holder.tvPaymentRef.setText(claimsNew.getIDCardNumber());

        // The listener holds the claim from this bind, and a later bind of the same holder
        // replaces it, so a tap always reports the row now shown.
        holder.ivPDF.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PdfButtonClicked(mContext, claimsNew);
            }
        });

        // Every bind starts collapsed, so expand state is not kept per position: a card scrolled
        // off and back shows "More" again.
        holder.clMoreDetails.setVisibility(View.GONE);
        holder.vGap.setVisibility(View.GONE);
        holder.tvMore.setText("More");
        holder.ivMore.setBackgroundResource(R.drawable.ic_icon_expand);

        holder.vMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toggle reads the current visibility of the details block, so the view itself
                // holds the expanded state; the block, gap line, label and arrow icon flip
                // together.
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

        //On Click of Documents
        holder.v_documents.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // With no listener set, tapping documents does nothing.
                if (mClickListener != null) {

                    mClickListener.onBtnClick(claimsNew.getClaimNo());
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        return CashlessClaimAllList.size();
    }

    /**
     * Only swaps the list reference. The RecyclerView learns of new rows only when the caller
     * notifies the adapter after this call.
     */
    public void setClaimList(List<CashlessClaimAll> CashlessClaimAllList) {
        this.CashlessClaimAllList = CashlessClaimAllList;
    }

    /**
     * Looks up each child view once per inflated card, so binds only set values. vGap is the
     * iv_line view, shown and hidden with the details block.
     */
    public static class CashlessclaimViewHolder extends RecyclerView.ViewHolder {

        private TextView tvPolicyNo;
        private ImageView ivPDF;
        private TextView tvClaimNum;
        private TextView tvAdmDate;
        private TextView tvDischargeDate;
        private TextView tvMore;
        private Button vMore;
        private ImageView ivMore;
        private ImageView ivStatus;
        private TextView tv_claim_status;
        private ConstraintLayout clMoreDetails;
        private View vGap;
        private TextView tvTreatmentType;
        private TextView tvClaimRecvDate;
        private TextView tvClaimAmnt;
        private TextView tvBillAmount;
        private TextView tvHosipal;
        private TextView tvApproveDate;
        private TextView tvPaymentDate;
        private TextView tvPaymentRef;
        private TextView tvCopayDeduction;
        private TextView tvExcessDeduction;
        private TextView tvOtherDeductin;
        private TextView tvDeductionReason;
        private TextView tvApproveAmnt;
        private TextView tvPatientName;
        private Button v_documents;


        public CashlessclaimViewHolder(@NonNull View itemView) {
            super(itemView);

            tvClaimNum = itemView.findViewById(R.id.tv_claim_num);
            tvPolicyNo = itemView.findViewById(R.id.tv_policy_num);
            tvAdmDate = itemView.findViewById(R.id.tv_adm_date);
            tvDischargeDate = itemView.findViewById(R.id.tv_discarge_date);
            tvMore = itemView.findViewById(R.id.tv_more);
            vMore = itemView.findViewById(R.id.v_more);
            ivMore = itemView.findViewById(R.id.iv_more);
            ivPDF = itemView.findViewById(R.id.iv_pdf);
            ivStatus = itemView.findViewById(R.id.iv_claim_status);
            tv_claim_status = itemView.findViewById(R.id.tv_claim_status);
            clMoreDetails = itemView.findViewById(R.id.cl_more_details);
            vGap = itemView.findViewById(R.id.iv_line);
            tvTreatmentType = itemView.findViewById(R.id.tv_treatment_type);
            tvClaimRecvDate = itemView.findViewById(R.id.tv_claim_recv_date);
            tvClaimAmnt = itemView.findViewById(R.id.tv_claim_amnt);
            tvBillAmount = itemView.findViewById(R.id.tv_bill_amount);
            tvHosipal = itemView.findViewById(R.id.tv_hospital);
            tvApproveDate = itemView.findViewById(R.id.tv_approve_date);
            tvPaymentDate = itemView.findViewById(R.id.tv_payment_date);
            tvPaymentRef = itemView.findViewById(R.id.tv_payment_ref);
            tvCopayDeduction = itemView.findViewById(R.id.tv_copay_deduc);
            tvExcessDeduction = itemView.findViewById(R.id.tv_excess_deduction);
            tvOtherDeductin = itemView.findViewById(R.id.tv_other_deductin);
            tvDeductionReason = itemView.findViewById(R.id.tv_deduction_reason);
            tvPatientName = itemView.findViewById(R.id.tv_paitent_name);
            v_documents = itemView.findViewById(R.id.v_documents);


        }
    }


    public void setClaimsAdapterListener(CashlessclaimAdapterNewListener claimsAdapterListener) {
        this.CashlessclaimAdapterNewListener = claimsAdapterListener;
    }

    public interface CashlessclaimAdapterNewListener {
        void moreDetailsButtonClicked(boolean isExpanded);
    }


    /**
     * Called from the documents button with the claim number of the tapped card.
     */
    public interface BtnClickListener {
        public void onBtnClick(String s);
    }

}
