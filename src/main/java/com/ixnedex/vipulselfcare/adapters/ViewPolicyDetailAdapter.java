package com.ixnedex.vipulselfcare.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixnedex.vipulselfcare.R;
import com.ixnedex.vipulselfcare.models.AgentPolicyDetails;

import java.util.ArrayList;
import java.util.List;

/*

* Policy's Details that is policy number, name and policy from date are
* displayed in this adapter  one by one
* */

public class ViewPolicyDetailAdapter extends RecyclerView.Adapter<ViewPolicyDetailAdapter.PolicyDetailViewHolder> {

    /**
     * Empty until setAgentPolicyDetailsList is called, so the list shows no rows by default.
     */
    private List<AgentPolicyDetails> AgentPolicyDetailsList = new ArrayList<>();



    @Override
    public void onBindViewHolder(PolicyDetailViewHolder holder, int position) {
        AgentPolicyDetails agentPolicyDetails = AgentPolicyDetailsList.get(position);
        String PolicyNumberString = agentPolicyDetails.getPolicyNumber();
        String nameString = agentPolicyDetails.getName();
        String policyFromDateString = agentPolicyDetails.getPolicyFrom();

        // The empty-string prefix turns a null value into the text "null" instead of an empty
        // field.
        holder.policyNoTextView.setText(""+PolicyNumberString);
        holder.nameTextView.setText(""+nameString);
        holder.policyfromTextView.setText(""+policyFromDateString);
    }


    // Create new views (invoked by the layout manager)
    @Override
    public PolicyDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View itemLayoutView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.card_view_policy_details_new, parent, false);
        PolicyDetailViewHolder rcv = new PolicyDetailViewHolder(itemLayoutView);
        return rcv;
    }


    @Override
    public int getItemCount() {
        return AgentPolicyDetailsList.size();
    }

    /**
     * Stores the given list by reference and does not notify. The caller must refresh the adapter
     * after setting it.
     */
    public void setAgentPolicyDetailsList(List<AgentPolicyDetails> AgentPolicyDetailsList) {
        this.AgentPolicyDetailsList = AgentPolicyDetailsList;
    }

    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    public static class PolicyDetailViewHolder extends RecyclerView.ViewHolder {
        private TextView policyNoTextView, nameTextView, policyfromTextView;

        /**
         * Ids come from R.layout.card_view_policy_details_new. A missing id leaves its field null
         * and fails on the first bind.
         */
        public PolicyDetailViewHolder(View itemView) {

            super(itemView);
            policyNoTextView = (TextView) itemView.findViewById(R.id.policyNoTextView);
            nameTextView = (TextView) itemView.findViewById(R.id.nameTextView);
            policyfromTextView = (TextView) itemView.findViewById(R.id.policyfromTextView);

        }
    }

}
