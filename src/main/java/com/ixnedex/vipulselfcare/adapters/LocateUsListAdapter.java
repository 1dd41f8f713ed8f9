/*
 * Lists branch locations with a text filter, and each row has a button that opens directions to
 * its branch. mArrayList holds all branches and mFilteredList holds the ones shown. getFilter
 * builds a Filter that computes matches off the main thread, then swaps in mFilteredList and
 * refreshes the rows. Binding and clicks read mFilteredList, so a position refers to the filtered
 * set.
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
import com.ixnedex.vipulselfcare.models.GeoBranchesDetails;
import com.ixnedex.vipulselfcare.utils.AppUtils;

import java.util.ArrayList;

public class LocateUsListAdapter extends RecyclerView.Adapter<LocateUsListAdapter.ViewHolder> implements Filterable {

    private ArrayList<GeoBranchesDetails> mArrayList;
    private ArrayList<GeoBranchesDetails> mFilteredList;
    private Context mContext;

    public LocateUsListAdapter(Context context, ArrayList<GeoBranchesDetails> arrayList) {

        mArrayList = arrayList;
        // Both fields start as the same list, so every branch is shown until a filter runs.
        mFilteredList = arrayList;
        mContext = context;
    }

    @Override
    public Filter getFilter() {

        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {

                // An empty query returns the full list. Otherwise a branch matches when the query
                // appears anywhere in its city or address, ignoring case; for example, "road"
                // matches an address containing "MG Road".
                String charString = charSequence.toString();
                ArrayList<GeoBranchesDetails> resultList;

                if (charString.isEmpty()) {

                    resultList = mArrayList;
                } else {

                    ArrayList<GeoBranchesDetails> filteredList = new ArrayList<>();

                    for (GeoBranchesDetails arrayList : mArrayList) {

                        //filters by Cityname and Address
                        if (arrayList.getCity().toLowerCase().contains(charString.toLowerCase()) ||
                                arrayList.getAddress().toLowerCase().contains(charString.toLowerCase())) {

                            filteredList.add(arrayList);
                        }
                    }

                    resultList = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = resultList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Android's Filter runs this on the main thread, where views may change;
                // notifyDataSetChanged rebinds every row against the new list.
                mFilteredList = (ArrayList<GeoBranchesDetails>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }


    @Override
    public int getItemCount() {
        return mFilteredList.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // hospitalNameTextView shows the city in title case, and the address goes through
        // Utils.splitFullAddress before display.
        holder.hospitalNameTextView.setText(Utils.toTitleCase(mFilteredList.get(position).getCity()));
        holder.addressTextView.setText(Utils.splitFullAddress(mFilteredList.get(position).getAddress()));
        holder.fabDirection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // At click time this reads the item at the bound position from mFilteredList.
                // Latitude and longitude must parse as doubles, or Double.parseDouble throws
                // NumberFormatException.
                AppUtils.INSTANCE.navigateToDestination(mContext, Double.parseDouble(mFilteredList.get(position).getLatitude()), Double.parseDouble(mFilteredList.get(position).getLongitude()));
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_view_locateuslist_new, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    /**
     * An inner, non-static class, so each holder keeps a reference to its adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView hospitalNameTextView;
        private TextView addressTextView;
        private FloatingActionButton fabDirection;

        public ViewHolder(View itemView) {

            super(itemView);
            hospitalNameTextView = (TextView) itemView.findViewById(R.id.levelTextView);
            addressTextView = (TextView) itemView.findViewById(R.id.locationTextView);
            fabDirection = (FloatingActionButton) itemView.findViewById(R.id.fab_direction);
        }
    }

}
