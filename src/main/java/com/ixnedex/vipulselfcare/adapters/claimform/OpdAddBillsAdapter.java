/*
 * Lists the bills added to an OPD claim, showing bill number, date, hospital and amount, with a
 * delete control on each row. The delete control does not remove anything itself: it passes the
 * row position and bill number to the DeleteListener, which must change the list and notify the
 * adapter.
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

public class OpdAddBillsAdapter extends RecyclerView.Adapter<OpdAddBillsAdapter.CheckListViewHolder> {

    /**
     * Held by reference from the constructor; its size gives the row count.
     */
    private List<AddBillModel> billList = new ArrayList<>();
    private DeleteListener deleteListener;

    public interface DeleteListener {
        /**
         * BillNumber is an empty string when the bill has no number.
         */
        void onDeleteClick(int position, String BillNumber);
    }

    public OpdAddBillsAdapter(List<AddBillModel> billList, DeleteListener deleteListener) {
        this.billList = billList;
        this.deleteListener = deleteListener;
    }

    @Override
    public int getItemCount() {
        return billList.size();
    }

    public static class CheckListViewHolder extends RecyclerView.ViewHolder {

        /**
         * The delete control is a TextView with a click listener, not an ImageButton.
         */
        private TextView tvBillNumber, tvDate, tvHospital, tvAmount, imgBtnDelete;

        public CheckListViewHolder(View itemView) {
            super(itemView);

            tvBillNumber = itemView.findViewById(R.id.tv_bill_number);
            tvDate = itemView.findViewById(R.id.tv_date);
            tvHospital = itemView.findViewById(R.id.tv_hospital_name);
            tvAmount = itemView.findViewById(R.id.tv_amount);
            imgBtnDelete = itemView.findViewById(R.id.img_btn_delete);

        }

    }

    @NonNull
    @Override
    public OpdAddBillsAdapter.CheckListViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.card_view_opd_add_bill, viewGroup, false);
        return new OpdAddBillsAdapter.CheckListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OpdAddBillsAdapter.CheckListViewHolder viewHolder, final int position) {

        final AddBillModel model = billList.get(position);

        // A null number or date shows only the label, e.g. "Bill no :" with nothing after it.
        viewHolder.tvBillNumber.setText("Bill no :" + (model.getBillNumber() != null ? model.getBillNumber() : ""));
        viewHolder.tvDate.setText("Date :" + (model.getBillDate() != null ? model.getBillDate() : ""));
        viewHolder.tvHospital.setText(model.getHospitalName() != null ? model.getHospitalName() : "");
        // The amount is joined as it is, with no null check or number formatting.
        viewHolder.tvAmount.setText("Rs " + model.getAmount());

        viewHolder.imgBtnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (deleteListener != null) {
                    // position is captured at bind time, so it is the index the row had when it
                    // was last bound.
                    deleteListener.onDeleteClick(position, model.getBillNumber() != null ? model.getBillNumber().toString() : "");
                }
            }
        });


    }
}
