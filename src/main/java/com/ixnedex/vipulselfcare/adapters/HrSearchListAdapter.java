/*
 * Shows HR search results in one of two modes that stay fixed for the adapter's life: e-card rows
 * when the type string equals "ecard" ignoring case, and claim rows for any other string. The
 * caller supplies rows through setHrSearchDetails and a callback through
 * setHrsearchAdapterListener. onBindViewHolder fills one row from a HrSearchDetails item and wires
 * each button to pass that row's fields to the callback. Both modes use one inflated layout, so
 * claim mode hides some e-card views, while e-card mode leaves the claim views unset. Each row's
 * details card starts collapsed on every bind, and a single button toggles it and rotates an
 * arrow.
 */
package com.ixnedex.vipulselfcare.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ixnedex.vipulselfcare.R;
import com.ixnedex.vipulselfcare.activities.PolicyTnCActivity;
import com.ixnedex.vipulselfcare.models.HrSearchDetails;

import java.util.ArrayList;
import java.util.List;

public class HrSearchListAdapter extends RecyclerView.Adapter<HrSearchListAdapter.ViewHolder>{
    /**
     * Starts empty, so getItemCount returns 0 until setHrSearchDetails supplies a list. The
     * adapter then reads that same list object and keeps no copy of it.
     */
    private List<HrSearchDetails> hrSearchDetails = new ArrayList<>();
    private Context mContext;
    /**
     * May stay null. Every button handler checks it first and does nothing while it is unset. That
     * includes the policy terms button, which never calls the listener itself.
     */
    private HrsearchAdapterListener hrsearchAdapterListener;
    /**
     * Read on every bind and every toggle click to choose the mode. It must not be null, because
     * equalsIgnoreCase is called on it.
     */
    private String typeOfSelect;


    /**
     * Callback that the hosting screen implements. The adapter only forwards raw row fields to it.
     * Each argument named empCode is filled from getIDCardNumber(), not from getEmployeeCode().
     */
    public interface HrsearchAdapterListener {
        void insuredFabClick(int position, String enduserName);

        void cashlessDetailsFabclicked(int position, String enduserName, String empCode);

        void Reimbursement(String enduserName, String empCode);

        void ecardPdfButtonClicked(String empCode, String policyNumber);

        void claimIntimationButtonClicked(String policyNameField, String empCode, String policyNumber);
    }

    public HrSearchListAdapter(Context context , String typeOfSelect) {
        this.mContext = context;
        this.typeOfSelect = typeOfSelect;
    }

    @Override
    public int getItemCount() {
        return hrSearchDetails.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. The one layout holds
        // the views for both modes.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_hr_search_recycle_list, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int listPosition) {
        // E-card mode fills the identity and policy fields and the age and gender icon. The claim
        // text views are left as inflated.
        if(typeOfSelect.equalsIgnoreCase("ecard")){
            holder.tvProposerName.setText(hrSearchDetails.get(listPosition).getNameOfInsured());
            holder.tvPolicyNumber.setText(hrSearchDetails.get(listPosition).getPolicyNumber());
            holder.tvRelationship.setText(hrSearchDetails.get(listPosition).getRELATIONSHIP());
            holder.tvEmpID.setText(hrSearchDetails.get(listPosition).getEmployeeCode());
            holder.tvIdCArdNumber.setText(hrSearchDetails.get(listPosition).getIDCardNumber());
            holder.tvValidFrom.setText(hrSearchDetails.get(listPosition).getValidFrom());

            // getAge() must hold a string that Float.parseFloat accepts, or binding throws. The
            // shown age is rounded, but the icon test uses the unrounded float. For example,
            // "25.4" shows 25yrs and, being above 25, gets the adult icon. "25.0" shows 25yrs and
            // gets the younger icon.
            float ageRounded = Float.parseFloat(hrSearchDetails.get(listPosition).getAge());
            int ageInMonths = Math.round(ageRounded);
            holder.tvAge.setText(String.valueOf(ageInMonths) + "yrs");

            String gender;
            gender = hrSearchDetails.get(listPosition).getGender();

            // gender must not be null for the switch, and the match is exact and case-sensitive.
            // Any other value sets no image, so a reused row keeps the icon it showed before.
            switch (gender) {
                case "Male":
                    if (ageRounded > 25) {
                        holder.ivGender.setImageResource(R.drawable.ic_icon_male);
                    } else {
                        holder.ivGender.setImageResource(R.drawable.ic_icon_son);
                    }
                    break;
                case "Female":
                    if (ageRounded > 25) {
                        holder.ivGender.setImageResource(R.drawable.ic_icon_woman);
                    } else {
                        holder.ivGender.setImageResource(R.drawable.ic_icon_female);
                    }
                    break;
            }
        }else{
            // In claim mode, tvProposerName shows the patient name instead of the insured name.
            holder.tvProposerName.setText(hrSearchDetails.get(listPosition).getPatientName());
            holder.tvIdCArdNumber.setText(hrSearchDetails.get(listPosition).getIDCardNumber());
            holder.tvhrClaimNo.setText(hrSearchDetails.get(listPosition).getClaimNo());
            holder.hrclaimstv_claimstatus.setText(hrSearchDetails.get(listPosition).getClaimStatus());
            // The ID card number appears twice: in the header field above and inside the claims
            // card here.
            holder.hrclaimstv_corp_id.setText(hrSearchDetails.get(listPosition).getIDCardNumber());
            holder.hrclaimstv_admissiondate.setText(hrSearchDetails.get(listPosition).getAdmissionDate());
            holder.hrclaimstv_dischargedate.setText(hrSearchDetails.get(listPosition).getDischargeDate());
            holder.hrclaimstv_receiveddate.setText(hrSearchDetails.get(listPosition).getClaimReceivedDate());
            holder.hrclaimstv_claimtype.setText(hrSearchDetails.get(listPosition).getClaimType());
            holder.hrclaimstv_claimsamount.setText(hrSearchDetails.get(listPosition).getClaimAmount());
            // These e-card-only views are made INVISIBLE rather than GONE, so they keep their
            // space in the row layout.
            holder.tvRelationship.setVisibility(View.INVISIBLE);
            holder.ivGender.setVisibility(View.INVISIBLE);
            holder.tvAge.setVisibility(View.INVISIBLE);
            holder.tvPolicyNumber.setVisibility(View.INVISIBLE);
            holder.policyImage.setVisibility(View.INVISIBLE);

            // getClaimType() must not be null. The claim type decides which extra button appears:
            // "Cashless" shows the cashless-details button and "Reimbursement" shows the
            // reimbursement button, each with the word under it.
            ((View) holder.hrclaimsfab_cashless_details.getParent()).setVisibility(View.GONE);
            ((View) holder.hrclaimsfab_policy_tandc.getParent()).setVisibility(View.GONE);
            // The match ignores case. Any other claim type leaves both buttons hidden, because
            // both parents were set GONE just above.
            if(hrSearchDetails.get(listPosition).getClaimType().equalsIgnoreCase("Cashless")){
                ((View) holder.hrclaimsfab_cashless_details.getParent()).setVisibility(View.VISIBLE);
            }else  if(hrSearchDetails.get(listPosition).getClaimType().equalsIgnoreCase("Reimbursement")){
                ((View) holder.hrclaimsfab_policy_tandc.getParent()).setVisibility(View.VISIBLE);
            }

        }
        // This one button toggles the details card for the current mode and turns the arrow to
        // match. A recycled row starts collapsed, with the arrow at rest.
        holder.cvInsuredDetails.setVisibility(View.GONE);
        holder.hrcv_claims_details.setVisibility(View.GONE);
        // clearAnimation drops any fill-after rotation left from an earlier toggle on this reused
        // view. This returns the arrow to 0 degrees, matching the collapsed card.
        holder.ivDownArrow.clearAnimation();
        // No toggle flag is stored. The card's current visibility is the state, and the card to
        // toggle is chosen at click time from typeOfSelect.
        holder.vInsuredDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(typeOfSelect.equalsIgnoreCase("ecard")){
                    RotateAnimation rotate;

                    // Collapsing spins the arrow from 180 to 360 degrees, which looks the same as
                    // 0. Expanding spins it from 0 to 180, so the arrow points the other way while
                    // the card is open.
                    if (holder.cvInsuredDetails.getVisibility() == View.VISIBLE) {
                        holder.cvInsuredDetails.setVisibility(View.GONE);
                        rotate = new RotateAnimation(180, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                        rotate.setInterpolator(new DecelerateInterpolator());
                    } else {
                        holder.cvInsuredDetails.setVisibility(View.VISIBLE);
                        rotate = new RotateAnimation(0, 180, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                        rotate.setInterpolator(new DecelerateInterpolator());
                    }
                    rotate.setRepeatCount(0);
                    // setFillAfter keeps the end angle after the 300 ms spin. Without it, the
                    // arrow would snap back to 0 while the card stays open.
                    rotate.setFillAfter(true);
                    rotate.setDuration(300);
                    holder.ivDownArrow.startAnimation(rotate);
                }else{
                    RotateAnimation rotate;
                    // The same toggle and arrow spin, applied to the claims card.
                    if (holder.hrcv_claims_details.getVisibility() == View.VISIBLE) {
                        holder.hrcv_claims_details.setVisibility(View.GONE);
                        rotate = new RotateAnimation(180, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                        rotate.setInterpolator(new DecelerateInterpolator());
                    } else {
                        holder.hrcv_claims_details.setVisibility(View.VISIBLE);
                        rotate = new RotateAnimation(0, 180, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                        rotate.setInterpolator(new DecelerateInterpolator());
                    }
                    rotate.setRepeatCount(0);
                    rotate.setFillAfter(true);
                    rotate.setDuration(300);
                    holder.ivDownArrow.startAnimation(rotate);
                }

            }
        });
        // Each listener captures listPosition from this bind. When clicked, it reads the row from
        // whatever list the adapter holds at that time.
        holder.fabhrinsureddetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(hrsearchAdapterListener != null)
                    hrsearchAdapterListener.insuredFabClick(listPosition, hrSearchDetails.get(listPosition).getUserName());
            }
        });
        // Claim-mode twin of the insured details button. It sends the same callback with the same
        // arguments.
        holder.fabclaiminsured.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(hrsearchAdapterListener != null)
                    hrsearchAdapterListener.insuredFabClick(listPosition, hrSearchDetails.get(listPosition).getUserName());
            }
        });
        // The e-card and claim cashless buttons send identical arguments, so the callback cannot
        // tell which mode's button fired.
        holder.fabCashlessDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(hrsearchAdapterListener != null)
                    hrsearchAdapterListener.cashlessDetailsFabclicked(listPosition, hrSearchDetails.get(listPosition).getUserName(),hrSearchDetails.get(listPosition).getIDCardNumber() );
            }
        });
        holder.hrclaimsfab_cashless_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(hrsearchAdapterListener != null)
                    hrsearchAdapterListener.cashlessDetailsFabclicked(listPosition, hrSearchDetails.get(listPosition).getUserName(),hrSearchDetails.get(listPosition).getIDCardNumber() );
            }
        });
        // Both PDF buttons pass getIDCardNumber() and getPolicyNumber(). The policy number is read
        // even in claim mode, where it is not displayed.
        holder.fabEcardPDF.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(hrsearchAdapterListener != null)
                    hrsearchAdapterListener.ecardPdfButtonClicked(hrSearchDetails.get(listPosition).getIDCardNumber(),hrSearchDetails.get(listPosition).getPolicyNumber());
            }
        });
        holder.hrclaimsfab_ecard_pdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(hrsearchAdapterListener != null)
                    hrsearchAdapterListener.ecardPdfButtonClicked(hrSearchDetails.get(listPosition).getIDCardNumber(),hrSearchDetails.get(listPosition).getPolicyNumber());
            }
        });

        // The e-card button sends getNameOfInsured() as the first argument. The claim button below
        // sends getPatientName(), so each passes the name its mode displays.
        holder.fabClaimIntimation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(hrsearchAdapterListener != null)
                    hrsearchAdapterListener.claimIntimationButtonClicked(hrSearchDetails.get(listPosition).getNameOfInsured(),hrSearchDetails.get(listPosition).getIDCardNumber(),hrSearchDetails.get(listPosition).getPolicyNumber());
            }
        });
        holder.hrclaimsfab_claimIntimation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(hrsearchAdapterListener != null)
                    hrsearchAdapterListener.claimIntimationButtonClicked(hrSearchDetails.get(listPosition).getPatientName(),hrSearchDetails.get(listPosition).getIDCardNumber(),hrSearchDetails.get(listPosition).getPolicyNumber());
            }
        });
        // This button starts PolicyTnCActivity directly from mContext instead of calling the
        // listener, but it still does nothing while no listener is set.
        holder.fabPolicyTandC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(hrsearchAdapterListener != null) mContext.startActivity(new Intent(mContext, PolicyTnCActivity.class));
            }
        });
        // This is the claim button made visible only for "Reimbursement" claims. It calls
        // Reimbursement with the row's user name and ID card number.
        holder.hrclaimsfab_policy_tandc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(hrsearchAdapterListener != null)
                    hrsearchAdapterListener.Reimbursement(hrSearchDetails.get(listPosition).getUserName(),hrSearchDetails.get(listPosition).getIDCardNumber());
            }
        });
    }

    /**
     * Replaces the list reference without calling any notify method. The caller must notify the
     * adapter, or attach it afterwards, for rows to show the new data.
     */
    public void setHrSearchDetails(List<HrSearchDetails> hrSearchDetailsList) {
        this.hrSearchDetails = hrSearchDetailsList;
    }

    public void setHrsearchAdapterListener(HrsearchAdapterListener hrsearchAdapterListener) {
        this.hrsearchAdapterListener = hrsearchAdapterListener;
    }

    /**
     * Looks up every view of both modes once per inflated row. onBindViewHolder then only sets
     * text, images, visibility and listeners.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvProposerName;
        private TextView tvPolicyNumber;
        private Button vInsuredDetail;
        private ImageView ivGender;
        private TextView tvAge;
        private TextView tvEmpID;
        private TextView tvIdCArdNumber;
        private TextView tvValidFrom;
        private TextView tvRelationship;
        private ImageView policyImage;
        private ImageView ivDownArrow;

        private ImageView ivInsurerLogo;
        private ImageView ivVipulLog;
        private CardView cvInsuredDetails;
        private ImageView ivEcardLogo;

        private FloatingActionButton fabhrinsureddetails;
        private FloatingActionButton fabclaiminsured;
        private FloatingActionButton fabCashlessDetails;
        private FloatingActionButton fabEcardPDF;
        private FloatingActionButton fabClaimIntimation;
        private FloatingActionButton fabPolicyTandC;

        //Claim
        private FloatingActionButton hrclaimsfab_claimIntimation;
        private FloatingActionButton hrclaimsfab_ecard_pdf;
        private FloatingActionButton hrclaimsfab_policy_tandc;
        private FloatingActionButton hrclaimsfab_cashless_details ;
        private TextView tvhrClaimNo;
        private TextView hrclaimstv_claimstatus;
        private TextView hrclaimstv_corp_id;
        private TextView hrclaimstv_admissiondate;
        private TextView hrclaimstv_dischargedate;
        private TextView hrclaimstv_receiveddate;
        private TextView hrclaimstv_claimtype;
        private TextView hrclaimstv_claimsamount;
        private CardView hrcv_claims_details;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // tvProposerName shows the insured name in e-card mode and the patient name in claim
            // mode.
            this.tvProposerName = (TextView) itemView.findViewById(R.id.hrpolicyNoTextView);
            this.tvPolicyNumber = (TextView) itemView.findViewById(R.id.hrtvPolicyNumber);
            this.vInsuredDetail = (Button) itemView.findViewById(R.id.hrbtn_makedefault);
            this.ivGender = (ImageView) itemView.findViewById(R.id.hrivGender);

            this.tvAge = (TextView) itemView.findViewById(R.id.hrtvAge);
            this.tvEmpID = (TextView) itemView.findViewById(R.id.hrtv_emp_id);
            // tvIdCArdNumber is bound in both modes. tvEmpID and tvValidFrom are bound only in
            // e-card mode.
            this.tvIdCArdNumber = (TextView) itemView.findViewById(R.id.hrtv_corp_id);
            this.tvValidFrom = (TextView) itemView.findViewById(R.id.hrtv_policy_period);
            this.tvRelationship = (TextView) itemView.findViewById(R.id.hrtv_relationship);
            this.policyImage = (ImageView) itemView.findViewById(R.id.hrimageView11);
            this.ivDownArrow = (ImageView) itemView.findViewById(R.id.hriv_down_arrow);

            // This is one of the two collapsible cards. Only the card that matches typeOfSelect is
            // ever made visible.
            this.cvInsuredDetails = (CardView) itemView.findViewById(R.id.hrcv_insured_details);
            this.fabCashlessDetails = (FloatingActionButton) itemView.findViewById(R.id.hrfab_cashless_details);

            this.fabClaimIntimation = (FloatingActionButton) itemView.findViewById(R.id.hrfab_claimIntimation);
            this.fabEcardPDF = (FloatingActionButton) itemView.findViewById(R.id.hrfab_ecard_pdf);
            this.fabPolicyTandC = (FloatingActionButton) itemView.findViewById(R.id.hrfab_policy_tandc);
            this.fabhrinsureddetails = (FloatingActionButton) itemView.findViewById(R.id.hrinsureddetails);
            this.fabclaiminsured = (FloatingActionButton) itemView.findViewById(R.id.hrclaimsinsureddetails);
            this.hrclaimsfab_claimIntimation = (FloatingActionButton) itemView.findViewById(R.id.hrclaimsfab_claimIntimation);
            this.hrclaimsfab_ecard_pdf= (FloatingActionButton) itemView.findViewById(R.id.hrclaimsfab_ecard_pdf);
            this.hrclaimsfab_policy_tandc= (FloatingActionButton) itemView.findViewById(R.id.hrclaimsfab_policy_tandc);
            this.hrclaimsfab_cashless_details= (FloatingActionButton) itemView.findViewById(R.id.hrclaimsfab_cashless_details);
            this.tvhrClaimNo = (TextView) itemView.findViewById(R.id.hrClaimNo);
            this.hrclaimstv_claimstatus = (TextView) itemView.findViewById(R.id.hrclaimstv_claimstatus);
            this.hrclaimstv_corp_id = (TextView) itemView.findViewById(R.id.hrclaimstv_corp_id);
            this.hrclaimstv_admissiondate = (TextView) itemView.findViewById(R.id.hrclaimstv_admissiondate);
            this.hrclaimstv_dischargedate = (TextView) itemView.findViewById(R.id.hrclaimstv_dischargedate);
            this.hrclaimstv_receiveddate = (TextView) itemView.findViewById(R.id.hrclaimstv_receiveddate);
            this.hrclaimstv_claimtype = (TextView) itemView.findViewById(R.id.hrclaimstv_claimtype);
            this.hrclaimstv_claimsamount = (TextView) itemView.findViewById(R.id.hrclaimstv_claimsamount);
            // The claims counterpart of cvInsuredDetails. It is toggled only when typeOfSelect is
            // not "ecard".
            this.hrcv_claims_details = (CardView) itemView.findViewById(R.id.hrcv_claims_details);
        }
    }
}
