/*
 * Pages a list of policies into cards. The paging library supplies ChangePolicyList items,
 * DIFF_CALLBACK tells how old and new items compare, and onBindViewHolder copies the proposer
 * name, policy number and start and end dates into each card. Tapping a card reports its policy
 * number and proposer name to the ChangepolicyListener, if one is set. A row whose proposer name
 * is "Data Not Found" keeps its place but is hidden.
 */
package com.ixnedex.vipulselfcare.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnedex.vipulselfcare.R;
import com.ixnedex.vipulselfcare.helpers.ChangePolicyList;

public class ChangePolicyAdapter extends PagedListAdapter<ChangePolicyList,ChangePolicyAdapter.ViewHolder> {

    public static DiffUtil.ItemCallback<ChangePolicyList> DIFF_CALLBACK = new DiffUtil.ItemCallback<ChangePolicyList>() {
        @Override
        public boolean areContentsTheSame(@NonNull ChangePolicyList oldItem, @NonNull ChangePolicyList newItem) {
            // Null-safe string equality: two null names count as the same content, and one null
            // against a non-null name does not.
            return newItem.proposer_name == null ? oldItem.proposer_name == null : newItem.proposer_name.equals(oldItem.proposer_name);
        }

        @Override
        public boolean areItemsTheSame(@NonNull ChangePolicyList oldItem, @NonNull ChangePolicyList newItem) {
            return oldItem.proposer_name==newItem.proposer_name;
        }
    };
    private Context mcontext;
    private ChangepolicyListener changepolicyListener;

    /**
     * DIFF_CALLBACK goes to the paging adapter, and mcontext is kept for inflating the card
     * layout.
     */
    public ChangePolicyAdapter(Context mcontext ) {
       super(DIFF_CALLBACK);
        this.mcontext=mcontext;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(mcontext).inflate(R.layout.change_policy_list,parent,false );
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final ChangePolicyList item=getItem(position);
        // The card is made visible at each bind because a recycled holder may have been hidden for
        // a "Data Not Found" row.
        holder.changePolicyCardView.setVisibility(View.VISIBLE);
        if (null != item.getProposer_name()) {
            if (item.getProposer_name().equalsIgnoreCase("Data Not Found")) {
                // The match ignores case, so "data not found" also hides the card. INVISIBLE keeps
                // the card's space in the list, unlike GONE.
                holder.changePolicyCardView.setVisibility(View.INVISIBLE);
            }
        }

        holder.proposerNameText.setText(item.proposer_name);
        holder.policyNumberText.setText(item.policy_number);
        holder.policyStartDateText.setText(item.policyStartdate);
        holder.policyEndDateText.setText(item.policyEnddate);

        holder.changePolicyCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (changepolicyListener!=null)
                {
                    // Reports the item captured at this bind; with no listener set, the tap is
                    // ignored.
                    changepolicyListener.selectPolicyFromList(item.getPolicy_number(),item.getProposer_name());
                }

            }
        });

    }
    public void setChangepolicyListener(ChangepolicyListener changepolicyListener) {
        this.changepolicyListener = changepolicyListener;
    }
    public interface  ChangepolicyListener   {

   void selectPolicyFromList(String policyNum,String proposerName);

    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView proposerNameText;
        TextView policyNumberText, policyStartDateText,policyEndDateText;
        CardView changePolicyCardView;
        ImageView decorImageOne ;
        ImageView decorImageTwo ;
        ImageView decorImageThree ;
        ImageView decorImageFour ;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            proposerNameText=itemView.findViewById(R.id.proposerName);
            policyNumberText=itemView.findViewById(R.id.policynumber);
            policyStartDateText=itemView.findViewById(R.id.policyStartDate);
            policyEndDateText=itemView.findViewById(R.id.policyEndDate);
            changePolicyCardView = itemView.findViewById(R.id.changePolicyCardView);
            decorImageOne = itemView.findViewById(R.id.imageView26);
            decorImageTwo = itemView.findViewById(R.id.imageView27);
            decorImageThree = itemView.findViewById(R.id.imageView28);
            decorImageFour = itemView.findViewById(R.id.imageView29);

        }
    }
}
