/*
 * Shows hospitals as tappable cards with name, address, city and state, and hands the tapped
 * HospitalDetails object itself to a selection listener rather than its position. The caller's
 * list is read directly on every count and bind and feeds the card text. A tap anywhere on the
 * card is the only interaction.
 */
package com.ixnedex.vipulselfcare.adapters.claimform;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnedex.vipulselfcare.R;
import com.ixnedex.vipulselfcare.models.ClaimForm.HospitalDetails;

import java.util.ArrayList;
import java.util.List;

public class HospitalListAdapter extends RecyclerView.Adapter<HospitalListAdapter.CheckListViewHolder> {


    private List<HospitalDetails> hospitalList = new ArrayList<>();
    private HospitalSelectorListener hospitalSelectorListener;

    /**
     * Takes an ArrayList but stores it through the List field; the reference is kept as passed.
     */
    public HospitalListAdapter(ArrayList<HospitalDetails> hospitalList,
                               HospitalSelectorListener hospitalSelectorListener) {
        this.hospitalList = hospitalList;
        this.hospitalSelectorListener = hospitalSelectorListener;

    }


    @Override
    public int getItemCount() {
        return hospitalList.size();
    }

    @Override
    public void onBindViewHolder(CheckListViewHolder holder, final int position) {

        // The model captured here, not the position, is what the click listener later passes back,
        // so a selection stays tied to the hospital that was bound.
        final HospitalDetails hospitalDetails = hospitalList.get(position);
        // Null fields become empty strings, so every text view is overwritten when a holder is
        // reused.
        holder.tvProviderAddress.setText(hospitalDetails.getProviderAddress() != null
                ? hospitalDetails.getProviderAddress() : "");
        holder.tvProviderName.setText(hospitalDetails.getProviderName() != null
                ? hospitalDetails.getProviderName() : "");
        holder.tvProviderCity.setText(hospitalDetails.getCity() != null
                ? hospitalDetails.getCity() : "");
        holder.tvProviderState.setText(hospitalDetails.getState() != null
                ? hospitalDetails.getState() : "");

        // Set on the whole card so taps anywhere on the row select it; replaced on each bind
        // because the holder is reused for other hospitals.
        holder.cardViewHospital.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (hospitalSelectorListener != null) {
                    // Nothing happens on a tap when no listener was supplied to the constructor.
                    hospitalSelectorListener.onHospitalSelected(hospitalDetails);
                }
            }
        });
    }

    public interface HospitalSelectorListener {
        void onHospitalSelected(HospitalDetails hospitalDetails);
    }


    @Override
    public CheckListViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {

        // attachToRoot is false because RecyclerView adds the card to the list itself.
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.card_view_hospitallist, parent, false);

        return new CheckListViewHolder(view);
    }


    public static class CheckListViewHolder extends RecyclerView.ViewHolder {

        private TextView tvProviderName, tvProviderAddress, tvProviderCity, tvProviderState;
        private CardView cardViewHospital;

        public CheckListViewHolder(View itemView) {
            super(itemView);

            tvProviderName = itemView.findViewById(R.id.tv_provider_name);
            tvProviderAddress = itemView.findViewById(R.id.tv_provider_address);
            tvProviderCity = itemView.findViewById(R.id.tv_provider_city);
            tvProviderState = itemView.findViewById(R.id.tv_provider_State);
            cardViewHospital = itemView.findViewById(R.id.card_view_hospital);

        }
    }
}
