/*
 * Renders checklist items as checkboxes and forwards each check change to a caller listener with
 * the row position, the new state and the item name. The box's checked state is taken from the
 * model on every bind, so the listener has to update the model for a change to survive scrolling
 * or rebinding.
 */
package com.ixnedex.vipulselfcare.adapters.claimform;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnedex.vipulselfcare.R;
import com.ixnedex.vipulselfcare.models.ClaimForm.CheckListModel;

import java.util.ArrayList;
import java.util.List;

public class CheckListAdapter extends RecyclerView.Adapter<CheckListAdapter.CheckListViewHolder> {


    private List<CheckListModel> checkLists = new ArrayList<>();
    private OnCheckBoxClick onCheckBoxClickListener;


    public CheckListAdapter(List<CheckListModel> checkLists, OnCheckBoxClick onCheckBoxClickListener) {
        this.checkLists = checkLists;
        this.onCheckBoxClickListener = onCheckBoxClickListener;
    }


    @Override
    public int getItemCount() {
        return checkLists.size();
    }

    @Override
    public void onBindViewHolder(@NonNull CheckListViewHolder holder, final int position) {

        final CheckListModel checkListModel = checkLists.get(position);
        // Detach the recycled holder's previous listener so binding does not report a change for another item
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(checkListModel.isChecked());
        // Mandatory items get a trailing asterisk, so a mandatory item named "Bill" shows as
        // "Bill*".
        String checkName = checkListModel.getItemName() + (checkListModel.isMandatory() ? "*" : "");
        holder.checkBox.setText(checkName);
        // Items that are not editable ignore taps, yet their checked state is still set from the
        // model above.
        holder.checkBox.setClickable(checkListModel.isEditable());


        // Attached only after setChecked so binding never triggers a report; the listener is
        // called without a null check, so the constructor must receive a non-null one.
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The position is the one captured when this holder was bound, and the item name
                // is read from the model captured at the same time.
                onCheckBoxClickListener.onCheckboxClick(position, isChecked, checkListModel.getItemName());
            }
        });

    }

    public interface OnCheckBoxClick {
        void onCheckboxClick(int position, boolean isChecked, String itemName);
    }


    @NonNull
    @Override
    public CheckListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, final int viewType) {

        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.card_view_checklist,
                        parent, false);

        return new CheckListViewHolder(view);
    }


    public static class CheckListViewHolder extends RecyclerView.ViewHolder {

        private CheckBox checkBox;

        public CheckListViewHolder(@NonNull View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.checkbox);

        }
    }
}
