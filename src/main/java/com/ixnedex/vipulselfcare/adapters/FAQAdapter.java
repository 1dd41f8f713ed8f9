/*
 * Shows question-and-answer pairs in a RecyclerView, binding each FAQ item's two strings into one
 * card. The list is swapped by setFAQList without notification, so the owner refreshes the view.
 */
package com.ixnedex.vipulselfcare.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixnedex.vipulselfcare.R;
import com.ixnedex.vipulselfcare.models.FAQ;

import java.util.ArrayList;
import java.util.List;

public class FAQAdapter extends RecyclerView.Adapter<FAQAdapter.BranchViewHolder> {

    /**
     * Starts empty, so the list shows no rows until setFAQList is called.
     */
    private List<FAQ> faqList = new ArrayList<>();

    @Override
    public int getItemCount() {
        return faqList.size();
    }

    @Override
    public void onBindViewHolder(BranchViewHolder holder, int position) {
        FAQ faq = faqList.get(position);
        holder.tvQuestion.setText(faq.getQuestion());
        holder.tvAnswer.setText(faq.getAnswer());
    }

    @Override
    public BranchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.card_view_faq, parent, false);

        return new BranchViewHolder(itemView);
    }

    /**
     * Keeps the caller's list by reference and calls no notify method.
     */
    public void setFAQList(List<FAQ> faqList) {
        this.faqList = faqList;
    }

    /**
     * Caches the question and answer views for one inflated card.
     */
    public static class BranchViewHolder extends RecyclerView.ViewHolder {
        private TextView tvQuestion, tvAnswer;

        public BranchViewHolder(View itemView) {
            super(itemView);
            tvQuestion = (TextView) itemView.findViewById(R.id.tv_question);
            tvAnswer = (TextView) itemView.findViewById(R.id.tv_answer);
        }
    }
}
