/*
 * Shows a list of hospitals as cards in a RecyclerView and narrows it by a case-insensitive match
 * on the hospital name. setNetworkByPinList points both the full list and the displayed list at
 * the same list, so every row is shown until a filter runs. The filter is built on first request.
 * It searches the full list on a worker thread, then in publishResults swaps in the matches as the
 * displayed list and redraws. Counting and binding read only the displayed list, never the full
 * one.
 */
package com.ixnedex.vipulselfcare.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixnedex.vipulselfcare.R;
import com.ixnedex.vipulselfcare.models.NetworkByPin;

import java.util.ArrayList;
import java.util.List;

public class NetworkByPinAdapter extends RecyclerView.Adapter<NetworkByPinAdapter.NetworkByPinViewHolder> implements Filterable {

    /**
     * Full unfiltered list, the source that every filter pass searches.
     */
    private List<NetworkByPin> networkByPinList = new ArrayList<>();
    private HospitalFilter hospitalFilter;
    /**
     * List currently on screen; getItemCount and onBindViewHolder index into it, so it is only
     * replaced together with a redraw.
     */
    private List<NetworkByPin> filteredHospitalList = new ArrayList<>();

    public static class NetworkByPinViewHolder extends RecyclerView.ViewHolder {

        private TextView hospitalNameTextView;
        private TextView addressTextView;
        private TextView phoneTextView;
        private TextView faxTextView;

        public NetworkByPinViewHolder(View itemView) {
            super(itemView);
            hospitalNameTextView = itemView.findViewById(R.id.networkByPinHospitalNameTextView);
            addressTextView = itemView.findViewById(R.id.networkByPinAddressTextView);
            phoneTextView = itemView.findViewById(R.id.networkByPinPhoneTextView);
            faxTextView = itemView.findViewById(R.id.networkByPinFaxTextView);
        }
    }

    @Override
    public Filter getFilter() {
        // Created once and reused, so repeated getFilter calls share one filter instance.
        if (hospitalFilter == null) {
            hospitalFilter = new HospitalFilter();
        }
        return hospitalFilter;
    }

    @Override
    public int getItemCount() {
        return filteredHospitalList.size();
    }

    @Override
    public void onBindViewHolder(NetworkByPinAdapter.NetworkByPinViewHolder holder, int position) {
        NetworkByPin networkByPin = filteredHospitalList.get(position);
        String hospitalName = networkByPin.getHospitalName();
        String address = networkByPin.getAddress();
        String phone = networkByPin.getPhone();
        String fax = networkByPin.getFax();
        holder.hospitalNameTextView.setText(hospitalName);
        holder.addressTextView.setText(address);
        // Phone and fax get a ": " prefix, so a phone of "12345" shows as ": 12345".
        holder.phoneTextView.setText(": " + phone);
        holder.faxTextView.setText(": " + fax);
    }

    @Override
    public NetworkByPinAdapter.NetworkByPinViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.card_view_network_by_pin, parent, false);

        return new NetworkByPinAdapter.NetworkByPinViewHolder(itemView);
    }

    /**
     * Does not notify the view, so rows change only after a later notify or filter pass.
     */
    public void setNetworkByPinList(List<NetworkByPin> networkByPinList) {
        this.networkByPinList = networkByPinList;
        this.filteredHospitalList = networkByPinList;
    }

    private class HospitalFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // A null or empty query returns the whole list, which clears any earlier narrowing.
            if (constraint == null || constraint.length() <= 0) {
                results.count = networkByPinList.size();
                results.values = networkByPinList;
            } else {
                List<NetworkByPin> filteredResultsList = new ArrayList<>();
                for (NetworkByPin networkByPin : networkByPinList) {
                    // Both sides are lowercased, so the query "city" matches "City Hospital"; each
                    // hospital name is expected to be non-null here.
                    if (networkByPin.getHospitalName().toLowerCase().contains(constraint.toString().toLowerCase())) {
                        filteredResultsList.add(networkByPin);
                    }
                }
                results.count = filteredResultsList.size();
                results.values = filteredResultsList;
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the UI thread; replacing the list and then notifying keeps the item count
            // and the bound rows in step.
            filteredHospitalList = (List<NetworkByPin>) results.values;
            notifyDataSetChanged();
        }
    }
}
