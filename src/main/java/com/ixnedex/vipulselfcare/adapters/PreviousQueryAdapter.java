/*
 * Shows earlier queries as rows with insured name, proposer name, date, remarks and reply. Each
 * value is copied straight from its PreviousQueryDetails without any formatting. The list is
 * supplied by setQueryDetailsList and read directly by the count and by binding.
 */
package com.ixnedex.vipulselfcare.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixnedex.vipulselfcare.R;
import com.ixnedex.vipulselfcare.models.PreviousQueryDetails;

import java.util.ArrayList;
import java.util.List;

public class PreviousQueryAdapter extends RecyclerView.Adapter<PreviousQueryAdapter.DetailsViewHolder> {

    /**
     * The empty default keeps getItemCount at 0 until a list is set.
     */
    private List<PreviousQueryDetails> queryDetailsList = new ArrayList<>();

    public static class DetailsViewHolder extends RecyclerView.ViewHolder {

        /**
         * Package-private fields looked up once in the constructor, so binding only sets text
         * without repeating findViewById.
         */
        TextView insuredNameTextView;
        TextView proposerNameTextView;
        TextView queryDateTextView;
        TextView queryRemarksTextView;
        TextView queryReplyTextView;

        public DetailsViewHolder(View itemView) {
            super(itemView);
            insuredNameTextView = itemView.findViewById(R.id.tv_insured_name);
            proposerNameTextView = itemView.findViewById(R.id.tv_proposer_name);
            queryRemarksTextView = itemView.findViewById(R.id.tv_query_remarks);
            queryReplyTextView = itemView.findViewById(R.id.tv_query_reply);
            queryDateTextView = itemView.findViewById(R.id.tv_query_date);
        }
    }

    @Override
    public int getItemCount() {
        return queryDetailsList.size();
    }

    @Override
    public void onBindViewHolder(DetailsViewHolder holder, int position) {
        PreviousQueryDetails queryDetails = queryDetailsList.get(position);
        holder.insuredNameTextView.setText(queryDetails.getInsuredName());
        holder.proposerNameTextView.setText(queryDetails.getProposerName());
        // The date is shown exactly as the model returns it, with no parsing or reformatting.
        holder.queryDateTextView.setText(queryDetails.getQueryDate());
        holder.queryRemarksTextView.setText(queryDetails.getQueryRemarks());
        holder.queryReplyTextView.setText(queryDetails.getQueryReply());
    }

    @Override
    public DetailsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_previous_query_details, parent, false);
        return new DetailsViewHolder(itemView);
    }

    /**
     * Replaces the list reference; nothing is redrawn until the caller notifies the adapter.
     */
    public void setQueryDetailsList(List<PreviousQueryDetails> queryDetailsList) {

        this.queryDetailsList = queryDetailsList;
    }
}
