/*
 * Displays policy terms as cards, each pairing an upper-cased condition with its remarks, from a
 * list supplied through setPolicyTnCList.
 */
package com.ixnedex.vipulselfcare.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixnedex.vipulselfcare.R;
import com.ixnedex.vipulselfcare.models.PolicyTnC;

import java.util.ArrayList;
import java.util.List;

public class PolicyTnCAdapter extends RecyclerView.Adapter<PolicyTnCAdapter.PolicyTnCViewHolder> {

    /**
     * Starts empty so getItemCount returns 0 before a list is set.
     */
    private List<PolicyTnC> policyTnCList = new ArrayList<>();

    public static class PolicyTnCViewHolder extends RecyclerView.ViewHolder {

        private TextView conditionTextView;
        private TextView remarksTextView;

        public PolicyTnCViewHolder(View itemView) {
            super(itemView);
            conditionTextView = itemView.findViewById(R.id.conditionTextView);
            remarksTextView = itemView.findViewById(R.id.remarksTextView);
        }
    }

    @Override
    public int getItemCount() {
        return policyTnCList.size();
    }

    @Override
    public void onBindViewHolder(PolicyTnCAdapter.PolicyTnCViewHolder holder, int position) {
        PolicyTnC policyTnC = policyTnCList.get(position);
        // Upper-casing uses the device's default locale; the condition is expected to be non-null.
        holder.conditionTextView.setText(policyTnC.getCondition().toUpperCase());
        holder.remarksTextView.setText(policyTnC.getRemarks());
    }

    @Override
    public PolicyTnCAdapter.PolicyTnCViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.card_view_policy_tnc, parent, false);

        return new PolicyTnCAdapter.PolicyTnCViewHolder(itemView);
    }

    /**
     * Replaces the list reference without notifying, so the view redraws only when the caller
     * refreshes it.
     */
    public void setPolicyTnCList(List<PolicyTnC> policyTnCList) {
        this.policyTnCList = policyTnCList;
    }
}
