/*
 * Shows each bill in a caller-supplied list as a card with its number, date, supplier, nature of
 * expense and amount, and reports taps on a card's delete control back to the caller by position.
 * The adapter keeps and reads the caller's list directly, so getItemCount and onBindViewHolder see
 * whatever that list holds at the time they run. Removing the bill after a delete callback and
 * refreshing the list are left to the listener.
 */
package com.ixnedex.vipulselfcare.adapters.claimform;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnedex.vipulselfcare.R;
import com.ixnedex.vipulselfcare.models.ClaimForm.AddBillModel;

import java.util.ArrayList;
import java.util.List;

public class AddBillsAdapter extends RecyclerView.Adapter<AddBillsAdapter.CheckListViewHolder> {


    /**
     * The empty default is replaced by the caller's list in the constructor.
     */
    private List<AddBillModel> billList = new ArrayList<>();
    private DeleteListener deleteListener;


    public AddBillsAdapter(List<AddBillModel> billList, DeleteListener deleteListener) {
        this.billList = billList;
        this.deleteListener = deleteListener;
    }


    @Override
    public int getItemCount() {
        return billList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull CheckListViewHolder holder, final int position) {

        // Each text field falls back to an empty string when the model returns null, so every
        // field on a recycled card is overwritten on each bind.
        final AddBillModel addBillModel = billList.get(position);
        holder.tvBillNumber.setText(addBillModel.getBillNumber() != null ? addBillModel.getBillNumber() : "");
        holder.tvDate.setText(addBillModel.getBillDate() != null ? addBillModel.getBillDate() : "");
        holder.tvSupplierName.setText(addBillModel.getSupplierName() != null ? addBillModel.getSupplierName() : "");
        holder.tvExpenseNature.setText(addBillModel.getNatureOfExpense() != null ? addBillModel.getNatureOfExpense() : "");

        // The amount is joined to a currency label by string concatenation, so an amount of 250
        // displays as "Rs 250".
        String amount = "Rs " + addBillModel.getAmount();
        holder.tvAmount.setText(amount);

        // A new listener is set on every bind because holders are reused across positions; it
        // captures the position this holder was bound at and does nothing when no listener was
        // supplied.
        holder.imgBtnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deleteListener != null) {
                    deleteListener.onDeleteClick(position);
                }
            }
        });

    }

    public interface DeleteListener {
        void onDeleteClick(int position);

    }

    @NonNull
    @Override
    public CheckListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, final int viewType) {

        // Inflated with attachToRoot false because RecyclerView attaches the card to the list
        // itself.
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.card_view_add_bill,
                        parent, false);
        return new CheckListViewHolder(view);
    }


    public static class CheckListViewHolder extends RecyclerView.ViewHolder {

        private TextView tvBillNumber;
        private TextView tvDate;
        private TextView tvSupplierName;
        private TextView tvExpenseNature;
        private TextView tvAmount;
        /**
         * Held as a TextView; the delete control only needs to receive clicks.
         */
        private TextView imgBtnDelete;

        public CheckListViewHolder(@NonNull View itemView) {
            super(itemView);
            tvBillNumber = itemView.findViewById(R.id.tv_bill_number);
            tvDate = itemView.findViewById(R.id.tv_date);
            tvSupplierName = itemView.findViewById(R.id.tv_supplier_name);
            tvExpenseNature = itemView.findViewById(R.id.tv_expense_nature);
            tvAmount = itemView.findViewById(R.id.tv_amount);
            imgBtnDelete = itemView.findViewById(R.id.img_btn_delete);
        }
    }
}
