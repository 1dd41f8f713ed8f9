/*
 * Shows each claim as an expandable card. Binding fills the summary fields, picks a status icon
 * and collapses the detail panel. Tapping More on a collapsed card asks the shared VolleySingleton
 * for that claim's full record, sending the username stored in shared preferences, then fills and
 * expands the panel when the response is parsed; tapping it again collapses the panel without a
 * request. The ClaimsAdapterListener gets true when a request starts and false when it ends, on
 * success or error. Tapping the PDF icon opens PdfViewActivity with the claim's ID card number and
 * the policy number supplied with the list.
 */
package com.ixnedex.vipulselfcare.adapters;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.ixnedex.vipulselfcare.R;
import com.ixnedex.vipulselfcare.activities.PdfViewActivity;
import com.ixnedex.vipulselfcare.helpers.Utils;
import com.ixnedex.vipulselfcare.models.Claim;
import com.ixnedex.vipulselfcare.models.ClaimDetails;
import com.ixnedex.vipulselfcare.network.VolleySingleton;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ClaimsAdapterNew extends RecyclerView.Adapter<ClaimsAdapterNew.ClaimsViewHolder> {
    private ClaimsAdapterListener claimsAdapterListener;
    private List<Claim> claimList = new ArrayList<>();
    /**
     * Set together with the list in setClaimList and read when a PDF icon is tapped. It therefore
     * reflects the latest call, not the value in force when the row was bound.
     */
    private String selectedPolicyNo;
    /**
     * Used to read resources and shared preferences, show toasts and start PdfViewActivity.
     */
    private Context mContext;


    public ClaimsAdapterNew(Context context) {
        this.mContext = context;
    }



    @Override
    public int getItemCount() {
        return claimList.size();
    }

    @Override
    public void onBindViewHolder(ClaimsViewHolder holder, final int position) {
        Claim claim = claimList.get(position);
        holder.tvClaimNum.setText(claim.getClaimNo());
        // tvPolicyNo shows the claim amount after the R.string.rs text and a space. For example,
        // an amount of 5000 shows as that text followed by " 5000".
        holder.tvPolicyNo.setText(mContext.getResources().getString(R.string.rs) + " " +claim.getClaimAmount());
        holder.tvAdmDate.setText(claim.getAdmissionDate());
        holder.tvDischargeDate.setText(claim.getDischargeDate());
        holder.tvPatientName.setText(claim.getPatientName());
        // A reused holder may still show the expanded panel of another claim. Each bind therefore
        // resets it to collapsed, with the More label and the expand icon.
        holder.clMoreDetails.setVisibility(View.GONE);
        holder.vGap.setVisibility(View.GONE);
        holder.tvMore.setText("More");
        holder.ivMore.setBackgroundResource(R.drawable.ic_icon_expand);
        String status = claim.getClaimStatus();
        // Matching ignores case. A null status, or one outside these five, clears the icon
        // background.
        holder.ivStatus.setBackground(null);
        if (status != null) {
            // "rejected" and "closed" share one icon. For example, "Closed" lowercases to "closed"
            // and falls through to the rejected case.
            switch (status.toLowerCase()) {
                case "accepted":
                    holder.ivStatus.setBackground(mContext.getResources().getDrawable(R.drawable.ic_icon_accepted));
                    break;
                case "rejected":
                case "closed":
                    holder.ivStatus.setBackground(mContext.getResources().getDrawable(R.drawable.ic_icon_rejected));
                    break;
                case "pending":
                    holder.ivStatus.setBackground(mContext.getResources().getDrawable(R.drawable.ic_icon_pending));
                    break;
                case "paid":
                    holder.ivStatus.setBackground(mContext.getResources().getDrawable(R.drawable.ic_paid_stamp));
                    break;
            }
        }

        holder.ivPDF.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both values are read at tap time: the policy number from the adapter field and
                // the ID card number from the claim bound to this row.
                String policyNo = selectedPolicyNo;
                String idCardNO = claim.getIdCardNumber();

                // PdfViewActivity receives three extras: ParentActivity, idCardNumber and
                // policyNumber.
                Intent mPDFPreviewIntent = new Intent(mContext, PdfViewActivity.class);
                mPDFPreviewIntent.putExtra("ParentActivity", "InsuredDetailsActivity");
                mPDFPreviewIntent.putExtra("idCardNumber", idCardNO);
                mPDFPreviewIntent.putExtra("policyNumber", policyNo);

                mContext.startActivity(mPDFPreviewIntent);
            }
        });
        holder.vMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The panel's visibility is the card's expanded state. A visible panel is
                // collapsed at once, while a hidden one starts a fetch and is expanded only after
                // the response is parsed.
                if (holder.clMoreDetails.getVisibility() == View.VISIBLE) {
                    holder.clMoreDetails.setVisibility(View.GONE);
                    holder.vGap.setVisibility(View.GONE);
                    holder.tvMore.setText("More");
                    holder.ivMore.setBackgroundResource(R.drawable.ic_icon_expand);
                } else {
                    fetchClaimStatusByClaimNumber(claim.getClaimNo(), holder);
                }
            }
        });
    }

    @Override
    public ClaimsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_view_claim_new, parent, false);
        return new ClaimsViewHolder(view);
    }

    /**
     * Replaces the list reference and the policy number used for PDF requests. Nothing here
     * notifies the RecyclerView, so the caller must refresh it.
     */
    public void setClaimList(List<Claim> claimList, String selectedPolicyNo) {
        this.claimList = claimList;
        this.selectedPolicyNo = selectedPolicyNo;
    }

    public void setClaimsAdapterListener(ClaimsAdapterListener claimsAdapterListener) {
        this.claimsAdapterListener = claimsAdapterListener;
    }

    /**
     * Receives true when a detail request is sent, and false once its response or error arrives.
     */
    public interface ClaimsAdapterListener {
        void moreDetailsButtonClicked(boolean show);
    }

    public static class ClaimsViewHolder extends RecyclerView.ViewHolder {

        private TextView tvClaimNum,
                tvPolicyNo, tvAdmDate, tvDischargeDate, tvPatientName, tvMore, tvTreatmentType, tvBillAmount,
        tvApproveAmnt, tvApproveDate, tvPaymentDate, tvClaimRecvDate,
        tvClaimAmnt, tvPaymentRef,
        tvCopayDeduction, tvExcessDeduction, tvOtherDeductin, tvDeductionReason, tvHosipal;
        private Button vMore;
        private ImageView ivStatus,ivMore, ivPDF;
        private ConstraintLayout clMoreDetails;
        private View vGap;

        public ClaimsViewHolder(View view) {
            super(view);
            tvClaimNum = view.findViewById(R.id.tv_claim_num);
            tvPolicyNo = view.findViewById(R.id.tv_policy_num);
            tvAdmDate = view.findViewById(R.id.tv_adm_date);
            tvDischargeDate = view.findViewById(R.id.tv_discarge_date);
            tvMore = view.findViewById(R.id.tv_more);
            vMore = view.findViewById(R.id.v_more);
            ivMore = view.findViewById(R.id.iv_more);
            ivPDF = view.findViewById(R.id.iv_pdf);
            ivStatus = view.findViewById(R.id.iv_claim_status);
            clMoreDetails = view.findViewById(R.id.cl_more_details);
            vGap = view.findViewById(R.id.iv_line);

            tvTreatmentType = view.findViewById(R.id.tv_treatment_type);
            tvBillAmount = view.findViewById(R.id.tv_bill_amount);
            tvApproveDate = view.findViewById(R.id.tv_approve_date);
            tvPaymentDate = view.findViewById(R.id.tv_payment_date);
            tvClaimRecvDate = view.findViewById(R.id.tv_claim_recv_date);
            tvClaimAmnt = view.findViewById(R.id.tv_claim_amnt);
            tvPaymentRef = view.findViewById(R.id.tv_payment_ref);
            tvCopayDeduction = view.findViewById(R.id.tv_copay_deduc);
            tvExcessDeduction = view.findViewById(R.id.tv_excess_deduction);
            tvOtherDeductin = view.findViewById(R.id.tv_other_deductin);
            tvDeductionReason = view.findViewById(R.id.tv_deduction_reason);
            tvHosipal = view.findViewById(R.id.tv_hospital);
            tvPatientName = view.findViewById(R.id.tv_paitent_name);
        }

    }

    private void fetchClaimStatusByClaimNumber(String claimNumber, ClaimsViewHolder holder) {
        // The value stored under "username" in the "vipulInsurance" preferences is sent as the
        // employee code with the request.
        SharedPreferences sp = mContext.getSharedPreferences("vipulInsurance", Context.MODE_PRIVATE);

        // get username from sharedPreference
        String empcode = sp.getString("username", "");
        // With no stored username the method stops after a toast, before the listener is told a
        // request started, so no true/false pair is sent.
        if(empcode.isEmpty()){
            Toast.makeText(mContext, "User not available.", Toast.LENGTH_SHORT).show();
            return;
        }
        if (claimsAdapterListener != null)
            claimsAdapterListener.moreDetailsButtonClicked(true);
        VolleySingleton volleySingleton = VolleySingleton.getInstance();
        // The callback is registered on the singleton before the request is issued. It captures
        // this holder, so the parsed response fills the card that was tapped.
        volleySingleton.setClaimDetailsListener(new VolleySingleton.ClaimDetailsListener() {
            @Override
            public void fetchClaimStatusByClaimNumberOnResponse(JSONArray responseArray) {
                // False is sent before the body is inspected, so the listener learns that the
                // request ended even when the data is missing or malformed.
                if (claimsAdapterListener != null)
                    claimsAdapterListener.moreDetailsButtonClicked(false);
                System.out.println("Claim Details : " + responseArray.toString());
                try {
                    // org.json's getString throws when a key is absent, so a normal record without
                    // an "error" key lands in the catch and parsing goes on. A record that has the
                    // key shows "Data not found." and leaves the panel collapsed.
                    JSONObject json = responseArray.getJSONObject(0);
                    String error = json.getString("error");
                    if (error != null) {
                        Toast.makeText(mContext, "Data not found.", Toast.LENGTH_SHORT).show();
                        return;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                try {
                    // Each getString or getInt below throws if its key is missing, and getInt also
                    // throws if the value can't be read as a number. Either case skips every
                    // update and leaves the panel collapsed. An empty array fails the same way at
                    // getJSONObject(0).
                    JSONObject claim = responseArray.getJSONObject(0);
                    String claimNo = claim.getString("Claim No") ;
                    String claimReceivedDate = claim.getString("Claim Received Date");
                    int claimAmount = claim.getInt("Claim Amount");
                    // Money values are shown as the R.string.rs text, a space and the integer. For
                    // example, a Claim Amount of 2500 becomes that text followed by " 2500".
                    String amount = mContext.getString(R.string.rs) +" "+ String.valueOf(claimAmount);
                    int billAmount = claim.getInt("Bill Amount");
                    String strBillAmount = mContext.getString(R.string.rs) +" "+ String.valueOf(billAmount);
                    String treatmentType = claim.getString("Treatment Type");
                    String admissionDate = claim.getString("Admission Date");
                    String dischargeDate = claim.getString("Discharge Date");
                    String hospital = claim.getString("Hospital Name");
                    String claimStatus = claim.getString("Claim status");
                    String approveDate = claim.getString("Claim Approval Date");
                    int approvedAmnt = claim.getInt("Approved Amount");
                    String strApproveAmount = String.valueOf(approvedAmnt);
                    String paymentDate = claim.getString("Payment Date");
                    String paymentRef = claim.getString("Payment Ref No");
                    String paitentName = claim.getString("Patient Name");
                    String idcardNo = claim.getString("ID Card Number");
                    int copayDedection = claim.getInt("Co-Pay Deduction");
                    String strCopayDedection = mContext.getString(R.string.rs)+ " " +String.valueOf(copayDedection);
                    int excessDeduction = claim.getInt("Excess Deduction");
                    String strExcessDedection = mContext.getString(R.string.rs) +" "+ String.valueOf(excessDeduction);
                    int otherDedection = claim.getInt("Other Deduction Amount");
                    String strOtherDedection = mContext.getString(R.string.rs)+ " " + String.valueOf(otherDedection);
                    String deductionReason = claim.getString("Deduction Reason");
                    String codeNo = claim.getString("CODENO");
                    int orderno = claim.getInt("orderNo");
                    String strOrderNo = String.valueOf(orderno);
                    String type = claim.getString("Type");
                    String orderStatus = claim.getString("orderStatus");

                    ClaimDetails claimDetails = new ClaimDetails();

                    if (claimReceivedDate != null) holder.tvClaimRecvDate.setText(claimReceivedDate);
                    if (amount != null) holder.tvClaimAmnt.setText(amount);
                    if (strBillAmount != null) holder.tvBillAmount.setText(strBillAmount);
                    // Treatment type goes through Utils.toTitleCase before display, while the
                    // other fields are shown as received.
                    if (treatmentType != null) holder.tvTreatmentType.setText(Utils.toTitleCase(treatmentType));
                    if (hospital != null) holder.tvHosipal.setText(hospital);
                    if (approveDate != null) holder.tvApproveDate.setText(approveDate);
                    if (paymentDate != null) holder.tvPaymentDate.setText(paymentDate);
                    if (paymentRef != null) holder.tvPaymentRef.setText(paymentRef);
                    if (strCopayDedection != null) holder.tvCopayDeduction.setText(strCopayDedection);
                    if (strExcessDedection != null) holder.tvExcessDeduction.setText(strExcessDedection);
                    if (strOtherDedection != null) holder.tvOtherDeductin.setText(strOtherDedection);
                    if (deductionReason != null) holder.tvDeductionReason.setText(deductionReason);

                    // The panel expands only after every field is written, with the label switched
                    // to Less and the icon to the collapse arrow.
                    holder.clMoreDetails.setVisibility(View.VISIBLE);
                    holder.vGap.setVisibility(View.VISIBLE);
                    holder.tvMore.setText("Less");
                    holder.ivMore.setBackgroundResource(R.drawable.ic_less_arrow);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void fetchClaimStatusByClaimNumberOnError(VolleyError error) {
                if (claimsAdapterListener != null)
                    claimsAdapterListener.moreDetailsButtonClicked(false);
            }
        });
        // Sends the stored employee code and the tapped claim's number through the singleton. The
        // response arrives in the callback registered above.
        volleySingleton.fetchClaimStatusByClaimNumber(empcode, claimNumber);
    }

}
