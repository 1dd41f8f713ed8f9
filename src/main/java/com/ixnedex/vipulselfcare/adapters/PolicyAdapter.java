/*
 * Lists the user's policies as cards showing the proposer name, the policy number and the
 * POLICYFROM value. Each card shows either a "current default" button or a "make default" button,
 * depending on the policy's default flag. A tap on either button reports the row's position to a
 * registered PolicyDetailListener, which decides what to do; with no listener, a tap only prints a
 * line to standard output. The list and the listener are set by setters, and setting the list does
 * not notify the view.
 */
package com.ixnedex.vipulselfcare.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixnedex.vipulselfcare.R;
import com.ixnedex.vipulselfcare.models.PolicyDetail;

import java.util.ArrayList;
import java.util.List;

public class PolicyAdapter extends RecyclerView.Adapter<PolicyAdapter.ClaimStatusByInsuredViewHolder> {

    private List<PolicyDetail> policyDetailList = new ArrayList<>();
    private PolicyDetailListener policyDetailListener;

    /**
     * Each method receives the index, in the list passed to setPolicyDetailList, of the tapped
     * card.
     */
    public interface PolicyDetailListener {

        void currentDefaultButtonClicked(int index);

        void makeDefaultButtonClicked(int index);
    }

    public static class ClaimStatusByInsuredViewHolder extends RecyclerView.ViewHolder {

        private TextView proposerNameTextView;
        private TextView policyNoTextView;
        private TextView policyfromTextView;
        private Button btn_default;
        private Button btn_makedefault;

        public ClaimStatusByInsuredViewHolder(View itemView) {
            super(itemView);
            proposerNameTextView = itemView.findViewById(R.id.nameTextView);
            policyNoTextView = itemView.findViewById(R.id.policyNoTextView);
            policyfromTextView = itemView.findViewById(R.id.policyfromTextView);
            btn_default = itemView.findViewById(R.id.btn_default);
            btn_makedefault = itemView.findViewById(R.id.btn_makedefault);
        }
    }

    @Override
    public int getItemCount() {
        return policyDetailList.size();
    }

    @Override
    public void onBindViewHolder(ClaimStatusByInsuredViewHolder holder, final int position) {
        PolicyDetail policyDetail = policyDetailList.get(position);
        holder.proposerNameTextView.setText(policyDetail.getPROPOSERANE());
        // Concatenating with "" turns the value into text, e.g. 1234 becomes "1234"; a bare int
        // passed to setText would pick the overload that reads a resource id.
        holder.policyNoTextView.setText("" + policyDetail.getPOLICYNO());
        holder.policyfromTextView.setText("" + policyDetail.getPOLICYFROM());
        holder.btn_default.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The index reported is the position captured when this card was bound.
                System.out.println("claim details : position : " + String.valueOf(position));

                if (policyDetailListener != null) {
                    policyDetailListener.currentDefaultButtonClicked(position);
                }


            }
        });

        holder.btn_makedefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                System.out.println("cashless : position : " + String.valueOf(position));

                if (policyDetailListener != null) {
                    policyDetailListener.makeDefaultButtonClicked(position);
                }


            }
        });

        // Exactly one of the two buttons is visible: a DEFAULTPOLICY of "1" marks the current
        // default. Both visibilities are set in each branch so a recycled card does not keep
        // another row's state. The flag is expected to be non-null.
        if (policyDetail.getDEFAULTPOLICY().equalsIgnoreCase("1")) {
            holder.btn_default.setVisibility(View.VISIBLE);
            holder.btn_makedefault.setVisibility(View.GONE);

        } else {
            holder.btn_default.setVisibility(View.GONE);
            holder.btn_makedefault.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public PolicyAdapter.ClaimStatusByInsuredViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.card_view_policy_new, parent, false);

        return new PolicyAdapter.ClaimStatusByInsuredViewHolder(itemView);
    }

    /**
     * Replaces the list without notifying; the caller refreshes the view.
     */
    public void setPolicyDetailList(List<PolicyDetail> policyDetailList) {
        this.policyDetailList = policyDetailList;
    }

    public void setPolicyDetailListener(PolicyDetailListener policyDetailListener) {
        this.policyDetailListener = policyDetailListener;
    }
}
