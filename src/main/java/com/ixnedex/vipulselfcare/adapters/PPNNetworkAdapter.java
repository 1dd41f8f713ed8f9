/*
 * Shows hospitals as cards with direction, call and share buttons, and filters them by a substring
 * over seven text fields. setPpnHospitalList stores the context and points the full and displayed
 * lists at the given list. setPpnNetworkInteractionListener registers the object that receives
 * button taps. The buttons do no work themselves: each passes the bound hospital, its phone
 * number, or a share text built by getShareText to the listener, and a tap does nothing when no
 * listener is set. Each getFilter call returns a new filter that searches the full list off the UI
 * thread and swaps the displayed list when it publishes.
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
import com.ixnedex.vipulselfcare.models.PpnHospital;

import java.util.ArrayList;
import java.util.List;

public class PPNNetworkAdapter extends RecyclerView.Adapter<PPNNetworkAdapter.PpnHospitalViewHolder> implements Filterable {

    /**
     * Full list that every filter pass searches.
     */
    private List<PpnHospital> ppnHospitalList = new ArrayList<>();
    /**
     * Displayed subset; getItemCount and binding read only this list.
     */
    private List<PpnHospital> mFilteredList = new ArrayList<>();
    private Context mContext;

    /**
     * Callbacks for the three card buttons; navigation, calling and sharing are left to the
     * implementer.
     */
    public interface PPNNetworkInteractionListener {
        void onDirectionClick(PpnHospital ppnHospital);

        void onShareClick(String shareText);

        void onCallClick(String phone);
    }

    public static class PpnHospitalViewHolder extends RecyclerView.ViewHolder {

        private TextView hospitalNameTextView;
        private TextView addressTextView;
        private TextView pincodeTextView;
        private TextView phoneNoTextView;
        private TextView faxTextView;
        private FloatingActionButton fabDirection, fabCall, fabShare;

        public PpnHospitalViewHolder(View itemView) {
            super(itemView);
            hospitalNameTextView = itemView.findViewById(R.id.levelTextView);
            addressTextView = itemView.findViewById(R.id.locationTextView);
            pincodeTextView = itemView.findViewById(R.id.pincodeTextView);
            phoneNoTextView = itemView.findViewById(R.id.phoneNoTextView);
            faxTextView = itemView.findViewById(R.id.faxTextView);
            fabDirection = itemView.findViewById(R.id.fab_direction);
            fabCall = itemView.findViewById(R.id.fab_call);
            fabShare = itemView.findViewById(R.id.fab_share);
        }
    }

    /**
     * Builds plain text from a heading line plus one "Label :value" line per non-empty field, in a
     * fixed order. For example, with name "City Care", phone "98765" and every other field empty,
     * the result is the heading, "Hospital Name :City Care" and "Mobile :98765", each ending in a
     * newline. The emptiness checks expect every getter to return non-null text.
     */
    private String getShareText(PpnHospital ppnHospital) {

        String shareText = "PPN Network Details\n";

        //HospitalName
        if (!ppnHospital.getHospitalName().isEmpty()) {
            shareText += "Hospital Name" + " :" + ppnHospital.getHospitalName() + "\n";
        }

        //Address
        if (!ppnHospital.getAddress().isEmpty()) {
            shareText += "Address" + " :" + ppnHospital.getAddress() + "\n";
        }

        //Pincode
        if (!ppnHospital.getPincode().isEmpty()) {
            shareText += "Pincode" + " :" + ppnHospital.getPincode() + "\n";
        }

        //Phone
        if (!ppnHospital.getPhoneNo().isEmpty()) {
            shareText += "Mobile" + " :" + ppnHospital.getPhoneNo() + "\n";
        }

        //Fax
        if (!ppnHospital.getFaxNo().isEmpty()) {
            shareText += "Fax Number" + " :" + ppnHospital.getFaxNo() + "\n";
        }

        return shareText;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // The query is lowercased once; this method runs on a worker thread.
                String charString = charSequence.toString().toLowerCase();

                List<PpnHospital> resultList;
                // An empty query restores the full list.
                if (charString.isEmpty()) {
                    resultList = ppnHospitalList;
                } else {
                    List<PpnHospital> filteredList = new ArrayList<>();
                    for (PpnHospital androidVersion : ppnHospitalList) {
                        // A hospital matches when any of city, address, name, fax, phone, pincode
                        // or state contains the query, so a pincode fragment such as "4000" finds
                        // hospitals by area.
                        if (androidVersion.getCity().toLowerCase().contains(charString) ||
                                androidVersion.getAddress().toLowerCase().contains(charString) ||
                                androidVersion.getHospitalName().toLowerCase().contains(charString) ||
                                androidVersion.getFaxNo().toLowerCase().contains(charString) ||
                                androidVersion.getPhoneNo().toLowerCase().contains(charString) ||
                                androidVersion.getPincode().toLowerCase().contains(charString) ||
                                androidVersion.getState().toLowerCase().contains(charString)
                        ) {
                            filteredList.add(androidVersion);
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
                // Replaces the displayed list on the UI thread, then redraws so the count and the
                // rows match.
                mFilteredList = (ArrayList<PpnHospital>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }


    @Override
    public int getItemCount() {
        return mFilteredList.size();
    }

    @Override
    public void onBindViewHolder(PPNNetworkAdapter.PpnHospitalViewHolder holder, int position) {

        PpnHospital ppnHospital = mFilteredList.get(position);

        //HospitalName
        holder.hospitalNameTextView.setText(ppnHospital.getHospitalName());

        //Address
        holder.addressTextView.setText(ppnHospital.getAddress());

        //Pincode
        holder.pincodeTextView.setText(ppnHospital.getPincode());

        //Phone
        holder.phoneNoTextView.setText(ppnHospital.getPhoneNo());

        //Fax
        holder.faxTextView.setText(ppnHospital.getFaxNo());

        // Hides the call button when there is no phone number, so a tap never sends the listener
        // an empty number.
        holder.fabCall.setVisibility(ppnHospital.getPhoneNo().isEmpty() ? View.GONE : View.VISIBLE);

        // Click listeners are reset on every bind, so a recycled card acts on the hospital it
        // currently shows, captured as ppnHospital.
        holder.fabDirection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap before any listener is registered is ignored.
                if (ppnNetworkInteractionListener != null) {
                    ppnNetworkInteractionListener.onDirectionClick(ppnHospital);
                }
            }
        });

        holder.fabCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ppnNetworkInteractionListener != null) {
                    ppnNetworkInteractionListener.onCallClick(ppnHospital.getPhoneNo());
                }
            }
        });

        holder.fabShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ppnNetworkInteractionListener != null) {
                    // The share text is built at tap time from the hospital bound to this card.
                    ppnNetworkInteractionListener.onShareClick(getShareText(ppnHospital));
                }
            }
        });

    }

    @Override
    public PPNNetworkAdapter.PpnHospitalViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.card_view_ppn_hospital_new, parent, false);

        return new PPNNetworkAdapter.PpnHospitalViewHolder(itemView);
    }

    /**
     * Does not notify the view; rows update on the next notify or filter pass.
     */
    public void setPpnHospitalList(Context csContext, List<PpnHospital> ppnHospitalList) {
        this.ppnHospitalList = ppnHospitalList;
        this.mContext = csContext;
        this.mFilteredList = ppnHospitalList;
    }

    /**
     * Null until set; every button handler checks it before calling.
     */
    private PPNNetworkInteractionListener ppnNetworkInteractionListener;

    public void setPpnNetworkInteractionListener(PPNNetworkInteractionListener ppnNetworkInteractionListener) {
        this.ppnNetworkInteractionListener = ppnNetworkInteractionListener;
    }
}
