/*
 * Shows branch offices as cards, each with the city, a combined address line, pincode, phone, fax
 * and email. A map icon opens the branch coordinates in a viewer app. The list comes from
 * setBranchList, and each card's views are looked up once in BranchViewHolder and filled on every
 * bind.
 */
package com.ixnedex.vipulselfcare.adapters;

import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnedex.vipulselfcare.R;
import com.ixnedex.vipulselfcare.models.Branch;

import java.util.ArrayList;
import java.util.List;

public class BranchesAdapter extends RecyclerView.Adapter<BranchesAdapter.BranchViewHolder> {

    private List<Branch> branchList = new ArrayList<>();

    @NonNull
    @Override
    public BranchesAdapter.BranchViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_view_branch, parent, false);
        return new BranchViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BranchesAdapter.BranchViewHolder holder, int position) {
        final Branch branch = branchList.get(position);
        StringBuilder address1;
        String address;
        address = branch.getAddress();

        // This avoids a doubled comma. For example, "12 Main Road," and "12 Main Road", each
        // followed by city Pune and state Maharashtra, both give "12 Main Road, Pune,
        // Maharashtra".
        if (address.endsWith(","))
            address1 = new StringBuilder().append(address).append(" ");
        else
            address1 = new StringBuilder().append(address).append(", ");

        address1.append(branch.getCity()).append(", ").append(branch.getState());

        holder.cityTextView.setText(branch.getCity());
        holder.addressTexView.setText(address1.toString());
        // A null value prints as ": null", because %s formats null as "null".
        holder.pincodeTextView.setText(String.format(": %s", branch.getPincode()));
        holder.phoneTextView.setText(String.format(": %s", branch.getPhone()));
        holder.faxTextView.setText(String.format(": %s", branch.getFax()));
        holder.emailTextView.setText(String.format(": %s", branch.getEmail()));

        // An empty latitude hides the map icon. The listener below is still attached, but a hidden
        // view cannot be tapped.
        if (branch.getLatitude().equalsIgnoreCase(""))
            holder.img_on_map.setVisibility(View.GONE);
        else
            holder.img_on_map.setVisibility(View.VISIBLE);


        // The listener is set on every bind because holders are reused, and the final branch
        // captured here is the one for this position.
        holder.img_on_map.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Toast.makeText(view.getContext(), branch.getLatitude() + "-" + branch.getLongitude(), Toast.LENGTH_SHORT).show();
                // The URL puts the coordinates after "loc:" and adds the city in parentheses as a
                // label for the pin.
                Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
                        Uri.parse("http://maps.google.com/maps?q=loc:" + branch.getLatitude() + "," + branch.getLongitude() + " (" + branch.getCity() + ")"));

                 // Without the try, a device with no app able to open the URL would crash when
                 // starting the activity.
                 try {
                     view.getContext().startActivity(intent);
                 }catch (Exception e){
                        e.printStackTrace();
                 }
            }
        });

    }

    @Override
    public int getItemCount() {
        return branchList.size();
    }

    /**
     * The caller's list is kept by reference, not copied, and no refresh is triggered, so the
     * caller must notify the adapter afterwards.
     */
    public void setBranchList(List<Branch> branchList) {
        this.branchList = branchList;
    }

    /**
     * Looks up each card's views once, so that binds only set text.
     */
    public static class BranchViewHolder extends RecyclerView.ViewHolder {

        private TextView cityTextView, addressTexView, pincodeTextView, phoneTextView, faxTextView, emailTextView;
        private ImageView img_on_map;

        public BranchViewHolder(View itemView) {
            super(itemView);

            cityTextView = itemView.findViewById(R.id.cityTextView);
            addressTexView = itemView.findViewById(R.id.locationTextView);
            pincodeTextView = itemView.findViewById(R.id.pincodeTextView);
            phoneTextView = itemView.findViewById(R.id.phoneTextView);
            faxTextView = itemView.findViewById(R.id.faxTextView);
            emailTextView = itemView.findViewById(R.id.emailTextView);
            img_on_map = itemView.findViewById(R.id.img_on_map);
        }
    }
}
