/*
 * Renders insured members as expandable cards. A summary row shows name, ID card number in
 * four-digit groups, status, age, relationship and a gender icon, and a detail panel is shown or
 * hidden by a button while an arrow rotates. Status colors are resolved through the Context from
 * the Context constructor. Data and callbacks are supplied with setInsuredDetailList and
 * setInsuredDetailsListener, and RecyclerView drives onCreateViewHolder and onBindViewHolder. The
 * claim-details button reports the holder's adapter position read at click time, while the five
 * floating buttons report the position captured at bind time.
 */
package com.ixnedex.vipulselfcare.adapters;

import android.content.Context;
import android.util.Log;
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
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.ixnedex.vipulselfcare.R;
import com.ixnedex.vipulselfcare.models.InsuredDetail;

import java.util.ArrayList;
import java.util.List;

public class InsuredListAdapterNew extends RecyclerView.Adapter<InsuredListAdapterNew.ClaimStatusByInsuredViewHolder> {

    public static final String TAG = "InsuredListAdapterNew";
    private List<InsuredDetail> insuredDetailList = new ArrayList<>();
    private InsuredDetailsListener insuredDetailsListener;
    /**
     * Static, so the value from the most recent String-constructor call is seen by every instance
     * of this adapter.
     */
    private static String isClaimOrChashless;
    /**
     * Used to resolve status colors in onBindViewHolder; set only by the Context constructor.
     */
    private Context mContext;

    public InsuredListAdapterNew(Context context) {
        mContext = context;
    }

    public InsuredListAdapterNew(String s) {
        isClaimOrChashless = s;
    }

    @Override
    public int getItemCount() {
        return insuredDetailList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final ClaimStatusByInsuredViewHolder holder, final int position) {
        // Logs the whole item as JSON on every bind.
        Log.i(TAG, "sadsassd " + new Gson().toJson(insuredDetailList.get(position)));
        holder.tvProposerName.setText(insuredDetailList.get(position).getName());
        // group the ID card number in blocks of four digits
        StringBuilder IDFormat = new StringBuilder(insuredDetailList.get(position).getIdCardNumber());
        // Each pass skips a four-character block plus the space just inserted, hence the step of
        // 5. For example, "1234567890123456" gets spaces at indexes 4, 9 and 14, giving "1234 5678
        // 9012 3456". Because the test is strict, a length that is a multiple of four ends without
        // a trailing space: "12345678" becomes "1234 5678", and "1234" is left unchanged.
        for (int i = 4; i < IDFormat.length(); i += 5) {
            IDFormat.insert(i, " ");
        }
        holder.tvPolicyNumber.setText(IDFormat.toString());
        holder.tvActiveStatus.setText(insuredDetailList.get(position).getStatus());
        // Age must be a decimal integer string, or Integer.valueOf throws NumberFormatException.
        // The parsed value chooses the icon below, while the text shows the raw string followed by
        // " years".
        Integer t= Integer.valueOf(insuredDetailList.get(position).getAge());
        holder.tvAge.setText(insuredDetailList.get(position).getAge()+" years");
        holder.tvRelationship.setText(insuredDetailList.get(position).getRelationship());

         // A switch on a String throws NullPointerException when gender is null. Only the exact
         // values "Male" and "Female" set an icon. Any other value clears the icon.
         switch (insuredDetailList.get(position).getGender()) {
            case "Male":
                if(t>25)
                       holder.ivGender.setImageResource(R.drawable.ic_icon_male);   //  For men older than 25 years
                else
                    holder.ivGender.setImageResource(R.drawable.ic_icon_son);       //  For boys up to 25 years

                break;
            case "Female":
                if(t>25)
                   holder.ivGender.setImageResource(R.drawable.ic_icon_woman);       //  For women older than 25 years
                else
                    holder.ivGender.setImageResource(R.drawable.ic_icon_female);      //  For girls up to 25 years
                break;
            default:
                holder.ivGender.setImageDrawable(null);
                break;
        }

         //changing color according to the status
         switch (insuredDetailList.get(position).getStatus()) {
             // A String switch throws NullPointerException on a null status. Only the exact,
             // case-sensitive values "Cancelled" and "Valid" set the text color, status icon and
             // line color; any other status changes none of the three.
             case "Cancelled":
                 holder.tvActiveStatus.setTextColor(ContextCompat.getColor(mContext, R.color.red_500));
                 holder.ivActiveStatus.setImageResource(R.drawable.ic_icon_inactive);
                 holder.ivline.setBackgroundColor(ContextCompat.getColor(mContext, R.color.red_500));
                 break;
             case "Valid":
                 holder.tvActiveStatus.setTextColor(ContextCompat.getColor(mContext, R.color.green_g1));
                 holder.ivActiveStatus.setImageResource(R.drawable.ic_active);
                 holder.ivline.setBackgroundColor(ContextCompat.getColor(mContext, R.color.green_g1));
                 break;
         }



        // Reads holder.getAdapterPosition() at click time instead of the bound position, so the
        // reported index follows later moves. It can be RecyclerView.NO_POSITION (-1) while the
        // item is being removed.
        holder.vClaimDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                System.out.println("claim details : position : " + String.valueOf(holder.getAdapterPosition()));
                if (insuredDetailsListener != null) {
                    insuredDetailsListener.claimDetailsButtonClicked(holder.getAdapterPosition());
                }
            }
        });

        // Every bind starts the card collapsed, and clearAnimation drops the fill-after rotation.
        // A recycled card therefore never shows an open panel or a turned arrow left over from the
        // item it showed before.
        holder.cvInsuredDetails.setVisibility(View.GONE);
        holder.ivDownArrow.clearAnimation();
        holder.vInsuredDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Animation a;
                // Collapsing turns the arrow from 180 to 360 degrees, which matches its rest
                // angle, and expanding turns it from 0 to 180. Both rotations pivot on the arrow's
                // center, at 0.5 of its own width and height.
                if (holder.cvInsuredDetails.getVisibility() == View.VISIBLE) {
                    holder.cvInsuredDetails.setVisibility(View.GONE);
                    a = new RotateAnimation(180.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    a.setInterpolator(new DecelerateInterpolator());
                } else {
                    holder.cvInsuredDetails.setVisibility(View.VISIBLE);
                    a = new RotateAnimation(0.0f, 180.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    a.setInterpolator(new DecelerateInterpolator());
                }
                // fillAfter keeps the arrow at its end angle once the 300 ms turn finishes,
                // instead of snapping back to 0 degrees.
                a.setInterpolator(new DecelerateInterpolator());
                a.setRepeatCount(0);
                a.setFillAfter(true);
                a.setDuration(300);
                holder.ivDownArrow.startAnimation(a);
            }
        });
        // The detail-panel fields are filled on every bind even while the panel is hidden, so
        // expanding needs no rebind.
        holder.tvEmpID.setText(insuredDetailList.get(position).getEmployeeCode());
        holder.tvCorpID.setText(insuredDetailList.get(position).getCorporateId());
        holder.tvPolicyPeriod.setText(insuredDetailList.get(position).getPeriodOfCoverage());
        holder.tvDateOfCoverage.setText(insuredDetailList.get(position).getDateOfCover());
        holder.tvSumInsured.setText(insuredDetailList.get(position).getSumInsured());
        holder.tvBalSumInsured.setText(insuredDetailList.get(position).getBalanceSumInsured());

        // Each floating button captures the bind-time position and forwards only when a listener
        // is set.
        holder.fabClaimIntimation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                System.out.println("claim intimation : position : " + String.valueOf(position));
                if (insuredDetailsListener != null) {
                    insuredDetailsListener.claimIntimationButtonClicked(position);
                }
            }
        });

        // Forwards to reimbursementButtonClicked, the one callback that this adapter's listener
        // has and InsuredDetailsAdapter's listener lacks.
        holder.fabReimbursement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                System.out.println("claim intimation : position : " + String.valueOf(position));
                if (insuredDetailsListener != null) {
                    insuredDetailsListener.reimbursementButtonClicked(position);
                }
            }
        });

        holder.fabPolicyTandC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                System.out.println("policy tnc : position : " + String.valueOf(position));
                if (insuredDetailsListener != null) {
                    insuredDetailsListener.policyTnCButtonClicked(position);
                }
            }
        });

        holder.fabCashlessDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                System.out.println("cashless : position : " + String.valueOf(position));
                if (insuredDetailsListener != null) {
                    insuredDetailsListener.cashlessDetailsButtonClicked(position);
                }
            }
        });

        holder.fabEcardPDF.setOnClickListener(new View.OnClickListener() {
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
    public ClaimStatusByInsuredViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Rows use card_view_claim_status_new; attachToRoot is false because RecyclerView attaches
        // the row itself.
        View rowView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.card_view_claim_status_new, parent, false);

        ClaimStatusByInsuredViewHolder miniAppListViewHolder = new ClaimStatusByInsuredViewHolder(rowView);
        return miniAppListViewHolder;
    }

    /**
     * Caches the card's views once per created row, and every bind reuses these references.
     */
    public static class ClaimStatusByInsuredViewHolder extends RecyclerView.ViewHolder {
        private TextView tvProposerName;
        private TextView tvPolicyNumber;
        private TextView tvActiveStatus;
        private ImageView ivActiveStatus;
        private ImageView ivGender, ivline;

        private TextView tvAge;
        private TextView tvEmpID;
        private TextView tvCorpID;
        private TextView tvDateOfCoverage;
        private TextView tvPolicyPeriod;
        private TextView tvSumInsured;
        private TextView tvBalSumInsured;
        private TextView tvRelationship;

        private Button vInsuredDetail;
        private FloatingActionButton fabClaimIntimation;
        private FloatingActionButton fabCashlessDetails;
        private FloatingActionButton fabReimbursement;
        private FloatingActionButton fabPolicyTandC;
        private FloatingActionButton fabEcardPDF;

        private CardView cvInsuredDetails;
        private ImageView ivDownArrow;
        private Button vClaimDetail;


        public ClaimStatusByInsuredViewHolder(@NonNull View itemView) {
            super(itemView);
            // tvProposerName is found by R.id.policyNoTextView and is given getName() in
            // onBindViewHolder; tvPolicyNumber is given the grouped ID card number.
            tvProposerName = itemView.findViewById(R.id.policyNoTextView);
            tvPolicyNumber = itemView.findViewById(R.id.tvPolicyNumber);
            tvActiveStatus = itemView.findViewById(R.id.tvActiveStatus);
            // btn_makedefault is the expand/collapse button and btn_default is the claim-details
            // button, as wired in onBindViewHolder.
            vInsuredDetail = itemView.findViewById(R.id.btn_makedefault);
            vClaimDetail = itemView.findViewById(R.id.btn_default);
            ivGender = itemView.findViewById(R.id.ivGender);
            tvAge = itemView.findViewById(R.id.tvAge);
            tvEmpID = itemView.findViewById(R.id.tv_emp_id);
            tvCorpID = itemView.findViewById(R.id.tv_corp_id);
            tvPolicyPeriod = itemView.findViewById(R.id.tv_policy_period);
            tvDateOfCoverage = itemView.findViewById(R.id.tv_date_of_coverage);
            tvSumInsured = itemView.findViewById(R.id.tv_sum_insured);
            tvBalSumInsured = itemView.findViewById(R.id.tv_bal_sum_insured);
            tvRelationship = itemView.findViewById(R.id.tv_relationship);
            fabReimbursement = itemView.findViewById(R.id.fab_reimbursement_details);
            ivActiveStatus = itemView.findViewById(R.id.ivActiveStatus);
            ivline=itemView.findViewById(R.id.iv_line);

            ivDownArrow = itemView.findViewById(R.id.iv_down_arrow);
            cvInsuredDetails = itemView.findViewById(R.id.cv_insured_details);

            fabCashlessDetails = itemView.findViewById(R.id.fab_cashless_details);
            fabClaimIntimation = itemView.findViewById(R.id.fab_claimIntimation);
            fabEcardPDF = itemView.findViewById(R.id.fab_ecard_pdf);
            fabPolicyTandC = itemView.findViewById(R.id.fab_policy_tandc);

        }
    }

    /**
     * Stored by reference with no change notification, so the caller must notify the adapter after
     * setting or changing the list.
     */
    public void setInsuredDetailList(List<InsuredDetail> insuredDetailList) {
        this.insuredDetailList = insuredDetailList;
    }

    public void setInsuredDetailsListener(InsuredDetailsListener insuredDetailsListener) {
        this.insuredDetailsListener = insuredDetailsListener;
    }

    /**
     * Each callback gets a position in the list from setInsuredDetailList. For
     * claimDetailsButtonClicked it is read at click time and may be -1; for the other five it is
     * the bind-time position.
     */
    public interface InsuredDetailsListener {
        void claimIntimationButtonClicked(int position);

        void claimDetailsButtonClicked(int position);

        void policyTnCButtonClicked(int position);

        void cashlessDetailsButtonClicked(int position);

        void ecardPdfButtonClicked(int position);

        void reimbursementButtonClicked(int position);
    }
}
