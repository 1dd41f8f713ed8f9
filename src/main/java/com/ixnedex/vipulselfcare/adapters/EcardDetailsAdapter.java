/*
 * Shows e-card records as cards in a RecyclerView. The owner passes in a list and an optional
 * listener through the two setters. onCreateViewHolder inflates one card layout per row, and
 * onBindViewHolder copies the record at that position into the holder's text views. A tap anywhere
 * on the card is reported to the listener with the bound position. setEcardDetailsList only swaps
 * the stored list and calls no notify method, so the owner must refresh the RecyclerView after
 * setting data.
 */
package com.ixnedex.vipulselfcare.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnedex.vipulselfcare.R;
import com.ixnedex.vipulselfcare.helpers.Utils;
import com.ixnedex.vipulselfcare.models.EcardDetails;

import java.util.ArrayList;
import java.util.List;

public class EcardDetailsAdapter extends RecyclerView.Adapter<EcardDetailsAdapter.EcardDetailsViewHolder> {
    /**
     * Stays null until setEcardDetailsAdapterListener is called, and card taps are ignored while
     * it is null.
     */
    private EcardDetailsAdapterListener ecardDetailsAdapterListener;
    /**
     * Starts as an empty list, so getItemCount returns 0 before any data is set.
     */
    private List<EcardDetails> ecardDetailsList = new ArrayList<>();
    private Context mContext;

    /**
     * Callback for card taps, where the int is the adapter position captured when the row was last
     * bound.
     */
    public interface EcardDetailsAdapterListener {
        void ecardDetailsPdfImageButtonClicked(int position);
    }


    @Override
    public EcardDetailsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.card_view_ecard_details, parent, false);

        return new EcardDetailsViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(EcardDetailsViewHolder holder, final int position) {

        // Position comes from the RecyclerView and is always below getItemCount, so it indexes the
        // current list directly.
        EcardDetails ecardDetails = ecardDetailsList.get(position);

        holder.nameOfInsuredTextView.setText(ecardDetails.getNameOfInsured());



        // The click listener is replaced on every bind, so a recycled card reports the position it
        // now shows rather than an earlier one.
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ecardDetailsAdapterListener != null) {
                    ecardDetailsAdapterListener.ecardDetailsPdfImageButtonClicked(position);
                }
            }
        });
        holder.validFromTextView.setText(ecardDetails.getValidFrom());
        // Age, relationship and gender are upper-cased directly, so those getters must not return
        // null. An age of "32" is shown as "32 YEARS" only if upper-casing changes it; digits stay
        // as "32 years".
        holder.age.setText(ecardDetails.getAge().toUpperCase() + " years");
        // The card number is formatted through the Utils helper with a distance of 4 before it is
        // shown.
        holder.cardNum.setText(Utils.insertCharacterForEveryNDistance(4, ecardDetails.getCardNo()));
        // Relationship "self" with gender "male" gives "SELF  (MALE)", with two spaces before the
        // bracket.
        holder.sex.setText(ecardDetails.getRelationship().toUpperCase() + "  (" + ecardDetails.getGender().toUpperCase() + ")");


    }

    @Override
    public int getItemCount() {
        return ecardDetailsList.size();
    }

    public void setEcardDetailsAdapterListener(EcardDetailsAdapterListener listener) {
        this.ecardDetailsAdapterListener = listener;
    }

    /**
     * Keeps the caller's list by reference, so later edits to that list appear on the next bind.
     */
    public void setEcardDetailsList(Context context, List<EcardDetails> ecardDetailsList) {
        this.ecardDetailsList = ecardDetailsList;
        this.mContext = context;
    }

    /**
     * Looks up each row's views once per inflated layout, so binds do not search the view tree
     * again.
     */
    public static class EcardDetailsViewHolder extends RecyclerView.ViewHolder {
        private TextView nameOfInsuredTextView;
        private TextView validFromTextView;
        private CardView cardView;
        private ImageView mLogoImg;
        //tv_age tv_sex tv_ecard_id
        private TextView age, sex, cardNum,tv_vipul_name;

        public EcardDetailsViewHolder(View itemView) {
            super(itemView);
            nameOfInsuredTextView = (TextView) itemView.findViewById(R.id.tv_name);
            mLogoImg = (ImageView) itemView.findViewById(R.id.img_ecard_logo);
            validFromTextView = (TextView) itemView.findViewById(R.id.tv_valid_from);
            age = (TextView) itemView.findViewById(R.id.tv_age);
            sex = (TextView) itemView.findViewById(R.id.tv_sex);
            cardNum = (TextView) itemView.findViewById(R.id.tv_ecard_id);
            cardView = (CardView) itemView.findViewById(R.id.ecardDetailsCardView);
        }

    }
}
