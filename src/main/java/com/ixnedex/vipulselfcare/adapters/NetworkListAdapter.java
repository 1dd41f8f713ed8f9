/*
 * Lists network locations as cards, lets the user search them across four text fields, and gives
 * each card a button that opens navigation to its coordinates. The constructor uses one list as
 * both the full list and the displayed list. Each getFilter call builds a new filter. Its
 * worker-thread pass collects a subset of the full list, and its publish step replaces the
 * displayed list and redraws. Binding formats text through the Utils helpers and reads the
 * coordinates only when the button is pressed.
 */
package com.ixnedex.vipulselfcare.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ixnedex.vipulselfcare.R;
import com.ixnedex.vipulselfcare.helpers.Utils;
import com.ixnedex.vipulselfcare.models.GeoNetworkDetails;
import com.ixnedex.vipulselfcare.utils.AppUtils;

import java.util.ArrayList;

public class NetworkListAdapter extends RecyclerView.Adapter<NetworkListAdapter.ViewHolder> implements Filterable {

    /**
     * mArrayList holds every entry; mFilteredList is what is shown and counted.
     */
    private ArrayList<GeoNetworkDetails> mArrayList, mFilteredList;
    /**
     * Context passed to the navigation helper when a direction button is tapped.
     */
    private Context mContext;

    public NetworkListAdapter(Context context, ArrayList<GeoNetworkDetails> geoNetworkDetails) {
        this.mArrayList = geoNetworkDetails;
        this.mFilteredList = geoNetworkDetails;
        mContext = context;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {

                // The query is lowercased once here; charSequence must be non-null since toString
                // is called on it directly.
                String charString = charSequence.toString().toLowerCase();
                ArrayList<GeoNetworkDetails> resultList;

                // An empty query shows the full list again.
                if (charString.isEmpty()) {

                    resultList = mArrayList;
                } else {

                    ArrayList<GeoNetworkDetails> filteredList = new ArrayList<>();

                    for (GeoNetworkDetails androidVersion : mArrayList) {

                        // A row matches when any of the four fields contains the query, so "road"
                        // matches an address "MG Road" after lowercasing; all four getters are
                        // expected to return non-null text.
                        if (androidVersion.getNetworkName().toLowerCase().contains(charString) ||
                                androidVersion.getAddress().toLowerCase().contains(charString) ||
                                androidVersion.getPPN().toLowerCase().contains(charString) ||
                                androidVersion.getINSURANCE_COMP().toLowerCase().contains(charString)
                        ) {
                            filteredList.add(androidVersion);
                        }
                    }

                    resultList = filteredList;

                }


                // Only values is set, and publishResults reads only values.
                FilterResults filterResults = new FilterResults();
                filterResults.values = resultList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                mFilteredList = (ArrayList<GeoNetworkDetails>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tvNetworkName, tvAddress, tvPPN, tvInsuranceComp;
        private FloatingActionButton fabDirection;

        public ViewHolder(View itemView) {
            super(itemView);
            tvNetworkName = itemView.findViewById(R.id.levelTextView);
            tvAddress = itemView.findViewById(R.id.tv_address);
            tvPPN = itemView.findViewById(R.id.tv_ppn);
            tvInsuranceComp = itemView.findViewById(R.id.tv_insurance_comp);
            fabDirection = itemView.findViewById(R.id.fab_direction);
        }
    }

    @Override
    public int getItemCount() {
        return mFilteredList.size();
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Each field is title-cased first; address, PPN and insurance text then also go through
        // splitFullAddress.
        holder.tvNetworkName.setText(Utils.toTitleCase(mFilteredList.get(position).getNetworkName()));
        holder.tvAddress.setText(Utils.splitFullAddress((Utils.toTitleCase(mFilteredList.get(position).getAddress()))));
        holder.tvPPN.setText(Utils.splitFullAddress(Utils.toTitleCase(mFilteredList.get(position).getPPN())));
        holder.tvInsuranceComp.setText(Utils.splitFullAddress(Utils.toTitleCase(mFilteredList.get(position).getINSURANCE_COMP())));
        // The listener is set again on each bind so a recycled card's button targets the row now
        // bound there.
        holder.fabDirection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Coordinates are stored as strings and parsed only on tap; text that
                // Double.parseDouble cannot read throws NumberFormatException at that moment.
                AppUtils.INSTANCE.navigateToDestination(mContext,
                        Double.parseDouble(mFilteredList.get(position).getLatitude()),
                        Double.parseDouble(mFilteredList.get(position).getLongitude())
                );
            }
        });
    }

    @Override
    public NetworkListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.card_view_networklist_new, parent, false);

        return new NetworkListAdapter.ViewHolder(itemView);
    }
}
